/*
 * Checks the JSON page reports that StatisticsPageService posts to the URL given at init. setUp
 * inits the shared singleton before every test, so one test's re-init does not reach the next;
 * each transfer method is a shortcut over sendMessage that fixes some epg fields and takes others
 * in its own order, and the tests check where each argument lands. The query must carry the init
 * values and a numeric stamp.
 */
package com.mirono.statistics.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticsPageServiceTest {

	private ReportReceiver receiver;
	private StatisticsPageService service;

	@Before
	public void setUp() throws Exception {
		receiver = new ReportReceiver();
		service = StatisticsPageService.getInstance();
		// Arguments are hid, oemid, uid, appid, appversion, package name and url, then 10; the
		// padded " 7 " goes out as uid=7.
		service.initBasicData("h1", "5", " 7 ", "a1", "1.0", "com.example.tv", receiver.url(), 10);
	}

	@After
	public void tearDown() {
		receiver.stop();
	}

	private JSONObject takeEpg() throws Exception {
		return new JSONObject(receiver.take().body).getJSONObject("epg");
	}

	@Test
	public void sendMessagePostsJsonToInitUrlWithStamp() throws Exception {
		// The twelve arguments fill epgid, pagetype, moduletype, focustype, focusid, pagenum,
		// action, input, input2, midlist, position and did in that order; lastid has no argument
		// and goes out empty.
		service.sendMessage("e1", "home", "banner", "poster", "f1", "2", "click", "in", "in2", "m1,m2", "3", "d1");

		ReportReceiver.Report report = receiver.take();
		assertEquals("POST", report.method);
		assertTrue(report.query, report.query.matches("oemid=5&hid=h1&uid=7&packagename=com.example.tv"
				+ "&appversion=1.0&appid=a1&version=2.7&action=EpgReport&stamp=\\d+"));
		JSONObject root = new JSONObject(report.body);
		assertEquals("PageBrowsing", root.getString("type"));
		assertEquals("epg", root.getString("name"));
		JSONObject epg = root.getJSONObject("epg");
		assertEquals("e1", epg.getString("epgid"));
		assertEquals("", epg.getString("lastid"));
		assertEquals("home", epg.getString("pagetype"));
		assertEquals("banner", epg.getString("moduletype"));
		assertEquals("poster", epg.getString("focustype"));
		assertEquals("f1", epg.getString("focusid"));
		assertEquals("2", epg.getString("pagenum"));
		assertEquals("click", epg.getString("action"));
		assertEquals("in", epg.getString("input"));
		assertEquals("in2", epg.getString("input2"));
		assertEquals("m1,m2", epg.getString("midlist"));
		assertEquals("3", epg.getString("position"));
		assertEquals("d1", epg.getString("did"));
	}

	@Test
	public void actionMessageTakesFocusidBeforeFocustype() throws Exception {
		// Unlike sendMessage, this takes focusid before focustype; the test passes distinct values
		// so a swap would show.
		service.transferActionMessage("e1", "home", "menu", "f9", "button", "press");

		JSONObject epg = takeEpg();
		assertEquals("f9", epg.getString("focusid"));
		assertEquals("button", epg.getString("focustype"));
		assertEquals("press", epg.getString("action"));
	}

	@Test
	public void contentEntrySendsContentEnterWithPageAndMidlist() throws Exception {
		// No focustype or action is passed: the method sets content and enter itself.
		service.transferActionContentMessage("e1", "list", "grid", "f2", "4", "m7,m8");

		JSONObject epg = takeEpg();
		assertEquals("content", epg.getString("focustype"));
		assertEquals("enter", epg.getString("action"));
		assertEquals("f2", epg.getString("focusid"));
		assertEquals("4", epg.getString("pagenum"));
		assertEquals("m7,m8", epg.getString("midlist"));
	}

	@Test
	public void searchSendsBothInputs() throws Exception {
		service.transferSearchMessage("e1", "search", "keyboard", "f3", "abc", "ABC");

		JSONObject epg = takeEpg();
		assertEquals("abc", epg.getString("input"));
		assertEquals("ABC", epg.getString("input2"));
		assertEquals("content", epg.getString("focustype"));
		assertEquals("enter", epg.getString("action"));
	}

	@Test
	public void magictvActionSendsMagictvPagetype() throws Exception {
		// The pagetype is fixed to magictv, not taken from an argument.
		service.transferMagictvActionMessage("e1", "live", "f4", "channel", "ok");

		JSONObject epg = takeEpg();
		assertEquals("magictv", epg.getString("pagetype"));
		assertEquals("f4", epg.getString("focusid"));
		assertEquals("channel", epg.getString("focustype"));
		assertEquals("ok", epg.getString("action"));
	}

	@Test
	public void idRisesByOnePerEvent() throws Exception {
		// The service is a singleton whose id may already have moved in earlier tests, so only the
		// step between two events is checked, not the first id.
		service.transferActionMessage("e1", "home", "menu", "f1", "button", "press");
		int first = takeEpg().getInt("id");
		service.transferActionMessage("e1", "home", "menu", "f1", "button", "press");
		assertEquals(first + 1, takeEpg().getInt("id"));
	}

	@Test
	public void nullFieldGoesOutEmpty() throws Exception {
		// Each null argument is sent as an empty string rather than dropped or written as JSON
		// null.
		service.sendMessage(null, "home", null, null, null, null, null, null, null, null, null, null);

		JSONObject epg = takeEpg();
		assertEquals("", epg.getString("epgid"));
		assertEquals("home", epg.getString("pagetype"));
		assertEquals("", epg.getString("focusid"));
		assertEquals("", epg.getString("did"));
	}

	@Test
	public void blankAndNullValuesLeftOutOfQuery() throws Exception {
		// Re-init with hid null, uid blank, appid empty and appversion null; all four leave the
		// query, while stamp is still added.
		service.initBasicData(null, "5", "  ", "", null, "com.example.tv", receiver.url(), 10);
		service.transferActionMessage("e1", "home", "menu", "f1", "button", "press");

		String query = receiver.take().query;
		assertTrue(query, query.matches("oemid=5&packagename=com.example.tv&version=2.7&action=EpgReport&stamp=\\d+"));
	}
}

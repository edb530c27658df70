/*
 * Checks that StatisticsAppinstallReportService posts an install result to the URL given to
 * initBasicData, with the init values in the query and the install details as XML in the body.
 * Each test inits the shared singleton afresh, then reads what a local ReportReceiver caught.
 */
package com.mirono.statistics.service;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

@RunWith(RobolectricTestRunner.class)
public class StatisticsAppinstallReportServiceTest {

	private ReportReceiver receiver;
	private StatisticsAppinstallReportService service;

	@Before
	public void setUp() throws Exception {
		receiver = new ReportReceiver();
		service = StatisticsAppinstallReportService.getInstance();
	}

	@After
	public void tearDown() {
		receiver.stop();
	}

	private static Document parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void installResultPostsXmlToInitUrl() throws Exception {
		// Arguments run oemid, uid, appid, appversion, package name, mac, versioncode, system,
		// chip, product, url; the expected query lists them in another order.
		service.initBasicData("5", "u1", "a1", "1.0", "com.example.tv", "00:11", "12", "android", "c1", "p1",
				receiver.url());
		// Arguments are infotype, package, version, time and result, checked below as attributes
		// of the info element.
		service.transferAppinstallMessage(1, "com.example.game", "2.3", 30, 0);

		ReportReceiver.Report report = receiver.take();
		assertEquals("POST", report.method);
		assertEquals("oemid=5&uid=u1&packagename=com.example.tv&appversion=1.0&appid=a1&mac=00:11"
				+ "&versioncode=12&system=android&chip=c1&product=p1&version=2.7&action=appinstallReport", report.query);
		Document xml = parse(report.body);
		Element message = (Element) xml.getElementsByTagName("Message").item(0);
		assertEquals("appinstall", message.getAttribute("type"));
		// The info element travels as the Body's CDATA text.
		Element info = parse(xml.getElementsByTagName("Body").item(0).getTextContent()).getDocumentElement();
		assertEquals("1", info.getAttribute("infotype"));
		assertEquals("com.example.game", info.getAttribute("appinstall_package"));
		assertEquals("2.3", info.getAttribute("appinstall_version"));
		assertEquals("30", info.getAttribute("time"));
		assertEquals("0", info.getAttribute("result"));
	}

	@Test
	public void blankAndNullValuesLeftOutOfQuery() throws Exception {
		// Values are trimmed and dropped when null or blank: " u " becomes packagename=u, while "
		// ", "", "  " and null leave uid, appid, appversion, mac, versioncode, system and chip
		// out; version and action still follow.
		service.initBasicData("5", " ", null, "", " u ", null, "", "  ", null, "p1", receiver.url());
		service.transferAppinstallMessage(2, "com.example.game", "2.3", 30, 1);

		assertEquals("oemid=5&packagename=u&product=p1&version=2.7&action=appinstallReport", receiver.take().query);
	}
}

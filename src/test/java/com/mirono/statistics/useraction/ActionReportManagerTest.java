/*
 * Checks the report URL that ActionReportManager builds from a base URL, the base info and the
 * app's package: values are trimmed, an empty appid becomes -1, and null base info leaves its
 * values out.
 */
package com.mirono.statistics.useraction;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mirono.statistics.report.ReportBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ActionReportManagerTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private ReportBaseInfo baseInfo(String appId) {
		ReportBaseInfo info = new ReportBaseInfo();
		// Padding on oemid, uid and appversion tests that each value is trimmed before it goes
		// into the URL.
		info.setOemid(" 5 ");
		info.setHid("h1");
		info.setUid("u1 ");
		info.setAppId(appId);
		info.setAppversion(" 1.0");
		return info;
	}

	private void assertUrl(String expectedBeforePackage, String url) {
		// Pattern.quote keeps the dots, question mark and other URL characters literal; only the
		// stamp is matched as digits.
		String pattern = Pattern.quote(expectedBeforePackage + "&packagename=" + context.getPackageName())
				+ "&stamp=\\d+";
		assertTrue(url, url.matches(pattern));
	}

	@Test
	public void actionUrlCarriesBaseInfoPackageAndStamp() {
		// The spaces around the base URL are trimmed too.
		String url = ActionReportManager.getInstance().getActionUrl(context, baseInfo(" a1 "), " http://127.0.0.1:8080/action ");

		assertUrl("http://127.0.0.1:8080/action?action=EpgReport&version=3.3&oemid=5&hid=h1&uid=u1&appid=a1&appversion=1.0",
				url);
	}

	@Test
	public void emptyAppIdGoesOutAsMinusOne() {
		String url = ActionReportManager.getInstance().getActionUrl(context, baseInfo(""), "http://host/a");

		assertUrl("http://host/a?action=EpgReport&version=3.3&oemid=5&hid=h1&uid=u1&appid=-1&appversion=1.0", url);
	}

	@Test
	public void noBaseInfoLeavesItsValuesOut() {
		String url = ActionReportManager.getInstance().getActionUrl(context, null, "http://host/a");

		assertUrl("http://host/a?action=EpgReport&version=3.3", url);
	}
}

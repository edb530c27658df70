/*
 * Checks that AppReportInfo survives a write to and read from an Android Parcel, covering every
 * setter, a null string and the nested ReportBaseInfo whether present or absent.
 */
package com.mirono.statistics.terminalinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.mirono.statistics.report.ReportBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppReportInfoTest {

	private AppReportInfo roundTrip(AppReportInfo info) {
		// Parcel.obtain takes a parcel from the shared pool; the finally block returns it with
		// recycle even when reading throws.
		Parcel parcel = Parcel.obtain();
		try {
			info.writeToParcel(parcel, 0);
			// Writing leaves the position at the end, so it is rewound to 0 before the creator
			// reads; otherwise every read would start past the data.
			parcel.setDataPosition(0);
			return AppReportInfo.CREATOR.createFromParcel(parcel);
		} finally {
			parcel.recycle();
		}
	}

	@Test
	public void everyFieldCrossesTheParcel() {
		AppReportInfo info = new AppReportInfo();
		info.setMironoAuth("auth");
		info.setAuthCompile("authc");
		info.setMironoAgent("agent");
		info.setAgentCompile("agentc");
		info.setAgentLibs("libs");
		info.setUpgradeVersion("up");
		info.setTerminaLogVersion("log");
		info.setApkStartType("start");
		// A null isAuth checks that a null string comes back as null rather than empty.
		info.setIsAuth(null);
		info.setDeviceid("dev");
		info.setSn("sn");
		info.setSdkModuleVersion("sdkv");
		info.setSdkModuleType("sdkt");
		info.setPackageName("com.example.tv");
		// The nested base info must come back with all five of its values, through the same
		// parcel.
		ReportBaseInfo base = new ReportBaseInfo();
		base.setOemid("5");
		base.setHid("h1");
		base.setUid("u1");
		base.setAppId("a1");
		base.setAppversion("1.0");
		info.setInfo(base);

		AppReportInfo read = roundTrip(info);

		assertEquals("auth", read.getMironoAuth());
		assertEquals("authc", read.getAuthCompile());
		assertEquals("agent", read.getMironoAgent());
		assertEquals("agentc", read.getAgentCompile());
		assertEquals("libs", read.getAgentLibs());
		assertEquals("up", read.getUpgradeVersion());
		assertEquals("log", read.getTerminaLogVersion());
		assertEquals("start", read.getApkStartType());
		assertNull(read.getIsAuth());
		assertEquals("dev", read.getDeviceid());
		assertEquals("sn", read.getSn());
		assertEquals("sdkv", read.getSdkModuleVersion());
		assertEquals("sdkt", read.getSdkModuleType());
		assertEquals("com.example.tv", read.getPackageName());
		assertEquals("5", read.getInfo().getOemid());
		assertEquals("h1", read.getInfo().getHid());
		assertEquals("u1", read.getInfo().getUid());
		assertEquals("a1", read.getInfo().getAppId());
		assertEquals("1.0", read.getInfo().getAppversion());
	}

	@Test
	public void nullInfoComesBackNull() {
		AppReportInfo info = new AppReportInfo();
		// Only sn is set, leaving info null, so the round trip must cope with a missing nested
		// object and still return sn.
		info.setSn("sn");

		AppReportInfo read = roundTrip(info);

		assertNull(read.getInfo());
		assertEquals("sn", read.getSn());
	}
}

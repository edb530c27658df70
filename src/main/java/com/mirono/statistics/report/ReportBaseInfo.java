/*
 * Carries five identifying strings of the app and terminal and flattens them into an Android
 * Parcel so they can cross a process boundary; writeToParcel puts them in one fixed order and
 * CREATOR rebuilds a fresh instance by reading them back in that same order.
 */
package com.mirono.statistics.report;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base data of the app and terminal that each user-action report carries; passed across processes
 * inside AppReportInfo.
 */
public class ReportBaseInfo implements Parcelable {

	private String oemid = null;
	private String hid = null;
	private String uid = null;
	private String appId = null;
	private String appversion = null;

	public String getOemid() {
		return oemid;
	}

	public void setOemid(String oemid) {
		this.oemid = oemid;
	}

	public String getHid() {
		return hid;
	}

	public void setHid(String hid) {
		this.hid = hid;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppversion() {
		return appversion;
	}

	public void setAppversion(String appversion) {
		this.appversion = appversion;
	}

	@Override
	public int describeContents() {
		// Zero says the parcel holds no file descriptors or other special objects, which holds
		// here since only strings are written.
		return 0;
	}

	/**
	 * The writes must stay in the same order as the reads in CREATOR.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(oemid);
		dest.writeString(hid);
		dest.writeString(uid);
		dest.writeString(appId);
		dest.writeString(appversion);
	}

	public static final Parcelable.Creator<ReportBaseInfo> CREATOR = new Parcelable.Creator<ReportBaseInfo>() {
		@Override
		public ReportBaseInfo createFromParcel(Parcel source) {
			// The nested creator can assign the private fields directly; a null string written by
			// writeToParcel reads back as null.
			ReportBaseInfo info = new ReportBaseInfo();
			info.oemid = source.readString();
			info.hid = source.readString();
			info.uid = source.readString();
			info.appId = source.readString();
			info.appversion = source.readString();
			return info;
		}

		@Override
		public ReportBaseInfo[] newArray(int size) {
			return new ReportBaseInfo[size];
		}
	};
}

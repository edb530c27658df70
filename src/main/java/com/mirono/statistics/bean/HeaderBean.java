/*
 * Holds seven header strings for a page report; each starts as null and changes only when its own
 * setter runs, which stores the given value as is, null or blank included.
 */
package com.mirono.statistics.bean;

/**
 * Header data of the page report, filled by StatisticsPageService.initBasicData.
 */
public class HeaderBean {

	/**
	 * Null marks a value that was never set.
	 */
	private String hid = null;
	private String oemid = null;
	private String uid = null;
	private String appId = null;
	private String appVersion = null;
	private String packageName = null;
	private String version = null;

	public void setHid(String hid) {
		this.hid = hid;
	}

	public void setOemid(String oemid) {
		this.oemid = oemid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}

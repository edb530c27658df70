package com.mirono.statistics.terminalinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirono.statistics.report.ReportBaseInfo;

/**
 * Report data about the app and terminal that can be passed across processes as a Parcelable.
 */
public class AppReportInfo implements Parcelable {

	private String mironoAuth = null;
	private String authCompile = null;
	private String mironoAgent = null;
	private String agentCompile = null;
	private String agentLibs = null;
	private String upgradeVersion = null;
	private String terminaLogVersion = null;
	private String apkStartType = null;
	/**
	 * "-1" is only the initial value. A value set through setIsAuth, including null, travels
	 * through the parcel and replaces this default on the receiving side.
	 */
	private String isAuth = "-1";
	private String deviceid = null;
	private String sn = null;
	private String sdkModuleVersion = null;
	private String sdkModuleType = null;

	private ReportBaseInfo info = null;

	/** 包名 */
	private String packageName = null;

	/**
	 * @return the packageName
	 */
	public String getPackageName() {
		return packageName;
	}

	/**
	 * @param packageName
	 *            the packageName to set
	 */
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * @return the info
	 */
	public ReportBaseInfo getInfo() {
		return info;
	}

	/**
	 * @param info
	 *            the info to set
	 */
	public void setInfo(ReportBaseInfo info) {
		this.info = info;
	}

	@Override
	public int describeContents() {
		// None of this class's own fields is a file descriptor, so no special contents flag is
		// reported.
		return 0;
	}

	/**
	 * Parcel fields carry no names, so these writes must stay in exactly the same order as the
	 * reads in CREATOR. Adding, removing or reordering a field on only one side shifts every later
	 * value into the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mironoAuth);
		dest.writeString(authCompile);
		dest.writeString(mironoAgent);
		dest.writeString(agentCompile);
		dest.writeString(agentLibs);
		dest.writeString(upgradeVersion);
		dest.writeString(terminaLogVersion);
		dest.writeString(apkStartType);
		dest.writeString(isAuth);
		dest.writeString(deviceid);
		dest.writeString(sn);
		dest.writeString(sdkModuleVersion);
		dest.writeString(sdkModuleType);
		dest.writeString(packageName);
		// info may be null. writeParcelable records that, and readParcelable then returns null.
		dest.writeParcelable(info, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
	}

	/**
	 * This field must keep the name CREATOR and stay public static so Android can rebuild
	 * instances from a Parcel.
	 */
	public static final Parcelable.Creator<AppReportInfo> CREATOR = new Parcelable.Creator<AppReportInfo>() {
		@Override
		public AppReportInfo createFromParcel(Parcel source) {
			// The fields are filled in directly, bypassing the setters, in the same order
			// writeToParcel uses.
			AppReportInfo info = new AppReportInfo();
			info.mironoAuth = source.readString();
			info.authCompile = source.readString();
			info.mironoAgent = source.readString();
			info.agentCompile = source.readString();
			info.agentLibs = source.readString();
			info.upgradeVersion = source.readString();
			info.terminaLogVersion = source.readString();
			info.apkStartType = source.readString();
			info.isAuth = source.readString();
			info.deviceid = source.readString();
			info.sn = source.readString();

			info.sdkModuleVersion = source.readString();
			info.sdkModuleType = source.readString();

			info.packageName = source.readString();
			// The class loader of ReportBaseInfo is passed so the nested object can be rebuilt in
			// the receiving process. A null info was written as a null marker and reads back as
			// null.
			info.info = source
					.readParcelable(ReportBaseInfo.class.getClassLoader());
			return info;
		}

		@Override
		public AppReportInfo[] newArray(int size) {
			return new AppReportInfo[size];
		}

	};

	/**
	 * @return the sdkModuleVersion
	 */
	public String getSdkModuleVersion() {
		return sdkModuleVersion;
	}

	/**
	 * @param sdkModuleVersion
	 *            the sdkModuleVersion to set
	 */
	public void setSdkModuleVersion(String sdkModuleVersion) {
		this.sdkModuleVersion = sdkModuleVersion;
	}

	/**
	 * @return the sdkModuleType
	 */
	public String getSdkModuleType() {
		return sdkModuleType;
	}

	/**
	 * @param sdkModuleType
	 *            the sdkModuleType to set
	 */
	public void setSdkModuleType(String sdkModuleType) {
		this.sdkModuleType = sdkModuleType;
	}

	/**
	 * @return the mironoAuth
	 */
	public String getMironoAuth() {
		return mironoAuth;
	}

	/**
	 * @param mironoAuth
	 *            the mironoAuth to set
	 */
	public void setMironoAuth(String mironoAuth) {
		this.mironoAuth = mironoAuth;
	}

	/**
	 * @return the authCompile
	 */
	public String getAuthCompile() {
		return authCompile;
	}

	/**
	 * @param authCompile
	 *            the authCompile to set
	 */
	public void setAuthCompile(String authCompile) {
		this.authCompile = authCompile;
	}

	/**
	 * @return the mironoAgent
	 */
	public String getMironoAgent() {
		return mironoAgent;
	}

	/**
	 * @param mironoAgent
	 *            the mironoAgent to set
	 */
	public void setMironoAgent(String mironoAgent) {
		this.mironoAgent = mironoAgent;
	}

	/**
	 * @return the agentCompile
	 */
	public String getAgentCompile() {
		return agentCompile;
	}

	/**
	 * @param agentCompile
	 *            the agentCompile to set
	 */
	public void setAgentCompile(String agentCompile) {
		this.agentCompile = agentCompile;
	}

	/**
	 * @return the agentLibs
	 */
	public String getAgentLibs() {
		return agentLibs;
	}

	/**
	 * @param agentLibs
	 *            the agentLibs to set
	 */
	public void setAgentLibs(String agentLibs) {
		this.agentLibs = agentLibs;
	}

	/**
	 * @return the upgradeVersion
	 */
	public String getUpgradeVersion() {
		return upgradeVersion;
	}

	/**
	 * @param upgradeVersion
	 *            the upgradeVersion to set
	 */
	public void setUpgradeVersion(String upgradeVersion) {
		this.upgradeVersion = upgradeVersion;
	}

	/**
	 * @return the terminaLogVersion
	 */
	public String getTerminaLogVersion() {
		return terminaLogVersion;
	}

	/**
	 * @param terminaLogVersion
	 *            the terminaLogVersion to set
	 */
	public void setTerminaLogVersion(String terminaLogVersion) {
		this.terminaLogVersion = terminaLogVersion;
	}

	/**
	 * @return the apkStartType
	 */
	public String getApkStartType() {
		return apkStartType;
	}

	/**
	 * @param apkStartType
	 *            the apkStartType to set
	 */
	public void setApkStartType(String apkStartType) {
		this.apkStartType = apkStartType;
	}

	/**
	 * @return the isAuth
	 */
	public String getIsAuth() {
		return isAuth;
	}

	/**
	 * @param isAuth
	 *            the isAuth to set
	 */
	public void setIsAuth(String isAuth) {
		this.isAuth = isAuth;
	}

	/**
	 * @return the sn
	 */
	public String getSn() {
		return sn;
	}

	/**
	 * @param sn
	 *            the sn to set
	 */
	public void setSn(String sn) {
		this.sn = sn;
	}

	/**
	 * @return the deviceid
	 */
	public String getDeviceid() {
		return deviceid;
	}

	/**
	 * @param deviceid
	 *            the deviceid to set
	 */
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

}

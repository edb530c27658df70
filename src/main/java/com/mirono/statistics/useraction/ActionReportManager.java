/*
 * Builds a report request URL by joining fixed action and version parameters, optional identity
 * fields from the base info, the package name and the current time as a query string. A single
 * eagerly created instance is shared through getInstance.
 */
package com.mirono.statistics.useraction;

import android.content.Context;
import android.text.TextUtils;

import com.mirono.statistics.report.ReportBaseInfo;
import com.mirono.statistics.terminalinfo.GetContentUtil;

public class ActionReportManager {
	private static ActionReportManager manager = new ActionReportManager();

	private ActionReportManager() {
	}

	public static ActionReportManager getInstance() {
		return manager;
	}

	/**
	 * host must not be null because it is trimmed. The values are appended as they are, without
	 * URL encoding.
	 */
	public String getActionUrl(Context context, ReportBaseInfo baseInfo,
			String host) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(host.trim() + "?");
		buffer.append("action=" + "EpgReport");
		buffer.append("&version=" + "3.3");
		// With a null baseInfo, oemid through appversion are left out. Otherwise every getter
		// except getAppId must return non-null, because each result is trimmed.
		if (baseInfo != null) {
			buffer.append("&oemid=" + baseInfo.getOemid().trim());
			buffer.append("&hid=" + baseInfo.getHid().trim());
			buffer.append("&uid=" + baseInfo.getUid().trim());
			// A null or empty app id is sent as -1.
			if (TextUtils.isEmpty(baseInfo.getAppId()))
				buffer.append("&appid=-1");
			else
				buffer.append("&appid=" + baseInfo.getAppId().trim());
			buffer.append("&appversion=" + baseInfo.getAppversion().trim());
		}
		buffer.append("&packagename="
				+ GetContentUtil.getPackageName(context));

		// The millisecond timestamp makes each built URL unique.
		buffer.append("&stamp=" + System.currentTimeMillis());

		return buffer.toString();
	}
}

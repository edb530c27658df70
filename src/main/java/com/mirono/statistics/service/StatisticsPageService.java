/*
 * Sends page-browsing statistics as JSON. initBasicData fixes the base report URL and the
 * identifying header values. sendMessage numbers each event from a static counter, stamps the URL
 * with the current time, builds the JSON body and posts it on a new thread through
 * PageMessageParse.parseNokeep. The transfer methods are shortcuts that fill in fixed values for
 * common events, such as focus type "content" with action "enter", or page type "magictv", and
 * then call sendMessage.
 */
package com.mirono.statistics.service;

import com.mirono.statistics.bean.HeaderBean;
import com.mirono.statistics.parse.PageMessageParse;
import com.mirono.statistics.util.StringPrint;
import com.mirono.statistics.util.StringUtil;

import java.io.IOException;

public class StatisticsPageService {

	private static StatisticsPageService instance = null;
	/**
	 * Holds the identifiers given to initBasicData, with version fixed at "2.7".
	 */
	private HeaderBean headerBean = null;
	/**
	 * Endpoint including the EpgReport action. sendMessage adds a stamp per message and does not
	 * change this field.
	 */
	private String reportUrl = null;
	/**
	 * Static and public, so the count is shared by every caller in the process and starts at 0.
	 */
	public static int messageID = 0;

	public static StatisticsPageService getInstance() {
		if (instance == null) {
			instance = new StatisticsPageService();
		}
		return instance;
	}

	private StatisticsPageService() {
	}

	public void initBasicData(String hid, String oemid, String uid,
			String appId, String appVersion, String packageName, String url,
			int maxMsgCount) {

		headerBean = new HeaderBean();
		headerBean.setHid(hid);
		headerBean.setOemid(oemid);
		headerBean.setUid(uid);
		headerBean.setAppId(appId);
		headerBean.setAppVersion(appVersion);
		headerBean.setPackageName(packageName);
		headerBean.setVersion("2.7");

		reportUrl = url;
		// Same query rules as the install report: blank or null values are skipped, and the first
		// ampersand becomes a question mark.
		StringBuffer httpUrlSendSB = new StringBuffer();
		if (oemid != null && !"".equals(oemid.trim())) {
			httpUrlSendSB.append("&oemid=" + oemid.trim());
		}
		if (hid != null && !"".equals(hid.trim())) {
			httpUrlSendSB.append("&hid=" + hid.trim());
		}
		if (uid != null && !"".equals(uid.trim())) {
			httpUrlSendSB.append("&uid=" + uid.trim());
		}
		if (packageName != null && !"".equals(packageName.trim())) {
			httpUrlSendSB.append("&packagename=" + packageName.trim());
		}
		if (appVersion != null && !"".equals(appVersion.trim())) {
			httpUrlSendSB.append("&appversion=" + appVersion.trim());
		}
		if (appId != null && !"".equals(appId.trim())) {
			httpUrlSendSB.append("&appid=" + appId.trim());
		}
		httpUrlSendSB.append("&version=2.7");		
		// For example, with only hid "h1" set this gives base +
		// "?hid=h1&version=2.7&action=EpgReport".
		reportUrl = reportUrl+httpUrlSendSB.replace(0, 1, "?").toString() + "&action=EpgReport";
		StringPrint.print("页面统计接口url地址  初始化成功==" + reportUrl);
	}

	public void sendMessage(String epgid, String pagetype, String moduletype,
			String focustype, String focusid, String pagenum, String action,
			String input, String input2, String midlist, String position,
			String did) {

		// The counter goes up before it is read, so the first message is sent with id "1".
		setMessageID();
		String messageID = getMessageID() + "";
		// The last id is always sent empty.
		String lastID = "";
		// The stamped URL is fixed in a final local on the caller's thread, so each message keeps
		// the stamp of its own call even if initBasicData runs before the thread starts.
		final String stampedUrl = reportUrl + "&stamp=" + getStamp();
		// The JSON is built before the thread starts, so the message id is read on the caller's
		// thread.
		final String jsonString = initJson(epgid, messageID, lastID, pagetype,
				moduletype, focustype, focusid, pagenum, action, input, input2,
				midlist, position, did);
		new Thread() {

			@Override
			public void run() {
				sendMessageJson(stampedUrl, jsonString);

			}

		}.start();

	}

	/**
	 * 构建页面统计json
	 * @return
	 */
	private String initJson(String epgid, String messageID, String lastID,
			String pagetype, String moduletype, String focustype,
			String focusid, String pagenum, String action, String input,
			String input2, String midlist, String position, String did) {

		// Every value that StringUtil.isNotNull rejects becomes an empty string, so every key
		// always appears in the JSON.
		if (!StringUtil.isNotNull(epgid)) {
			epgid = "";
		}
		if (!StringUtil.isNotNull(messageID)) {
			messageID = "";
		}
		if (!StringUtil.isNotNull(lastID)) {
			lastID = "";
		}
		if (!StringUtil.isNotNull(pagetype)) {
			pagetype = "";
		}
		if (!StringUtil.isNotNull(moduletype)) {
			moduletype = "";
		}
		if (!StringUtil.isNotNull(focustype)) {
			focustype = "";
		}
		if (!StringUtil.isNotNull(focusid)) {
			focusid = "";
		}
		if (!StringUtil.isNotNull(pagenum)) {
			pagenum = "";
		}
		if (!StringUtil.isNotNull(action)) {
			action = "";
		}
		if (!StringUtil.isNotNull(input)) {
			input = "";
		}
		if (!StringUtil.isNotNull(input2)) {
			input2 = "";
		}
		if (!StringUtil.isNotNull(midlist)) {
			midlist = "";
		}
		if (!StringUtil.isNotNull(position)) {
			position = "";
		}
		if (!StringUtil.isNotNull(did)) {
			did = "";
		}
		
		// The values are put between quotes as they are, with no escaping, inside a fixed
		// PageBrowsing wrapper named "epg".
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("{");
		stringBuffer.append("\"type\": \"PageBrowsing\",");
		stringBuffer.append("\"name\": \"epg\",");
		stringBuffer.append("\"epg\": {");
		stringBuffer.append("\"epgid\": \"" + epgid + "\",");
		stringBuffer.append("\"id\": \"" + messageID + "\",");
		stringBuffer.append("\"lastid\": \"" + lastID + "\",");
		stringBuffer.append("\"pagetype\": \"" + pagetype + "\",");
		stringBuffer.append("\"moduletype\": \"" + moduletype + "\",");
		stringBuffer.append("\"focustype\": \"" + focustype + "\",");
		stringBuffer.append("\"focusid\": \"" + focusid + "\",");
		stringBuffer.append("\"pagenum\": \"" + pagenum + "\",");
		stringBuffer.append("\"action\": \"" + action + "\",");
		stringBuffer.append("\"input\": \"" + input + "\",");
		stringBuffer.append("\"input2\": \"" + input2 + "\",");
		stringBuffer.append("\"midlist\": \"" + midlist + "\",");
		stringBuffer.append("\"position\": \"" + position + "\",");	
		// This is the last field, so it has no trailing comma before the two closing braces.
		stringBuffer.append("\"did\": \"" + did + "\"");
		stringBuffer.append("}");
		stringBuffer.append("}");
		StringPrint.print("初始化json为 " + stringBuffer.toString());
		return stringBuffer.toString();
	}

	/**
	 * Returns the current time in milliseconds as a decimal string, or null if an exception is
	 * thrown.
	 */
	private String getStamp() {

		try {
			return System.currentTimeMillis() + "";
		} catch (Exception e) {

			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Any failure is printed and dropped, so a failed send does not reach the caller.
	 */
	private void sendMessageJson(String url, String jsonString) {
		String strResult = null;
		try {
			PageMessageParse pageMessageParse = new PageMessageParse();
			StringPrint.print("访问地址=" + url);
			StringPrint.print("访问参数=" + jsonString);
			strResult = pageMessageParse.parseNokeep(url, jsonString);
			StringPrint.print("结果==" + strResult);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static int getMessageID() {
		return messageID;
	}

	/**
	 * Only sendMessage calls this, once for each message.
	 */
	public static void setMessageID() {
		messageID = messageID + 1;
	}

	public void transferActionMessage(String epgid, String pagetype,
			String moduletype, String focusid, String focustype, String action) {

		// This method's parameter order is focusid then focustype, and the call passes them in
		// sendMessage's order, focustype then focusid.
		sendMessage(epgid, pagetype, moduletype, focustype, focusid, "", // pagenum
				action, "", "", "", "", ""); // input input2 midlist position did
	}

	/**
	 * 内容项进入操作
	 * @param epgid
	 * @param pagetype
	 * @param moduletype	 
	 * @param focusid
	 * @param pagenum
	 * @param midlist
	 */
	public void transferActionContentMessage(String epgid, String pagetype,
			String moduletype, String focusid, String pagenum,String midlist) {
		// A content entry fixes focustype to "content" and action to "enter", and passes pagenum
		// and midlist through.
		sendMessage(epgid, pagetype, moduletype, "content", focusid, // focustype
																	// focusid
				pagenum, "enter", "", "", midlist, "", ""); // action input
															// input2 midlist
															// position did
	}

	public void transferSearchMessage(String epgid, String pagetype,
			String moduletype, String focusid, String input, String input2) {
		// A search uses the same fixed "content" and "enter" values, and sends the query in input
		// and input2 with no page number.
		sendMessage(epgid, pagetype, moduletype, "content", focusid, // focustype
																		// focusid
				"", // pagenum
				"enter", // action
				input, // input
				input2, // input2
				"", // midlist
				"", // position
				""); //did
	}

	/**
	 * 魔视tv页面操作
	 */
	public void transferMagictvActionMessage(String epgid,  String moduletype,
			String focusid, String focustype, String action) {

		// Page type is fixed to "magictv", and every other optional field is sent empty.
		sendMessage(epgid, "magictv", moduletype, focustype, focusid, "", // pagenum
				action, "", "", "", "", ""); // input input2 midlist position did
	}

}

/*
 * Reports app-install events to a server. initBasicData builds the report URL once from device and
 * app identifiers. Each transferAppinstallMessage call wraps one event in an XML envelope and
 * posts it to that URL on a new thread through PageMessageParse.parseNokeep. The shared instance
 * keeps the URL between these calls, so initBasicData has to run before any message is sent.
 */
package com.mirono.statistics.service;

import com.mirono.statistics.parse.PageMessageParse;
import com.mirono.statistics.util.StringPrint;

import java.io.IOException;

public class StatisticsAppinstallReportService {

	/**
	 * Created lazily by getInstance on first use and kept for the life of the class.
	 */
	private static  StatisticsAppinstallReportService instance = null;
	/**
	 * Full endpoint with its query string, written only by initBasicData and read by each sending
	 * thread.
	 */
	private String reportUrl = null;

	public static StatisticsAppinstallReportService getInstance() {
		if (instance == null) {
			instance = new StatisticsAppinstallReportService();
		}
		return instance;
	}

	private StatisticsAppinstallReportService() {
	}
	
	public void initBasicData(String oemid, String uid, String appId,
			String appVersion, String packageName, String mac,
			String versioncode, String system, String chip, String product,
			String url) {
		// The base URL is stored first and then extended with the query built below.
		reportUrl=url;
		StringBuffer httpUrlSendSB = new StringBuffer();
		// Each identifier is added only when it is non-null and not blank after trimming, and it
		// is trimmed before it is appended.
		if (oemid != null && !"".equals(oemid.trim())) {
			httpUrlSendSB.append("&oemid=" + oemid.trim());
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
		if (mac != null && !"".equals(mac.trim())) {
			httpUrlSendSB.append("&mac=" + mac.trim());
		}
		if (versioncode != null && !"".equals(versioncode.trim())) {
			httpUrlSendSB.append("&versioncode=" + versioncode.trim());
		}
		if (system != null && !"".equals(system.trim())) {
			httpUrlSendSB.append("&system=" + system.trim());
		}
		if (chip != null && !"".equals(chip.trim())) {
			httpUrlSendSB.append("&chip=" + chip.trim());
		}
		if (product != null && !"".equals(product.trim())) {
			httpUrlSendSB.append("&product=" + product.trim());
		}
		// Always appended, so the buffer is never empty and its first character is always an
		// ampersand.
		httpUrlSendSB.append("&version=2.7");
		// Turns the leading ampersand into a question mark, so oemid "7" alone gives base +
		// "?oemid=7&version=2.7&action=appinstallReport".
		reportUrl = reportUrl + httpUrlSendSB.replace(0, 1, "?").toString()+ "&action=appinstallReport";
		StringPrint.print("创建会话接口 url 初始化==" + reportUrl);
	}

	/**
	 * The XML is built on the caller's thread, and only the network call runs in the background.
	 */
	public void transferAppinstallMessage(int infotype,String packageName,String version, int time,int result) {
		final String 	xmlString=initXML(infotype,packageName,version, time, result);
		
		new Thread() {

			@Override
			public void run() {
				// reportUrl is read when the thread runs, not when the message was queued, so a later
				// initBasicData call can change where a pending message goes.
				sendMessageXml(reportUrl,xmlString);
			}
		}.start();
	}
	
	/**
	 * 访问接口
	 */
	private void sendMessageXml(String url,String xmlString) {
		String strResult = null;
		try {
			// Any exception is printed and dropped, and the server reply is only logged, so the
			// caller never learns whether the report arrived.
			PageMessageParse pageMessageParse = new PageMessageParse();
			StringPrint.print("访问地址=" + url);
			StringPrint.print("访问参数=" + xmlString);
			strResult = pageMessageParse.parseNokeep(url, xmlString);
			StringPrint.print("结果==" + strResult);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 构建xml
	 * @return
	 */
	private String initXML(int infotype,String packageName,String version, int time,int result) {

		StringPrint.print("大视野参数xml创建 被调用");
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("<?xml version='1.0' encoding='utf-8' standalone='no'?>");
		stringBuffer.append("<MessageArray count=\"1\" >");
		stringBuffer.append("<Header ");
		stringBuffer.append("/>");
		stringBuffer.append("<Array>");
		// The envelope always holds exactly one message, which matches count="1" above.
		stringBuffer.append("<Message" + " type=\"appinstall\"" + "   " + ">");
		stringBuffer.append("<Body>");
		stringBuffer.append("<![CDATA[");
		// The values are written into the attributes as they are, inside a CDATA block.
		stringBuffer.append("<info infotype=\"" + infotype + "\" appinstall_package= \""+packageName+"\" appinstall_version=\""+version+"\" time=\""+time+"\" result =\""+result+"\"/>");
		stringBuffer.append("]]>");
		stringBuffer.append("</Body>");
		stringBuffer.append("</Message>");
		stringBuffer.append("</Array>");
		stringBuffer.append("</MessageArray>");

		return stringBuffer.toString();
	}

}

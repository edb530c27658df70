package com.mirono.statistics.terminalinfo;

import android.content.Context;

/**
 * Reads facts about the running app from its Context.
 */
public class GetContentUtil {

	/**
	 * @return the package name of the app that context belongs to
	 */
	public static String getPackageName(Context context) {
		return context.getPackageName();
	}
}

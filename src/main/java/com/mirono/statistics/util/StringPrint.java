package com.mirono.statistics.util;

import android.util.Log;

/**
 * Writes the library's trace lines to the Android log under one tag.
 */
public class StringPrint {

	private static final String TAG = "MironoStatistics";

	public static void print(String str) {
		Log.i(TAG, str);
	}
}

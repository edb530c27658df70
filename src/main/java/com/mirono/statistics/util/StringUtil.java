package com.mirono.statistics.util;

/**
 * String checks used while building the page report.
 */
public class StringUtil {

	/**
	 * @return true when str is not null. Callers replace a value for which this returns false
	 *         with "".
	 */
	public static boolean isNotNull(String str) {
		return str != null;
	}
}

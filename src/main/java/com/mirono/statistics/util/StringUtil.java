package com.mirono.statistics.util;

/**
 * String checks used while building the page report.
 */
public class StringUtil {

	/**
	 * @return true when str holds a value (is not null), false when it is null. Callers replace
	 *         a value for which this returns false with "".
	 */
	public static boolean isNull(String str) {
		return str != null;
	}
}

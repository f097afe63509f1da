package com.mitevio.util;

public class StringCheck {

	/**
	 * True for null and for "".
	 */
	public static boolean isEmptyString(String str) {
		return str == null || str.length() == 0;
	}
}

package com.peldenia.anaunt.utils;

public class StringUtil {

	/**
	 * True for null and for text that is empty once trimmed.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}
}

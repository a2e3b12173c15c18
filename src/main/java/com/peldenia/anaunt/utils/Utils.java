package com.peldenia.anaunt.utils;

public class Utils {
	// Backend address, over TLS; set the system property anaunt.server to use another one (tests, local stub).
	public static String SERVER = System.getProperty("anaunt.server", "https://203.0.113.10:8080");

	/**
	 * The reply text trimmed; null when there is none.
	 */
	public static String getStrVal(String str) {
		if (str == null) {
			return null;
		}
		String value = str.trim();
		return value.length() == 0 ? null : value;
	}
}

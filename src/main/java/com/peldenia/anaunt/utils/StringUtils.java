package com.peldenia.anaunt.utils;

/**
 * Turns a picked time such as "9:00" into the hour the backend takes ("9").
 */
public class StringUtils {

	/**
	 * The hour of a start time, "" when nothing was picked.
	 */
	public static String getStartValue(String time) {
		return getHour(time);
	}

	/**
	 * The hour of an end time, "" when nothing was picked.
	 */
	public static String getEndValue(String time) {
		return getHour(time);
	}

	private static String getHour(String time) {
		if (StringUtil.isEmpty(time)) {
			return "";
		}
		int index = time.indexOf(":");
		return index < 0 ? time.trim() : time.substring(0, index).trim();
	}
}

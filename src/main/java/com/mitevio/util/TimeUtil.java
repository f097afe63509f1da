package com.mitevio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

	private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

	/**
	 * "yyyy-MM-dd HH:mm" in the default time zone to milliseconds; 0 when it cannot be read.
	 */
	public static long dateToStamp(String time) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	/**
	 * Day of week as java.util.Calendar counts it (1 Sunday to 7 Saturday) to 星期日..星期六.
	 */
	public static String getWeekString(int dayOfWeek) {
		return WEEK[(dayOfWeek + 6) % 7];
	}

	/**
	 * The server's time in seconds since 1970 to "yyyy-MM-dd HH:mm"; text that is no number is
	 * returned as it is.
	 */
	public static String serverToClientTimeM(String seconds) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
		} catch (NumberFormatException e) {
			return seconds == null ? "" : seconds;
		}
	}
}

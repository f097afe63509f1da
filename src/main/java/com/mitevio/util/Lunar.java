package com.mitevio.util;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Chinese lunar date of a day. The day is the calendar date of the given time in the default time
 * zone; the lunar date and the solar term are those of that date in China time.
 */
public class Lunar {

	private static final TimeZone CHINA = TimeZone.getTimeZone("GMT+8");
	private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
	private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
	private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
	private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
	private static final String DIGITS = "一二三四五六七八九十";
	/** Solar terms by the sun's longitude, from 0° (春分) in steps of 15°. */
	private static final String[] TERMS = {"春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑",
			"立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒", "立春", "雨水", "惊蛰"};

	private final int dayOfWeek;
	private final int cycleYear;
	private final int month;
	private final boolean leapMonth;
	private final int day;
	private final String term;

	public Lunar(long millis) {
		Calendar local = Calendar.getInstance();
		local.setTimeInMillis(millis);
		dayOfWeek = local.get(Calendar.DAY_OF_WEEK);
		Calendar china = Calendar.getInstance(CHINA);
		china.clear();
		china.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
		long dayStart = china.getTimeInMillis();

		ChineseCalendar lunar = new ChineseCalendar(android.icu.util.TimeZone.getTimeZone("GMT+08:00"));
		lunar.setTimeInMillis(dayStart + 12 * 3600000L);
		cycleYear = lunar.get(ChineseCalendar.YEAR);
		month = lunar.get(ChineseCalendar.MONTH);
		leapMonth = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
		day = lunar.get(ChineseCalendar.DAY_OF_MONTH);

		int before = (int) Math.floor(sunLongitude(dayStart) / 15);
		int after = (int) Math.floor(sunLongitude(dayStart + 86400000L) / 15);
		term = before != after ? TERMS[after % 24] : "";
	}

	/**
	 * Such as 丙午年正月初五日.
	 */
	public String getLunarDateString() {
		String dayName = day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十"
				: DAY_TENS[day / 10] + DIGITS.charAt(day % 10 - 1);
		return "" + STEMS.charAt((cycleYear - 1) % 10) + BRANCHES.charAt((cycleYear - 1) % 12) + "年"
				+ (leapMonth ? "闰" : "") + MONTHS[month] + "月" + dayName + "日";
	}

	/**
	 * 1 (Sunday) to 7 (Saturday), as java.util.Calendar counts.
	 */
	public int getDayOfWeek() {
		return dayOfWeek;
	}

	/**
	 * The solar term that begins on this day, or "".
	 */
	public String getTermString() {
		return term;
	}

	/**
	 * The sun's apparent longitude in degrees (0 to 360) at the given time, by the low-precision
	 * formulas of Meeus' Astronomical Algorithms (about 0.01°).
	 */
	private static double sunLongitude(long millis) {
		double t = (millis / 86400000.0 + 2440587.5 - 2451545.0) / 36525;
		double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
		double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
		double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
				+ (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
		double omega = Math.toRadians(125.04 - 1934.136 * t);
		double lambda = l0 + c - 0.00569 - 0.00478 * Math.sin(omega);
		return ((lambda % 360) + 360) % 360;
	}
}

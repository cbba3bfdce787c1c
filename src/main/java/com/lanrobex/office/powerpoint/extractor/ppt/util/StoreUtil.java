/*
 * Folder names, file-name prefixes and suffixes for storing extracted pictures, external OLE
 * objects and sounds, plus a helper that builds a compact local timestamp string for use in such
 * names.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.util;

import java.util.Calendar;

public class StoreUtil {
	public static final String OliveArtPiture_TempFolder = "PersistPicture";
	public static final String OliveArtPiture_Prefix = "OliveArtPicture";
	public static final String OliveArtPiture_Suffix = ".dat";
	public static final String OliveArtPitureRawData_Suffix = ".picture";

	public static final String ExternalOleObject_TempFolder = "ExternalOleObject";
	public static final String ExternalOleObject_Prefix = "ExtOleObj";
	public static final String ExternalOleObject_Suffix = ".obj";

	public static final String SoundObject_TempFolder = "SoundObject";
	public static final String SoundObject_Prefix = "Sound";
	public static final String SoundObject_Suffix = ".snd";

	/**
	 * Returns year, month, day, hour, minute and second concatenated as yyyyMMddHHmmss, with every
	 * field after the year padded to two digits; month 3 becomes "03" and second 7 becomes "07".
	 * The year is not padded, so four-digit years give 14 characters.
	 */
	public static String GetCurrentTimeString() {
		int year = 0;
		int month = 0;
		int day = 0;

		int hour = 0;
		int minute = 0;
		int second = 0;

		String strYear = "";
		String strMonth = "";
		String strDay = "";

		String strHour = "";
		String strMinute = "";
		String strSecond = "";

		// Calendar.getInstance reads the current time in the default time zone and locale, so the
		// result is local time.
		Calendar ca = Calendar.getInstance();

		year = ca.get(Calendar.YEAR); // 获得年份

		// Calendar.MONTH counts from 0, so 1 is added to make January 1.
		month = ca.get(Calendar.MONTH) + 1; // 获得月份

		day = ca.get(Calendar.DATE); // 获得日期

		// HOUR_OF_DAY runs 0 to 23, so no AM/PM marker is needed.
		hour = ca.get(Calendar.HOUR_OF_DAY); // 小时

		minute = ca.get(Calendar.MINUTE); // 分

		second = ca.get(Calendar.SECOND); // 秒

		strYear = Integer.toString(year);

		// Zero-padding keeps every field at two characters, so the concatenated parts stay aligned
		// and can be split by position.
		if (month < 10) {
			strMonth = "0" + Integer.toString(month);
		} else {
			strMonth = Integer.toString(month);
		}

		if (day < 10) {
			strDay = "0" + Integer.toString(day);
		} else {
			strDay = Integer.toString(day);
		}

		if (hour < 10) {
			strHour = "0" + Integer.toString(hour);
		} else {
			strHour = Integer.toString(hour);
		}

		if (minute < 10) {
			strMinute = "0" + Integer.toString(minute);
		} else {
			strMinute = Integer.toString(minute);
		}

		if (second < 10) {
			strSecond = "0" + Integer.toString(second);
		} else {
			strSecond = Integer.toString(second);
		}

		return strYear + strMonth + strDay + strHour + strMinute + strSecond;
	}

}

package com.lanrobex.office.wio.convert.doc.model;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DocUtils {

	public static int getCurrentDTTM()
	{
		GregorianCalendar nowGC = new GregorianCalendar();
		int minius = nowGC.get(Calendar.MINUTE);
		int hour = nowGC.get(Calendar.HOUR_OF_DAY);
		int day = nowGC.get(Calendar.DAY_OF_MONTH);
		// Calendar months start at 0, so 1 is added to give 1 (January) through 12.
		int month = nowGC.get(Calendar.MONTH) + 1;
		// see DTTM.
		int year = nowGC.get(Calendar.YEAR) - 1900;
		// DAY_OF_WEEK is 1 for Sunday, so this gives 0 (Sunday) through 6 (Saturday).
		int day_of_week = nowGC.get(Calendar.DAY_OF_WEEK) - 1;
		return DTTM.getArray(minius, hour, day, month, year, day_of_week);
	}
}

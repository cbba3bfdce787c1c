package com.lanrobex.office.drawing.util;

import java.util.Calendar;

public class StoreUtil {
	/**
	 * Folder, file prefix and suffix used for each kind of stored object.
	 */
	public final static String OliveArtPiture_TempFolder="PersistPicture";
	public final static String OliveArtPiture_Prefix="OliveArtPicture";
	public final static String OliveArtPiture_Suffix=".dat";
	
	public final static String ExternalOleObject_TempFolder="ExternalOleObject";
	public final static String ExternalOleObject_Prefix="ExtOleObj";
	public final static String ExternalOleObject_Suffix=".obj";
	
	public final static String SoundObject_TempFolder="SoundObject";
	public final static String SoundObject_Prefix="Sound";
	public final static String SoundObject_Suffix=".snd";
	
	/**
	 * Builds a stamp of year, month, day, hour, minute and second from local time, each field
	 * after the year padded to two digits (minute 5 gives "05"). MONTH counts from 0 and the hour is
	 * the 24-hour field, 0 to 23.
	 */
	public static String GetCurrentTimeString(){
		int year=0,month=0,day=0,
			hour=0,minute=0,second=0;
		String year_s="",
			   month_s="",
			   day_s="",
			   hour_s="",
			   minute_s="",
			   second_s="";
		Calendar ca=Calendar.getInstance();
		year=ca.get(Calendar.YEAR);
		month=ca.get(Calendar.MONTH);
		day=ca.get(Calendar.DAY_OF_MONTH);
		hour=ca.get(Calendar.HOUR_OF_DAY);
		minute=ca.get(Calendar.MINUTE);
		second=ca.get(Calendar.SECOND);
		
		year_s=Integer.toString(year);
		if(month<10)
			month_s="0"+Integer.toString(month);
		else
			month_s=Integer.toString(month);
		if(day<10)
			day_s="0"+Integer.toString(day);
		else
			day_s=Integer.toString(day);
		if(hour<10)
			hour_s="0"+Integer.toString(hour);
		else
			hour_s=Integer.toString(hour);
		if(minute<10)
			minute_s="0"+Integer.toString(minute);
		else
			minute_s=Integer.toString(minute);
		if(second<10)
			second_s="0"+Integer.toString(second);
		else
			second_s=Integer.toString(second);
		
		return year_s+month_s+day_s+hour_s+minute_s+second_s;
	}
}

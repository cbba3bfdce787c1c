/*
 * Converts integer measurements between Office document units (twips, points, EMUs, pixels at a
 * given DPI) and formats some of them as display strings. Every method is static and independent
 * of the others. Most round to nearest by adding half the divisor before integer division, which
 * assumes non-negative input. The string formatters instead add or subtract that half by sign, so
 * negative values round away from zero, and then print one decimal digit.
 */
package com.lanrobex.office.util;

import android.util.DisplayMetrics;

public class UnitConverter {
	/**
	 * Filled with platform defaults by the static block below. getDisplayMetrics hands out this
	 * same instance, so a change by one caller is seen by all others.
	 */
	private static DisplayMetrics _displayMetrics = new DisplayMetrics(); 
	static{
		_displayMetrics.setToDefaults();
	}
	
	public static int Twips20ToFontSize(int twips20) {
		// Divides by 10, rounding half up: 245 gives 25 and 244 gives 24.
		return (twips20 + 5) / 10;
	}
	
	public static int Twips20ToPoints(int twips20) {
		return (twips20 + 10) / 20;
	}
	
	public static int SignedTwipsToPoints(int twips) {
		return (twips + 10) / 20;
	}
	
	public static int PointsToTwips(int points) {
		return 20 * points;
	}
	
	public static int EmusToTwips(int emus) {
		// With 635 EMUs per twip, adding 317 rounds: 952 gives 1 and 953 gives 2.
		return (emus + 317) / 635;
	}
	
	public static int TwipsToEmus(int twips) {
		return 635 * twips;
	}
	
	public static int PixelsToTwips(int pix, int dpi) {
		// Widening to long keeps 1440 * pix from overflowing int, and adding dpi/2 rounds: 100 px
		// at 96 dpi gives (144000 + 48) / 96 = 1500. A dpi of zero throws ArithmeticException.
		return (int)((1440 * (long)pix + dpi/2)/dpi);
	}
	
	public static int PointsToMasterDpi(int points) {
		return points * 576 / 72;
	}
	
	public static int MasterDPIToPoints(int mdpi) {
		return mdpi * 72 / 576;
	}
	
	public static int EMUToMaterDpi(int EMU) {
		// Uses long arithmetic, then truncates: 3175 gives 2 and 1587 gives 0.
		return (int)(2 * (long)EMU / 3175l);
	}
	
	public static int EMUToPoints(int EMU) {
		return (EMU + 6350) / 12700;
	}
	
	public static int EightsOfPointsToPoints(int eightsOfPoints) {
		return eightsOfPoints / 8;
	}
	
	public static DisplayMetrics getDisplayMetrics() {
		return _displayMetrics;
	}
	
	public static int ST_AngelToDegrees16_16(int angle) {
		// Shifts into 16.16 fixed point before dividing by 60000, rounding half up: 5400000 gives
		// 5898240, which is 90 << 16.
		return (int)((((long)angle<<16) + 30000)/60000l);
	}
	
	public static int PptxToPptAdjValue(int pptxAdj) {
		// Multiplies before dividing so small values keep precision: 50000 gives 10800.
		return pptxAdj*27/125;
	}
	
	public static String Percent50ToPercentStr(int percent50) {
		int percent10 = 0;
		// Rounds to tenths away from zero: 75 gives 15 and prints "1.5%", while -75 gives -15 and
		// prints "-1.5%". The sign is printed separately because both digits come from the
		// absolute value.
		if (percent50 >= 0)
		{
			percent10 = (percent50 * 10 + 25) / 50;
		}
		else
		{
			percent10 = (percent50 * 10 - 25) / 50;
		}
		return (percent10 < 0 ? "-" : "") + String.valueOf(Math.abs(percent10)/10) + "." + String.valueOf(Math.abs(percent10) % 10) + "%";
	}
	
	public static String Points8Str(int points8) {
		int points10 = 0;
		if (points8>=0) 
		{
			// Example: 13 eighths gives (130 + 4) / 8 = 16, printed as "1.6pt".
			points10 = (points8*10 + 4) / 8;
		}
		else
		{
			points10 = (points8*10 - 4) / 8;
		}
		return (points10 < 0 ? "-" : "") + String.valueOf(Math.abs(points10)/10) + "." + String.valueOf(Math.abs(points10) % 10) + "pt";
	}
	public static String strTwipsToPoints(int twips) {
		int points10 = 0;
		if (twips >= 0)
		{
			// Twips divided by 2 gives tenths of a point: 25 gives 13, printed as "1.3pt".
			points10 = (twips + 1) / 2;
		}
		else
		{
			points10 = (twips - 1) / 2;
		}
		return (points10 < 0 ? "-" : "") + String.valueOf(Math.abs(points10)/10) + "." + String.valueOf(Math.abs(points10) % 10) + "pt";
	}
	public static String Twips20ToPointsStr(int twips20) {
		int points10 = 0;
		if (twips20 >= 0)
		{
			points10 = (twips20 + 1) / 2;
		}
		else
		{
			points10 = (twips20 - 1) / 2;
		}
		return (points10 < 0 ? "-" : "") + String.valueOf(Math.abs(points10)/10) + "." + String.valueOf(Math.abs(points10) % 10) + "pt";
	}
	public static String FontSizeToPointsStr(int fontSize) {
		// Treats the input as half points: 25 gives "12.5pt".
		return String.valueOf(fontSize>>1) + "." + String.valueOf((fontSize&0x01)*5) + "pt";
	}
}

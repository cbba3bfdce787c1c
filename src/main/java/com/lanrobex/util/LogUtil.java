/*
 * Writes debug-level Android log lines tagged with the caller's class name. Each line is wrapped
 * in dashes and tabs and labelled as a coordinate, delta or velocity.
 */
package com.lanrobex.util;

import android.util.Log;

public class LogUtil {
	
	private static String DEBUG = " debug";
	/**
	 * Every message starts with XXXXX_BEFORE and ends with XXXXX_AFTER.
	 */
	private static String XXXXX_BEFORE = "-----"+"\t";
	private static String XXXXX_AFTER = "\t"+"-----";
	/**
	 * Labels carry tabs on both sides so values line up in columns.
	 */
	private static String X_POS = "\t"+"x = "+"\t";
	private static String Y_POS = "\t"+"y = "+"\t";
	private static String X_DELTA = "\t"+"△x = "+"\t";
	private static String Y_DELTA = "\t"+"△y = "+"\t";
	private static String X_VELO = "\t"+"V(x) = "+"\t";
	private static String Y_VELO = "\t"+"V(y) = "+"\t";
	
	
	public static void log_Content(String CLASS_NAME, String debugContent){
		Log.d(CLASS_NAME, XXXXX_BEFORE+debugContent+XXXXX_AFTER);
	}
	public static void log_Content_With_Comment(String CLASS_NAME,String comment, String debugContent){
		// The comment is followed by a colon and two tabs, and the content by two more tabs before
		// the trailer.
		Log.d(CLASS_NAME, XXXXX_BEFORE+comment+":"+""+"\t"+""+"\t"+debugContent+"\t"+"\t"+XXXXX_AFTER);
	}
	public static void log_Coordinate(String CLASS_NAME,int x_pos, int y_pos){
		// For x 3 and y 4 this logs "-----\t\tx = \t3\t\ty = \t4\t-----".
		Log.d(CLASS_NAME, XXXXX_BEFORE+X_POS+x_pos+"\t"+Y_POS+y_pos+XXXXX_AFTER);
	}
	public static void log_Coordinate_With_Comment(String CLASS_NAME,String comment, int x_pos, int y_pos){
		Log.d(CLASS_NAME, XXXXX_BEFORE+comment+":"+""+"\t"+""+"\t"+X_POS+x_pos+"\t"+Y_POS+y_pos+XXXXX_AFTER);
	}
	public static void log_Coordinate_X(String CLASS_NAME, int x_pos) {
		Log.d(CLASS_NAME, XXXXX_BEFORE+X_POS+x_pos+XXXXX_AFTER);
	}
	public static void log_Coordinate_Y(String CLASS_NAME, int y_pos) {
		Log.d(CLASS_NAME, XXXXX_BEFORE+Y_POS+y_pos+XXXXX_AFTER);
	}
	public static void log_Coordinate_Delta(String CLASS_NAME, int x_delta, int y_delta) {
		// Same layout as log_Coordinate with the △x and △y labels; the velocity methods below use
		// V(x) and V(y).
		Log.d(CLASS_NAME, XXXXX_BEFORE+X_DELTA+x_delta+"\t"+Y_DELTA+y_delta+XXXXX_AFTER);
	}
	public static void log_Coordinate_Delta_X(String CLASS_NAME, int x_delta) {
		Log.d(CLASS_NAME, XXXXX_BEFORE+X_DELTA+x_delta+XXXXX_AFTER);
	}
	public static void log_Coordinate_Delta_Y(String CLASS_NAME, int y_delta) {
		Log.d(CLASS_NAME, XXXXX_BEFORE+Y_DELTA+y_delta+XXXXX_AFTER);
	}
	public static void log_Velocity(String CLASS_NAME, int x_velo, int y_velo) {
		Log.d(CLASS_NAME, XXXXX_BEFORE+X_VELO+x_velo+"\t"+Y_VELO+y_velo+XXXXX_AFTER);
	}
	public static void log_Velocity_X(String CLASS_NAME, int x_velo) {
		Log.d(CLASS_NAME, XXXXX_BEFORE+X_VELO+x_velo+XXXXX_AFTER);
	}
	public static void log_Velocity_Y(String CLASS_NAME, int y_velo) {
		Log.d(CLASS_NAME, XXXXX_BEFORE+Y_VELO+y_velo+XXXXX_AFTER);
	}
}

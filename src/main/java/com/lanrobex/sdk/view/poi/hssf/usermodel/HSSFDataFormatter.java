/*
 * Holds one POI formatter per instance and reaches three of its private methods through
 * reflection. The Method handles are looked up once, shared by all instances and guarded by the
 * synchronized init. The public formatting calls go straight to POI.
 */
package com.lanrobex.sdk.view.poi.hssf.usermodel;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;

import java.lang.reflect.Method;
import java.text.Format;

/**
 * Formats cell values as Excel shows them. POI's formatter keeps the three methods the view
 * calls private: they are reached here by reflection.
 */
public class HSSFDataFormatter {
	private static Method getFormat, dateString, numberString;
	private final org.apache.poi.hssf.usermodel.HSSFDataFormatter poi = new org.apache.poi.hssf.usermodel.HSSFDataFormatter();

	private static synchronized void init() throws NoSuchMethodException {
		// getFormat is assigned last, so a non-null value means all three handles are set and
		// accessible.
		if (getFormat != null)
			return;
		dateString = DataFormatter.class.getDeclaredMethod("getFormattedDateString", Cell.class);
		numberString = DataFormatter.class.getDeclaredMethod("getFormattedNumberString", Cell.class);
		dateString.setAccessible(true);
		numberString.setAccessible(true);
		Method m = DataFormatter.class.getDeclaredMethod("getFormat", double.class, int.class, String.class);
		m.setAccessible(true);
		getFormat = m;
	}

	private Object call(String name, Object... args) {
		try {
			init();
			// Any name other than "format" or "date" selects the number method.
			Method m = name.equals("format") ? getFormat : name.equals("date") ? dateString : numberString;
			return m.invoke(poi, args);
		} catch (Exception e) {
			// Wraps lookup failures and exceptions thrown inside POI alike; the latter arrive as
			// InvocationTargetException.
			throw new IllegalStateException(e);
		}
	}

	/** The format of a value under the format index and string. */
	public Format getFormat(double value, int formatIndex, String formatString) {
		// The double is boxed here and unboxed by reflection to match the double parameter.
		return (Format) call("format", value, formatIndex, formatString);
	}

	public String getFormattedDateString(HSSFCell cell) {
		return (String) call("date", cell.poi);
	}

	public String getFormattedNumberString(HSSFCell cell) {
		return (String) call("number", cell.poi);
	}

	public String formatCellValue(HSSFCell cell) {
		// A null cell is passed on as null, which POI formats as an empty string.
		return poi.formatCellValue(cell == null ? null : cell.poi);
	}

	public String formatRawCellContents(double value, int formatIndex, String formatString) {
		return poi.formatRawCellContents(value, formatIndex, formatString);
	}
}

package com.lanrobex.office.powerpoint.view.format;

import org.apache.poi.ss.usermodel.DataFormatter;

/**
 * A number format code (as the chart axes give it, e.g. "0.0%" or "General") applied to values.
 */
public class NumberFormat {

	private static final String GENERAL = "General";

	private final String formatCode;

	private NumberFormat(String formatCode) {
		this.formatCode = formatCode;
	}

	public static NumberFormat getNumberFormat(String formatCode) {
		return new NumberFormat(formatCode);
	}

	public static NumberFormat getDefaultNumberFormat() {
		return new NumberFormat(GENERAL);
	}

	/**
	 * Formats the value by the format code; a code the formatter cannot read gives the plain value.
	 */
	public String applyTo(double value) {
		try {
			return new DataFormatter().formatRawCellContents(value, -1, formatCode);
		} catch (RuntimeException e) {
			return new DataFormatter().formatRawCellContents(value, -1, GENERAL);
		}
	}

}

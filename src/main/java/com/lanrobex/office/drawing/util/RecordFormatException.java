package com.lanrobex.office.drawing.util;

/**
 * A record's data break its format's rules; unchecked, as record parsers declare none.
 */
public class RecordFormatException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public RecordFormatException(String message) {
		super(message);
	}
}

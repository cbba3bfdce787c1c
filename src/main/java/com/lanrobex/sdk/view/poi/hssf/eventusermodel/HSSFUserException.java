package com.lanrobex.sdk.view.poi.hssf.eventusermodel;

/**
 * Thrown by a listener to stop reading the records.
 */
public class HSSFUserException extends Exception {
	private static final long serialVersionUID = 1L;

	public HSSFUserException() {
	}

	public HSSFUserException(String message) {
		super(message);
	}
}

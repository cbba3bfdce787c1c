package com.lanrobex.office.powerpoint.ink.trace;

/**
 * Thrown by TraceParser for trace text that is no valid list of samples.
 */
public class ParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public ParseException(String message) {
		super(message);
	}

}

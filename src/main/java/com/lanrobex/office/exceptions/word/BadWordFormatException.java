package com.lanrobex.office.exceptions.word;

/**
 * The Word document's data break the format's rules.
 */
public class BadWordFormatException extends java.io.IOException {

	private static final long serialVersionUID = 1L;

	public BadWordFormatException() {
		super();
	}

	public BadWordFormatException(String message) {
		super(message);
	}

	public BadWordFormatException(Throwable cause) {
		super(cause);
	}
}

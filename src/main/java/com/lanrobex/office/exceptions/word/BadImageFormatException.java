package com.lanrobex.office.exceptions.word;

/**
 * The image's type or size cannot be read.
 */
public class BadImageFormatException extends java.io.IOException {

	private static final long serialVersionUID = 1L;

	public BadImageFormatException() {
		super();
	}

	public BadImageFormatException(String message) {
		super(message);
	}

	public BadImageFormatException(Throwable cause) {
		super(cause);
	}
}

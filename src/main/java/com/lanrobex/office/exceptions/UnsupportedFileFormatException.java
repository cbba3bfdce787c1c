package com.lanrobex.office.exceptions;

/**
 * The file is of no format this code reads; unchecked.
 */
public class UnsupportedFileFormatException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public UnsupportedFileFormatException() {
		super();
	}

	public UnsupportedFileFormatException(String message) {
		super(message);
	}

	public UnsupportedFileFormatException(Throwable cause) {
		super(cause);
	}
}

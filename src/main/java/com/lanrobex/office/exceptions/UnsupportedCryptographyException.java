package com.lanrobex.office.exceptions;

/**
 * The file is encrypted in a way this code cannot decrypt; unchecked, as it can come from stream constructors.
 */
public class UnsupportedCryptographyException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public UnsupportedCryptographyException() {
		super();
	}

	public UnsupportedCryptographyException(String message) {
		super(message);
	}

	public UnsupportedCryptographyException(Throwable cause) {
		super(cause);
	}
}

package com.lanrobex.office.exceptions;

/**
 * The password given does not open the file.
 */
public class PasswordInvalidException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public PasswordInvalidException() {
		super();
	}

	public PasswordInvalidException(String message) {
		super(message);
	}

	public PasswordInvalidException(Throwable cause) {
		super(cause);
	}
}

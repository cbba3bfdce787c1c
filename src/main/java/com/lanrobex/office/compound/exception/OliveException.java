/*
 * A checked exception, unlike the unchecked duplicate-name error; OliveFSException extends it for
 * file system errors.
 */
package com.lanrobex.office.compound.exception;

/**
 * Base of the compound file errors.
 */
public class OliveException extends Exception {

	private static final long serialVersionUID = 1L;

	public OliveException() {
		super();
	}

	public OliveException(String message) {
		super(message);
	}

	public OliveException(Throwable cause) {
		super(cause);
	}
}

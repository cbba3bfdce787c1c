package com.lanrobex.office.compound.exception;

/**
 * Two elements of one storage have the same name; unchecked.
 */
public class DuplicateElemNameException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public DuplicateElemNameException() {
		super();
	}

	public DuplicateElemNameException(String message) {
		super(message);
	}

	public DuplicateElemNameException(Throwable cause) {
		super(cause);
	}
}

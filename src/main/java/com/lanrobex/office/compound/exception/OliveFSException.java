package com.lanrobex.office.compound.exception;

/**
 * An error of the compound file system.
 */
public class OliveFSException extends OliveException {

	private static final long serialVersionUID = 1L;

	public OliveFSException() {
		super();
	}

	public OliveFSException(String message) {
		super(message);
	}

	public OliveFSException(Throwable cause) {
		super(cause);
	}
}

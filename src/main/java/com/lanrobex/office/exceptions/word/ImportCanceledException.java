package com.lanrobex.office.exceptions.word;

/**
 * The import was stopped, e.g. no password was given.
 */
public class ImportCanceledException extends Exception {

	private static final long serialVersionUID = 1L;

	public ImportCanceledException() {
		super();
	}

	public ImportCanceledException(String message) {
		super(message);
	}

	public ImportCanceledException(Throwable cause) {
		super(cause);
	}
}

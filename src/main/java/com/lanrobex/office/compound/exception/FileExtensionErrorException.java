package com.lanrobex.office.compound.exception;

/**
 * The file's extension does not match the office type asked for.
 */
public class FileExtensionErrorException extends java.io.IOException {

	private static final long serialVersionUID = 1L;

	public FileExtensionErrorException() {
		super();
	}

	public FileExtensionErrorException(String message) {
		super(message);
	}

	public FileExtensionErrorException(Throwable cause) {
		super(cause);
	}
}

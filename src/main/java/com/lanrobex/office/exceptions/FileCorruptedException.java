/*
 * A checked IOException, so corrupt data is reported through the same throws IOException paths as
 * read failures.
 */
package com.lanrobex.office.exceptions;

/**
 * The file's data break its format's rules.
 */
public class FileCorruptedException extends java.io.IOException {

	private static final long serialVersionUID = 1L;

	public FileCorruptedException() {
		super();
	}

	public FileCorruptedException(String message) {
		super(message);
	}

	public FileCorruptedException(Throwable cause) {
		super(cause);
	}
}

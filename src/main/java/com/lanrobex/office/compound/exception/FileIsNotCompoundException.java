/*
 * A checked IOException, so it passes through any method that already declares IOException; each
 * constructor only hands its argument to IOException.
 */
package com.lanrobex.office.compound.exception;

/**
 * The file has no compound file header.
 */
public class FileIsNotCompoundException extends java.io.IOException {

	private static final long serialVersionUID = 1L;

	public FileIsNotCompoundException() {
		super();
	}

	public FileIsNotCompoundException(String message) {
		super(message);
	}

	public FileIsNotCompoundException(Throwable cause) {
		super(cause);
	}
}

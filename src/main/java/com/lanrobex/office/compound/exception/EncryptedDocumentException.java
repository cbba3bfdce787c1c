package com.lanrobex.office.compound.exception;

/**
 * The document is encrypted and cannot be read without its password.
 */
public class EncryptedDocumentException extends IllegalStateException {

	private static final long serialVersionUID = 1L;

	public EncryptedDocumentException() {
		super();
	}

	public EncryptedDocumentException(String message) {
		super(message);
	}

	public EncryptedDocumentException(Throwable cause) {
		super(cause);
	}
}

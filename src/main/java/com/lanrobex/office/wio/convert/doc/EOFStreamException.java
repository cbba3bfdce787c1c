package com.lanrobex.office.wio.convert.doc;

import java.io.IOException;

/**
 * Thrown when a stream of the .doc ends before the data read from it.
 */
public class EOFStreamException extends IOException {
	private static final long serialVersionUID = 1L;

	public EOFStreamException() {
		super("end of stream");
	}
}

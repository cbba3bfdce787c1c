package com.lanrobex.office.compound.util;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Wraps an {@link InputStream} so that client code can't close it.
 * 
 */
public class CloseIgnoringInputStream extends FilterInputStream {
	public CloseIgnoringInputStream(InputStream is) {
		super(is);
	}
	/**
	 * Deliberately empty, so the wrapped stream stays open for whoever owns it.
	 */
	public void close() {
		/* ignore */
	}
}

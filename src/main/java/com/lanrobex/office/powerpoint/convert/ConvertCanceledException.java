package com.lanrobex.office.powerpoint.convert;

/**
 * Thrown by checkCancel once the conversion has been canceled; it unwinds the convertor up to
 * change.
 */
public class ConvertCanceledException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public ConvertCanceledException() {
		super();
	}
}

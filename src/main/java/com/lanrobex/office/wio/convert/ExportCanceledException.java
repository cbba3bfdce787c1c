package com.lanrobex.office.wio.convert;

/**
 * Thrown when a save is cancelled.
 */
public class ExportCanceledException extends Exception {
	private static final long serialVersionUID = 1L;

	public ExportCanceledException() {
	}
}

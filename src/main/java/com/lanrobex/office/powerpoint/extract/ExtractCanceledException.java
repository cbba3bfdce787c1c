package com.lanrobex.office.powerpoint.extract;

/**
 * Thrown by checkCancel once the extraction has been canceled; it unwinds the extractor up to
 * extractContent.
 */
public class ExtractCanceledException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public ExtractCanceledException() {
		super();
	}
}

/*
 * Checked exception for failed external queries. The four constructors pass the message, the cause
 * or both to Exception.
 */
package com.lanrobex.office.powerpoint.model.chartspace.external;

public class ExternalQueryException extends Exception {

	/**
	 * Keeps the serialized form of this exception compatible across builds.
	 */
	private static final long serialVersionUID = -7558992017625556214L;

	public ExternalQueryException() {
		super();
	}

	public ExternalQueryException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public ExternalQueryException(String detailMessage) {
		super(detailMessage);
	}

	public ExternalQueryException(Throwable throwable) {
		super(throwable);
	}

}

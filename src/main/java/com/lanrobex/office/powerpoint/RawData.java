package com.lanrobex.office.powerpoint;

import com.lanrobex.office.DocumentFormat;

/** An interface providing access to raw document data.
 * A is the type that an implementation of this interface can cast the raw data into.
 */
public interface RawData<A> {
	/** Get the format of the document this data came from.
	 * @return Document format.
	 */
	DocumentFormat getDocumentFormat();
	
	/** Get the data type enumeration. */
	RawType getRawDataType();
	
	/** Get the raw data, cast to A. */
	A getData();
	
	/**
	 * Kind of data getRawDataType reports; with the document format it tells the caller what
	 * getData() can be cast to.
	 */
	public enum RawType {
		PRESENTATION,
		SLIDE_MASTER,
		NOTE_MASTER,
		HANDOUT_MASTER,
		SLIDE_NOTE,
	}
}

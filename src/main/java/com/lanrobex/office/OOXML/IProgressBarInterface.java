package com.lanrobex.office.OOXML;

/**
 * Progress and cancellation for a parse: the parser asks at each start tag whether to stop and
 * reports the bytes read so far.
 */
public interface IProgressBarInterface {

	/**
	 * Throws to abort the parse when the job was cancelled.
	 */
	void cancelIfNeeded() throws OOXMLException;

	/**
	 * Reports progress as current out of total.
	 */
	void notifyObserver(long current, long total);
}

/*
 * Callbacks that an extraction run uses to report start, progress, cancellation, failure and
 * finish.
 */
package com.lanrobex.office.powerpoint.extract;

public interface ExtractStatusListener {

	void onExtractStart();

	void onExtractProgressChanged(int progress);

	void onExtractCanceled();

	void onExtractException(Exception e);

	void onExtractFinish();
}

/*
 * Runs one extraction in a fixed order: extract calls the listener's onStart, checks the cancel
 * flag, then calls the subclass's extractContent, which calls checkCancelled between its own
 * steps. A CancelledException ends in onCancel when cancel() was called. Other failures end in
 * onError. Whenever a listener is set, onFinish follows in every case.
 */
package com.lanrobex.office.powerpoint.importer;

import android.util.Log;

import com.lanrobex.office.powerpoint.ExtractTarget;
import com.lanrobex.office.powerpoint.extractor.EntityStore;

public abstract class AbstractExtractor {

	/**
	 * Volatile so that a cancel() called on another thread is seen at the extracting thread's next
	 * checkCancelled.
	 */
	private volatile boolean cancelled = false;

	protected ExtractListener listener;

	public final void cancel() {
		cancelled = true;
	}

	public final void setListener(ExtractListener listener) {
		this.listener = listener;
	}

	public abstract void extractContent(ExtractTarget target, EntityStore entityStore);

	public final void extract(ExtractTarget target, EntityStore entityStore) {
		try {
			if (listener != null) {
				listener.onStart();
			}
			checkCancelled();
			extractContent(target, entityStore);
		} catch (CancelledException e) {
			if (cancelled) {
				if (listener != null) {
					listener.onCancel();
				}
			} else {
				try {
					if (listener != null) {
						listener.onError(new IllegalStateException(e));	
					}
				}
				catch (Exception ex) {
					Log.e("SlideViewer", null, e);
				}
			}
		} catch (Exception e) {
			try {
				if (listener != null) {
					listener.onError(e);
				}
			}
			catch (Exception ex) {
				Log.e("SlideViewer", null, e);
			}
		}
		finally {
			if (listener != null) {
				try {
					listener.onFinish();
				}
				catch (Exception ex) {
					Log.e("SlideViewer", "Extract finish but some problems..", ex);
				}
			}
		}
	}

	public final void checkCancelled() {
		if (cancelled) {
			throw new CancelledException();
		}
	}
}

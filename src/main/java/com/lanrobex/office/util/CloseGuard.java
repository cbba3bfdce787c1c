package com.lanrobex.office.util;

import android.util.Log;

/**
 * Warns when an object that needs an explicit close or end call is released without it: open
 * names that call, close marks it done, and warnIfOpen (from finalize) logs where it was opened.
 */
public final class CloseGuard {

	private static final String TAG = "CloseGuard";

	private Throwable openedAt;

	private CloseGuard() {
	}

	public static CloseGuard get() {
		return new CloseGuard();
	}

	public void open(String closer) {
		if (closer == null)
			throw new NullPointerException("closer == null");
		openedAt = new Throwable("Explicit termination method '" + closer + "' not called");
	}

	public void close() {
		openedAt = null;
	}

	public void warnIfOpen() {
		if (openedAt != null)
			Log.w(TAG, "A resource was acquired and never released.", openedAt);
	}
}

/*
 * Sends log messages to android.util.Log under one fixed tag, each level gated by a compile-time
 * boolean constant. With DEBUG false, the verbose, debug and info wrappers do nothing, while warn
 * and error stay on.
 */
package com.lanrobex.build;

import android.util.Log;

import javax.annotation.Nullable;

final public class DebugConfig {

	/**
	 * Set this to true to enable verbose logging and other debug info. Only set
	 * this to true when building not for release!
	 */
	public static final boolean DEBUG = false;

	/**
	 * The Android log TAG.
	 */
	public static final String LOG_TAG = "Lanrobex";

	public static final boolean LOG_ERROR = true;

	public static final boolean LOG_WARN = true;

	/**
	 * Info, debug and verbose all follow DEBUG, so changing that one constant switches the three
	 * levels together.
	 */
	public static final boolean LOG_INFO = DEBUG;

	public static final boolean LOG_DEBUG = DEBUG;

	public static final boolean LOG_VERBOSE = DEBUG;

	private DebugConfig() {
	}

	/**
	 * LOG_VERBOSE is a static final constant, so when false the guarded Log call is never reached,
	 * though the caller still builds the message string.
	 */
	public static void v(final String msg) {
		if (LOG_VERBOSE) {
			Log.v(LOG_TAG, msg);
		}
	}

	public static void v(final String msg, final Throwable tr) {
		if (LOG_VERBOSE) {
			Log.v(LOG_TAG, msg, tr);
		}
	}

	public static void d(final String msg) {
		if (LOG_DEBUG) {
			Log.d(LOG_TAG, msg);
		}
	}

	public static void d(final String tag, final String msg, final Throwable tr) {
		if (LOG_DEBUG) {
			Log.d(LOG_TAG, msg, tr);
		}
	}

	public static void i(final String msg) {
		if (LOG_INFO) {
			Log.i(LOG_TAG, msg);
		}
	}

	public static void i(final String msg, final Throwable tr) {
		if (LOG_INFO) {
			Log.i(LOG_TAG, msg, tr);
		}
	}

	public static void w(final String msg) {
		if (LOG_WARN) {
			Log.w(LOG_TAG, msg);
		}
	}

	public static void w(final String msg, final Throwable tr) {
		if (LOG_WARN) {
			Log.w(LOG_TAG, msg, tr);
		}
	}

	public static void w(final Throwable tr) {
		if (LOG_WARN) {
			Log.w(LOG_TAG, tr);
		}
	}

	public static void e(final String msg) {
		if (LOG_ERROR) {
			Log.e(LOG_TAG, msg);
		}
	}

	public static void e(final String msg, final Throwable tr) {
		if (LOG_ERROR) {
			Log.e(LOG_TAG, msg, tr);
		}
	}

	/**
	 * Delegates to e, so it logs only while LOG_ERROR is true and does nothing further.
	 */
	public static void postAndLogError(@Nullable final String msg) {
		DebugConfig.e(msg);
	}

	public static void postAndLogError(@Nullable final String msg, @Nullable final Throwable tr) {
		DebugConfig.e(msg, tr);
	}

}

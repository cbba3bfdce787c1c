package com.lanrobex.office.license;

import android.content.Context;

/**
 * The licence check of every view. No licence format exists in this code, so no licence is
 * accepted, whatever LicenseData holds: the licence is never valid, no feature bit is granted
 * (Word stays read-only, the spreadsheet's long-press copy and the presentation's quick-scale
 * reset stay off), no trademark style is set, and the views draw the watermark.
 */
public enum LicenseHelper {
	INSTANCE;

	/**
	 * Reads nothing: there is no licence to apply.
	 */
	public void applyTo(Context context) {
	}

	public boolean isValidateLicense() {
		return false;
	}

	public long getWordFeatures() {
		return 0L;
	}

	public long getExcelFeature() {
		return 0L;
	}

	public long getPPTFeature() {
		return 0L;
	}

	public long getTradeMarkStyle() {
		return 0L;
	}
}

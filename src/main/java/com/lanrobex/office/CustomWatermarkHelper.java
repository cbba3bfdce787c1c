package com.lanrobex.office;

import android.graphics.Color;

/**
 * The custom watermark every view draws in rotated rows over the page. Nothing in this code sets
 * one, so its text is empty and nothing shows; the line space stays positive so the row loops end.
 */
public enum CustomWatermarkHelper {
	INSTANCE;

	public String getWatermarkText() {
		return "";
	}

	public int getTextColor() {
		return Color.GRAY;
	}

	public float getTextSize() {
		return 40f;
	}

	public int getLineSpace() {
		return 150;
	}
}

/*
 * Replaces red, green and blue with one grey level taken from the channels weighted 0.3, 0.59 and
 * 0.11, and keeps alpha.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

/**
 * The grey of the same luminance.
 */
public class GrayColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	@Override
	public int filter(int color) {
		// Example: pure red 255 gives round(76.5) = 77.
		int g = clamp((int) Math.round(0.3 * Color.red(color) + 0.59 * Color.green(color) + 0.11 * Color.blue(color)), 255);
		return Color.argb(Color.alpha(color), g, g, g);
	}

	@Override
	public GrayColorFilter clone() throws CloneNotSupportedException {
		return new GrayColorFilter();
	}
}

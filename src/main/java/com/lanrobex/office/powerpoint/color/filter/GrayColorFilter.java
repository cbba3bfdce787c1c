/*
 * Turns a colour into a grey of weighted brightness and keeps its alpha.
 */
package com.lanrobex.office.powerpoint.color.filter;

import android.graphics.Color;

/**
 * The grey of the colour (luma weights 0.3, 0.59, 0.11).
 */
public class GrayColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	@Override
	public int filter(int color) {
		// Example: pure red (255, 0, 0) gives round(76.5) = 77, so the result is (77, 77, 77).
		int gray = (int) Math.round(Color.red(color) * 0.3 + Color.green(color) * 0.59 + Color.blue(color) * 0.11);
		return Color.argb(Color.alpha(color), gray, gray, gray);
	}
}

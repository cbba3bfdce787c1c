/*
 * Scales each colour channel toward black by value/100000 and keeps alpha.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

/**
 * Darkens: value 100000 gives black.
 */
public class DarkenColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	private int value;

	public DarkenColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		// f is the share of each channel that is kept. Value 25000 gives f = 0.75, so red 201
		// becomes (int) 150.75 = 150, truncated. A value past 100000 makes f negative, and the
		// result clamps to 0.
		double f = 1 - value / 100000.0;
		return Color.argb(Color.alpha(color), clamp((int) (Color.red(color) * f), 255), clamp((int) (Color.green(color) * f), 255), clamp((int) (Color.blue(color) * f), 255));
	}

	@Override
	public DarkenColorFilter clone() throws CloneNotSupportedException {
		return new DarkenColorFilter(value);
	}

	public int getValue() {
		return value;
	}
}

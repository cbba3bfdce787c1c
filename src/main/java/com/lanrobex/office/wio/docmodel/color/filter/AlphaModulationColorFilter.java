/*
 * Multiplies the existing alpha by value/100000 and leaves the colour channels as they are.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

/**
 * Scales the alpha: value 50000 halves it.
 */
public class AlphaModulationColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	private int value;

	public AlphaModulationColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		// Example: alpha 200 with value 50000 gives round(100.0) = 100. A value above 100000 can
		// push the result past 255, where it is clamped.
		return Color.argb(clamp((int) Math.round(Color.alpha(color) * (value / 100000.0)), 255), Color.red(color), Color.green(color), Color.blue(color));
	}

	@Override
	public AlphaModulationColorFilter clone() throws CloneNotSupportedException {
		return new AlphaModulationColorFilter(value);
	}
}

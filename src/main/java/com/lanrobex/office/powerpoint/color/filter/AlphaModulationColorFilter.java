/*
 * Scales a colour's alpha by a factor and keeps its RGB bits.
 */
package com.lanrobex.office.powerpoint.color.filter;

import android.graphics.Color;

/**
 * Multiplies the alpha by the value (100000 = unchanged).
 */
public class AlphaModulationColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;
	private final int value;

	public AlphaModulationColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		// The alpha is first raised to the 0..100000 scale, so 255 becomes 100000. A value of
		// 50000 then gives 50000, which is alpha 128; results past 100000 clamp to 255.
		return (color & 0x00FFFFFF) | (toAlpha(Color.alpha(color) * 100000.0 / 255 * value / 100000) << 24);
	}
}

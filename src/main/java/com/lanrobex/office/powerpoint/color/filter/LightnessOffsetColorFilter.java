/*
 * Shifts a colour's HSL lightness and keeps its hue, saturation and alpha.
 */
package com.lanrobex.office.powerpoint.color.filter;

import com.lanrobex.office.powerpoint.color.HSL;

/**
 * Adds the value to the lightness (100000 = full).
 */
public class LightnessOffsetColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;
	private final int value;

	public LightnessOffsetColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		HSL hsl = toHSL(color);
		// Example: lightness 100 with value 20000, which is 51 on the 0..255 scale, gives 151.
		// Results clamp to 0..255.
		hsl.setL((float) clamp(hsl.getL() + value * 255.0 / 100000, 0, 255));
		return fromHSL(color, hsl);
	}
}

/*
 * Scales a colour's HSL lightness and keeps its hue, saturation and alpha.
 */
package com.lanrobex.office.powerpoint.color.filter;

import com.lanrobex.office.powerpoint.color.HSL;

/**
 * Multiplies the lightness by the value (100000 = unchanged).
 */
public class LightnessModulationColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;
	private final int value;

	public LightnessModulationColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		HSL hsl = toHSL(color);
		// Example: lightness 200 with value 150000 gives 300, which clamps to 255. A value of 0
		// always gives lightness 0.
		hsl.setL((float) clamp(hsl.getL() * value / 100000.0, 0, 255));
		return fromHSL(color, hsl);
	}
}

/*
 * Scales a colour's hue in HSL and keeps its saturation, lightness and alpha.
 */
package com.lanrobex.office.powerpoint.color.filter;

import com.lanrobex.office.powerpoint.color.HSL;

/**
 * Multiplies the hue by the value (100000 = unchanged).
 */
public class HueModulationColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;
	private final int value;

	public HueModulationColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		HSL hsl = toHSL(color);
		// Example: hue 120 with value 150000 gives 180. With value 400000 it gives 480, which
		// wraps to 120.
		hsl.setH(wrapHue(hsl.getH() * value / 100000f));
		return fromHSL(color, hsl);
	}
}

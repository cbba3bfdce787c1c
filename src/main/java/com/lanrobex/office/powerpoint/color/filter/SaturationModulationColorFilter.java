/*
 * Scales a colour's HSL saturation and keeps its hue, lightness and alpha.
 */
package com.lanrobex.office.powerpoint.color.filter;

import com.lanrobex.office.powerpoint.color.HSL;

/**
 * Multiplies the saturation by the value (100000 = unchanged).
 */
public class SaturationModulationColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;
	private final int value;

	public SaturationModulationColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		HSL hsl = toHSL(color);
		// Example: saturation 200 with value 150000 gives 300, which clamps to 255. A value of 0
		// always gives saturation 0.
		hsl.setS((float) clamp(hsl.getS() * value / 100000.0, 0, 255));
		return fromHSL(color, hsl);
	}
}

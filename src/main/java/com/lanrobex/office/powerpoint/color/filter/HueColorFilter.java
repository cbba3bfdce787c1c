package com.lanrobex.office.powerpoint.color.filter;

import com.lanrobex.office.powerpoint.color.HSL;

/**
 * Sets the hue to the angle (60000ths of a degree).
 */
public class HueColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;
	private final int value;

	public HueColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		HSL hsl = toHSL(color);
		hsl.setH(wrapHue(value / 60000f));
		return fromHSL(color, hsl);
	}
}

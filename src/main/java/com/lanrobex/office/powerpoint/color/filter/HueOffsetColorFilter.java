package com.lanrobex.office.powerpoint.color.filter;

import com.lanrobex.office.powerpoint.color.HSL;

/**
 * Turns the hue by the angle (60000ths of a degree).
 */
public class HueOffsetColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;
	private final int value;

	public HueOffsetColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		HSL hsl = toHSL(color);
		hsl.setH(wrapHue(hsl.getH() + value / 60000f));
		return fromHSL(color, hsl);
	}
}

/*
 * Gives the complementary colour by going through HSL.
 */
package com.lanrobex.office.powerpoint.color.filter;

import com.lanrobex.office.powerpoint.color.HSL;

/**
 * The complement: the hue turned by 180 degrees.
 */
public class ComplementColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	@Override
	public int filter(int color) {
		HSL hsl = toHSL(color);
		// Example: hue 300 becomes 480, which wraps to 120; saturation, lightness and alpha stay.
		hsl.setH(wrapHue(hsl.getH() + 180));
		return fromHSL(color, hsl);
	}
}

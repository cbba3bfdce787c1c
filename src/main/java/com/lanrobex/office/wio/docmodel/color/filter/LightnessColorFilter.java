/*
 * Replaces the HSL lightness with a fixed level: value is scaled from 0..100000 onto the 0 to 255
 * range this code clamps to. Hue, saturation and alpha stay.
 */
package com.lanrobex.office.wio.docmodel.color.filter;

import android.graphics.Color;

import com.lanrobex.office.wio.docmodel.color.ColorUtils;
import com.lanrobex.office.wio.docmodel.color.HSL;
import com.lanrobex.office.wio.docmodel.color.RGB;

/**
 * Sets the lightness: 100000 is white.
 */
public class LightnessColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	private int value;

	public LightnessColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		RGB rgb = new RGB(Color.red(color), Color.green(color), Color.blue(color));
		HSL hsl = ColorUtils.RGB2HSL(rgb);
		// Example: 50000 gives 127.5. 120000 would give 306, which is clamped to 255, and a
		// negative value is clamped to 0.
		hsl.setL(Math.min(255, Math.max(0, 255.0 * value / 100000)));
		rgb = ColorUtils.HSL2RGB(hsl);
		return Color.argb(Color.alpha(color), rgb.red, rgb.green, rgb.blue);
	}

	@Override
	public LightnessColorFilter clone() throws CloneNotSupportedException {
		return new LightnessColorFilter(value);
	}
}

/*
 * Rotates hue. The HSL hue is multiplied by 60000, the offset is added, and the result wraps
 * modulo 21600000, with negatives lifted. For example, hue 350 with offset 1200000 yields hue 10.
 * Alpha is kept.
 */
package com.lanrobex.office.color;

import android.graphics.Color;

public final class HueOffset extends ColorTransform {

	private int offset;

	public HueOffset(int offset) {
		this.offset = offset;
	}

	@Override
	public int transform(int old) {
		RgbColor rgb = new RgbColor(Color.red(old), Color.green(old), Color.blue(old));
		HslColor hsl = HslConverter.rgbToHsl(rgb);
		float h = hsl.getHue() * 60000 + offset;
		h = h % 21600000;
		if (h < 0) {
			h += 21600000;
		}
		hsl.setHue(h / 60000);
		rgb = HslConverter.hslToRgb(hsl);
		return Color.argb(Color.alpha(old), rgb.red, rgb.green, rgb.blue);
	}
}

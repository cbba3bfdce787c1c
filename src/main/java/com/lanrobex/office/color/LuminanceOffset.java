/*
 * Adds offset/100000 of the 255 luminance range, so an offset of 20000 adds 51. setLuminance
 * clamps the sum to 0..255 before converting back, keeping alpha.
 */
package com.lanrobex.office.color;

import android.graphics.Color;

public final class LuminanceOffset extends ColorTransform {

	private float offset;

	public LuminanceOffset(int offset) {
		this.offset = offset;
	}

	@Override
	public int transform(int old) {
		RgbColor rgb = new RgbColor(Color.red(old), Color.green(old), Color.blue(old));
		HslColor hsl = HslConverter.rgbToHsl(rgb);
		float l = (float) (hsl.getLuminance() + 255.0 * offset / 100000.0);
		hsl.setLuminance(l);
		rgb = HslConverter.hslToRgb(hsl);
		return Color.argb(Color.alpha(old), rgb.red, rgb.green, rgb.blue);
	}
}

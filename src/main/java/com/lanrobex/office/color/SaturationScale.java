/*
 * Changes a packed ARGB color's saturation by going through HSL, scaling the saturation,
 * converting back to RGB, and keeping the original alpha.
 */
package com.lanrobex.office.color;

import android.graphics.Color;

public final class SaturationScale extends ColorTransform {

	private float scale;

	public SaturationScale(int scale) {
		// Kept as a float so the saturation arithmetic in transform is done in floating point, not
		// integer division.
		this.scale = scale;
	}

	@Override
	public int transform(int old) {
		RgbColor rgb = new RgbColor(Color.red(old), Color.green(old), Color.blue(old));
		HslColor hsl = HslConverter.rgbToHsl(rgb);
		// Multiplies the current saturation by scale/100000, so 50000 halves it.
		float s = scale * hsl.getSaturation() / 100000;
		hsl.setSaturation(s);
		rgb = HslConverter.hslToRgb(hsl);
		return Color.argb(Color.alpha(old), rgb.red, rgb.green, rgb.blue);
	}
}

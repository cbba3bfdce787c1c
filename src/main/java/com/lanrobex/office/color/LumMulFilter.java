/*
 * Replaces the HSL saturation with factor/100000 of 255 and converts back, keeping alpha, hue and
 * luminance; e.g. factor 50000 sets saturation 127.5.
 */
package com.lanrobex.office.color;

import android.graphics.Color;

/**
 * Sets the saturation to a fixed fraction of its full range.
 * 
 */
public final class LumMulFilter extends ColorTransform {
	private float factor;

	public LumMulFilter(int fmod) {
		this.factor = fmod;
	}

	@Override
	public int transform(int color) {
		int R = Color.red(color);
		int G = Color.green(color);
		int B = Color.blue(color);
		RgbColor rgb = new RgbColor(R, G, B);
		HslColor hsl = HslConverter.rgbToHsl(rgb);
		hsl.setSaturation((float) (255.0 * this.factor / 100000.0));
		rgb = HslConverter.hslToRgb(hsl);
		return Color.argb(Color.alpha(color), rgb.red, rgb.green, rgb.blue);
	}

}

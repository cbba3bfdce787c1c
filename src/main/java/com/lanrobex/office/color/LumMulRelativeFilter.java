/*
 * Multiplies the current HSL saturation by factor/100000 and converts back, keeping alpha; e.g.
 * saturation 200 with factor 50000 becomes 100. A gray input has saturation 0, so it stays gray.
 */
package com.lanrobex.office.color;

import android.graphics.Color;

/**
 * Scales the saturation by a fixed percentage of its original value.
 * 
 */
public final class LumMulRelativeFilter extends ColorTransform {
	private float factor;

	public LumMulRelativeFilter(int fmod) {
		this.factor = fmod;
	}

	@Override
	public int transform(int color) {
		int R = Color.red(color);
		int G = Color.green(color);
		int B = Color.blue(color);
		RgbColor rgb = new RgbColor(R, G, B);
		HslColor hsl = HslConverter.rgbToHsl(rgb);
		float newFactor = (float) (hsl.getSaturation() * this.factor / 100000.0);
		hsl.setSaturation(newFactor);
		rgb = HslConverter.hslToRgb(hsl);
		return Color.argb(Color.alpha(color), rgb.red, rgb.green, rgb.blue);
	}
}

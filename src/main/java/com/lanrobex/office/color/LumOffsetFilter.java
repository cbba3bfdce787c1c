/*
 * Adds 255*offset/100000 to the HSL saturation and converts back, keeping alpha; e.g. offset 10000
 * adds 25.5. The sum is not clamped here; hslToRgb clamps only the final channels.
 */
package com.lanrobex.office.color;

import android.graphics.Color;

/**
 * Adds an absolute value to the saturation.
 * 
 */
public final class LumOffsetFilter extends ColorTransform {
	private float offset;

	public LumOffsetFilter(int offt) {
		this.offset = offt;
	}

	@Override
	public int transform(int color) {
		int R = Color.red(color);
		int G = Color.green(color);
		int B = Color.blue(color);
		RgbColor rgb = new RgbColor(R, G, B);
		HslColor hsl = HslConverter.rgbToHsl(rgb);
		hsl.setSaturation((float) (hsl.getSaturation() + 255.0 * offset / 100000.0));
		rgb = HslConverter.hslToRgb(hsl);
		return Color.argb(Color.alpha(color), rgb.red, rgb.green, rgb.blue);
	}
}

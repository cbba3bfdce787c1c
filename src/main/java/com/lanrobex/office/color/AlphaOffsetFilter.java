package com.lanrobex.office.color;

import android.graphics.Color;

/**
 * transform this color's alpha by adding a fixed value scaled from 0-100%.
 */
public final class AlphaOffsetFilter extends ColorTransform {
	private int offset;

	public AlphaOffsetFilter(int a_off) {
		this.offset = a_off;
	}

	@Override
	public int transform(int color) {
		// Example: alpha 102 (0.4) with offset 30000 gives 0.7, which becomes alpha 178.
		float factor = Color.alpha(color) / 255f + (float) (offset / 1000) / 100f;
		// The factor is clamped to 0..1 before scaling to 255.
		factor = factor < 0 ? 0 : factor;
		factor = factor > 1 ? 1 : factor;
		return Color.argb((int) (255 * factor), Color.red(color),
				Color.green(color), Color.blue(color));
	}
}

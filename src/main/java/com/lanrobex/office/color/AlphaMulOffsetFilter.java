package com.lanrobex.office.color;

import android.graphics.Color;

/**
 * transform this color's alpha by a fixed percentage of original
 */
public final class AlphaMulOffsetFilter extends ColorTransform {
	private int offset;

	public AlphaMulOffsetFilter(int a_off) {
		this.offset = a_off;
	}

	@Override
	public int transform(int color) {
		int alpha = Color.alpha(color);
		// offset / 1000 is integer division, so offsets under 1000 add nothing; 50000 adds 0.5.
		float factor = alpha / 255f + (float) (offset / 1000) / 100f;
		// The factor is clamped to [0, 1] before scaling the original alpha.
		factor = factor > 1 ? 1 : (factor < 0 ? 0 : factor);
		return Color.argb((int) (alpha * factor), Color.red(color),
				Color.green(color), Color.blue(color));
	}
}

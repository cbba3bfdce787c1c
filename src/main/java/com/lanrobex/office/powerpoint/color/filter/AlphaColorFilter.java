/*
 * Replaces a colour's alpha with a fixed level and keeps its RGB bits unchanged.
 */
package com.lanrobex.office.powerpoint.color.filter;


/**
 * Sets the alpha to the value (100000 = opaque).
 */
public class AlphaColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;
	private final int value;

	public AlphaColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		// Example: value 50000 gives round(127.5) = 128; toAlpha clamps values outside 0..100000
		// first.
		return (color & 0x00FFFFFF) | (toAlpha(value) << 24);
	}
}

/*
 * Shifts the blue channel in linear light through mapChannel and leaves the other channels and
 * alpha alone.
 */
package com.lanrobex.office.powerpoint.color.filter;


/**
 * Adds the value to the linear blue channel.
 */
public class BlueOffsetColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;
	private final int value;

	public BlueOffsetColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		return mapChannel(color, 2, new ChannelFunction() {
			@Override
			public double apply(double linear) {
				// Example: blue 0 plus 100000 gives blue 255; crgbToRgb clamps sums above 100000
				// or below 0.
				return linear + value;
			}
		});
	}
}

/*
 * Shifts the red channel in linear light through mapChannel and leaves the other channels and
 * alpha alone.
 */
package com.lanrobex.office.powerpoint.color.filter;


/**
 * Adds the value to the linear red channel.
 */
public class RedOffsetColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;
	private final int value;

	public RedOffsetColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		return mapChannel(color, 0, new ChannelFunction() {
			@Override
			public double apply(double linear) {
				// Example: red 0 plus 100000 gives red 255; crgbToRgb clamps sums above 100000 or
				// below 0.
				return linear + value;
			}
		});
	}
}

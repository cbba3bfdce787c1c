/*
 * Shifts the green channel in linear light through mapChannel and leaves the other channels and
 * alpha alone.
 */
package com.lanrobex.office.powerpoint.color.filter;


/**
 * Adds the value to the linear green channel.
 */
public class GreenOffsetColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;
	private final int value;

	public GreenOffsetColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		return mapChannel(color, 1, new ChannelFunction() {
			@Override
			public double apply(double linear) {
				// Example: green 0 plus 100000 gives green 255; crgbToRgb clamps sums above 100000
				// or below 0.
				return linear + value;
			}
		});
	}
}

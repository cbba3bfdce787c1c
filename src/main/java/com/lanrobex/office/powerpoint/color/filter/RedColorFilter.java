/*
 * Replaces the red channel through mapChannel and leaves green, blue and alpha as they were.
 */
package com.lanrobex.office.powerpoint.color.filter;


/**
 * Sets the linear red channel to the value.
 */
public class RedColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;
	private final int value;

	public RedColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		return mapChannel(color, 0, new ChannelFunction() {
			@Override
			public double apply(double linear) {
				// The current level is ignored. A value of 100000 gives red 255, and crgbToRgb
				// clamps anything outside 0..100000.
				return value;
			}
		});
	}
}

/*
 * Replaces the blue channel through mapChannel and leaves red, green and alpha as they were.
 */
package com.lanrobex.office.powerpoint.color.filter;


/**
 * Sets the linear blue channel to the value.
 */
public class BlueColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;
	private final int value;

	public BlueColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		return mapChannel(color, 2, new ChannelFunction() {
			@Override
			public double apply(double linear) {
				// The current level is ignored. A value of 100000 gives blue 255, and crgbToRgb
				// clamps anything outside 0..100000.
				return value;
			}
		});
	}
}

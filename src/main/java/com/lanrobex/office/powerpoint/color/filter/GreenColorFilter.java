/*
 * Replaces the green channel through mapChannel and leaves red, blue and alpha as they were.
 */
package com.lanrobex.office.powerpoint.color.filter;


/**
 * Sets the linear green channel to the value.
 */
public class GreenColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;
	private final int value;

	public GreenColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		return mapChannel(color, 1, new ChannelFunction() {
			@Override
			public double apply(double linear) {
				// The current level is ignored. A value of 100000 gives green 255, and crgbToRgb
				// clamps anything outside 0..100000.
				return value;
			}
		});
	}
}

/*
 * Scales the green channel in linear light through mapChannel and leaves red, blue and alpha
 * alone.
 */
package com.lanrobex.office.powerpoint.color.filter;


/**
 * Multiplies the linear green channel by the value (100000 = unchanged).
 */
public class GreenModulationColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;
	private final int value;

	public GreenModulationColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		return mapChannel(color, 1, new ChannelFunction() {
			@Override
			public double apply(double linear) {
				// Example: green 255 is linear 100000, so value 50000 gives 50000. That converts
				// back to green 186, not 128, because the scaling is linear.
				return linear * value / 100000;
			}
		});
	}
}

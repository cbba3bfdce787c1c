/*
 * Scales the blue channel in linear light through mapChannel and leaves red, green and alpha
 * alone.
 */
package com.lanrobex.office.powerpoint.color.filter;


/**
 * Multiplies the linear blue channel by the value (100000 = unchanged).
 */
public class BlueModulationColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;
	private final int value;

	public BlueModulationColorFilter(int value) {
		this.value = value;
	}

	@Override
	public int filter(int color) {
		return mapChannel(color, 2, new ChannelFunction() {
			@Override
			public double apply(double linear) {
				// Example: blue 255 is linear 100000, so value 50000 gives 50000. That converts
				// back to blue 186, not 128, because the scaling is linear.
				return linear * value / 100000;
			}
		});
	}
}

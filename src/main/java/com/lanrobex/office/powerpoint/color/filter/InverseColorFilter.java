package com.lanrobex.office.powerpoint.color.filter;


/**
 * The inverse: each channel c becomes 255 - c.
 */
public class InverseColorFilter extends ColorFilter {
	private static final long serialVersionUID = 1L;

	@Override
	public int filter(int color) {
		return (color & 0xFF000000) | (~color & 0x00FFFFFF);
	}
}

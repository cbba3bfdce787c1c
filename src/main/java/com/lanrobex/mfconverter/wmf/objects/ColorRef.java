package com.lanrobex.mfconverter.wmf.objects;

import com.lanrobex.mfconverter.common.InputStreamWrapper;

import java.io.IOException;

/**
 * A colour as red, green, blue and a reserved byte. See [MS-WMF] 2.2.2.8 ColorRef.
 */
public class ColorRef {
	private int color;

	public ColorRef(InputStreamWrapper in) throws IOException {
		color = in.readColor();
	}

	/**
	 * The colour as an opaque Android colour.
	 */
	public int getColor() {
		return color;
	}
}

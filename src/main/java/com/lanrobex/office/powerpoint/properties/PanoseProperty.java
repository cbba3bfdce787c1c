/*
 * Holds a PANOSE byte array as given and compares two such properties by array content.
 */
package com.lanrobex.office.powerpoint.properties;

import java.util.Arrays;

/**
 * PANOSE
 */
public class PanoseProperty implements Property {

	private static final long serialVersionUID = -6806123650822180647L;
	private byte[] value;

	public PanoseProperty(byte[] value) {
		this.value = value;
	}

	@Override
	public boolean equals(Property property) {
		if (property instanceof PanoseProperty) {
			// Arrays.equals treats two null arrays as equal and a null array against a non-null
			// one as unequal.
			return Arrays.equals(value, ((PanoseProperty) property).value);
		}
		return false;
	}

	public byte[] getValue() {
		return value;
	}

	@Override
	public String toString() {
		// Produces PANOSE( followed by the Arrays.toString rendering of the bytes and a closing
		// parenthesis.
		return new StringBuilder("PANOSE(").append(Arrays.toString(value)).append(")")
				.toString();
	}
}

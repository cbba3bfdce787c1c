/*
 * Property holding exactly ten bytes, compared element by element and printed as PANOSE followed
 * by the array.
 */
package com.lanrobex.office.powerpoint.properties;

import com.google.common.base.Preconditions;

import java.util.Arrays;

public class PanoseValue implements Property {
	private byte[] bytes;

	public PanoseValue(byte[] bytes) {
		// Any length other than 10 throws IllegalArgumentException. The array is kept as passed,
		// not copied, so later changes the caller makes to it show up here.
		Preconditions.checkArgument(bytes.length == 10);
		this.bytes = bytes;
	}

	@Override
	public final boolean equals(Property other) {
		return other instanceof PanoseValue && Arrays.equals(this.bytes, ((PanoseValue) other).bytes);
	}

	@Override
	public String toString() {
		return "PANOSE(" + Arrays.toString(this.bytes) + ")";
	}
}

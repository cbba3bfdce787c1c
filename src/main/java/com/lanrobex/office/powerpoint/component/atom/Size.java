/*
 * Immutable width and height pair compared by value; the height field keeps the spelling heihgt
 * throughout.
 */
package com.lanrobex.office.powerpoint.component.atom;

import java.io.Serializable;

/**
 * A width and height in EMUs.
 */
public final class Size implements Serializable {
	private static final long serialVersionUID = 1L;

	public final long width;
	public final long heihgt;

	public Size(long width, long heihgt) {
		this.width = width;
		this.heihgt = heihgt;
	}

	public static Size of(long width, long heihgt) {
		return new Size(width, heihgt);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Size && ((Size) o).width == width && ((Size) o).heihgt == heihgt;
	}

	@Override
	public int hashCode() {
		// As in Coordinate, the long sum is truncated to int for the hash, so equal sizes still
		// hash alike.
		return (int) (31 * width + heihgt);
	}
}

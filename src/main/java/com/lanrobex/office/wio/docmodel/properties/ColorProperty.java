/*
 * Colour value that is either a 32-bit ARGB integer or the shared automatic marker AUTOCOLOR,
 * whose integer stays 0.
 */
package com.lanrobex.office.wio.docmodel.properties;

import junit.framework.Assert;

public class ColorProperty extends Property {
	private static final long serialVersionUID = 3848795565791576502L;
	private boolean autocolor;
	private int color;

	public static ColorProperty create(int i) {
		return new ColorProperty(i);
	}

	public ColorProperty(int i) {
		color = i;
	}

	public static final ColorProperty AUTOCOLOR = new ColorProperty(true);

	private ColorProperty(boolean autocolor) {
		this.autocolor = autocolor;
	}

	public boolean isAuto() {
		return autocolor;
	}

	public int getRGB() {
		// Throws a junit AssertionFailedError on an automatic colour, so callers check isAuto
		// first, as CellProperties does.
		Assert.assertFalse(autocolor);
		// Masks off the alpha byte, e.g. 0x80FF0000 gives 0x00FF0000.
		return 0x00FFFFFF & color;// NOSONAR
	}

	public int getARGB() {
		Assert.assertFalse(autocolor);
		return color;// NOSONAR
	}

	@Override
	public boolean equals(Property property) {
		if (property instanceof ColorProperty) {
			ColorProperty other = (ColorProperty) property;
			return autocolor == other.autocolor && color == other.color;
		}
		return false;
	}

	@Override
	public String toString() {
		if (autocolor) {
			return "(auto)";
		}
		// Hex without padding, e.g. 0x00ff00 prints as "0xff00".
		return "0x" + Integer.toHexString(color);
	}
}

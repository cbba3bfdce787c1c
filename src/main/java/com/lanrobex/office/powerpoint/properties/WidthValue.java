/*
 * Represents a length tagged with a unit code and created through of, which reuses shared objects
 * for auto and zero-EMU widths.
 */
package com.lanrobex.office.powerpoint.properties;

import com.common.util.debug.Debug;

/**
 * A length.
 * 
 */
public class WidthValue implements Property {

	public static final int PERCENT = 1;
	public static final int EMUS = 2;
	public static final int POINTS = 3;
	public static final int AUTO = 4;
	private int type;
	private int value;

	private WidthValue(int type, int value) {
		this.type = type;
		this.value = value;
	}

	/**
	 * Gets a width value with the given unit.
	 * 
	 * @param type
	 *            the unit (PERCENT, EMUS, POINTS or AUTO)
	 * @param value
	 *            the actual width in the given unit.
	 * @return the length property.
	 */
	public static WidthValue of(int type, int value) {
		// AUTO ignores the value and returns autoWidth, so of(AUTO, 5) still gives value 0.
		// of(EMUS, 0) returns zeroEmu, while anything else, such as of(POINTS, 0), is a new
		// object.
		if (type == AUTO)
			return autoWidth;
		if (type == EMUS && value==0)
			return zeroEmu;
		return new WidthValue(type, value);
	}

	public final static WidthValue zeroEmu = new WidthValue(EMUS, 0);
	public final static WidthValue defaultEmu = new WidthValue(EMUS, 0);
	public final static WidthValue autoWidth = new WidthValue(WidthValue.AUTO, 0);
	
	public final int getType() {
		// Both getters assert that the width is not AUTO, so test for AUTO before reading the unit
		// or the amount.
		Debug.assertTrue(type != AUTO);
		return type;
	}

	@Override
	public final boolean equals(Property property) {
		boolean v = false;
		if (property instanceof WidthValue) {
			WidthValue widthValue = (WidthValue) property;
			// Type and value must both match, so 0 EMU equals zeroEmu and defaultEmu alike but not
			// 0 points.
			v = this.type == widthValue.type && this.value == widthValue.value;
		}
		return v;
	}

	public final int getValue() {
		Debug.assertTrue(type != AUTO);
		return value;
	}

	@Override
	public String toString() {
		if (type == PERCENT) {
			return "Width: PROMILS value " + value;
		} else if (type == EMUS) {
			return "Width: EMUS value " + value;
		} else if (type == POINTS) {
			return "Width: Point value " + value;
		} else {
			// Any type other than 1, 2 or 3 falls through to here and is labelled AUTO.
			return "Width: AUTO value " + value;
		}
	}

}

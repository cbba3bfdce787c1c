/*
 * Pairs an AutoNumberScheme with a start index; two of these are equal only when both the scheme
 * and the index match.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.properties.types.AutoNumberScheme;

public final class EnumIntProperty extends BaseProperty {

	private AutoNumberScheme shapeType;
	/**
	 * Stored as given, with no range check on the start index.
	 */
	private int index;

	private EnumIntProperty(AutoNumberScheme autoNumberScheme, int startIndex){
		this.shapeType = autoNumberScheme;
		this.index=startIndex;
	}
	
	public static EnumIntProperty of(AutoNumberScheme autoNumberScheme){
		// Without an explicit start the index is 1, so of(s) equals of(s, 1) but not of(s, 2).
		return new EnumIntProperty(autoNumberScheme, 1);
	}

	public static EnumIntProperty of(AutoNumberScheme autoNumberScheme, int startIndex){
		return new EnumIntProperty(autoNumberScheme, startIndex);
	}
	
	public final AutoNumberScheme getShapeType() {
		return shapeType;
	}

	@Override
	public final boolean equalTo(Property property) {
		boolean v = false;
		if (property instanceof EnumIntProperty) {
			final EnumIntProperty enumIntProperty = (EnumIntProperty) property;
			v = enumIntProperty.shapeType == this.shapeType && enumIntProperty.index == this.index;
		}
		return v;
	}

	public final int getIndex() {
		return index;
	}
	
}

/*
 * Wraps a single enum constant as a Property; toString shows the constant, and equalTo compares it
 * with another EnumProperty's constant.
 */
package com.lanrobex.office.powerpoint.properties;

public class EnumProperty implements Property {

	protected Enum value;

	public EnumProperty(Enum value) {
		this.value = value;
	}
	
	public static EnumProperty of(Enum value) {
		return new EnumProperty(value);
	}
	
	public final Enum getValue() {
		return value;
	}

	@Override
	public final boolean equalTo(Property property) {
		boolean v = false;
		if (property instanceof EnumProperty) {
			EnumProperty _other = (EnumProperty) property;
			// compareTo needs both constants to come from one enum class.
			v = _other.value.compareTo(this.value) == 0;
		}
		return v;
	}

	public String toString() {
		return value.toString();
	}
	
}

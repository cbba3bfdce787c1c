/*
 * Wraps an enum constant as a style value, so enum settings can be compared like other style
 * values; two wrappers match when their constants are equal.
 */
package com.lanrobex.office.powerpoint.style;

public class EnumValue2 implements StyleValue {
	protected Enum value;

	public static EnumValue2 of(Enum value) {
		return new EnumValue2(value);
	}

	public EnumValue2(Enum value) {
		this.value = value;
	}

	@Override
	public final boolean matches(StyleValue other) {
		// Any argument that is not an EnumValue2, null included, gives false, because instanceof
		// is false for null.
		return (other instanceof EnumValue2) ? value
				.equals(((EnumValue2) other).value) : false;
	}

	@Override
	public String toString() {
		return value.toString();
	}

	public final Enum getValue() {
		return value;
	}
}

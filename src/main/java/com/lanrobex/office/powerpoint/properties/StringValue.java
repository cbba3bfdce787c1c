/*
 * String property compared by content through compareTo, which returns 0 exactly when both strings
 * hold the same characters.
 */
package com.lanrobex.office.powerpoint.properties;

public class StringValue implements Property {
	public static final StringValue EMPTY = new StringValue("");
	private String value;

	public StringValue(String value) {
		this.value = value;
	}

	public final String getValue() {
		return this.value;
	}

	@Override
	public final boolean equals(Property other) {
		return other instanceof StringValue && this.value.compareTo(((StringValue) other).value) == 0;
	}

	@Override
	public String toString() {
		return "S(" + this.value + ")";
	}
}

/*
 * True/false property with exactly two instances. The constructor is private and of() only hands
 * out TRUE or FALSE, so equal values are always the same object, and the value never changes after
 * construction.
 */
package com.lanrobex.office.powerpoint.properties;

public class BoolValue implements Property {
	public static final BoolValue FALSE = new BoolValue(false);
	public static final BoolValue TRUE = new BoolValue(true);
	private boolean value;

	private BoolValue(boolean value) {
		this.value = value;
	}

	public static BoolValue of(boolean value) {
		return value ? TRUE : FALSE;
	}

	public final boolean getValue() {
		return this.value;
	}

	@Override
	public final boolean equals(Property other) {
		return other instanceof BoolValue && this.value == ((BoolValue) other).value;
	}

	@Override
	public String toString() {
		return this.value ? "TRUE" : "FALSE";
	}
}

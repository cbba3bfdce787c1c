/*
 * Integer-valued property compared by value.
 */
package com.lanrobex.office.powerpoint.properties;

public class IntValue implements Property {
	public static final IntValue ZERO = new IntValue(0);
	private int value;

	public IntValue(int value) {
		this.value = value;
	}

	/**
	 * Returns the shared ZERO for 0 and a new object for any other value. Since new IntValue(0) is
	 * also a separate object, compare with equals rather than ==.
	 */
	public static IntValue of(int value) {
		return value == 0 ? ZERO : new IntValue(value);
	}

	public final int getValue() {
		return this.value;
	}

	@Override
	public final boolean equals(Property other) {
		return other instanceof IntValue && this.value == ((IntValue) other).value;
	}

	@Override
	public String toString() {
		return "I(" + this.value + ")";
	}
}

package com.lanrobex.office.wio.docmodel.properties;

import javax.annotation.Nullable;

/**
 * A property holding a single int value.
 */
public class IntProperty extends Property {
	private static final long serialVersionUID = -6096118186391728741L;
	public static final IntProperty ZERO = new IntProperty(0);

	/**
	 * Zero always returns the shared ZERO instance. Other values get a new object.
	 */
	public static IntProperty create(int value) {
		if (value == 0) {
			return ZERO;
		} else {
			return new IntProperty(value);
		}
	}

	private int value;

	/**
	 * Initialize the property with the given value.
	 * 
	 * @param value
	 *            The int value
	 */
	protected IntProperty(int value) {
		this.value = value;
	}

	/**
	 * Get the int value of the property.
	 * 
	 * @return value The int value
	 */
	public final int getValue() {
		return value;
	}

	/**
	 * Matches any IntProperty, subclasses included, with the same value. A null argument gives
	 * false.
	 */
	@Override
	public boolean equals(@Nullable Property property) {
		if (property instanceof IntProperty) {
			IntProperty other = (IntProperty) property;
			if (value == other.value) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String toString() {
		return new StringBuilder("I(").append(value).append(")").toString();
	}

	/**
	 * Goes through create, so cloning a zero returns ZERO itself.
	 */
	@Override
	public IntProperty clone() throws CloneNotSupportedException {
		int intValue = value;
		return IntProperty.create(intValue);
	}

}

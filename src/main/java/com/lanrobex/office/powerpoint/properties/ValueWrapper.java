/*
 * Wraps an ElementProperties value; two wrappers are equal when their values are equal by equals,
 * and toString prints the value in square brackets, as in [x].
 */
package com.lanrobex.office.powerpoint.properties;

public class ValueWrapper implements Property {
	protected ElementProperties value;

	public ValueWrapper(ElementProperties value) {
		this.value = value;
	}

	public static ValueWrapper of(ElementProperties value) {
		return new ValueWrapper(value);
	}

	public final ElementProperties getValue() {
		return value;
	}

	@Override
	public final boolean equalTo(Property property) {
		boolean v = false;
		if (property instanceof ValueWrapper) {
			ValueWrapper _other = (ValueWrapper) property;
			// A null value here throws NullPointerException.
			v = _other.value.equals(this.value);
		}
		return v;
	}

	@Override
	public String toString() {
		return new StringBuilder().append('[').append(this.value.toString())
				.append(']').toString();
	}

}

/*
 * A Fill that refers to a ColorValue. Equality compares only that colour through
 * ColorValue.equalTo, so two refs with different stops still count as equal.
 */
package com.lanrobex.office.powerpoint.properties;

public final class ObjectRef extends Fill {
	private ColorValue value;

	public ObjectRef(ColorValue value) {
		this.value = value;
	}

	public ObjectRef(ColorValue value, FillStopValue stop) {
		this.value = value;
		this.stop = stop;
	}

	@Override
	public final boolean equalTo(Property other) {
		return other instanceof ObjectRef
				&& ((ObjectRef) other).value.equalTo(this.value);
	}

	public final ColorValue getValue() {
		return this.value;
	}
}

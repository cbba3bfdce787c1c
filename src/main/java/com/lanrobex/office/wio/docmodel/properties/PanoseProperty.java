/*
 * A property that holds a ten-byte PANOSE array; the constructor checks the array with JUnit
 * Assert and keeps the reference, which getValue returns as it is.
 */
package com.lanrobex.office.wio.docmodel.properties;

import java.util.Arrays;

import junit.framework.Assert;

import javax.annotation.Nonnull;

public class PanoseProperty extends Property {

	private static final long serialVersionUID = -7297021577858498071L;
	
	private byte [] _value;

	public PanoseProperty(@Nonnull byte [] value) {
		Assert.assertNotNull (value);
		// A null array or one of any other length throws the JUnit assertion error.
		Assert.assertEquals(value.length, 10);
		_value = value;
	}
	
	@Nonnull
	public byte [] getValue() {
		return _value;
	}

	/**
	 * Equal when the other object is a PanoseProperty with the same bytes in the same order.
	 */
	@Override
	public boolean equals(Property property) {
		if (property instanceof PanoseProperty) {
			PanoseProperty hp = (PanoseProperty) property;
			if (_value.length == hp._value.length) {
				for (int i = 0; i < _value.length; i++) {
					if (_value[i] != hp._value[i])
						return false;
				}
				return true;
			}
		}
		return false;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("PANOSE(");
		sb.append(Arrays.toString(_value));
		sb.append(")");
		return sb.toString();
	}
}

/*
 * An IntValue subtype whose of2 factory returns the shared ZERO2 for zero and a new instance for
 * any other value.
 */
package com.lanrobex.office.powerpoint.properties;

public class IntegerValue extends IntValue {

	public static final IntegerValue ZERO2 = new IntegerValue(0);

	public IntegerValue(int val) {
		super(val);
	}
	
	public static IntegerValue of2(int value) {
		if (value == 0) {
			return ZERO2;
		} else {
			return new IntegerValue(value);
		}
	}
	
}

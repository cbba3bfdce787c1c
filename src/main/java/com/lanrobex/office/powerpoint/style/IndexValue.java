/*
 * Integer style value used as an index; of(0) returns the shared ZERO instance and any other value
 * gets a new object.
 */
package com.lanrobex.office.powerpoint.style;

public class IndexValue extends IntValue {

	public static final IndexValue ZERO = new IndexValue(0);

	public static IndexValue of(int value) {
		if (value == 0) {
			return ZERO;
		} else {
			return new IndexValue(value);
		}

	}

	public IndexValue(int index) {
		super(index);
	}

}

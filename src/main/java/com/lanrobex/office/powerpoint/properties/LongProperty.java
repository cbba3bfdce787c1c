/*
 * Wraps one long value that is never changed after construction, compared by numeric value.
 */
package com.lanrobex.office.powerpoint.properties;

public class LongProperty implements Property {
	
	private static final long serialVersionUID = 1296675675981097084L;
	public static final LongProperty ZERO = new LongProperty(0L);

	private long value;

	public LongProperty(long value) {
		this.value = value;
	}

	/**
	 * Zero returns the shared ZERO and any other value gets a new instance, so reference identity
	 * holds only for zero; equals still matches any two instances with the same value.
	 */
	public static LongProperty create(long value) {
		if(value == 0L)
			return ZERO;
		return new LongProperty(value);
	}

	@Override
	public boolean equals(Property property) {
		if(property instanceof LongProperty){
			if(value == ((LongProperty) property).value)
				return true;
			else
				return false;
		}
		return false;
	}

	public final long getValue() {
		return value;
	}


	@Override
	public String toString() {
		return new StringBuilder("Long(").append(value).append(")").toString();
	}
}

/*
 * Wraps a percentage stored as an int in thousandths of a percent, so 100000 means 100%.
 */
package com.lanrobex.office.wio.docmodel.geometry;

import com.lanrobex.office.wio.docmodel.properties.Property;

public class PercentageProperty extends Property {

	private static final long serialVersionUID = -5868690550026315770L;

	public static final PercentageProperty ZERO = new PercentageProperty(0);
	/**
	 * 100000 / 1000.0 gives 100.0 from getPercentage.
	 */
	public static final PercentageProperty HUNDRED = new PercentageProperty(100000);

	public PercentageProperty(int percentageRepresentValue) {
		value = percentageRepresentValue;
	}

	/**
	 * A zero value returns the shared ZERO instance, and any other value returns a new object.
	 */
	public static PercentageProperty create(int percentageRepresentValue) {
		return percentageRepresentValue == 0 ? ZERO : new PercentageProperty(percentageRepresentValue);
	}

	private int value;

	public int getPercentageRepresentValue() {
		return value;
	}

	/**
	 * Floating division keeps the fraction: 12500 gives 12.5.
	 */
	public double getPercentage() {
		return value / 1000.0;
	}

	@Override
	public boolean equals(Property property) {
		if (!(property instanceof PercentageProperty))
			return false;
		PercentageProperty ds = (PercentageProperty) property;
		if (ds.value == value)
			return true;
		else
			return false;
	}

	@Override
	public PercentageProperty clone() throws CloneNotSupportedException {
		// Goes through create, so cloning a zero value returns ZERO itself.
		PercentageProperty ds = create(this.value);
		return ds;
	}

	@Override
	public String toString() {
		// Integer division drops the fraction here: 12500 prints as "Percentage(12%)".
		return new StringBuilder("Percentage(").append(value / 1000).append("%)").toString();
	}

}

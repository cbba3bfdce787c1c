/*
 * Holds one double as a Property; create folds values near zero into a shared ZERO instance.
 */
package com.lanrobex.office.powerpoint.properties;

public class DoubleProperty implements Property {

	private static final long serialVersionUID = -7695244995016343296L;
	
	public static final DoubleProperty ZERO = new DoubleProperty(0.0d);

	private double value;

	public DoubleProperty(double value) {
		setValue(value);
	}

	public static DoubleProperty create(double value) {
		// Anything within ±0.00001 becomes ZERO, so create(0.000005) reads back as 0.0.
		return -0.00001 <= value && value <= 0.00001 ? ZERO : new DoubleProperty(
				value);
	}

	@Override
	public boolean equals(Property property) {
		if (property instanceof DoubleProperty) {
			// Exact == comparison, so 0.1 + 0.2 and 0.3 are not equal.
			return getValue() == ((DoubleProperty) property).getValue() ? true
					: false;
		}
		return false;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("D(").append(value).append(")")
				.toString();
	}

}

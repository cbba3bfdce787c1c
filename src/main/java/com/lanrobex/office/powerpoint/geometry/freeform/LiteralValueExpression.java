/*
 * Returns a fixed number whatever the value map holds, and prints it with String.valueOf, so 5
 * prints as 5.0.
 */
package com.lanrobex.office.powerpoint.geometry.freeform;

import java.util.Map;

/**
 * A number written in the formula.
 */
public class LiteralValueExpression extends FunctionExpression {

	private double value;

	public LiteralValueExpression(double value) {
		this.value = value;
	}

	@Override
	public double compute(Map<String, Double> valueMap) {
		return value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}

}

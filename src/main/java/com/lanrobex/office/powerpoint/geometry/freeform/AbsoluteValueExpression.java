/*
 * Yields the absolute value of one inner expression, evaluated against the shared name-to-value
 * map.
 */
package com.lanrobex.office.powerpoint.geometry.freeform;

import java.util.Map;

public class AbsoluteValueExpression extends FunctionExpression {

	private Expression x;

	public AbsoluteValueExpression(Expression x) {
		this.x = x;
	}

	@Override
	public double compute(Map<String, Double> valueMap) {
		// A result of -3.5 becomes 3.5, and NaN stays NaN.
		return Math.abs(x.compute(valueMap));
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("abs(");
		sb.append(x);
		sb.append(')');
		return sb.toString();
	}

}

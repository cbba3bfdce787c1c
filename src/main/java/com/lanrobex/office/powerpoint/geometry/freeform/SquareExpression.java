/*
 * Returns the square root of one inner expression; toString prints sqrt(...).
 */
package com.lanrobex.office.powerpoint.geometry.freeform;

import java.util.Map;

public class SquareExpression extends FunctionExpression {

	private Expression x;

	public SquareExpression(Expression x) {
		this.x = x;
	}

	@Override
	public double compute(Map<String, Double> valueMap) {
		// Math.sqrt gives NaN for a negative input, so -4 yields NaN while 16 yields 4.
		return Math.sqrt(x.compute(valueMap));
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("sqrt(");
		sb.append(x);
		sb.append(')');
		return sb.toString();
	}

}

/*
 * Returns the smaller of two sub-expression results, both evaluated against the same map; toString
 * prints min(x,y).
 */
package com.lanrobex.office.powerpoint.geometry.freeform;

import java.util.Map;

public class MinimumValueExpression extends FunctionExpression {

	private Expression x;

	private Expression y;

	public MinimumValueExpression(Expression x, Expression y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public double compute(Map<String, Double> valueMap) {
		// Math.min returns NaN if either side is NaN and picks -0.0 over 0.0, so 3 and -2 give -2.
		return Math.min(x.compute(valueMap), y.compute(valueMap));
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("min(");
		sb.append(x);
		sb.append(',');
		sb.append(y);
		sb.append(')');
		return sb.toString();
	}

}

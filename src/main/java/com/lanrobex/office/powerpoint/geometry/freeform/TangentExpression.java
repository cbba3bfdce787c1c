/*
 * Returns x times the tangent of angle y, where y is given in degrees multiplied by 60000.
 */
package com.lanrobex.office.powerpoint.geometry.freeform;

import java.util.Map;

public class TangentExpression extends FunctionExpression {

	private Expression x;

	private Expression y;

	public TangentExpression(Expression x, Expression y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public double compute(Map<String, Double> valueMap) {
		// For x = 100 and y = 2700000 (45 degrees) the result is about 100; near 90 degrees the
		// tangent, and so the result, grows very large.
		return x.compute(valueMap) * Math.tan(Math.toRadians(y.compute(valueMap) / 60000));
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(x);
		sb.append('*');
		sb.append("tan(");
		sb.append(y);
		sb.append(')');
		return sb.toString();
	}

}

/*
 * Returns x times the cosine of angle y, where y is given in degrees multiplied by 60000.
 */
package com.lanrobex.office.powerpoint.geometry.freeform;

import java.util.Map;

public class CosineExpression extends FunctionExpression {

	private Expression x;
	
	private Expression y;

	public CosineExpression(Expression x, Expression y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public double compute(Map<String, Double> valueMap) {
		// y is divided by 60000 before Math.toRadians, so x = 100 and y = 3600000 (60 degrees)
		// give about 50.
		return x.compute(valueMap) * Math.cos(Math.toRadians(y.compute(valueMap) / 60000));
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(x);
		sb.append("*cos(");
		sb.append(y);
		sb.append(')');
		return sb.toString();
	}

}

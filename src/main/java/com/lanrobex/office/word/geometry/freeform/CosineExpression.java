/*
 * Multiplies the first child's value by the cosine of an angle given by the second child in units
 * of 1/60000 degree.
 */
package com.lanrobex.office.word.geometry.freeform;

import java.util.Map;

public class CosineExpression extends FunctionExpression{

	private Expression x;
	private Expression y;
	
	public CosineExpression(Expression x, Expression y) {
		super();
		this.x = x;
		this.y = y;
	}

	@Override
	public double compute(Map<String, Double> map) {
		// The angle is divided by 60000 to get degrees, then converted to radians. For example,
		// y=5400000 is 90 degrees, which gives a result near zero but not exactly zero.
		return x.compute(map) * Math.cos(Math.toRadians(y.compute(map) / 60000));
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.x);
		sb.append("*cos(");
		sb.append(this.y);
		sb.append(')');
		return sb.toString();
	}

	@Override
	public CosineExpression clone()
			throws CloneNotSupportedException {
		return new CosineExpression(
				(x == null ? null : x.clone()), 
				(y == null ? null : y.clone()));
	}
	
	
}

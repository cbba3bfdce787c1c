/*
 * Computes the angle of the point (x, y) with atan2 and returns it in degrees multiplied by 60000.
 */
package com.lanrobex.office.powerpoint.geometry.freeform;

import java.util.Map;

public class ArcTanExpression extends FunctionExpression {

	private Expression x;
	
	private Expression y;

	public ArcTanExpression(Expression x, Expression y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public double compute(Map<String, Double> valueMap) {
		// atan2 takes y first, so for x = 1 and y = 1 it gives 45 degrees, which is returned as
		// 2700000.
		return 60000 * Math.toDegrees(Math.atan2(y.compute(valueMap),x.compute(valueMap)));
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("actan(");
		sb.append(x);
		sb.append('/');
		sb.append(y);
		sb.append(')');
		return sb.toString();
	}

}

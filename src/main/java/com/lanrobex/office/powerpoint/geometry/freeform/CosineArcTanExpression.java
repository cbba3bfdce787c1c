/*
 * Formula node x*cos(atan(z/y)), with each child evaluated against the same value map.
 */
package com.lanrobex.office.powerpoint.geometry.freeform;

import java.util.Map;

public class CosineArcTanExpression extends FunctionExpression {

	private Expression x;
	private Expression y;
	private Expression z;

	public CosineArcTanExpression(Expression x, Expression y, Expression z) {
		super();
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public double compute(Map<String, Double> map) {
		// atan2 takes the quadrant from the signs of z and y and copes with y = 0; x=10, y=3, z=4
		// gives 10*3/5 = 6.
		return x.compute(map) * Math.cos(Math.atan2(z.compute(map), y.compute(map)));
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.x);
		sb.append("*cos(");
		sb.append("actan(");
		sb.append(this.y);
		sb.append('/');
		sb.append(this.z);
		sb.append("))");
		return sb.toString();
	}

}

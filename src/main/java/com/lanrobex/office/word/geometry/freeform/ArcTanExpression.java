/*
 * Computes the angle of the point whose coordinates come from two child expressions. The angle is
 * returned in degrees multiplied by 60000, not in radians.
 */
package com.lanrobex.office.word.geometry.freeform;

import java.util.Map;

public class ArcTanExpression extends FunctionExpression{

	private Expression x;
	private Expression y;
	
	public ArcTanExpression(Expression x, Expression y) {
		super();
		this.x = x;
		this.y = y;
	}


	@Override
	public double compute(Map<String, Double> map) {
		// y is passed first to atan2, so x=0, y=1 gives 90 degrees, which is returned as 5400000.
		return 60000 * Math.toDegrees(Math.atan2(y.compute(map), x.compute(map)));
	}


	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("actan(");
		sb.append(this.x);
		sb.append('/');
		sb.append(this.y);
		sb.append(')');
		return sb.toString();
	}


	@Override
	public ArcTanExpression clone() throws CloneNotSupportedException {
		// Each child is cloned and null children stay null, so the copy shares no subtree with
		// this expression.
		return new ArcTanExpression(
				(x == null ? null : x.clone()), 
				(y == null ? null : y.clone()));
	}
}

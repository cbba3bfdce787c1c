/*
 * Picks between two expressions by the sign of a third, and evaluates only the chosen branch.
 */
package com.lanrobex.office.powerpoint.geometry.freeform;

import java.util.Map;

public class IfElseExpression extends FunctionExpression {
	public IfElseExpression(Expression x, Expression y, Expression z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public double compute(Map<String, Double> map) {
		// Only a strictly positive x selects y. A zero, negative or NaN x selects z, so -1, 7 and
		// 9 give 9.
		return x.compute(map) > 0 ? y.compute(map)
				: z.compute(map);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(x);
		sb.append(">0?");
		sb.append(y);
		sb.append(':');
		sb.append(z);
		return sb.toString();
	}
	

	private Expression x;
	private Expression y;
	private Expression z;
}

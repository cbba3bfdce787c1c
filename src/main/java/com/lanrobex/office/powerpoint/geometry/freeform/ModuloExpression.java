/*
 * Computes the Euclidean length of three child values, each evaluated against the value map, and
 * prints it as a square-root formula.
 */
package com.lanrobex.office.powerpoint.geometry.freeform;

import java.util.Map;

public class ModuloExpression extends FunctionExpression {

	private Expression x;

	private Expression y;

	private Expression z;

	public ModuloExpression(Expression x, Expression y, Expression z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public double compute(Map<String, Double> valueMap) {
		// Each child is computed once into a local, so squaring does not evaluate it a second
		// time.
		double x1 = x.compute(valueMap);
		double y1 = y.compute(valueMap);
		double z1 = z.compute(valueMap);
		// Length of the vector (x, y, z), never negative: 3, 4, 0 gives sqrt(9 + 16 + 0) = 5.
		return Math.sqrt(x1 * x1 + y1 * y1 + z1 * z1);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("sqrt(");
		sb.append(x);
		sb.append("^2+");
		sb.append(y);
		sb.append("^2+");
		sb.append(z);
		sb.append("^2)");
		return sb.toString();
	}

}

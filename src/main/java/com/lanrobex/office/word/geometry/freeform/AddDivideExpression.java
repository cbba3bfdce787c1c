/*
 * A formula node with three child expressions. compute() evaluates them against the shared value
 * map, and clone() copies the whole subtree while keeping null children null.
 */
package com.lanrobex.office.word.geometry.freeform;

import java.util.Map;

/**
 * Formula "+/": (x + y) / z.
 */
public class AddDivideExpression extends FunctionExpression {

	private Expression x;

	private Expression y;

	private Expression z;

	public AddDivideExpression(Expression x, Expression y, Expression z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public double compute(Map<String, Double> map) {
		// x is evaluated before y, then z. This is double division, so a z of 0 gives Infinity or
		// NaN rather than an exception. For example, x=3, y=5, z=2 gives 4.
		return (x.compute(map) + y.compute(map)) / z.compute(map);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append('(');
		sb.append(x);
		sb.append('+');
		sb.append(y);
		sb.append(")/");
		sb.append(z);
		return sb.toString();
	}

	@Override
	public AddDivideExpression clone() throws CloneNotSupportedException {
		return new AddDivideExpression(x == null ? null : x.clone(), y == null ? null : y.clone(), z == null ? null : z.clone());
	}

}

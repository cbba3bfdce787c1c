/*
 * Yields the larger of two child expressions' values, renders as max(x,y) and copies itself by
 * cloning both children.
 */
package com.lanrobex.office.word.geometry.freeform;

import java.util.Map;

public class MaximumValueExpression extends FunctionExpression {
	public MaximumValueExpression(Expression x, Expression y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public double compute(Map<String, Double> map) {
		// Both children are always computed, and Math.max returns NaN if either is NaN, so
		// max(NaN,3) is NaN.
		return Math.max(x.compute(map),
				y.compute(map));
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("max(");
		sb.append(x);
		sb.append(',');
		sb.append(y);
		sb.append(')');
		return sb.toString();
	}
	
	@Override
	public MaximumValueExpression clone() throws CloneNotSupportedException {
		// A null child stays null in the copy.
		MaximumValueExpression copy = new MaximumValueExpression((this.x == null ? null : this.x.clone()), (this.y == null ? null : this.y.clone()));
		return copy;
	}

	private Expression x;
	private Expression y;
}

/*
 * Returns the magnitude of one child expression's value, computed against the same variable map.
 */
package com.lanrobex.office.word.geometry.freeform;

import java.util.Map;

public class AbsoluteValueExpression extends FunctionExpression{

	private Expression x;

	public AbsoluteValueExpression(Expression x) {
		super();
		this.x = x;
	}
	
	@Override
	public double compute(Map<String, Double> map) {
		return Math.abs(x.compute(map));
	}

	@Override
	public String toString() {
		return "AbsoluteValueExpression [x=" + x + "]";
	}

	@Override
	public AbsoluteValueExpression clone() throws CloneNotSupportedException {
		// This is a deep copy: the child subtree is cloned too, and a null child stays null.
		return new AbsoluteValueExpression((x == null ? null : x.clone()));
	}
	
	
}

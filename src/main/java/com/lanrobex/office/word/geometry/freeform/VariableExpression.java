package com.lanrobex.office.word.geometry.freeform;

import java.util.Map;

/**
 * A named value (w, h, an adjust or an earlier formula), read from the value map.
 */
public class VariableExpression extends FunctionExpression {

	private String name;

	public VariableExpression(String name) {
		this.name = name;
	}

	@Override
	public double compute(Map<String, Double> map) {
		Double value = map.get(name);
		// A name not yet computed is an error of the formula list.
		if (value == null) {
			throw new IllegalStateException("No value for " + name);
		}
		return value;
	}

	@Override
	public String toString() {
		return name;
	}

	@Override
	public VariableExpression clone() throws CloneNotSupportedException {
		return new VariableExpression(name);
	}

}

package com.lanrobex.office.powerpoint.geometry.freeform;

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
	public double compute(Map<String, Double> valueMap) {
		Double value = valueMap.get(name);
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

}

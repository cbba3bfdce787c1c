package com.lanrobex.office.powerpoint.geometry.freeform;

import java.util.Map;

/**
 * Expression type of adjust values and formulas.
 */
public abstract class FunctionExpression implements Expression {
	@Override
	public abstract double compute(Map<String, Double> valueMap);

	@Override
	public abstract String toString();
}

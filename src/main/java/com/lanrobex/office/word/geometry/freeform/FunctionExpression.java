/*
 * Base for function nodes: subclasses evaluate against a name-to-value map, render as text and
 * clone their children.
 */
package com.lanrobex.office.word.geometry.freeform;

import java.util.Map;

public abstract class FunctionExpression implements Expression {
	@Override
	public abstract double compute(Map<String, Double> map);

	@Override
	public abstract String toString();

	@Override
	public abstract FunctionExpression clone() throws CloneNotSupportedException;
}

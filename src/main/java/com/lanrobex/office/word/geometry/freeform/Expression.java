/*
 * Evaluates a node against named variable values; clone returns a copy.
 */
package com.lanrobex.office.word.geometry.freeform;

import java.util.Map;

public interface Expression {
	public double compute(Map<String, Double> map);

	public Expression clone() throws CloneNotSupportedException;
}

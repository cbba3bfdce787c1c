package com.lanrobex.office.powerpoint.geometry.freeform;

import java.util.Map;

/**
 * Node of a shape formula, evaluated against the named values of the shape (w, h, adjusts and
 * earlier formulas).
 */
public interface Expression {
	public double compute(Map<String, Double> valueMap);
}

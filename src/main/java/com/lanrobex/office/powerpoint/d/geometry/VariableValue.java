/*
 * Formula that returns the named entry of the variable map; a missing name throws
 * NullPointerException when the value is unboxed.
 */
package com.lanrobex.office.powerpoint.d.geometry;

import java.util.Map;

public final class VariableValue extends Formula {

	private String variableName;

	public VariableValue(String variableName) {
		this.variableName = variableName;
	}

	@Override
	public final double evaluate(Map values) {
		return (Double) values.get(variableName);
	}
}

/*
 * Trace value that TraceParser builds for an integer or a # hex number, stored as a primitive int.
 */
package com.lanrobex.office.powerpoint.ink.trace;

public class TraceIntValue extends TraceValue<Integer> {

	private static final long serialVersionUID = 1L;

	private int value;

	public TraceIntValue(int value) {
		this.value = value;
	}

	@Override
	public Integer getValue() {
		return value;
	}

	/**
	 * Integer.MIN_VALUE stays unchanged here, because its negation overflows back to itself.
	 */
	@Override
	public void nagativeValue() {
		this.value = -this.value;
	}
}

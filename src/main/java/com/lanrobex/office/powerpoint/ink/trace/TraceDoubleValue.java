/*
 * Trace value that TraceParser builds for a decimal number, stored as a primitive double and boxed
 * by getValue.
 */
package com.lanrobex.office.powerpoint.ink.trace;

public class TraceDoubleValue extends TraceValue<Double> {

	private static final long serialVersionUID = 1L;

	private double value;

	public TraceDoubleValue(double value) {
		this.value = value;
	}

	@Override
	public Double getValue() {
		return value;
	}

	/**
	 * Negates in place, so calling it twice restores the value.
	 */
	@Override
	public void nagativeValue() {
		this.value = -this.value;
	}
}

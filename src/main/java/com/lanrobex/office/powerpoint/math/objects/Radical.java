/*
 * Holds a radical's operator, degree and argument, and reads the degHide setting from the
 * operator's property list, returning FALSE when the key is missing.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.MathOperator;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.Property;

public class Radical extends MathElem {
	private MathOperator optr;
	private MathOperand deg;
	private MathOperand arg;

	public Radical() {
	}

	public Radical(MathOperator optr, MathOperand deg, MathOperand arg) {
		this.optr = optr;
		this.deg = deg;
		this.arg = arg;
	}

	public MathOperator getOptr() {
		return optr;
	}

	public void setOptr(MathOperator optr) {
		this.optr = optr;
	}

	// degHide (Hide Degree)
	public BooleanProperty HideDegree() {
		// Throws a NullPointerException if optr is still null, as after the no-argument
		// constructor; a non-boolean property stored under degHide makes the cast fail.
		Property prop = this.getProperty(optr.getOptrs(), "degHide");
		return prop != null ? (BooleanProperty) prop : BooleanProperty.FALSE;
	}

	public MathOperand getDeg() {
		return deg;
	}

	public void setDeg(MathOperand deg) {
		this.deg = deg;
	}

	public MathOperand getArg() {
		return arg;
	}

	public void setArg(MathOperand arg) {
		this.arg = arg;
	}
}

/*
 * Models an accent object as an operator that carries its properties plus a single operand
 * argument; Character reads the "chr" property from the operator and falls back to a fixed default
 * character.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.MathOperator;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.StringProperty;

public class Accent extends MathElem {

	private MathOperator optr;
	private MathOperand arg;

	public Accent() {
	};

	public Accent(MathOperator optr, MathOperand arg) {
		this.optr = optr;
		this.arg = arg;
	}

	public MathOperator getOptr() {
		return optr;
	}

	public void setOptr(MathOperator optr) {
		this.optr = optr;
	}

	/**
	 * Requires optr to be set: the no-argument constructor leaves it null, and the dereference
	 * here would then throw NullPointerException.
	 */
	public StringProperty Character() {
		Property prop = getProperty(this.optr.getOptrs(), "chr");
		return ((prop != null) ? (StringProperty) prop : StringProperty.create("\u0302"));
	}

	public MathOperand getArg() {
		return arg;
	}

	public void setArg(MathOperand arg) {
		this.arg = arg;
	}

}

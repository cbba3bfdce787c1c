/*
 * Models a bar object as an operator plus one operand; Position reads the "pos" property from the
 * operator's properties and defaults to TopBot.bot when it is missing.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.MathOperator;
import com.lanrobex.office.powerpoint.math.objects.ext.TopBot;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.Property;

public class Bar extends MathElem {

	private MathOperator optr;
	private MathOperand arg;

	public Bar() {
	};

	public Bar(MathOperator optr, MathOperand arg) {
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
	 * If the value stored under "pos" is not an EnumProperty, the cast throws ClassCastException.
	 */
	public EnumProperty Position() {
		Property prop = getProperty(this.optr.getOptrs(), "pos");
		return ((prop != null) ? (EnumProperty) prop : EnumProperty.create(TopBot.bot));
	}

	public MathOperand getArg() {
		return arg;
	}

	public void setArg(MathOperand arg) {
		this.arg = arg;
	}

}

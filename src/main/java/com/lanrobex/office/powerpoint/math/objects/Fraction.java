/*
 * Models a fraction as an operator plus numerator and denominator operands; FractionType reads the
 * "type" property and falls back to FractionType.bar when it is absent.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.MathOperator;
import com.lanrobex.office.powerpoint.math.objects.ext.FractionType;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.Property;

public class Fraction extends MathElem {

	private MathOperator optr;
	/**
	 * The numerator and denominator are independent fields, and nothing here checks that both are
	 * set.
	 */
	private MathOperand num;
	private MathOperand den;

	public Fraction() {
	};

	public Fraction(MathOperator optr, MathOperand num, MathOperand den) {
		this.optr = optr;
		this.num = num;
		this.den = den;
	}

	public MathOperator getOptr() {
		return optr;
	}

	public void setOptr(MathOperator optr) {
		this.optr = optr;
	}

	/**
	 * Requires optr to be set: the no-argument constructor leaves it, and both operands, null.
	 */
	public EnumProperty<FractionType> FractionType() {
		Property prop = getProperty(this.optr.getOptrs(), "type");
		return ((prop != null) ? (EnumProperty) prop : EnumProperty.create(FractionType.bar));
	}

	public MathOperand getNum() {
		return num;
	}

	public void setNum(MathOperand num) {
		this.num = num;
	}

	public MathOperand getDen() {
		return den;
	}

	public void setDen(MathOperand den) {
		this.den = den;
	}

}

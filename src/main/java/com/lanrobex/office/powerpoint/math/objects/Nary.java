/*
 * Models an n-ary operator with optional subscript and superscript operands and a main argument.
 * Getters read the operator's properties: Character defaults to the integral sign, the grow and
 * hide flags default to BooleanProperty.FALSE, and LimitLocation returns null when "limLoc" is
 * absent.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.MathOperator;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.StringProperty;

public class Nary extends MathElem {

	/**
	 * Every property getter dereferences optr, so it must be set, through the four-argument
	 * constructor or setOptr, before any of them is called.
	 */
	private MathOperator optr;
	private MathOperand sub;
	private MathOperand sup;

	private MathOperand arg;

	public Nary() {
	};

	public Nary(MathOperator optr, MathOperand sub, MathOperand sup,
			MathOperand arg) {
		this.optr = optr;
		this.sub = sub;
		this.sup = sup;
		this.arg = arg;
	}

	public MathOperator getOptr() {
		return optr;
	}

	public void setOptr(MathOperator optr) {
		this.optr = optr;
	}

	/**
	 * The default value is the integral sign.
	 */
	public StringProperty Character() {
		Property prop = getProperty(this.optr.getOptrs(), "chr");
		return ((prop != null) ? (StringProperty) prop : StringProperty
				.create("\u222b"));
	}

	/**
	 * No default is supplied; for example, an operator holding only "chr" returns that character
	 * from Character but null here.
	 */
	public EnumProperty LimitLocation() {
		Property prop = getProperty(this.optr.getOptrs(), "limLoc");
		return ((prop != null) ? (EnumProperty) prop : null);
	}

	/**
	 * The default value is "false".
	 */
	public BooleanProperty NaryGrow() {
		Property prop = getProperty(this.optr.getOptrs(), "grow");
		return ((prop != null) ? (BooleanProperty) prop : BooleanProperty.FALSE);
	}

	/**
	 * The default value is "false".
	 */
	public BooleanProperty HideSubscript() {
		Property prop = getProperty(this.optr.getOptrs(), "subHide");
		return ((prop != null) ? (BooleanProperty) prop : BooleanProperty.FALSE);
	}

	/**
	 * The default value is "false".
	 */
	public BooleanProperty HideSuperscript() {
		Property prop = getProperty(this.optr.getOptrs(), "supHide");
		return ((prop != null) ? (BooleanProperty) prop : BooleanProperty.FALSE);
	}

	/**
	 * The sub and sup operands are returned as stored and may be null after the no-argument
	 * constructor; they are independent of the hide flags, which only read properties.
	 */
	public MathOperand getSub() {
		return sub;
	}

	public void setSub(MathOperand sub) {
		this.sub = sub;
	}

	public MathOperand getSup() {
		return sup;
	}

	public void setSup(MathOperand sup) {
		this.sup = sup;
	}

	public MathOperand getArg() {
		return arg;
	}

	public void setArg(MathOperand arg) {
		this.arg = arg;
	}

}

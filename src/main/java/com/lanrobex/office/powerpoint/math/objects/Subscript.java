/*
 * Holds an optr, a base operand arg and a sub operand as one MathElem. It mirrors Superscript
 * field for field, with sub in place of sup.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.MathOperator;

/**
 * A base with a subscript.
 */
public class Subscript extends MathElem {
	private MathOperator optr;
	private MathOperand arg;
	private MathOperand sub;

	/**
	 * Leaves optr, arg and sub null until the setters fill them.
	 */
	public Subscript() {
	}

	/**
	 * Stores the three references as given, with no null checks.
	 */
	public Subscript(MathOperator optr, MathOperand arg, MathOperand sub) {
		this.optr = optr;
		this.arg = arg;
		this.sub = sub;
	}

	public MathOperator getOptr() {
		return optr;
	}

	public void setOptr(MathOperator optr) {
		this.optr = optr;
	}

	public MathOperand getArg() {
		return arg;
	}

	public void setArg(MathOperand arg) {
		this.arg = arg;
	}

	public MathOperand getSub() {
		return sub;
	}

	public void setSub(MathOperand sub) {
		this.sub = sub;
	}
}

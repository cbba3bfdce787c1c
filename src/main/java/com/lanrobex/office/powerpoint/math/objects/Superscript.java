/*
 * Holds an optr, a base operand arg and a sup operand as one MathElem. It mirrors Subscript field
 * for field, with sup in place of sub.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.MathOperator;

/**
 * A base with a superscript.
 */
public class Superscript extends MathElem {
	private MathOperator optr;
	private MathOperand arg;
	private MathOperand sup;

	/**
	 * Leaves optr, arg and sup null until the setters fill them.
	 */
	public Superscript() {
	}

	/**
	 * Stores the three references as given, with no null checks.
	 */
	public Superscript(MathOperator optr, MathOperand arg, MathOperand sup) {
		this.optr = optr;
		this.arg = arg;
		this.sup = sup;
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

	public MathOperand getSup() {
		return sup;
	}

	public void setSup(MathOperand sup) {
		this.sup = sup;
	}
}

/*
 * Holds an optr, a base operand arg and two script operands, sub and sup, as one MathElem. It
 * combines the fields of Subscript and Superscript, and only the type marks the scripts as placed
 * before the base.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.MathOperator;

/**
 * A base with a subscript and superscript standing before it.
 */
public class SubSuperscriptPre extends MathElem {
	private MathOperator optr;
	private MathOperand arg;
	private MathOperand sub;
	private MathOperand sup;

	/**
	 * Leaves all four fields null until the setters fill them.
	 */
	public SubSuperscriptPre() {
	}

	/**
	 * The parameter order is sub before sup, so swapping the two arguments swaps the scripts.
	 */
	public SubSuperscriptPre(MathOperator optr, MathOperand arg, MathOperand sub, MathOperand sup) {
		this.optr = optr;
		this.arg = arg;
		this.sub = sub;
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
}

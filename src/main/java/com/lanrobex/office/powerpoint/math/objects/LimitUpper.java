/*
 * Holds a base operand arg, a lim operand and an optr as one MathElem. Its fields match
 * LimitLower's one for one, so only the type marks lim as standing over arg.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.MathOperator;

/**
 * A base with a limit over it.
 */
public class LimitUpper extends MathElem {
	private MathOperator optr;
	private MathOperand arg;
	private MathOperand lim;

	/**
	 * Leaves optr, arg and lim null until the setters fill them.
	 */
	public LimitUpper() {
	}

	/**
	 * Stores the three references as given, with no null checks.
	 */
	public LimitUpper(MathOperator optr, MathOperand arg, MathOperand lim) {
		this.optr = optr;
		this.arg = arg;
		this.lim = lim;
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

	public MathOperand getLim() {
		return lim;
	}

	public void setLim(MathOperand lim) {
		this.lim = lim;
	}
}

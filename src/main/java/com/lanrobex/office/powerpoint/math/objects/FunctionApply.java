/*
 * Holds the parts of a function application as one MathElem: an optr, an fName operand and an arg
 * operand. They are set through the constructor or the setters and read back through the getters,
 * with no checks on the way in.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.MathOperator;

/**
 * A function name applied to an argument.
 */
public class FunctionApply extends MathElem {
	private MathOperator optr;
	private MathOperand fName;
	private MathOperand arg;

	/**
	 * Leaves all three fields null until the setters fill them.
	 */
	public FunctionApply() {
	}

	public FunctionApply(MathOperator optr, MathOperand fName, MathOperand arg) {
		this.optr = optr;
		this.fName = fName;
		this.arg = arg;
	}

	public MathOperator getOptr() {
		return optr;
	}

	public void setOptr(MathOperator optr) {
		this.optr = optr;
	}

	public MathOperand getfName() {
		return fName;
	}

	public void setfName(MathOperand fName) {
		this.fName = fName;
	}

	public MathOperand getArg() {
		return arg;
	}

	public void setArg(MathOperand arg) {
		this.arg = arg;
	}
}

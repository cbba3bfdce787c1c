/*
 * Holds one matrix row: an operator and an ordered list of operand cells, which can be replaced or
 * appended to.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.MathOperator;

import java.util.ArrayList;
import java.util.List;

public class MatrixRow extends MathElem {

	private MathOperator optr;
	/**
	 * Empty by default so that addRowArg works after the no-argument constructor; a list given to
	 * the constructor or setRowArgs is stored as is, so appends reach the caller's list.
	 */
	private List<MathOperand> rowArgs = new ArrayList<MathOperand>();

	public MatrixRow() {
	};

	public MatrixRow(MathOperator optr, List<MathOperand> rowArgs) {
		this.optr = optr;
		this.rowArgs = rowArgs;
	}

	public List<MathOperand> getRowArgs() {
		return rowArgs;
	}

	public void setRowArgs(List<MathOperand> rowArgs) {
		this.rowArgs = rowArgs;
	}

	public void addRowArg(MathOperand rowArg) {
		this.rowArgs.add(rowArg);
	}

	public MathOperator getOptr() {
		return optr;
	}

	public void setOptr(MathOperator optr) {
		this.optr = optr;
	}

}

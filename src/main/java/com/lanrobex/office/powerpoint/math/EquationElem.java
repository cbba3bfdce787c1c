/*
 * One part of an equation, holding its MathElem items in insertion order; an Equation keeps an
 * ordered list of these.
 */
package com.lanrobex.office.powerpoint.math;

import java.util.ArrayList;
import java.util.List;

/**
 * 公式部件
 */
public class EquationElem {
	private List<MathElem> mathElemList = new ArrayList<MathElem>();
	
	public EquationElem(){
	}
	
	/**
	 * Stores the caller's list rather than a copy, so addMathElem also changes that list.
	 */
	public EquationElem(List<MathElem> mathElemList){
		this.mathElemList = mathElemList;
	}

	public List<MathElem> getMathElemList() {
		return mathElemList;
	}

	public void setMathElemList(List<MathElem> mathElemList) {
		this.mathElemList = mathElemList;
	}
	
	public void addMathElem(MathElem mathElem){
		this.mathElemList.add(mathElem);
	}
}

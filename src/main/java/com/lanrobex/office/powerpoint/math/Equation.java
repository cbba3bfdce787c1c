/*
 * Holds one equation as an ordered list of EquationElem parts plus a justification property, jc,
 * read and written through the Justification accessors; parts are appended one at a time with
 * addEquationElem or replaced as a whole list.
 */
package com.lanrobex.office.powerpoint.math;

import com.lanrobex.office.powerpoint.properties.EnumProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 公式
 */
public class Equation {
	/**
	 * 位置属性
	 */
	private EnumProperty jc;
	
	/**
	 * 存放EquationElem
	 */
	private List<EquationElem> equationElemList = new ArrayList<EquationElem>();
	
	public Equation(){
	}
	
	/**
	 * Keeps the given list itself, so later addEquationElem calls append to the caller's list; a
	 * null list makes addEquationElem throw NullPointerException.
	 */
	public Equation(EnumProperty jc, List<EquationElem> equationElemList) {
		this.jc = jc;
		this.equationElemList = equationElemList;
	}

	public EnumProperty Justification() {
		return jc;
	}

	public void Justification(EnumProperty jc) {
		this.jc = jc;
	}

	public List<EquationElem> getEquationElemList() {
		return equationElemList;
	}

	public void setEquationElemList(List<EquationElem> equationElemList) {
		this.equationElemList = equationElemList;
	}
	
	public void addEquationElem(EquationElem equationElem){
		this.equationElemList.add(equationElem);
	}
}

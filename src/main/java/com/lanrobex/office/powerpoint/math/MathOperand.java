/*
 * Operand of a math construct: its content is an EquationElem, formatted by span properties, with
 * an argSz value exposed through ArgumentSize. The no-argument constructor leaves all three fields
 * null until they are set.
 */
package com.lanrobex.office.powerpoint.math;

import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.SpanProperties;

/**
 * 存放操作数
 */
public class MathOperand 
{
	private SpanProperties spanProp;
	
	private EquationElem equationElem;
	
	private IntProperty argSz;
	
	public MathOperand(){
	}
	
	/**
	 * Stores the given objects directly; any of them may be null, in which case the matching
	 * getter returns null.
	 */
	public MathOperand(EquationElem equationElem, SpanProperties spanProp, IntProperty argSz){
		this.equationElem = equationElem;
		this.spanProp = spanProp;
		this.argSz = argSz;
	}

	public SpanProperties getSpanProp() {
		return spanProp;
	}

	public void setSpanProp(SpanProperties spanProp) {
		this.spanProp = spanProp;
	}

	public EquationElem getEquationElem() {
		return equationElem;
	}

	public void setEquationElem(EquationElem equationElem) {
		this.equationElem = equationElem;
	}
	
	/**
	 * { OML 属性} argSz (参数大小)
	 * 此整数 (§2.5.1)指定应该用于本 e 元素内的所有参数的参数大小调整。此数字应该换算为文档中每个定义的行距
	 * 的百分比，并用于本 e 元素内的所有呈现。
	 */
	public IntProperty ArgumentSize()
	{
	    return argSz;
	}
	
	public void ArgumentSize(IntProperty argSz)
	{
		this.argSz = argSz;
	}
}

/*
 * A run of math text: StringProperty pieces kept in order, all sharing one set of span properties.
 */
package com.lanrobex.office.powerpoint.math;

import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.StringProperty;

import java.util.ArrayList;
import java.util.List;

public class MathRun {
	
	private List<StringProperty> textList = new ArrayList<StringProperty>();
	
	private SpanProperties spanProp;
	
	public MathRun(){
	}
	
	public MathRun(List<StringProperty> textList, SpanProperties spanProp){
		this.textList = textList;
		this.spanProp = spanProp;
	}

	public List<StringProperty> getTextList() {
		return textList;
	}

	public void setTextList(List<StringProperty> textList) {
		this.textList = textList;
	}
	
	/**
	 * Appends after the existing pieces; if a null list was passed to the constructor or to
	 * setTextList, this throws NullPointerException.
	 */
	public void addText(StringProperty stringProp){
		this.textList.add(stringProp);
	}

	public SpanProperties getSpanProp() {
		return spanProp;
	}

	public void setSpanProp(SpanProperties spanProp) {
		this.spanProp = spanProp;
	}
}

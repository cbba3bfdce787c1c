package com.lanrobex.office.powerpoint.math;

import com.lanrobex.office.powerpoint.properties.SpanProperties;

/**
 * A string of math text with its span properties (such as the character of an operator).
 */
public class MathString {
	private String strVal;
	private SpanProperties spanProp;

	public MathString(String strVal, SpanProperties spanProp) {
		this.strVal = strVal;
		this.spanProp = spanProp;
	}

	public String getStrVal() {
		return strVal;
	}

	public SpanProperties getSpanProp() {
		return spanProp;
	}
}

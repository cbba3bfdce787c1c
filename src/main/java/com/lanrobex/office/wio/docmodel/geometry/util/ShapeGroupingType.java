/*
 * Names the kinds of shape group. Each carries a numeric code (0 to 7, with Nil at 4095) and the
 * lower-camel string returned by StringValue.
 */
package com.lanrobex.office.wio.docmodel.geometry.util;

public enum ShapeGroupingType {
	Canvas(0, "canvas"),
	Orgchart(1, "orgchart"), 
	Radial(2, "radial"), 
	Cycle(3, "cycle"), 
	Stacked(4, "stacked"), 
	Venn(5, "venn"), 
	Bullseye(6, "bullseye"), 
	InlineImage(7, "inlineImage"),
	Nil(4095, "nil");

	private String stringValue;
	private int intValue;

	ShapeGroupingType(int intValue, String stringValue) {
		this.intValue = intValue;
		this.stringValue = stringValue;
	}

	public String StringValue() {
		return stringValue;
	}

	public int IntValue() {
		return intValue;
	}
}

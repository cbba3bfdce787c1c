package com.lanrobex.office.wio.docmodel.geometry.util;

/**
 * Vertical alignment of a floating object.
 */
public enum VerticalAlignment {
	Top("top"), Center("center"), Bottom("bottom"), Inside("inside"), Outside("outside"), Absolute("absolute");

	private final String value;

	VerticalAlignment(String value) {
		this.value = value;
	}

	/**
	 * The name the file format uses.
	 */
	public String value() {
		return value;
	}
}

package com.lanrobex.office.wio.docmodel.geometry.util;

/**
 * Horizontal alignment of a floating object.
 */
public enum HorizontalAlignment {
	Left("left"), Center("center"), Right("right"), Inside("inside"), Outside("outside"), Absolute("absolute");

	private final String value;

	HorizontalAlignment(String value) {
		this.value = value;
	}

	/**
	 * The name the file format uses.
	 */
	public String value() {
		return value;
	}
}

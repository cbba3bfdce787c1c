package com.lanrobex.office.wio.docmodel.geometry.util;

/**
 * Where a picture fill sits in its rectangle.
 */
public enum RectangleAlignment {
	TopLeft("tl"), Top("t"), TopRight("tr"), Left("l"), Center("ctr"), Right("r"), BottomLeft("bl"), Bottom("b"), BottomRight("br");

	private final String value;

	RectangleAlignment(String value) {
		this.value = value;
	}

	/**
	 * The name the file format uses.
	 */
	public String Val() {
		return value;
	}
}

package com.lanrobex.office.wio.docmodel.geometry.util;

/**
 * The sides text wraps around a floating object on.
 */
public enum TextWrappingSide {
	Both("both"), BothSides("bothSides"), Left("left"), Right("right"), Largest("largest"), Nil("nil");

	private final String value;

	TextWrappingSide(String value) {
		this.value = value;
	}

	/**
	 * The name the file format uses.
	 */
	public String value() {
		return value;
	}
}

package com.lanrobex.office.wio.docmodel.geometry.util;

/**
 * How tiles of a picture fill are flipped.
 */
public enum TileFlipEnum {
	None("none"), Horizontal("x"), Vertical("y"), HorizontalVertical("xy");

	private final String value;

	TileFlipEnum(String value) {
		this.value = value;
	}

	/**
	 * The name the file format uses.
	 */
	public String Val() {
		return value;
	}
}

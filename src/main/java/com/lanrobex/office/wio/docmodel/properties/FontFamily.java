package com.lanrobex.office.wio.docmodel.properties;

/**
 * Constants for FontFamilies
 * 
 */
public class FontFamily {
	/**
	 * Holds constants only and is never instantiated. Values 0 to 5 are the int values stored
	 * under FontProperties.Family.
	 */
	private FontFamily() {
	}

	/**
	 * Font family not known
	 */
	public static final int NOT_SPECIFIED = 0;

	/**
	 * Roman, variable width, serifed
	 */
	public static final int ROMAN = 1;

	/**
	 * Swiss, variable width, sans serifed
	 */
	public static final int SWISS = 2;

	/**
	 * Modern, fixed width, serifed or sans serifed
	 */
	public static final int MODERN = 3;

	/**
	 * Script, cursive or handwriting
	 */
	public static final int SCRIPT = 4;

	/**
	 * Decorative, serifed or sans serifed
	 */
	public static final int DECORATIVE = 5;
}

package com.lanrobex.office.wio.docmodel.properties;

public class FontProperties extends HashMapElementProperties {

	private static final long serialVersionUID = 1L;

	/**
	 * Base for this class's keys, which run from 1700 to 1707. They must not overlap other
	 * property classes, such as the list keys 800 to 812.
	 */
	private static final int FP = 1700;

	/**
	 * String, The string property stores the name of the font.
	 */
	public static final int Name = FP + 0;

	/**
	 * Boolean. The Boolean property indicates whether the font is a TrueType font.
	 */
	public static final int IsTrueType = FP + 1;

	/**
	 * int, The int property stores the font family of the font.
	 */
	public static final int Family = FP + 2;

	/**
	 * int, The int property stores the font charset of the font.
	 */
	public static final int Charset = FP + 3;

	/**
	 * The Panose property stores the panose-1 value of the font.
	 */
	public static final int Panose = FP + 4;

	public static final int FontSignature = FP + 5;

	public static final int AlternativeName = FP + 6;

	public static final int Pitch = FP + 7;

	static {
		// Registers this class's constants with PropertyNames. Runs once, when the class is first
		// loaded.
		PropertyNames.addFromClass(FontProperties.class);
	}

}

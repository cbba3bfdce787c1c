/*
 * Groups the enumerations for text run styling: capitalization, strike-through and underline
 * variants. The class only serves as a namespace for them.
 */
package com.lanrobex.office.powerpoint.properties.ext;

public final class SpanStyle {

	public static enum CapsType {
		None, Small, All,
	}

	public static enum StrikeThroughType {
		None, Single, Double,
	}

	public static enum UnderlineType {
		NONE, SINGLE, DOUBLE, THICK, DOTTED, DASHED, DOT_DASH, DOT_DOT_DASH, DASHED_LONG, WAVE, WAVE_DOUBLE, WAVE_THICK, DOT_DOT_DASH_THICK, DOT_DASH_THICK, DASHED_THICK, DASHED_LONG_THICK, DOTTED_THICK, WORDS,
	}


	/**
	 * Private so the holder class is never instantiated.
	 */
	private SpanStyle() {

	}
}

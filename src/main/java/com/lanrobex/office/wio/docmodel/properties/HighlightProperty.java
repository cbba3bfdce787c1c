/*
 * Represents a text highlight as an int ID from 0 to 16, where each ID has one shared instance and
 * one color in a parallel table. The color table and the instance array are both indexed by ID, so
 * conversions between ID, color and instance are plain lookups or, for createByColor, a linear
 * search. ID 0 means no highlight and is handled apart: it maps to auto color, and
 * getHighlightColor refuses it.
 */
package com.lanrobex.office.wio.docmodel.properties;

/**
 * Highlighting colors from W (and more).
 * 
 */

public class HighlightProperty extends IntProperty {
	private static final long serialVersionUID = 7053639565347613459L;

	public static final int HIGHLIGHT_NONE = 0;

	public static final int HIGHLIGHT_BLACK = 1;

	public static final int HIGHLIGHT_BLUE = 2;

	public static final int HIGHLIGHT_CYAN = 3;

	public static final int HIGHLIGHT_GREEN = 4;

	public static final int HIGHLIGHT_MAGENTA = 5;

	public static final int HIGHLIGHT_RED = 6;

	public static final int HIGHLIGHT_YELLOW = 7;

	public static final int HIGHLIGHT_WHITE = 8;

	public static final int HIGHLIGHT_DARKBLUE = 9;

	public static final int HIGHLIGHT_DARKCYAN = 10;

	public static final int HIGHLIGHT_DARKGREEN = 11;

	public static final int HIGHLIGHT_DARKMAGENTA = 12;

	public static final int HIGHLIGHT_DARKRED = 13;

	public static final int HIGHLIGHT_DARKYELLOW = 14;

	public static final int HIGHLIGHT_DARKGRAY = 15;

	public static final int HIGHLIGHT_LIGHTGRAY = 16;

	/**
	 * Colors are indexed by highlight ID. The top byte is ff in every entry except None, which is
	 * all zero.
	 */
	private static final int[] _colors;
	static {
		_colors = new int[] {// index = highlight ID
		0x00000000, // None
				0xff000000, // Black
				0xff0000ff, // Blue
				0xff00ffff, // Cyan
				0xff00ff00, // Green
				0xffff00ff, // Magenta
				0xffff0000, // Red
				0xffffff00, // Yellow
				0xffffffff, // White
				0xff000080, // DarkBlue
				0xff008080, // DarkCyan
				0xff008000, // DarkGreen
				0xff800080, // DarkMagenta
				0xff800000, // DarkRed
				0xff808000, // DarkYellow
				0xff808080, // DarkGray
				0xffc0c0c0, // LightGray
		};
	}

	public static final HighlightProperty None = new HighlightProperty(HIGHLIGHT_NONE);

	public static final HighlightProperty Black = new HighlightProperty(HIGHLIGHT_BLACK);

	public static final HighlightProperty Blue = new HighlightProperty(HIGHLIGHT_BLUE);

	public static final HighlightProperty Cyan = new HighlightProperty(HIGHLIGHT_CYAN);

	public static final HighlightProperty Green = new HighlightProperty(HIGHLIGHT_GREEN);

	public static final HighlightProperty Magenta = new HighlightProperty(HIGHLIGHT_MAGENTA);

	public static final HighlightProperty Red = new HighlightProperty(HIGHLIGHT_RED);

	public static final HighlightProperty Yellow = new HighlightProperty(HIGHLIGHT_YELLOW);

	public static final HighlightProperty White = new HighlightProperty(HIGHLIGHT_WHITE);

	public static final HighlightProperty DarkBlue = new HighlightProperty(HIGHLIGHT_DARKBLUE);

	public static final HighlightProperty DarkCyan = new HighlightProperty(HIGHLIGHT_DARKCYAN);

	public static final HighlightProperty DarkGreen = new HighlightProperty(HIGHLIGHT_DARKGREEN);

	public static final HighlightProperty DarkMagenta = new HighlightProperty(HIGHLIGHT_DARKMAGENTA);

	public static final HighlightProperty DarkRed = new HighlightProperty(HIGHLIGHT_DARKRED);

	public static final HighlightProperty DarkYellow = new HighlightProperty(HIGHLIGHT_DARKYELLOW);

	public static final HighlightProperty DarkGray = new HighlightProperty(HIGHLIGHT_DARKGRAY);

	public static final HighlightProperty LightGray = new HighlightProperty(HIGHLIGHT_LIGHTGRAY);

	/**
	 * Must list the instances in ID order, since create and createByColor index it by ID.
	 */
	private static final HighlightProperty[] _highlights = new HighlightProperty[] { None, Black, Blue, Cyan, Green,
			Magenta, Red, Yellow, White, DarkBlue, DarkCyan, DarkGreen, DarkMagenta, DarkRed, DarkYellow, DarkGray,
			LightGray };

	/**
	 * Returns the table color for an ID, or 0 for an ID past the end. For example, 6 gives
	 * 0xffff0000 and 20 gives 0, the same as None.
	 */
	public static final int convertHighlightColor(int index) {
		final int result;
		if (index < _colors.length) {
			result = _colors[index];
		} else {
			// Index invalid.
			result = HIGHLIGHT_NONE;
		}
		return result;
	}

	public static final ColorProperty convertHighlightToColorProperty(int index) {
		final ColorProperty result;
		// ID 0 is excluded as well, so no highlight and unknown IDs both yield AUTOCOLOR instead
		// of a zero color. For example, 9 gives a ColorProperty of 0xff000080.
		if (index < _colors.length && index > 0) {
			result = new ColorProperty(_colors[index]);
		} else {
			// Index invalid, AutoColor.
			result = ColorProperty.AUTOCOLOR;
		}
		return result;
	}

	public static final HighlightProperty create(int index) {
		// Returns a shared instance rather than allocating one, and throws AssertionError outside
		// 0 to 16 whether or not assertions are enabled.
		if (index < 0 || index >= _highlights.length)
			throw new AssertionError();
		return _highlights[index];
	}

	/**
	 * Scans the table for an exact int match and takes the first hit. A color found nowhere, such
	 * as 0x12345678, falls back to None.
	 */
	public static final HighlightProperty createByColor(int color) {
		int index = 0;
		final int size = _colors.length;
		for (int i = 0; i < size; i++) {
			if (color == _colors[i]) {
				index = i;
				break;
			}
		}
		return _highlights[index];
	}

	/**
	 * The constructor is private, so the seventeen constants are the only instances.
	 */
	private HighlightProperty(int value) {
		super(value);
	}

	@Override
	public boolean equals(Property property) {
		final boolean result;

		if (property instanceof HighlightProperty) {
			result = !(this.getValue() != ((HighlightProperty) property).getValue());
		} else {
			result = false;
		}

		return result;
	}

	public int getHighlight() {
		return this.getValue();
	}

	/**
	 * Throws AssertionError for None, so callers must check for no highlight first, as toString
	 * does.
	 */
	public int getHighlightColor() {
		if (this.getValue() != HIGHLIGHT_NONE)
			return _colors[this.getValue()];
		else
			throw new AssertionError();
	}

	@Override
	public String toString() {
		final String result;

		// Values of zero or less print as none, and others print the ID and hex color, for example
		// Highlight(6/ffff0000).
		if (this.getValue() <= 0) {
			result = "Highlight(" + this.getValue() + "/ none )";
		} else {
			result = "Highlight(" + this.getValue() + "/" + Integer.toHexString(this.getHighlightColor()) + ")";
		}

		return result;
	}
}

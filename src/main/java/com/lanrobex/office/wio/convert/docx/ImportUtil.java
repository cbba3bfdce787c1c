/*
 * Turns WordprocessingML value names into model codes by searching fixed name tables, where a
 * name's position in its table is its code. Each public lookup passes its own fallback for null or
 * unknown names, and the shading and border lookups handle a few special names before searching.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.wio.docmodel.properties.HighlightProperty;

/**
 * Maps the WordprocessingML value names to the numbers the document model keeps (the same
 * numbers a .doc file uses).
 */
public class ImportUtil {

	private static final String[] HIGHLIGHTS = { "none", "black", "blue", "cyan", "green", "magenta", "red",
			"yellow", "white", "darkBlue", "darkCyan", "darkGreen", "darkMagenta", "darkRed", "darkYellow",
			"darkGray", "lightGray" };

	/**
	 * Indexed with the position found in HIGHLIGHTS, so both arrays must keep the same order and
	 * length (17 entries each). Example: "red" is at 6 and gives HighlightProperty.Red.
	 */
	private static final HighlightProperty[] HIGHLIGHT_PROPERTIES = { HighlightProperty.None, HighlightProperty.Black,
			HighlightProperty.Blue, HighlightProperty.Cyan, HighlightProperty.Green, HighlightProperty.Magenta,
			HighlightProperty.Red, HighlightProperty.Yellow, HighlightProperty.White, HighlightProperty.DarkBlue,
			HighlightProperty.DarkCyan, HighlightProperty.DarkGreen, HighlightProperty.DarkMagenta,
			HighlightProperty.DarkRed, HighlightProperty.DarkYellow, HighlightProperty.DarkGray,
			HighlightProperty.LightGray };

	private static final String[] UNDERLINES = { "none", "single", "double", "thick", "dotted", "dash", "dotDash",
			"dotDotDash", "dashLong", "wave", "wavyDouble", "wavyHeavy", "dashDotDotHeavy", "dashDotHeavy",
			"dashedHeavy", "dashLongHeavy", "dottedHeavy", "words" };

	/**
	 * Position is the returned code. Example: "pct25" is at 5 and gives 5.
	 */
	private static final String[] SHADES = { "clear", "solid", "pct5", "pct10", "pct20", "pct25", "pct30", "pct40",
			"pct50", "pct60", "pct70", "pct75", "pct80", "pct90", "horzStripe", "vertStripe", "reverseDiagStripe",
			"diagStripe", "horzCross", "diagCross", "thinHorzStripe", "thinVertStripe", "thinReverseDiagStripe",
			"thinDiagStripe", "thinHorzCross", "thinDiagCross" };

	/**
	 * The null at 4 can never match, because indexOf compares with value.equals, so no name yields
	 * 4. Example: "hairline" gives 5.
	 */
	private static final String[] BORDERS = { "none", "single", "thick", "double", null, "hairline", "dotted",
			"dashed", "dotDash", "dotDotDash", "triple", "thinThickSmallGap", "thickThinSmallGap",
			"thinThickThinSmallGap", "thinThickMediumGap", "thickThinMediumGap", "thinThickThinMediumGap",
			"thinThickLargeGap", "thickThinLargeGap", "thinThickThinLargeGap", "wave", "doubleWave", "dashSmallGap",
			"dashDotStroked", "threeDEmboss", "threeDEngrave", "outset", "inset" };

	private ImportUtil() {
	}

	/**
	 * A case-sensitive linear search that returns the first match; a null value skips the scan and
	 * returns the fallback.
	 */
	private static int indexOf(String[] names, String value, int unknown) {
		if (value != null) {
			for (int i = 0; i < names.length; i++) {
				if (value.equals(names[i]))
					return i;
			}
		}
		return unknown;
	}

	/**
	 * Unknown names give no highlight.
	 */
	public static HighlightProperty getHighlightProperty(String value) {
		return HIGHLIGHT_PROPERTIES[indexOf(HIGHLIGHTS, value, 0)];
	}

	/**
	 * Unknown names give a single underline.
	 */
	public static int getUnderlineStyle(String value) {
		return indexOf(UNDERLINES, value, 1);
	}

	/**
	 * Shading pattern; "nil" and unknown names give clear (0).
	 */
	public static int getShadeStyle(String value) {
		// "pct12" and "pct15" are not in SHADES and get their codes here; without these checks
		// they would fall back to 0.
		if ("pct12".equals(value))
			return 37;
		if ("pct15".equals(value))
			return 38;
		return indexOf(SHADES, value, 0);
	}

	/**
	 * Border type; "nil" is 255 (no border at all), unknown names a single line.
	 */
	public static int getBorderStyle(String value) {
		// "nil" is not in BORDERS, so without this check it would fall back to 1.
		if ("nil".equals(value))
			return 255;
		return indexOf(BORDERS, value, 1);
	}
}

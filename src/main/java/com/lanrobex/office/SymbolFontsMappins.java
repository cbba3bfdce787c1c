package com.lanrobex.office;

/**
 * Maps the characters of the symbol fonts (Symbol, Wingdings), which documents store in the
 * private use area (U+F020 to U+F0FF) or as plain bytes, to the Unicode characters that look the
 * same, so that bullets can be drawn with any font. Characters of other fonts, and symbols
 * without a mapping here, are given back unchanged.
 */
public final class SymbolFontsMappins {

	/** Symbol font: byte value, Unicode. */
	private static final char[][] SYMBOL = { { 0xB7, 0x2022 }, { 0xA7, 0x2663 }, { 0xA8, 0x2666 }, { 0xA9, 0x2665 },
			{ 0xAA, 0x2660 }, { 0xAB, 0x2194 }, { 0xB0, 0x00B0 }, { 0xD7, 0x22C5 }, { 0xAE, 0x2192 }, { 0x2D, 0x2212 } };

	/** Wingdings: byte value, Unicode. */
	private static final char[][] WINGDINGS = { { 0x6C, 0x25CF }, { 0x6E, 0x25A0 }, { 0x6F, 0x25A1 },
			{ 0x71, 0x2751 }, { 0x75, 0x25C6 }, { 0x76, 0x2756 }, { 0xA7, 0x25AA }, { 0xA8, 0x25FB },
			{ 0xD8, 0x27A2 }, { 0xE0, 0x2794 }, { 0xFC, 0x2714 }, { 0xFB, 0x2718 }, { 0x9F, 0x2022 } };

	private SymbolFontsMappins() {
	}

	public static String convertString(String text, String fontName) {
		if (text == null || fontName == null)
			return text;
		char[][] table;
		if (fontName.equalsIgnoreCase("Symbol"))
			table = SYMBOL;
		else if (fontName.toLowerCase().startsWith("wingdings"))
			table = WINGDINGS;
		else
			return text;
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			sb.append(convertChar(text.charAt(i), table));
		}
		return sb.toString();
	}

	private static char convertChar(char c, char[][] table) {
		char code = c >= 0xF000 && c <= 0xF0FF ? (char) (c - 0xF000) : c;
		for (char[] entry : table) {
			if (entry[0] == code)
				return entry[1];
		}
		return c;
	}
}

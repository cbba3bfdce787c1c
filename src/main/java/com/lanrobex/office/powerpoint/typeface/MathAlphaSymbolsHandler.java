/*
 * Rewrites a string so that each code point from U+1D400 to U+1D7FF moves by one fixed offset into
 * the private use area starting at U+E000. U+1D400 becomes U+E000 and U+1D7FF becomes U+E3FF, and
 * all other characters are copied unchanged.
 */
package com.lanrobex.office.powerpoint.typeface;

import javax.annotation.Nonnull;

/**
 * Mathematical Alphanumeric Symbols
 * 
 */
public class MathAlphaSymbolsHandler implements TypefaceMappingHandler {

	private static final int RANGE_MIN = 0x1D400;
	private static final int RANGE_MAX = 0x1D7FF;
	private static final int REINDEX_BASE = 0xE000;

	@Override
	@Nonnull
	public String process(@Nonnull String input) {
		int inputLen = input.length();
		StringBuilder sb = new StringBuilder(inputLen);
		for (int i = 0; i < inputLen; i++) {
			char c = input.charAt(i);
			if (Character.isHighSurrogate(c)) {
				int codePoint = input.codePointAt(i);
				if (codePoint >= RANGE_MIN && codePoint <= RANGE_MAX) {
					// map the symbol range onto the private use area
					codePoint = codePoint - RANGE_MIN + REINDEX_BASE;
				}
				sb.append(Character.toChars(codePoint));
				// Skips the low surrogate that codePointAt has already consumed.
				i++;
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

}

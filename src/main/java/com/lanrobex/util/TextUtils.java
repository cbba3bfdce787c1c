/*
 * Finds where a word ends by scanning for whitespace, and tests whether a char separates words.
 */
package com.lanrobex.util;

public class TextUtils {
	public static int findWordEnd(CharSequence str, int start) {
		int retval = -1;

		start--;

		int len = str.length();

		// Stops at a space, tab or newline, and returns -1 when none follows start.
		while (++start < len) {
			char c = str.charAt(start);
			if (c == ' ' || c == '\t' || c == '\n') {
				retval = start;

				break;
			}
		}

		return retval;
	}

	public static int findWordEnd(String str, int start) {
		// Unlike the CharSequence overload, newlines do not end a word here.
		int nSpace = str.indexOf(' ', start);
		int nTab = str.indexOf('\t', start);
		if (nSpace != -1 && nTab != -1)
			return Math.min(nSpace, nTab);
		if (nSpace != -1)
			return nSpace;
		return nTab;
	}

	public static boolean isWordSeparator(char c) {
		return (c == ' ' || c == '\t');
	}
}

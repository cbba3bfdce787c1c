/*
 * Splits a string into a known prefix and the remaining text, so callers can compare only the
 * remainder against fixed suffixes; getFullString joins the two parts back.
 */
package com.lanrobex.office.OOXML;

import java.io.Serializable;

public class XMLPrefixedString implements Serializable {
	private static final long serialVersionUID = 3569207683219939178L;

	protected String prefix;
	protected String suffix;

	protected XMLPrefixedString() {
	}

	@SuppressWarnings("boxing")
	public XMLPrefixedString(String aPrefix, String aString) {
		char[] prefChars = aPrefix.toCharArray();
		char[] stringChars = aString.toCharArray();
		int i = 0;
		prefix = null;
		// An empty prefix, or one the string does not fully start with, leaves prefix null and i
		// reset to 0, so suffix keeps the whole string: with prefix "ab", "abc" gives suffix "c",
		// while "ax" or "a" stay whole.
		if (prefChars.length != 0) {
			for (i = 0; i < prefChars.length && i < stringChars.length; i++) {
				if (prefChars[i] != stringChars[i]) {
					break;
				}
			}
			if (i == prefChars.length) {
				prefix = new String(aPrefix);
			} else {
				i = 0;
			}
		}
		suffix = new String(stringChars, i, stringChars.length - i);
	}

	public String getFullString() {
		return (prefix != null ? prefix : "") + suffix;
	}

	public boolean hasStandardSuffix(String aSuffix) {
		// Only strings whose prefix matched count as standard, so an unsplit type never equals a
		// suffix constant.
		if ((prefix != null) && (suffix.compareTo(aSuffix) == 0))
			return true;
		else
			return false;
	}

	@Override
	public String toString() {
		return getFullString();
	}

}

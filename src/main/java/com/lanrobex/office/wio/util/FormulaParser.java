/*
 * Builds and reads hyperlink field formulas. urlToFormula turns a URL into the field name followed
 * by space-separated tokens, and puts the part after '#' behind an \l switch. parse scans a
 * formula with one shared cursor (_pos) through skipSpaces and nextToken, and records the start
 * and end offsets of the link target and the bookmark. The getters then cut those ranges out of
 * the stored formula, so parse must run before any getter.
 */
package com.lanrobex.office.wio.util;

import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.FieldProperties;

/**
 * A helper class that parse a hyperlink formula.
 */
public class FormulaParser {

	/**
	 * Offsets into _formula. parse resets both ends to 0, and the getters treat an end of 0 as a
	 * part that was not found.
	 */
	private int _hyperlinkStart;
	private int _hyperlinkEnd;
	private int _fragmentStart;
	private int _fragmentEnd;
	/**
	 * Scan cursor shared by skipSpaces and nextToken. The token bounds below exclude any
	 * surrounding quotes.
	 */
	private int _pos;
	private String _formula;
	private int _tokenStart;
	private int _tokenEnd;

	public static String urlToFormula(String url) {
		StringBuilder s = new StringBuilder(FieldProperties.HyperlinkFieldName.length() + url.length() + 10);
		s.append(FieldProperties.HyperlinkFieldName);
		// Example: "a b#c" gives the field name, then "a" "b" \l "c". Spaces are dropped, each
		// other run is quoted, and '#' becomes the bookmark switch.
		for (int i = 0, n = url.length(); i < n;) {
			char c = url.charAt(i);
			switch (c) {
			case '#':
				s.append(' ');
				s.append('\\');
				s.append('l');
				i++;
				break;
			// A quoted run is copied up to the next quote, and a closing quote is added even when
			// the URL has none.
			case '"':
				s.append(' ');
				for (;;) {
					s.append(c);
					i++;
					if (i < n) {
						c = url.charAt(i);
						if (c != '"') {
							continue;
						}
					}
					break;
				}
				s.append('"');
				i++;
				break;
			default:
				if (!Character.isWhitespace(c)) {
					final boolean uc;
					// A run starting with a backslash is written without quotes, so it stays a
					// switch.
					if (c != '\\') {
						uc = true;
						s.append(' ');
						s.append('"');
					} else {
						uc = false;
						s.append(' ');
					}
					for (;;) {
						s.append(c);
						i++;
						if (i < n) {
							c = url.charAt(i);
							if (c == '#' || c == '"' || Character.isWhitespace(c)) {
								break;
							}
						} else {
							break;
						}
					}
					if (uc) {
						s.append('"');
					}
				} else {
					i++;
				}
			}
		}
		return s.toString();
	}

	public String getBookmark() {
		final String result;
		if (_fragmentEnd > 0) {
			result = _formula.substring(_fragmentStart, _fragmentEnd);
		} else {
			result = null;
		}
		return result;
	}

	public String getHyperlink() {
		final String result;
		if (_hyperlinkEnd > 0) {
			result = _formula.substring(_hyperlinkStart, _hyperlinkEnd);
		} else {
			result = null;
		}
		return result;
	}

	public String getURL() {
		String result;
		if (_hyperlinkEnd > 0) {
			result = _formula.substring(_hyperlinkStart, _hyperlinkEnd);
		} else {
			result = null;
		}
		if (_fragmentEnd > 0) {
			// With no target the result is just "#bookmark". With neither part it stays null.
			String fragment = "#" + _formula.substring(_fragmentStart, _fragmentEnd);
			if (result != null) {
				result += fragment;
			} else {
				result = fragment;
			}
		}
		return result;
	}

	public boolean isExternal() {
		return _hyperlinkEnd > 0;
	}

	private boolean nextToken() {
		skipSpaces();
		final String formula = _formula;
		final int n = formula.length();
		int i = _pos;
		boolean b;
		if (i < n) {
			_tokenStart = i;
			final char delimiter;
			// A quoted token ends only at the next quote, so it may hold spaces. _pos then moves
			// past the delimiter.
			if (formula.charAt(i) != '"') {
				delimiter = ' ';
			} else {
				delimiter = '"';
				_tokenStart++;
			}
			for (;;) {
				i++;
				if (i >= n || formula.charAt(i) == delimiter) {
					break;
				}
			}
			_tokenEnd = i;
			_pos = i + 1;
			b = true;
		} else {
			b = false;
		}
		return b;
	}

	public void parse(ElementProperties properties) {
		parse(properties.getStringProperty(700, null));
	}

	public void parse(String formula) {
		_fragmentEnd = 0;
		_hyperlinkEnd = 0;
		_pos = 0;
		_formula = formula;
		if (formula != null) {
			skipSpaces();
			// The first token must be unquoted and equal to the hyperlink field name; otherwise
			// nothing is recorded.
			if (_pos < formula.length() && formula.charAt(_pos) != '"' && nextToken()) {
				String behavior = formula.substring(_tokenStart, _tokenEnd);
				if (behavior.equals(FieldProperties.HyperlinkFieldName)) {
					for (;;) {
						if ((_hyperlinkEnd > 0 && _fragmentEnd > 0) || !nextToken()) {
							break;
						}
						if (_tokenEnd > _tokenStart + 1 && formula.charAt(_tokenStart) == '\\') {
							// switches: \o and \t consume their argument, \l gives the bookmark
							switch (formula.charAt(_tokenStart + 1)) {
							case 'o':
							case 't':
								nextToken();
								continue;
							case 'l':
								if (nextToken()) {
									_fragmentStart = _tokenStart;
									_fragmentEnd = _tokenEnd;
								}
								continue;
							default:
								continue;
							}
						}
						// Any non-switch token becomes the link target. A later one replaces it
						// until the bookmark has also been found.
						_hyperlinkStart = _tokenStart;
						_hyperlinkEnd = _tokenEnd;
					}
				}
			}
		}
	}

	private void skipSpaces() {
		final String formula = _formula;
		final int n = formula.length();
		int i = _pos;
		while (i < n && formula.charAt(i) == ' ') {
			i++;
		}
		_pos = i;
	}

}

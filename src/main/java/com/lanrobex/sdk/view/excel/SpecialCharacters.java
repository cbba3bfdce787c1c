/*
 * Defines the marker characters that the viewer's text uses for breaks, images, notes and
 * annotation references, mostly in the Unicode Private Use Area. It also lists plain characters
 * such as newline, tab, hyphens and dashes, and gives two range tests for the markers.
 */
package com.lanrobex.sdk.view.excel;

public class SpecialCharacters {
    public static final String PAGE_BREAK = "\uE000";
    public static final char PAGE_BREAK_CHAR = '\uE000';
    public static final String COLUMN_BREAK = "\uE001";
    public static final char COLUMN_BREAK_CHAR = '\uE001';
    public static final String TEXT_WRAPPING_BREAK = "\uE002";
    public static final char TEXT_WRAPPING_BREAK_CHAR = '\uE002';

    public static final char IMAGE_CHAR = '\uE005';
    public static final String IMAGE = "\uE005";

    public static final char PARAGRAPH_BREAK_SYMBOL = '\n';
    public static final String PARAGRAPH_BREAK_SYMBOL_STRING = "\n";

    public static final char ANNOTATION_REF = '\uE00A';
    public static final String ANNOTATION_REF_STRING = "\uE00A";

    public static final char ENDNOTE = '\uE003';
    public static final String ENDNOTE_STRING = "\uE003";
    public static final char FOOTNOTE = '\uE004';
    public static final String FOOTNOTE_STRING = "\uE004";
    public static final char ENDNOTE_REF = '\uE007';
    public static final String ENDNOTE_REF_STRING = "\uE007";
    public static final char FOOTNOTE_REF = '\uE006';
    public static final String FOOTNOTE_REF_STRING = "\uE006";
    public static final char NOTE_SEPARATOR = '\uE008';
    public static final String NOTE_SEPARATOR_STRING = "\uE008";
    public static final char NOTE_CONT_SEPARATOR = '\uE009';
    public static final String NOTE_CONT_SEPARATOR_STRING = "\uE009";

    public static final CharSequence FOOTNOTE_SYMBOL_REPLACEMENT;
    public static final char SOFT_HYPHEN = '\u00AD';
    public static final String SOFT_HYPHEN_STRING = "\u00AD";
    public static final char NON_BREAKABLE_HYPHEN = '\u2011';
    public static final String NON_BREAKABLE_HYPHEN_STRING = "\u2011";
    public static final char TAB = '\t';
    public static final String TAB_STRING = "\t";
    public static final char EN_DASH = '\u2013';
    public static final char EM_DASH = '\u2014';

	/**
	 * True from U+E000, the page-break marker, through U+F8FF, the end of the Private Use Area.
	 * Every marker here passes, but newline, tab, soft hyphen and the dashes do not.
	 */
	public static final boolean isSpecial(char c) {
		return(c >= PAGE_BREAK_CHAR && c <= '\uF8FF');
	}

	/**
	 * Starts at the endnote marker U+E003, so the page, column and text-wrapping breaks (U+E000 to
	 * U+E002) fail while the other markers still pass.
	 */
	public static final boolean isSpecialButNotBreak(char c) {
		return(c >= ENDNOTE && c <= '\uF8FF');
	}

	static {
        FOOTNOTE_SYMBOL_REPLACEMENT = "*";
    }
}

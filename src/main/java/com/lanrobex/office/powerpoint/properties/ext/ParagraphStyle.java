package com.lanrobex.office.powerpoint.properties.ext;

/**
 * Paragraph alignments.
 */
public final class ParagraphStyle {

	private ParagraphStyle() {
	}

	/**
	 * Horizontal alignment of the lines of a paragraph.
	 */
	public enum Alignment {
		Left,
		Center,
		Right,
		Justified,
		JustifiedLow,
		Distributed,
		ThaiDistributed
	}

	/**
	 * Vertical alignment of the text of a line (font alignment).
	 */
	public enum TextAlignment {
		Automatic,
		Top,
		Center,
		Baseline,
		Bottom
	}
}

/*
 * Paragraph alignments, including justified and distributed variants.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum ParagraphAlignment {
	Left,
	Center,
	Right,
	Justified,
	JustifiedLow,
	Distributed,
	ThaiDistributed
}

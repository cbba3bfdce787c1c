/*
 * Numbers the horizontal alignments 0 to 6 with no gaps, in the order they are declared.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

/**
 * Horizontal alignments of a paragraph exception.
 */
public interface TextParagraphAlignment {
	int ALIGN_LEFT = 0;
	int ALIGN_CENTER = 1;
	int ALIGN_RIGHT = 2;
	int ALIGN_JUSTIFY = 3;
	int ALIGN_DISTRIBUTED = 4;
	int ALIGN_THAI_DISTRIBUTED = 5;
	int ALIGN_JUSTIFY_LOW = 6;
}

package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

/**
 * Vertical font alignments of a paragraph exception.
 */
public interface TextFontAlignment {
	int FONT_ALIGN_ROMAN = 0;
	int FONT_ALIGN_HANGING = 1;
	int FONT_ALIGN_CENTER = 2;
	int FONT_ALIGN_UPHOLD = 3;
}

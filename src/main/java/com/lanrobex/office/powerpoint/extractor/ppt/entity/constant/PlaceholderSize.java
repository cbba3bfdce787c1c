package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

/**
 * Sizes of a placeholder (the size field of a placeholder atom).
 */
public interface PlaceholderSize {
	int FULL = 0;
	int HALF = 1;
	int QUARTER = 2;
}

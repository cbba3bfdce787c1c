package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

/**
 * Kinds of a tab stop.
 */
public interface TextTabType {
	int LEFT = 0;
	int CENTER = 1;
	int RIGHT = 2;
	int DECIMAL = 3;
}

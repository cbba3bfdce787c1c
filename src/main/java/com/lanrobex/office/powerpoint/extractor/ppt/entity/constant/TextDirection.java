package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

/**
 * Text directions of a paragraph exception.
 */
public interface TextDirection {
	int TEXT_DIRECTION_LTR = 0;
	int TEXT_DIRECTION_RTL = 1;
}

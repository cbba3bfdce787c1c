package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

/**
 * Text types of a text header atom and of the master text styles.
 */
public interface TextType {
	int TITLE = 0;
	int BODY = 1;
	int NOTES = 2;
	int OTHER = 4;
	int CENTER_BODY = 5;
	int CENTER_TITLE = 6;
	int HALF_BODY = 7;
	int QUARTER_BODY = 8;
}

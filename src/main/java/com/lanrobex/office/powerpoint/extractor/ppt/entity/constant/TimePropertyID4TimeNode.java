/*
 * Maps time node property names to numeric ids; the ids have gaps, so values such as 3, 4 or 7
 * have no constant here.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

/**
 * Property ids of a time node's property list.
 */
public interface TimePropertyID4TimeNode {
	int TP_DISPLAY = 2;
	int TP_MASTER_REL = 5;
	int TP_SLIDE_COUNT = 6;
	int TP_EFFECT_ID = 9;
	int TP_EFFECT_DIR = 10;
	int TP_EFFECT_TYPE = 11;
	int TP_AFTER_EFFECT = 13;
	int TP_SUB_TYPE = 15;
	int TP_NODE_TYPE = 20;
	int TP_PRESET_CLASS = 21;
	int TP_MEDIA_PARAM_VOLUME = 25;
}

package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

/**
 * Property ids of a time behavior's property list.
 */
public interface TimePropertyID4TimeBehavior {
	int TP_RUNTIME_CONTEXT = 0;
	int TP_COLOR_COLOR_MODEL = 1;
}

package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

/**
 * Parts of a shape that an animation targets.
 */
public interface TimeVisualElement {
	int VISUAL_SHAPE = 0;
	int VISUAL_PAGE = 1;
	int VISUAL_TEXT_RANGE = 2;
	int VISUAL_AUDIO = 3;
	int VISUAL_VIDEO = 4;
	int VISUAL_CHART_ELEMENT = 5;
	int VISUAL_SHAPE_ONLY = 6;
	int VISUAL_ALL_TEXT_RANGE = 8;
}

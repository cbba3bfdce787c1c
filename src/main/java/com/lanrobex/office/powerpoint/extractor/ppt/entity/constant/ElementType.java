package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

/**
 * Kinds of element that an animation targets.
 */
public interface ElementType {
	int ELEMENT_SHAPE = 1;
	int ELEMENT_SOUND = 2;
}

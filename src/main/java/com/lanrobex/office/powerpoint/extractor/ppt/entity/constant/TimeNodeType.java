/*
 * Gives the four time node kinds their numeric codes 0 to 3.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

/**
 * Kinds of time node.
 */
public interface TimeNodeType {
	int TN_PARALLEL = 0;
	int TN_SEQUENTIAL = 1;
	int TN_BEHAVIOR = 2;
	int TN_MEDIA = 3;
}

/*
 * Gives the three command behavior kinds their numeric codes 0 to 2.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

/**
 * Kinds of command behavior.
 */
public interface TimeCommandBehaviorType {
	int COMMAND_EVENT = 0;
	int COMMAND_CALL = 1;
	int COMMAND_OLE_VERB = 2;
}

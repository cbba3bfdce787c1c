/*
 * Pairs a trigger event with a delay and a time target.
 */
package com.lanrobex.office.powerpoint.model.animation;

public class TimeCondition {
	private TriggerEvent event;
	private TimeNodeCommon.TLTime delay;
	private ITimeTarget target;
}

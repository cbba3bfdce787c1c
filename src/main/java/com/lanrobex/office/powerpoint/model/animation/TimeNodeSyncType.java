package com.lanrobex.office.powerpoint.model.animation;

/**
 * How a time node keeps in step with its parent.
 */
public enum TimeNodeSyncType {
	CanSlip,Locked
}

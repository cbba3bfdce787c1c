package com.lanrobex.office.powerpoint.model.animation;

/**
 * How a time node relates to its master's.
 */
public enum TimeNodeMasterRelation {
	SameClick,LastClick,NextClick
}

package com.lanrobex.office.powerpoint.model.animation;

/**
 * What a time node shows once its duration has run out.
 */
public enum TimeNodeFillType {
	Remove,Freeze,Hold,Transition
}

package com.lanrobex.office.powerpoint.model.animation;

/**
 * When a time node may restart.
 */
public enum TimeNodeRestartType {
	Always,WhenNotActive,Never
}

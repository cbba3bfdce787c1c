package com.lanrobex.office.powerpoint.properties.ext;

/**
 * Whether a manual plot-area layout gives the inner (axes excluded) or outer rectangle.
 */
public enum LayoutTargetEnum {
	Inner,
	Outer
}

package com.lanrobex.office.powerpoint.ink.ext;

/**
 * Shape of a brush tip (InkML brush property "tip").
 */
public enum InkBrushTip {
	ellipse,
	rectangle
}

package com.lanrobex.office.wio.docmodel.geometry.util;

/**
 * The colours of a gradient: one colour, two colours, or preset colours.
 */
public enum GradientColorType {
	OneColor, TwoColors, PresetColors
}

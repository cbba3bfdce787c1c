package com.lanrobex.office.powerpoint.model.shape.ext;

/**
 * How a shape is drawn in black-and-white mode.
 */
public enum BlackWhiteMode {
	Color,
	Automatic,
	Gray,
	LightGray,
	InverseGray,
	GrayAndWhite,
	BlackAndGray,
	BlackAndWhite,
	Black,
	White,
	Hidden
}

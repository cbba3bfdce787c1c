/*
 * Kinds of color adjustment. Most channels come in three forms, a plain value, an offset and a
 * modulation. Tint, shade, gamma and similar single entries round out the list.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum ColorTransformKind {
	Tint,
	Shade,
	Complement,
	Inverse,
	Gray,
	Alpha,
	AlphaOffset,
	AlphaModulation,
	Hue,
	HueOffset,
	HueModulation,
	Saturation,
	SaturationOffset,
	SaturationModulation,
	Luminance,
	LuminanceOffset,
	LuminanceModulation,
	Red,
	RedOffset,
	RedModulation,
	Green,
	GreenOffset,
	GreenModulation,
	Blue,
	BlueOffset,
	BlueModulation,
	Gamma,
	InverseGamma
}

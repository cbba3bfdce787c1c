package com.lanrobex.office.powerpoint.properties.ext;

/**
 * Kind of a DrawingML colour transform (tint, shade, alpha, the channel modulations and offsets...),
 * tagged on each transform record of a colour.
 */
public enum ColorTransformEnum {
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

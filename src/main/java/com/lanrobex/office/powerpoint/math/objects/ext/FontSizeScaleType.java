package com.lanrobex.office.powerpoint.math.objects.ext;

/**
 * Font size step of a math argument: normal, script levels, and the larger operator sizes.
 */
public enum FontSizeScaleType {
	Normal,
	Sup,
	Sub,
	Lim,
	Rad,
	Arg,
	Bigger,
	SBigger
}

package com.lanrobex.office.powerpoint.math.objects.ext;

/**
 * Where the limits of an n-ary operator stand: under and over it, or as sub- and superscript.
 */
public enum LimitLocation {
	undOvr,
	subSup
}

package com.lanrobex.office.wio.docmodel.geometry.util;

/**
 * How a fill repeats past its bounds.
 */
public enum ShaderTileMode {
	Clamp, Repeat, Mirror
}

package com.lanrobex.office.drawing.util;

/**
 * The same as com.lanrobex.office.compound.util.StringUtil, under the name this package's callers use.
 */
public class StringUtil extends com.lanrobex.office.compound.util.StringUtil {

	private StringUtil() {
	}
}

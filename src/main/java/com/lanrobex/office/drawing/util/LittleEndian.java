package com.lanrobex.office.drawing.util;

/**
 * The same as com.lanrobex.office.compound.util.LittleEndian, under the name this package's callers use.
 */
public class LittleEndian extends com.lanrobex.office.compound.util.LittleEndian {

	private LittleEndian() {
	}
}

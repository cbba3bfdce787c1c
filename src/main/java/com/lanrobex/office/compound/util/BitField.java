package com.lanrobex.office.compound.util;

/**
 * Reads and sets the bits of a value that a mask names; the bit work is Apache POI's BitField.
 */
public class BitField extends org.apache.poi.util.BitField {

	public BitField(int mask) {
		super(mask);
	}
}

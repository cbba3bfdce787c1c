package com.lanrobex.office.compound.util;

import java.io.InputStream;

/**
 * Reads little-endian numbers from a stream; Apache POI's LittleEndianInputStream.
 */
public class LittleEndianInputStream extends org.apache.poi.util.LittleEndianInputStream {

	public LittleEndianInputStream(InputStream in) {
		super(in);
	}
}

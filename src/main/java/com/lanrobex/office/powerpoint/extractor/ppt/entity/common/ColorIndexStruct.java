package com.lanrobex.office.powerpoint.extractor.ppt.entity.common;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A colour of 4 bytes: red, green, blue, and an index (0 to 7 into the slide's colour scheme,
 * 0xFE for the red, green and blue given, 0xFF for none).
 */
public class ColorIndexStruct {
	private byte[] m_data = new byte[4];

	public ColorIndexStruct() {
	}

	public ColorIndexStruct(byte[] data) {
		System.arraycopy(data, 0, m_data, 0, 4);
	}

	/** The 4 bytes as one little-endian int: red in the low byte, the index in the high one. */
	public int getColorValue() {
		return LittleEndian.getInt(m_data, 0);
	}

	public void writeOut(OutputStream out) throws IOException {
		out.write(m_data);
	}
}

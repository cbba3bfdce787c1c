/*
 * Holds a colour as three unsigned 16-bit components, each kept in an int from 0 to 65535. They
 * are read from bytes 0 to 5 of a buffer and written back in the same order: red, green, blue.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.common;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A colour of three unsigned 16-bit components (6 bytes): red, green, blue.
 */
public class WideColorStruct {
	private int m_red;
	private int m_green;
	private int m_blue;

	public WideColorStruct() {
	}

	public WideColorStruct(byte[] data) {
		m_red = LittleEndian.getUShort(data, 0);
		m_green = LittleEndian.getUShort(data, 2);
		m_blue = LittleEndian.getUShort(data, 4);
	}

	public void writeOut(OutputStream out) throws IOException {
		LittleEndian.putUShort(m_red, out);
		LittleEndian.putUShort(m_green, out);
		LittleEndian.putUShort(m_blue, out);
	}
}

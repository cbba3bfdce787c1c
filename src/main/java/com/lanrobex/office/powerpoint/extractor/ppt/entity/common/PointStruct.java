/*
 * Holds a point as two signed 32-bit ints and writes it as 8 little-endian bytes, x first and then
 * y; the no-argument constructor gives (0, 0).
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.common;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A point of two signed 32-bit coordinates (8 bytes).
 */
public class PointStruct {
	private int m_x;
	private int m_y;

	public PointStruct() {
	}

	public PointStruct(int x, int y) {
		m_x = x;
		m_y = y;
	}

	public void writeOut(OutputStream out) throws IOException {
		LittleEndian.putInt(m_x, out);
		LittleEndian.putInt(m_y, out);
	}
}

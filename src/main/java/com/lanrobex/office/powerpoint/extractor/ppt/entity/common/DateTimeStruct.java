package com.lanrobex.office.powerpoint.extractor.ppt.entity.common;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A date and time of eight unsigned 16-bit fields (16 bytes): year, month, day of week, day,
 * hour, minute, second, milliseconds.
 */
public class DateTimeStruct {
	private int[] m_fields = new int[8];

	public DateTimeStruct() {
	}

	public DateTimeStruct(byte[] data) {
		for (int i = 0; i < 8; i++) {
			m_fields[i] = LittleEndian.getUShort(data, 2 * i);
		}
	}

	public void writeOut(OutputStream out) throws IOException {
		for (int f : m_fields) {
			LittleEndian.putUShort(f, out);
		}
	}
}

/*
 * Holds a FILETIME as two signed 32-bit halves, read from a buffer and written back low half
 * first, each little-endian, so reading and then calling writeOut gives back the same 8 bytes.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.common;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A Windows FILETIME (8 bytes): the low and the high 32 bits of a count of 100-nanosecond steps.
 */
public class FileTimeStruct {
	private int m_dwLowDateTime;
	private int m_dwHighDateTime;

	public FileTimeStruct() {
	}

	/**
	 * Reads bytes 0 to 7 of data, so the caller passes a buffer that starts at the struct.
	 */
	public FileTimeStruct(byte[] data) {
		m_dwLowDateTime = LittleEndian.getInt(data, 0);
		m_dwHighDateTime = LittleEndian.getInt(data, 4);
	}

	public void setDwLowDateTime(int dwLowDateTime) {
		m_dwLowDateTime = dwLowDateTime;
	}

	public void setDwHighDateTime(int dwHighDateTime) {
		m_dwHighDateTime = dwHighDateTime;
	}

	public void writeOut(OutputStream out) throws IOException {
		LittleEndian.putInt(m_dwLowDateTime, out);
		LittleEndian.putInt(m_dwHighDateTime, out);
	}
}

/*
 * Stores an animation value record's body as raw bytes without reading its variant kind. writeOut
 * rebuilds the record from the kept options, type and body.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A value of an animation (boolean, integer, float or string) (record 61762), kept as stored.
 */
public class TimeVariant extends RecordAtom {
	public static final int TYPE = 61762;

	private byte[] m_data;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public TimeVariant(byte[] source, int start, int len) {
		readHeader(source, start);
		m_data = new byte[Math.max(0, len - 8)];
		System.arraycopy(source, start + 8, m_data, 0, m_data.length);
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeLittleEndian(getOptions(), out);
		writeLittleEndian(getType(), out);
		// The length written is the copied body size, so a record read with len 30 is written back
		// with length 22.
		writeLittleEndian(m_data.length, out);
		out.write(m_data);
	}
}

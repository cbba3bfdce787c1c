/*
 * Reads and writes a fixed-size atom: after the 8-byte header come a 4-byte little-endian text
 * position, one index byte and three further bytes kept as they are.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * DateTimeMCAtom record (type=4087, length=8).
 */
public class DateTimeMCAtom extends RecordAtom {
	public static final int TYPE = 4087;
	public static final int DATETIMEMCATOM = 0;

	private int m_textPosition;
	private byte m_index;
	private byte[] m_unused;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public DateTimeMCAtom() {
		setOptions((short) 0x0);
		setType((short) TYPE);
		setLength(8);
		m_unused = new byte[3];
		for (int i = 0; i != m_unused.length; i++) {
			m_unused[i] = 0;
		}
	}

	public DateTimeMCAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		// Body offsets are fixed (0, 4 and 5 past the header), so the source must hold at least 8
		// body bytes past start; len is not consulted.
		m_textPosition = LittleEndian.getInt(source, start + 0 + 8);
		m_index = source[start + 4 + 8];
		m_unused = new byte[3];
		System.arraycopy(source, start + 5 + 8, m_unused, 0, m_unused.length);
	}

	public int getTextPosition() {
		return m_textPosition;
	}

	public void setTextPosition(int textPosition) {
		m_textPosition = textPosition;
	}

	public byte getIndex() {
		return m_index;
	}

	public void setIndex(byte index) {
		m_index = index;
	}

	public byte[] getUnused() {
		return m_unused;
	}

	public void setUnused(byte[] unused) {
		m_unused = unused;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		// Fields are written in the order they were read, so a parsed atom round-trips to the same
		// 8 body bytes.
		writeOutHeader(out);
		writeLittleEndian(m_textPosition, out);
		out.write(m_index);
		out.write(m_unused);
	}
}

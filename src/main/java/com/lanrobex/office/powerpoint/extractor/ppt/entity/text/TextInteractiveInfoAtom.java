/*
 * Reads a hyperlink or action range as two 4-byte little-endian ints right after the 8-byte
 * header, begin then end, and writes them back in the same order after the header.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The range of characters that a hyperlink or action covers (record 4063): first and end
 * character positions.
 */
public class TextInteractiveInfoAtom extends RecordAtom {
	public static final int TYPE = 4063;

	private int m_begin;
	private int m_end;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public TextInteractiveInfoAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		m_begin = LittleEndian.getInt(source, start + 8);
		m_end = LittleEndian.getInt(source, start + 12);
	}

	public int getBegin() {
		// Positions are returned as read, and nothing checks that begin is at most end.
		return m_begin;
	}

	public int getEnd() {
		return m_end;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOutHeader(out);
		writeLittleEndian(m_begin, out);
		writeLittleEndian(m_end, out);
	}
}

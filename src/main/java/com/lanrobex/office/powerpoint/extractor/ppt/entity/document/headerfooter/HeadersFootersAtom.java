/*
 * Reads the first 4 bytes of the body: a signed 16-bit date format id and then a 16-bit flag word.
 * It writes the same two shorts back after the header.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.document.headerfooter;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Which headers and footers show (record 4058): the date format id, then flags.
 */
public class HeadersFootersAtom extends RecordAtom {
	public static final int TYPE = 4058;

	public static final int fHasDate = 0x0001;
	public static final int fHasSlideNumber = 0x0008;
	public static final int fHasUserDate = 0x0004;
	public static final int fHasFooter = 0x0020;

	private short m_formatId;
	private short m_flags;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public HeadersFootersAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		m_formatId = LittleEndian.getShort(source, start + 8);
		m_flags = LittleEndian.getShort(source, start + 10);
	}

	/**
	 * Tests one flag mask; for example, a flag word of 0x0029 gives true for fHasDate,
	 * fHasSlideNumber and fHasFooter and false for fHasUserDate.
	 */
	public boolean getFlag(int bit) {
		return (m_flags & bit) != 0;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOutHeader(out);
		writeLittleEndian(m_formatId, out);
		writeLittleEndian(m_flags, out);
	}
}

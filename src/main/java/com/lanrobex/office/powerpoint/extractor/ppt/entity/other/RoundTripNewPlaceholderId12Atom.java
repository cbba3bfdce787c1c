/*
 * Stores the record body verbatim; nothing in it is parsed, and writeOut emits it after a fresh
 * header.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The PowerPoint 2007 id of a new placeholder, kept as stored (record 3037)
 */
public class RoundTripNewPlaceholderId12Atom extends RecordAtom {
	public static final int TYPE = 3037;

	private byte[] m_data;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public RoundTripNewPlaceholderId12Atom(byte[] source, int start, int len) {
		readHeader(source, start);
		// Takes the len - 8 bytes after the header, or none if len is below 8.
		m_data = new byte[Math.max(0, len - 8)];
		System.arraycopy(source, start + 8, m_data, 0, m_data.length);
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeLittleEndian(getOptions(), out);
		writeLittleEndian(getType(), out);
		// Writes the body size, not the length read from the header.
		writeLittleEndian(m_data.length, out);
		out.write(m_data);
	}
}

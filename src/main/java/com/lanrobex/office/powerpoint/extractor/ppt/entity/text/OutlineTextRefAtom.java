package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Atom whose body is a single 32-bit little-endian index after the 8-byte header.
 */
public class OutlineTextRefAtom extends RecordAtom {
	public static final int TYPE = 3998;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public final static int OUTLINETEXTREFATOM = 0;

	private int m_index;

	// Constructors
	public OutlineTextRefAtom() {
		setOptions((short) 0);
		setType((short) 3998);
		// Body length is 4 bytes, for the one int index.
		setLength(4);
	}

	/** Constructor OutlineTextRef
	 */
	public OutlineTextRefAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		// The index is the first body int, straight after the 8-byte header. The len argument is
		// not used.
		m_index = LittleEndian.getInt(source, start + 8);
	}

	/** Get the Index field for the OutlineTextRef record.
	 */
	public int getIndex() {
		return m_index;
	}

	/** Set the Index field for the OutlineTextRef record.
	 */
	public void setIndex(int index) {
		this.m_index = index;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {

		// Write out the header
		writeOutHeader(out);

		// Write out the fields.
		writeLittleEndian(m_index, out);
	}

}

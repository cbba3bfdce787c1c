package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Atom whose body is one 32-bit little-endian text position after the 8-byte header.
 */
public class SlideNumberMCAtom extends RecordAtom {
	public static final int TYPE = 4056;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public final static int SLIDENUMBERMCATOM = 0;

	private int m_textPosition;

	public SlideNumberMCAtom() {
		setOptions((short) 0);
		setType((short) 4056);
		// Body length is 4 bytes, for the single position int.
		setLength(4);
	}

	/** Constructor SlideNumberMC
	 */
	public SlideNumberMCAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		// The position is the first body int, at start + 8. The len argument is not used.
		m_textPosition = LittleEndian.getInt(source, start + 8);
	}

	/** Get the TextPosition field for the SlideNumberMC record.
	 */
	public int getTextPosition() {
		return m_textPosition;
	}

	/** Set the TextPosition field for the SlideNumberMC record.
	 */
	public void setTextPosition(int textPosition) {
		this.m_textPosition = textPosition;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {

		// Write out the header
		writeOutHeader(out);

		// Write out the fields.
		writeLittleEndian(m_textPosition, out);
	}

}

/*
 * Wraps a TextRuler as the body of an atom. Parsing hands the bytes after the header to TextRuler,
 * and writing lets TextRuler emit its bytes and then patches the header length to match.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * DefaultRuler record (type=4011, length&gt;=0).
 */
public class DefaultRulerAtom extends RecordAtom {
	public static final int TYPE = 4011;
	public static final int DEFAULTRULERATOM = 0;

	private TextRuler m_textRuler;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * Default constructor.
	 */
	public DefaultRulerAtom() {
		setOptions((short) 0x0);
		setType((short) TYPE);
		m_textRuler = new TextRuler();
	}

	public DefaultRulerAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		// The ruler size comes from the length in the header that readHeader just read, not from
		// len.
		m_textRuler = new TextRuler(source, start + 8, getLength());
	}

	public TextRuler getTextRuler() {
		return m_textRuler;
	}

	public void setTextRuler(TextRuler m_textRuler) {
		this.m_textRuler = m_textRuler;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		LittleEndian.putShort(getOptions(), baos);
		LittleEndian.putShort(getType(), baos);
		// Placeholder for the length field; its real value is the buffer size minus the 8 header
		// bytes.
		baos.write(new byte[4]);

		m_textRuler.writeOut(baos);

		byte[] toWrite = baos.toByteArray();
		int nLenNow = toWrite.length - 8;
		LittleEndian.putInt(toWrite, 4, nLenNow);

		out.write(toWrite);
	}
}

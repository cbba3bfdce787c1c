/*
 * Keeps the characters as raw bytes and decodes them only in getText. setText and setTextData keep
 * the header length in step with the bytes, and writeOut takes its length from the array itself.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.StringUtil;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Text of 16-bit characters, little-endian (record 4000).
 */
public class TextCharsAtom extends RecordAtom {
	public static final int TYPE = 4000;

	private byte[] m_text;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public TextCharsAtom() {
		setOptions((short) 0);
		setType((short) TYPE);
		m_text = new byte[0];
	}

	public TextCharsAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		int available = Math.max(0, source.length - (start + 8));
		// Copies at most the bytes that exist after the header: a stated length of 20 with 12
		// bytes left copies 12, and a negative length copies none.
		m_text = new byte[Math.max(0, Math.min(getLength(), available))];
		System.arraycopy(source, start + 8, m_text, 0, m_text.length);
	}

	public String getText() {
		// An odd trailing byte is dropped, since the character count is the byte count halved.
		return StringUtil.getFromUnicodeLE(m_text, 0, m_text.length / 2);
	}

	public void setText(String text) {
		byte[] data = new byte[text.length() * 2];
		StringUtil.putUnicodeLE(text, data, 0);
		setTextData(data);
	}

	/** Sets the characters as they stand in the file (2 bytes each, little-endian). */
	public void setTextData(byte[] data) {
		m_text = data;
		setLength(data.length);
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeLittleEndian(getOptions(), out);
		writeLittleEndian(getType(), out);
		writeLittleEndian(m_text.length, out);
		out.write(m_text);
	}
}

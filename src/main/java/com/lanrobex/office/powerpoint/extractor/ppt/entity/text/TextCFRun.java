/*
 * Reads and writes one character run, in the same order both ways: a 4-byte little-endian
 * character count, then its character exception.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A run of characters sharing one character exception: the count, then the exception.
 */
public class TextCFRun {
	private int m_count;
	private TextCFException m_textCFException = new TextCFException();

	public int fillFields(byte[] source, int start) {
		m_count = LittleEndian.getInt(source, start);
		m_textCFException = new TextCFException();
		// Returns the bytes consumed, which are the 4 count bytes plus whatever the fresh
		// exception reports it read.
		return 4 + m_textCFException.fillFields(source, start + 4);
	}

	public int getCount() {
		return m_count;
	}

	public TextCFException getTextCFException() {
		return m_textCFException;
	}

	public void writeOut(OutputStream out) throws IOException {
		LittleEndian.putInt(m_count, out);
		m_textCFException.writeOut(out);
	}
}

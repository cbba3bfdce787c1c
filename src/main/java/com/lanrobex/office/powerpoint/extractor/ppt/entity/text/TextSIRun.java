/*
 * Pairs a character count with the special-information exception that covers those characters, and
 * writes them as a 4-byte count followed by the exception.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A run of characters sharing one special-information exception: the count, then the exception.
 */
public class TextSIRun {
	private int m_count;
	private TextSIException m_textSIException;

	/**
	 * The exception is kept as given, not copied, so later changes to it show in writeOut.
	 */
	public TextSIRun(int count, TextSIException textSIException) {
		m_count = count;
		m_textSIException = textSIException;
	}

	public int getCount() {
		return m_count;
	}

	public TextSIException getTextSIException() {
		return m_textSIException;
	}

	public void writeOut(OutputStream out) throws IOException {
		LittleEndian.putInt(m_count, out);
		m_textSIException.writeOut(out);
	}
}

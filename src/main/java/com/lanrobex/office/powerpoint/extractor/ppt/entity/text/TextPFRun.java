/*
 * Represents one paragraph run: a 32-bit count, a 16-bit indent level, then a variable-length
 * TextPFException, all little-endian. Parsing and writeOut use this same order. fillFields reports
 * the total bytes taken, so a caller can step from one run to the next.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

public class TextPFRun {

	private int m_count;
	private short m_indentLevel;
	private TextPFException m_textPFException;

	public TextPFRun() {
		m_count = 0;
		m_indentLevel = 0;
		m_textPFException = new TextPFException();
	}

	/**
	 * Reads the same layout as fillFields but discards the byte count that the nested fillFields
	 * returns.
	 */
	public TextPFRun(byte[] source, int start, int len) {
		int offset = start;
		m_count = LittleEndian.getInt(source, offset);
		offset += 4;
		m_indentLevel = LittleEndian.getShort(source, offset);
		offset += 2;
		m_textPFException = new TextPFException();
		m_textPFException.fillFields(source, offset);
	}

	// 通过构造函数的方式是没有办法获得 source 数组中有效数据的字节数的，而通过这个方法可以获得
	public int fillFields(byte[] source, int start) {
		int bytesRead = 0;
		int offset = start;
		m_count = LittleEndian.getInt(source, offset);
		offset += 4;
		bytesRead += 4;
		m_indentLevel = LittleEndian.getShort(source, offset);
		offset += 2;
		bytesRead += 2;
		m_textPFException = new TextPFException();
		// The total is 6 fixed bytes plus whatever the exception's own fillFields reports; if it
		// reports 12, the run spans 6 + 12 = 18 bytes.
		bytesRead += m_textPFException.fillFields(source, offset);
		return bytesRead;
	}

	public int getCount() {
		return m_count;
	}

	public void setCount(int count) {
		this.m_count = count;
	}

	public short getIndentLevel() {
		return m_indentLevel;
	}

	public void setIndentLevel(short indentLevel) {
		this.m_indentLevel = indentLevel;
	}

	public TextPFException getTextPFException() {
		return m_textPFException;
	}

	public void setTextPFException(TextPFException textPFException) {
		this.m_textPFException = textPFException;
	}

	/**
	 * Writes the fields in parse order, so a run that is written and read back keeps its count,
	 * indent level and exception fields.
	 */
	public void writeOut(OutputStream out) throws IOException {
		LittleEndian.putInt(this.m_count, out);
		LittleEndian.putShort(this.m_indentLevel, out);
		this.m_textPFException.writeOut(out);
	}

}

/*
 * Wraps the document's default character exception in a record. The constructors build or read the
 * header and one TextCFException, and writeOut rebuilds the bytes so the stored length matches
 * what the exception writes.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The default character formatting of the document (record 4004): one character exception.
 */
public class TextCFExceptionAtom extends RecordAtom {
	public static final int TYPE = 4004;

	private TextCFException m_textCFException;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public TextCFExceptionAtom() {
		setOptions((short) 0);
		setType((short) TYPE);
		m_textCFException = new TextCFException();
	}

	public TextCFExceptionAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		m_textCFException = new TextCFException();
		m_textCFException.fillFields(source, start + 8);
	}

	public TextCFException getTextCFException() {
		return m_textCFException;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		LittleEndian.putShort(getOptions(), baos);
		LittleEndian.putShort(getType(), baos);
		// Four zero bytes hold the length's place, because the length is only known once the
		// exception is written.
		baos.write(new byte[4]);
		m_textCFException.writeOut(baos);
		byte[] toWrite = baos.toByteArray();
		// The length excludes the 8-byte header: an exception writing 10 bytes gives 18 bytes in
		// all and a stored length of 10.
		LittleEndian.putInt(toWrite, 4, toWrite.length - 8);
		out.write(toWrite);
	}
}

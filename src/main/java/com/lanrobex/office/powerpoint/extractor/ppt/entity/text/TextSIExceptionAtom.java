/*
 * Wraps the document's default special-information exception in a record. The reading constructor
 * parses one TextSIException right after the header, and writeOut rebuilds the bytes so the stored
 * length matches what the exception writes.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The default special information of the document (record 4009): one special-information exception.
 */
public class TextSIExceptionAtom extends RecordAtom {
	public static final int TYPE = 4009;

	private TextSIException m_textSIException;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public TextSIExceptionAtom() {
		setOptions((short) 0);
		setType((short) TYPE);
		m_textSIException = new TextSIException();
	}

	public TextSIExceptionAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		m_textSIException = new TextSIException();
		m_textSIException.fillFields(source, start + 8);
	}

	public TextSIException getTextSIException() {
		return m_textSIException;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		LittleEndian.putShort(getOptions(), baos);
		LittleEndian.putShort(getType(), baos);
		// Four zero bytes hold the length's place until the exception's size is known.
		baos.write(new byte[4]);
		m_textSIException.writeOut(baos);
		byte[] toWrite = baos.toByteArray();
		// The stored length is the total minus the 8 header bytes: masks 0x0002 give 4 + 2 = 6
		// body bytes and a length of 6.
		LittleEndian.putInt(toWrite, 4, toWrite.length - 8);
		out.write(toWrite);
	}
}

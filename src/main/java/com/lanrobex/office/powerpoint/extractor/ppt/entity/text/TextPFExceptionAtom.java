/*
 * Wraps a paragraph-formatting exception in a record of type 4005: an 8-byte header, a 2-byte
 * reserved short, then the TextPFException body. The no-argument constructor builds a default body
 * with zero alignment and direction, wrap flags of 7 and a preset mask. The byte constructor
 * parses an existing record.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TextPFExceptionAtom extends RecordAtom {

	public final static int TEXTPFEXCEPTIONATOM = 0;

	public static final int TYPE = 4005;

	private short m_reserved;

	private TextPFException m_textPFException;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public TextPFExceptionAtom() {
		setOptions((short) 0);
		setType((short) TYPE);

		m_reserved = 0;
		m_textPFException = new TextPFException();
		m_textPFException.setTextAlignment((short) 0);
		m_textPFException.setTextDirection((short) 0);
		m_textPFException.setWrapFlags(new PFWrapFlags((short) 7));
		m_textPFException.setMasks(3016704);
	}

	public TextPFExceptionAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		// the 8-byte record header is followed by a 2-byte reserved field
		m_reserved = LittleEndian.getShort(source,
				start + 8);
		// The body starts 10 bytes into the record, and its size is getLength() minus the reserved
		// short.
		m_textPFException = new TextPFException(source,
				2 + start + 8, getLength() - 2);
	}

	public short getReserved() {
		return m_reserved;
	}

	public void setReserved(short reserved) {
		this.m_reserved = reserved;
	}

	public TextPFException getTextPFException() {
		return m_textPFException;
	}

	public void setTextPFException(TextPFException textPFException) {
		this.m_textPFException = textPFException;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		// The header's length is unknown until the body is serialized, so four zero bytes hold its
		// place and are patched afterwards with the total size minus the 8 header bytes. For a
		// 20-byte body that value is 2 + 20 = 22.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		LittleEndian.putShort(getOptions(), baos);
		LittleEndian.putShort(getType(), baos);
		baos.write(new byte[4]);
		LittleEndian.putShort(m_reserved, baos);
		m_textPFException.writeOut(baos);
		byte[] toWrite = baos.toByteArray();
		LittleEndian.putInt(toWrite, 4, toWrite.length - 8);
		out.write(toWrite);
	}

}

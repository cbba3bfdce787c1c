/*
 * Wraps a TextRuler in a record of type 4006: an 8-byte header followed directly by the ruler
 * bytes. The byte constructor parses the ruler from just past the header. writeOut serializes the
 * ruler first and then fills in the length field.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TextRulerAtom extends RecordAtom {

	public static final int TYPE = 4006;

	// TextRulerAtom
	// TextRuler txRuler; // (variable)

	private TextRuler m_textRuler;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public TextRulerAtom() {
		setOptions((short) 0);
		setType((short) TYPE);
		m_textRuler = new TextRuler();
	}

	public TextRulerAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		// The ruler begins right after the 8-byte header, and the header's length is passed as its
		// size.
		m_textRuler = new TextRuler(source, start + 8, getLength());
	}

	public TextRuler getTextRuler() {
		return m_textRuler;
	}

	public void setTextRuler(TextRuler textRuler) {
		this.m_textRuler = textRuler;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		LittleEndian.putShort(getOptions(), baos);
		LittleEndian.putShort(getType(), baos);
		// Placeholder for the length, patched below with the total size minus the header. A
		// default atom writes a 28-byte ruler, so the field reads 28 and 36 bytes go out; a null
		// ruler gives length 0.
		baos.write(new byte[4]);
		if(m_textRuler!= null){
			m_textRuler.writeOut(baos);
		}
		byte[] toWrite = baos.toByteArray();
		LittleEndian.putInt(toWrite, 4, toWrite.length - 8);
		out.write(toWrite);
	}

}

package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Character exception of the later text extensions: the masks, then the fields their bits name,
 * in the order of a character exception's tail: pp10 run id (4 bytes), new East Asian font
 * (2), complex script font (2), pp11 extension (4).
 */
public class TextCFException9 {
	private int m_masks;
	private int m_pp10runid;
	private short m_newEAFontRef;
	private short m_csFontRef;
	private int m_pp11ext;

	/**
	 * Reads the exception at start and gives the number of bytes read.
	 */
	public int fillFields(byte[] source, int start) {
		int offset = start;
		m_masks = LittleEndian.getInt(source, offset);
		offset += 4;
		if ((m_masks & TextCFException.fPP10ext) != 0) {
			m_pp10runid = LittleEndian.getInt(source, offset);
			offset += 4;
		}
		if ((m_masks & TextCFException.fNewEATypeface) != 0) {
			m_newEAFontRef = LittleEndian.getShort(source, offset);
			offset += 2;
		}
		if ((m_masks & TextCFException.fCsTypeface) != 0) {
			m_csFontRef = LittleEndian.getShort(source, offset);
			offset += 2;
		}
		if ((m_masks & TextCFException.fPP11ext) != 0) {
			m_pp11ext = LittleEndian.getInt(source, offset);
			offset += 4;
		}
		return offset - start;
	}

	public void writeOut(OutputStream out) throws IOException {
		LittleEndian.putInt(m_masks, out);
		if ((m_masks & TextCFException.fPP10ext) != 0) {
			LittleEndian.putInt(m_pp10runid, out);
		}
		if ((m_masks & TextCFException.fNewEATypeface) != 0) {
			LittleEndian.putShort(m_newEAFontRef, out);
		}
		if ((m_masks & TextCFException.fCsTypeface) != 0) {
			LittleEndian.putShort(m_csFontRef, out);
		}
		if ((m_masks & TextCFException.fPP11ext) != 0) {
			LittleEndian.putInt(m_pp11ext, out);
		}
	}
}

package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;
import com.lanrobex.office.powerpoint.extractor.ppt.util.StringUtil;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Atom holding a 4-byte text position and then a 128-byte format buffer that is decoded as
 * little-endian Unicode.
 */
public class RTFDateTimeMCAtom extends RecordAtom {
	public static final int TYPE = 4117;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public final static int RTFDATETIMEMCATOM = 0;

	private int m_textPosition;

	/** Field size: 128
	 */
	private byte[] m_format;

	public RTFDateTimeMCAtom() {
		setOptions((short) 0);
		setType((short) 4117);
		// 132 bytes = 4-byte text position + 128-byte format buffer.
		setLength(132);
		m_format = new byte[128];
		for (int i = 0; i != m_format.length; i++)
			m_format[i] = 0;
	}

	/** Constructor RTFDateTimeMC
	 */
	public RTFDateTimeMCAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		m_textPosition = LittleEndian.getInt(source, start + 0 + 8);
		m_format = new byte[128];
		// Copies exactly 128 bytes, starting 4 bytes into the body. System.arraycopy throws if
		// source holds fewer than start + 140 bytes.
		System.arraycopy(source, start + 4 + 8, m_format, 0, m_format.length);
	}

	/** Get the TextPosition field for the RTFDateTimeMC record.
	 */
	public int getTextPosition() {
		return m_textPosition;
	}

	/** Set the TextPosition field for the RTFDateTimeMC record.
	 */
	public void setTextPosition(int textPosition) {
		this.m_textPosition = textPosition;
	}

	/** Get the Format field for the RTFDateTimeMC record.
	 */
	public String getFormat() {
		// The whole buffer is decoded, so at most 64 two-byte characters.
		return StringUtil.getFromUnicodeLE(m_format, 0, m_format.length);
	}

	/** Set the Format field for the RTFDateTimeMC record.
	 */
	public void setFormat(byte[] format) {
		this.m_format = format;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {

		// Write out the header
		writeOutHeader(out);

		// Write out the fields.
		writeLittleEndian(m_textPosition, out);
		// Written after the position, in the same order the parsing constructor reads them back.
		out.write(m_format);
	}

}

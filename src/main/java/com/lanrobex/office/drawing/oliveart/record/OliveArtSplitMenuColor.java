/*
 * Holds a fixed record of four 32-bit colour values and moves it to and from bytes. fillFields
 * reads the values little-endian after an 8-byte header, and serialize writes the header and then
 * the same four values. serialize and getRecordSize both report 24 bytes, the 8-byte header plus
 * the 16-byte body.
 */
package com.lanrobex.office.drawing.oliveart.record;

import com.lanrobex.office.drawing.util.LittleEndian;

import proguard.annotation.Keep;

/**
 * The colours of the split menus (OfficeArtSplitMenuColorContainer): instance 4, four 32-bit
 * colours (fill, line, shadow, 3-D).
 */
public class OliveArtSplitMenuColor extends OliveArtRecord {
	@Keep
	public static final short TYPE = (short) 0xF11E;
	public static final String RECORD_DESCRIPTION = "OliveArtSplitMenuColor";

	private int m_color1;
	private int m_color2;
	private int m_color3;
	private int m_color4;

	public OliveArtSplitMenuColor() {
		setVer((short) 0);
		setInstance((short) 4);
		setType(TYPE);
		// A body length of 16 matches the four 4-byte colours that serialize writes.
		setLength(16);
	}

	@Override
	public int fillFields(byte[] data, int offset, OliveArtRecordFactory recordFactory) {
		// The four colours are read from offset+8 whatever this call returns.
		int bytesRemaining = readHeader(data, offset);
		int pos = offset + 8;
		m_color1 = LittleEndian.getInt(data, pos);
		m_color2 = LittleEndian.getInt(data, pos + 4);
		m_color3 = LittleEndian.getInt(data, pos + 8);
		m_color4 = LittleEndian.getInt(data, pos + 12);
		// The result is at least 24: a reported body of 16 gives 24, one of 20 gives 28 with the
		// extra 4 bytes skipped unread, and one of 8 still gives 24.
		return 8 + Math.max(bytesRemaining, 16);
	}

	@Override
	public int serialize(byte[] data, int offset) {
		// The colours start right after however many header bytes writeHeader reports.
		int pos = offset + writeHeader(data, offset);
		LittleEndian.putInt(data, pos, m_color1);
		LittleEndian.putInt(data, pos + 4, m_color2);
		LittleEndian.putInt(data, pos + 8, m_color3);
		LittleEndian.putInt(data, pos + 12, m_color4);
		return 24;
	}

	@Override
	public int getRecordSize() {
		return 24;
	}

	@Override
	public short getType() {
		return TYPE;
	}

	@Override
	public String getRecordName() {
		return RECORD_DESCRIPTION;
	}

	public int getColor1() {
		return m_color1;
	}

	public void setColor1(int color) {
		m_color1 = color;
	}

	public int getColor2() {
		return m_color2;
	}

	public void setColor2(int color) {
		m_color2 = color;
	}

	public int getColor3() {
		return m_color3;
	}

	public void setColor3(int color) {
		m_color3 = color;
	}

	public int getColor4() {
		return m_color4;
	}

	public void setColor4(int color) {
		m_color4 = color;
	}
}

/*
 * Holds a group's coordinate rectangle as four little-endian ints in a fixed 16-byte body, 24
 * bytes with the header, read by fillFields and written back unchanged by serialize.
 */
package com.lanrobex.office.drawing.oliveart.record;

import com.lanrobex.office.drawing.util.LittleEndian;

import proguard.annotation.Keep;

/**
 * The coordinate system of a group (OfficeArtFSPGR): left, top, right, bottom.
 */
public class OliveArtSpgr extends OliveArtRecord {
	@Keep
	public static final short TYPE = (short) 0xF009;
	public static final String RECORD_DESCRIPTION = "OliveArtSpgr";

	/**
	 * The corners are stored as read or set; nothing checks that x1 <= x2 or y1 <= y2.
	 */
	private int m_rectX1;
	private int m_rectY1;
	private int m_rectX2;
	private int m_rectY2;

	public OliveArtSpgr() {
		// Version 1 and a 16-byte body match what getRecordSize and serialize produce.
		setVer((short) 1);
		setInstance((short) 0);
		setType(TYPE);
		setLength(16);
	}

	@Override
	public int fillFields(byte[] data, int offset, OliveArtRecordFactory recordFactory) {
		int bytesRemaining = readHeader(data, offset);
		int pos = offset + 8;
		m_rectX1 = LittleEndian.getInt(data, pos);
		m_rectY1 = LittleEndian.getInt(data, pos + 4);
		m_rectX2 = LittleEndian.getInt(data, pos + 8);
		m_rectY2 = LittleEndian.getInt(data, pos + 12);
		// Always reads 16 bytes and claims at least that many; a longer stated body is skipped and
		// a later write shortens it to 16.
		return 8 + Math.max(bytesRemaining, 16);
	}

	@Override
	public int serialize(byte[] data, int offset) {
		int pos = offset + writeHeader(data, offset);
		LittleEndian.putInt(data, pos, m_rectX1);
		LittleEndian.putInt(data, pos + 4, m_rectY1);
		LittleEndian.putInt(data, pos + 8, m_rectX2);
		LittleEndian.putInt(data, pos + 12, m_rectY2);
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

	public int getRectX1() {
		return m_rectX1;
	}

	public void setRectX1(int x1) {
		m_rectX1 = x1;
	}

	public int getRectY1() {
		return m_rectY1;
	}

	public void setRectY1(int y1) {
		m_rectY1 = y1;
	}

	public int getRectX2() {
		return m_rectX2;
	}

	public void setRectX2(int x2) {
		m_rectX2 = x2;
	}

	public int getRectY2() {
		return m_rectY2;
	}

	public void setRectY2(int y2) {
		m_rectY2 = y2;
	}
}

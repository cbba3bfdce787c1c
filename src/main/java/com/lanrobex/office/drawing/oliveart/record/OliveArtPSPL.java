package com.lanrobex.office.drawing.oliveart.record;

import com.lanrobex.office.drawing.util.LittleEndian;

import proguard.annotation.Keep;

/**
 * The former placement of a shape (OfficeArtFPSPL): a 30-bit shape id, a reserved bit and fLast,
 * which tells whether the shape was placed after (true) or before that shape.
 */
public class OliveArtPSPL extends OliveArtRecord {
	@Keep
	public static final short TYPE = (short) 0xF11D;
	public static final String RECORD_DESCRIPTION = "OliveArtPSPL";

	private int m_value;

	public OliveArtPSPL() {
		setVer((short) 0);
		setInstance((short) 0);
		setType(TYPE);
		setLength(4);
	}

	@Override
	public int fillFields(byte[] data, int offset, OliveArtRecordFactory recordFactory) {
		int bytesRemaining = readHeader(data, offset);
		m_value = LittleEndian.getInt(data, offset + 8);
		return 8 + Math.max(bytesRemaining, 4);
	}

	@Override
	public int serialize(byte[] data, int offset) {
		int pos = offset + writeHeader(data, offset);
		LittleEndian.putInt(data, pos, m_value);
		return 12;
	}

	@Override
	public int getRecordSize() {
		return 12;
	}

	@Override
	public short getType() {
		return TYPE;
	}

	@Override
	public String getRecordName() {
		return RECORD_DESCRIPTION;
	}

	public int getSpId() {
		return m_value & 0x3FFFFFFF;
	}

	public void setSpId(int spId) {
		m_value = (m_value & 0xC0000000) | (spId & 0x3FFFFFFF);
	}

	public boolean isLast() {
		return (m_value & 0x80000000) != 0;
	}

	public void setLast(boolean last) {
		m_value = last ? (m_value | 0x80000000) : (m_value & 0x7FFFFFFF);
	}
}

/*
 * Reads and writes a list of regroup items held as two parallel short arrays, one entry per 4-byte
 * item, with record size and write output derived from the array length.
 */
package com.lanrobex.office.drawing.oliveart.record;

import com.lanrobex.office.drawing.util.LittleEndian;

import proguard.annotation.Keep;

/**
 * The regroup items of a drawing (OfficeArtFRITContainer): the instance is the count; each item
 * (OfficeArtFRIT) is a new and an old group id, 16 bits each.
 */
public class OliveArtRIT extends OliveArtRecord {
	@Keep
	public static final short TYPE = (short) 0xF118;
	public static final String RECORD_DESCRIPTION = "OliveArtRIT";

	private short[] m_fridNew = new short[0];
	private short[] m_fridOld = new short[0];

	public OliveArtRIT() {
		setVer((short) 0);
		setInstance((short) 0);
		setType(TYPE);
	}

	@Override
	public int fillFields(byte[] data, int offset, OliveArtRecordFactory recordFactory) {
		int bytesRemaining = readHeader(data, offset);
		// Uses the smaller of the stated length and the bytes present, then whole 4-byte items
		// only: a stated 10 bytes gives 2 items.
		int count = Math.max(0, Math.min(bytesRemaining, data.length - offset - 8)) / 4;
		m_fridNew = new short[count];
		m_fridOld = new short[count];
		int pos = offset + 8;
		for (int i = 0; i < count; i++) {
			m_fridNew[i] = LittleEndian.getShort(data, pos);
			m_fridOld[i] = LittleEndian.getShort(data, pos + 2);
			pos += 4;
		}
		// Consumes the full stated length even past the items read, so for 10 bytes it returns 18
		// while a later write emits 8 + 4 * 2 = 16.
		return 8 + Math.max(bytesRemaining, 4 * count);
	}

	@Override
	public int serialize(byte[] data, int offset) {
		int pos = offset + writeHeader(data, offset);
		for (int i = 0; i < m_fridNew.length; i++) {
			LittleEndian.putShort(data, pos, m_fridNew[i]);
			LittleEndian.putShort(data, pos + 2, m_fridOld[i]);
			pos += 4;
		}
		return pos - offset;
	}

	@Override
	public int getRecordSize() {
		return 8 + 4 * m_fridNew.length;
	}

	@Override
	public short getType() {
		return TYPE;
	}

	@Override
	public String getRecordName() {
		return RECORD_DESCRIPTION;
	}

	public int getItemCount() {
		return m_fridNew.length;
	}

	public short getNewGroupId(int index) {
		return m_fridNew[index];
	}

	public short getOldGroupId(int index) {
		return m_fridOld[index];
	}
}

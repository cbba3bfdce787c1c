/*
 * Reads and writes one fixed-type record with three int fields followed by a list of shape ids,
 * each a 4-byte little-endian int. fillFields validates the second field and the declared length
 * before reading the list; serialize writes the same layout, and its length field is
 * getRecordSize() minus the 8-byte header.
 */
package com.lanrobex.office.drawing.oliveart.record;

import com.lanrobex.office.drawing.util.LittleEndian;
import com.lanrobex.office.drawing.util.RecordFormatException;

import proguard.annotation.Keep;

public class OliveArtDGSL extends OliveArtRecord {
	
	@Keep
	public static final short TYPE = (short) 0xF119;
	
	public static final String RECORD_DESCRIPTION = "OliveArtDGSL";

	private int m_field_1_cpsp;
	private int m_field_2_dgslk; // 0x00000000, 0x00000001, 0x00000002, 0x00000007
	private int m_field_3_spIdFocus;
	/**
	 * Starts empty from the constructor, so getRecordSize works on a new record.
	 */
	private int[] m_field_4_spIdList;

	public OliveArtDGSL() {
		setVer((short) 0);
		setInstance((short) 0);
		setType(TYPE);

		m_field_4_spIdList = new int[0];
	}

	/**
	 * The three fixed ints are read before the length check, and the second must be 0, 1, 2 or 7.
	 * The declared length must cover those 12 bytes and fit in data. The rest is split into 4-byte
	 * ids: a length of 20 gives (20 - 12) / 4 = 2 ids, while 22 also gives 2 ids but leaves 2
	 * bytes and throws below.
	 */
	@Override
	public int fillFields(final byte[] data, final int pOffset, final OliveArtRecordFactory recordFactory) {
		int offset = pOffset;
		int remainingBytes = readHeader(data, offset);

		offset += 8;

		int size = 0;

		this.m_field_1_cpsp = LittleEndian.getInt(data, offset + size);
		size += 4;
		this.m_field_2_dgslk = LittleEndian.getInt(data, offset + size);
		size += 4;
		if ((this.m_field_2_dgslk != 0) && (this.m_field_2_dgslk != 1) && (this.m_field_2_dgslk != 2) && (this.m_field_2_dgslk != 7)) {
			throw new RecordFormatException("OliveArtDGSL: data error!");
		}
		this.m_field_3_spIdFocus = LittleEndian.getInt(data, offset + size);
		size += 4;

		if (remainingBytes < size || remainingBytes > data.length - offset) {
			throw new RecordFormatException("OliveArtDGSL: record length " + remainingBytes + " does not match the available data.");
		}

		this.m_field_4_spIdList = new int[((remainingBytes - size) / 4)];
		for (int i = 0; i != this.m_field_4_spIdList.length; ++i) {
			this.m_field_4_spIdList[i] = LittleEndian.getInt(data, offset + size);
			size += 4;
		}
		remainingBytes -= size;

		if (remainingBytes != 0) {
			throw new RecordFormatException("Expecting no remaining data but got " + remainingBytes + " byte(s).");
		}

		// remainingBytes is zero here, so this returns 8 plus the bytes read.
		return 8 + size + remainingBytes;
	}

	@Override
	public String getRecordName() {
		return RECORD_DESCRIPTION;
	}

	@Override
	public int getRecordSize() {
		// Header 8 plus 12 fixed bytes plus 4 per id; three ids give 32.
		return 20 + 4 * this.m_field_4_spIdList.length;
	}

	@Override
	public int getRecordLength() {
		return 12 + 4 * this.m_field_4_spIdList.length;
	}

	@Override
	public short getType() {
		return TYPE;
	}

	public int getCpsp() {
		return this.m_field_1_cpsp;
	}

	public void setCpsp(final int field_1_cpsp) {
		this.m_field_1_cpsp = field_1_cpsp;
	}

	public int getDgslk() {
		return this.m_field_2_dgslk;
	}

	public void setDgslk(final int field_2_dgslk) {
		this.m_field_2_dgslk = field_2_dgslk;
	}

	public int getSpIdFocus() {
		return this.m_field_3_spIdFocus;
	}

	public void setSpIdFocus(final int field_3_spIdFocus) {
		this.m_field_3_spIdFocus = field_3_spIdFocus;
	}

	public int[] getSpIdList() {
		return this.m_field_4_spIdList;
	}

	public void setSpIdList(final int[] field_4_spIdList) {
		this.m_field_4_spIdList = field_4_spIdList;
	}

	@Override
	public int serialize(final byte[] data, final int offset) {
		int pos = offset;
		LittleEndian.putShort(data, pos, getOptions());
		pos += 2;
		LittleEndian.putShort(data, pos, getType());
		pos += 2;

		// Length field excludes the header: 12 plus 4 per id.
		LittleEndian.putInt(data, pos, getRecordSize() - 8);
		pos += 4;

		LittleEndian.putInt(data, pos, this.m_field_1_cpsp);
		pos += 4;

		LittleEndian.putInt(data, pos, this.m_field_2_dgslk);
		pos += 4;

		LittleEndian.putInt(data, pos, this.m_field_3_spIdFocus);
		pos += 4;

		// A null list, possible only through setSpIdList, writes no ids here.
		if (this.m_field_4_spIdList != null && this.m_field_4_spIdList.length > 0) {
			for (int i = 0; i != this.m_field_4_spIdList.length; ++i) {
				LittleEndian.putInt(data, pos, this.m_field_4_spIdList[i]);
				pos += 4;
			}
		}

		return pos - offset;
	}
}

/*
 * Reads and writes an arc rule record: fillFields reads the 8-byte header, then the rule id and
 * shape id as little-endian ints, and serialize writes them back in the same order.
 */
package com.lanrobex.office.drawing.oliveart.record;

import com.lanrobex.office.drawing.util.LittleEndian;
import com.lanrobex.office.drawing.util.RecordFormatException;

import proguard.annotation.Keep;

/**
 * An arc rule (OfficeArtFArcRule): the rule id and the arc's shape id, 16 bytes in all.
 */
public class OliveArtArcRule extends OliveArtRecord {
	@Keep
	public static final short TYPE = (short) 0xF014;
	public static final String RECORD_DESCRIPTION = "OliveArtArcRule";

	private int m_ruleId;
	private int m_spId;

	public OliveArtArcRule() {
		setVer((short) 0);
		setInstance((short) 0);
		setType(TYPE);
		// The body is the two ints, 8 bytes; with the header the record is always 16.
		setLength(8);
	}

	@Override
	public int fillFields(byte[] data, int offset, OliveArtRecordFactory recordFactory) {
		int bytesRemaining = readHeader(data, offset);
		int pos = offset + 8;
		m_ruleId = LittleEndian.getInt(data, pos);
		m_spId = LittleEndian.getInt(data, pos + 4);
		// A body of any other length is rejected; a stated length of 12 reports 4 extra bytes.
		if (bytesRemaining != 8) {
			throw new RecordFormatException("Expecting no remaining data but got " + (bytesRemaining - 8) + " byte(s).");
		}
		return 16;
	}

	@Override
	public int serialize(byte[] data, int offset) {
		// Fields start after the header, whose size writeHeader returns.
		int pos = offset + writeHeader(data, offset);
		LittleEndian.putInt(data, pos, m_ruleId);
		LittleEndian.putInt(data, pos + 4, m_spId);
		return 16;
	}

	@Override
	public int getRecordSize() {
		return 16;
	}

	@Override
	public short getType() {
		return TYPE;
	}

	@Override
	public String getRecordName() {
		return RECORD_DESCRIPTION;
	}

	public int getRuleId() {
		return m_ruleId;
	}

	public void setRuleId(int ruleId) {
		m_ruleId = ruleId;
	}

	public int getSpId() {
		return m_spId;
	}

	public void setSpId(int spId) {
		m_spId = spId;
	}
}

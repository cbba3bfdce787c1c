/*
 * Keeps the raw body bytes of a record that no dedicated class handles. fillFields copies them out
 * and serialize copies them back verbatim after the header, so the record's size and bytes
 * round-trip.
 */
package com.lanrobex.office.drawing.oliveart.record;

import java.util.ArrayList;
import java.util.List;

/**
 * A record of a type no class reads: its body is kept as it is, so it is written back unchanged.
 */
public class UnknownOliveArtRecord extends OliveArtRecord {
	/**
	 * A shared empty body, so a record that is never filled still serializes to just its header
	 * and reports a size of 8.
	 */
	private static final byte[] NO_BYTES = new byte[0];

	private byte[] m_data = NO_BYTES;
	/**
	 * Held for callers only: serialize and getRecordSize ignore the children.
	 */
	private List<OliveArtRecord> m_childRecords = new ArrayList<OliveArtRecord>();

	public UnknownOliveArtRecord() {
	}

	public UnknownOliveArtRecord(short options, short type) {
		setOptions(options);
		setType(type);
	}

	@Override
	public int fillFields(byte[] data, int offset, OliveArtRecordFactory recordFactory) {
		int bytesRemaining = bodyLength(data, offset);
		m_data = new byte[bytesRemaining];
		// The copy skips the 8-byte header, so m_data holds the body alone.
		System.arraycopy(data, offset + 8, m_data, 0, bytesRemaining);
		return bytesRemaining + 8;
	}

	@Override
	public int serialize(byte[] data, int offset) {
		writeHeader(data, offset);
		System.arraycopy(m_data, 0, data, offset + 8, m_data.length);
		return 8 + m_data.length;
	}

	@Override
	public int getRecordSize() {
		return 8 + m_data.length;
	}

	public byte[] getData() {
		return m_data;
	}

	@Override
	public List<OliveArtRecord> getChildRecords() {
		return m_childRecords;
	}

	@Override
	public void setChildRecords(List<OliveArtRecord> childRecords) {
		m_childRecords = childRecords;
	}

	@Override
	public String getRecordName() {
		// The mask stops a negative short from being sign-extended, so (short) 0xF11E prints as
		// f11e rather than fffff11e.
		return "Unknown 0x" + Integer.toHexString(getType() & 0xFFFF);
	}
}

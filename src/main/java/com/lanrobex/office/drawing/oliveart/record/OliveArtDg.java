/*
 * Holds one drawing record: the drawing id kept in the header instance, plus a shape count and
 * last shape id that fillFields reads and serialize writes as two little-endian ints in a fixed
 * 16-byte record.
 */
package com.lanrobex.office.drawing.oliveart.record;

import com.lanrobex.office.drawing.util.LittleEndian;

import proguard.annotation.Keep;

/**
 * A drawing (OfficeArtFDG): the instance is the drawing id; the body is the number of shapes and
 * the last shape id used.
 */
public class OliveArtDg extends OliveArtRecord {
	@Keep
	public static final short TYPE = (short) 0xF008;
	public static final String RECORD_DESCRIPTION = "OliveArtDg";

	private int m_numShapes;
	private int m_lastMSOSPID;

	public OliveArtDg() {
		setVer((short) 0);
		setInstance((short) 0);
		setType(TYPE);
		setLength(8);
	}

	@Override
	public int fillFields(byte[] data, int offset, OliveArtRecordFactory recordFactory) {
		int bytesRemaining = readHeader(data, offset);
		int pos = offset + 8;
		m_numShapes = LittleEndian.getInt(data, pos);
		m_lastMSOSPID = LittleEndian.getInt(data, pos + 4);
		// Always reads the two ints, and claims at least 8 body bytes even if the header states
		// fewer; a longer stated body is skipped whole.
		return 8 + Math.max(bytesRemaining, 8);
	}

	@Override
	public int serialize(byte[] data, int offset) {
		int pos = offset + writeHeader(data, offset);
		LittleEndian.putInt(data, pos, m_numShapes);
		LittleEndian.putInt(data, pos + 4, m_lastMSOSPID);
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

	public int getNumShapes() {
		return m_numShapes;
	}

	public void setNumShapes(int numShapes) {
		m_numShapes = numShapes;
	}

	public int getLastMSOSPID() {
		return m_lastMSOSPID;
	}

	public void setLastMSOSPID(int lastMSOSPID) {
		m_lastMSOSPID = lastMSOSPID;
	}

	public short getDrawingId() {
		return getInstance();
	}

	/**
	 * The instance holds 12 bits, so only the low 12 bits of drawingId are kept.
	 */
	public void setDrawingId(short drawingId) {
		setInstance(drawingId);
	}

	/**
	 * Raises only the shape count; m_lastMSOSPID is left as it is.
	 */
	public void incrementShapeCount() {
		m_numShapes++;
	}
}

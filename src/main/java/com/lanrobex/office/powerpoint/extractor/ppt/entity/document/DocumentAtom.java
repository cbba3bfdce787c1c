package com.lanrobex.office.powerpoint.extractor.ppt.entity.document;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The document atom (record 1001): slide and notes sizes (in master units, 576 to the inch),
 * zoom, the persist ids of the notes and handout masters, the first slide number and flags.
 */
public class DocumentAtom extends RecordAtom {
	public static final int TYPE = 1001;

	private byte[] m_data;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * A new atom for a 10 by 7.5 inch document (5760 by 4320 master units).
	 */
	public DocumentAtom() {
		setOptions((short) 1);
		setType((short) TYPE);
		m_data = new byte[40];
		LittleEndian.putInt(m_data, 0, 5760);
		LittleEndian.putInt(m_data, 4, 4320);
		LittleEndian.putInt(m_data, 8, 4320);
		LittleEndian.putInt(m_data, 12, 5760);
		LittleEndian.putInt(m_data, 16, 1);
		LittleEndian.putInt(m_data, 20, 2);
		LittleEndian.putShort(m_data, 32, (short) 1);
		setLength(m_data.length);
	}

	public DocumentAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		m_data = new byte[40];
		System.arraycopy(source, start + 8, m_data, 0, Math.min(40, Math.max(0, len - 8)));
	}

	/** The slide size in master units (576 to the inch). */
	public int getSlideSizeX() {
		return LittleEndian.getInt(m_data, 0);
	}

	public int getSlideSizeY() {
		return LittleEndian.getInt(m_data, 4);
	}

	/** The notes page size in master units. */
	public int getNotesSizeX() {
		return LittleEndian.getInt(m_data, 8);
	}

	public int getNotesSizeY() {
		return LittleEndian.getInt(m_data, 12);
	}

	public int getFirstSlideNumber() {
		return LittleEndian.getShort(m_data, 32);
	}

	public boolean isRightToLeft() {
		return m_data[38] != 0;
	}

	public boolean isShowComments() {
		return m_data[39] != 0;
	}

	/** The persist id of the notes master, 0 for none. */
	public int getNotesMasterPersistIdRef() {
		return LittleEndian.getInt(m_data, 24);
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeLittleEndian(getOptions(), out);
		writeLittleEndian(getType(), out);
		writeLittleEndian(m_data.length, out);
		out.write(m_data);
	}
}

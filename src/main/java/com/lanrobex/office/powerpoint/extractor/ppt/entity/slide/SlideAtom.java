package com.lanrobex.office.powerpoint.extractor.ppt.entity.slide;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The slide atom (record 1007) of a slide or main master: layout geometry, the eight placeholder
 * types, the master and notes it refers to, and flags telling what it takes from its master.
 */
public class SlideAtom extends RecordAtom {
	public static final int TYPE = 1007;

	/** Flags: the master's shapes, colour scheme and background are shown. */
	public static final int fMasterObjects = 0x0001;
	public static final int fMasterScheme = 0x0002;
	public static final int fMasterBackground = 0x0004;

	private int m_geom;
	private byte[] m_placeholderTypes = new byte[8];
	private int m_masterIdRef;
	private int m_notesIdRef;
	private short m_slideFlags;
	private short m_unused;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * A new atom, for a slide (0: it takes everything from its master) or a main master (1).
	 */
	public SlideAtom(int inWhichContainer) {
		setOptions((short) 2);
		setType((short) TYPE);
		setLength(24);
		if (inWhichContainer == 0) {
			m_slideFlags = fMasterObjects | fMasterScheme | fMasterBackground;
		}
	}

	public SlideAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		int offset = start + 8;
		m_geom = LittleEndian.getInt(source, offset);
		System.arraycopy(source, offset + 4, m_placeholderTypes, 0, 8);
		m_masterIdRef = LittleEndian.getInt(source, offset + 12);
		m_notesIdRef = LittleEndian.getInt(source, offset + 16);
		m_slideFlags = LittleEndian.getShort(source, offset + 20);
		m_unused = LittleEndian.getShort(source, offset + 22);
	}

	/** The slide id of the master, 0 for none. */
	public int getMasterIdRef() {
		return m_masterIdRef;
	}

	/** The notes id of the slide's notes, 0 for none. */
	public int getNotesIdRef() {
		return m_notesIdRef;
	}

	public boolean inheritsMasterScheme() {
		return (m_slideFlags & fMasterScheme) != 0;
	}

	public boolean inheritsMasterBackground() {
		return (m_slideFlags & fMasterBackground) != 0;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOutHeader(out);
		writeLittleEndian(m_geom, out);
		out.write(m_placeholderTypes);
		writeLittleEndian(m_masterIdRef, out);
		writeLittleEndian(m_notesIdRef, out);
		writeLittleEndian(m_slideFlags, out);
		writeLittleEndian(m_unused, out);
	}
}

/*
 * Decodes the fixed body of a notes atom into three fields and writes those same fields back,
 * including the unused one, so the body survives a round trip.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.slide;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The notes atom (record 1009): the slide the notes belong to (0 for the notes master) and
 * flags telling what they take from the notes master.
 */
public class NotesAtom extends RecordAtom {
	public static final int TYPE = 1009;

	private int m_slideIdRef;
	private short m_slideFlags;
	private short m_unused;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public NotesAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		// Fixed offsets after the 8-byte header are used: an int at 8, flags at 12 and the unused
		// short at 14; len is not consulted.
		m_slideIdRef = LittleEndian.getInt(source, start + 8);
		m_slideFlags = LittleEndian.getShort(source, start + 12);
		m_unused = LittleEndian.getShort(source, start + 14);
	}

	public int getSlideIdRef() {
		return m_slideIdRef;
	}

	public boolean inheritsMasterScheme() {
		// Tests the SlideAtom bits: flags 0x0006 make both this and inheritsMasterBackground true,
		// while 0x0002 makes only this one true.
		return (m_slideFlags & SlideAtom.fMasterScheme) != 0;
	}

	public boolean inheritsMasterBackground() {
		return (m_slideFlags & SlideAtom.fMasterBackground) != 0;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOutHeader(out);
		writeLittleEndian(m_slideIdRef, out);
		writeLittleEndian(m_slideFlags, out);
		writeLittleEndian(m_unused, out);
	}
}

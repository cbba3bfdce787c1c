/*
 * Models a record container whose children are parsed from a byte range, and keeps a typed array
 * of the BlipEntityAtom children among them. The byte constructor reads the 8-byte header, splits
 * the body into child records, then filters them in their original order. writeOut emits the child
 * list rather than the filtered array.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

/**
 * BlipCollection9Container record (type=2040).
 */
public class BlipCollection9Container extends RecordContainer {
	public static final int TYPE = 2040;
	public static final int BLIPCOLLECTION9CONTAINER = 0;

	private BlipEntityAtom[] m_blipEntityAtomSet;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * Default constructor.
	 */
	public BlipCollection9Container() {
		setOptions((short) 0xF);
		setType((short) TYPE);
		m_blipEntityAtomSet = new BlipEntityAtom[0];
	}

	public BlipCollection9Container(byte[] source, int start, int len) {
		readHeader(source, start);
		// The body starts after the 8-byte header, so both the offset and the length shift by 8; a
		// len of 8 yields an empty body.
		m_children = Record.findChildRecords(source, start + 8, len - 8);
		Vector<BlipEntityAtom> sets = new Vector<BlipEntityAtom>();
		for (int i = 0; i != m_children.length; i++) {
			if (m_children[i] instanceof BlipEntityAtom) {
				sets.add((BlipEntityAtom) m_children[i]);
			}
		}
		m_blipEntityAtomSet = sets.toArray(new BlipEntityAtom[sets.size()]);
	}

	public BlipEntityAtom[] getBlipEntityAtomSet() {
		return m_blipEntityAtomSet;
	}

	public void setBlipEntityAtomSet(BlipEntityAtom[] blipEntityAtomSet) {
		m_blipEntityAtomSet = blipEntityAtomSet;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOut(getOptions(), getType(), m_children, out);
	}

}

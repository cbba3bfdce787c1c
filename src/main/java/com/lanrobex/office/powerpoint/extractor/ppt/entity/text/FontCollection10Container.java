/*
 * Parses a container of font records and groups its children into FontCollectionEntry objects,
 * each a FontEntityAtom with the records that follow it up to the next one. The grouping is built
 * from m_children when the bytes are parsed, and writeOut emits m_children as they are.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

/**
 * FontCollection10Container record (type=2006).
 */
public class FontCollection10Container extends RecordContainer {
	public static final int TYPE = 2006;
	public static final int FONTCOLLECTION10CONTAINER = 0;

	private FontCollectionEntry[] m_fontCollectionEntrySet;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * Default constructor.
	 */
	public FontCollection10Container() {
		setOptions((short) 0xF);
		setType((short) TYPE);
		m_fontCollectionEntrySet = new FontCollectionEntry[0];
	}

	public FontCollection10Container(byte[] source, int start, int len) {
		readHeader(source, start);
		m_children = Record.findChildRecords(source, start + 8, len - 8);
		generateFontCollectionEntrySet();
	}

	/**
	 * Scans the children once, and children before the first FontEntityAtom belong to no entry.
	 * For [F1, A, B, F2, C] the result is (F1,[A,B]) and (F2,[C]); a FontEntityAtom followed at
	 * once by another gets an empty array.
	 */
	private void generateFontCollectionEntrySet() {
		Vector<FontCollectionEntry> sets = new Vector<FontCollectionEntry>();
		for (int i = 0; i != m_children.length; i++) {
			if (m_children[i] instanceof FontEntityAtom) {
				int endPos = i + 1;
				for (; endPos < m_children.length && !(m_children[endPos] instanceof FontEntityAtom); endPos++)
					;
				int clen = endPos - i - 1;
				boolean emptySet = false;
				if (clen == 0) {
					emptySet = true;
				}
				Record[] spaChildren = new Record[clen];
				System.arraycopy(m_children, i + 1, spaChildren, 0, clen);
				FontCollectionEntry set = new FontCollectionEntry((FontEntityAtom) m_children[i], spaChildren);
				sets.add(set);
				// Skips the records just grouped; with the loop increment, i lands on the next
				// FontEntityAtom or the end.
				i += clen;
			}
		}
		m_fontCollectionEntrySet = sets.toArray(new FontCollectionEntry[sets.size()]);
	}

	public FontCollectionEntry[] getFontCollectionEntrySet() {
		return m_fontCollectionEntrySet;
	}

	public void setFontCollectionEntrySet(FontCollectionEntry[] fontCollectionEntrySet) {
		m_fontCollectionEntrySet = fontCollectionEntrySet;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOut(getOptions(), getType(), m_children, out);
	}

}

/*
 * Uses the same grouping as its sibling container: children are split into entries, each a
 * FontEntityAtom with the records after it until the next FontEntityAtom. The default constructor
 * seeds two font atoms, so a newly built container already yields two entries. Parsing instead
 * builds entries from whatever children the bytes contain.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

/**
 * FontCollectionContainer record (type=2005, length&gt;=0).
 */
public class FontCollectionContainer extends RecordContainer {
	public static final int TYPE = 2005;
	public static final int FONTCOLLECTIONCONTAINER = 0;
	
	private FontCollectionEntry[] m_fontCollectionEntrySet;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * Default constructor.
	 */
	public FontCollectionContainer() {
		setOptions((short) 0xF);
		setType((short) TYPE);
		
		// Create and append a FontEntityAtom for "Arial"
		FontEntityAtom fontEntityAtom = new FontEntityAtom();
		// Font indexes follow the order of the atoms, 0 then 1, matching their positions in the
		// child list.
		fontEntityAtom.setFontIndex(0);
		fontEntityAtom.setFontName("Arial");
		fontEntityAtom.setCharSet((byte)0);
		fontEntityAtom.setEmbedSubsetted(false);
		fontEntityAtom.setFontType((byte)4);
		fontEntityAtom.setPitchAndFamily((byte)0);
		appendChildRecord(fontEntityAtom);
		
		// Create and append a FontEntityAtom for "宋体"
		fontEntityAtom= new FontEntityAtom();
		fontEntityAtom.setFontIndex(1);
		fontEntityAtom.setFontName("宋体");
		fontEntityAtom.setCharSet((byte)-112);
		fontEntityAtom.setEmbedSubsetted(false);
		fontEntityAtom.setFontType((byte)4);
		fontEntityAtom.setPitchAndFamily((byte)0);
		appendChildRecord(fontEntityAtom);
		
		// Must run after the atoms are appended, since it reads m_children; here it yields two
		// entries, each with an empty array of following records.
		generateFontCollectionEntrySet();
	}

	public FontCollectionContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		m_children = Record.findChildRecords(source, start + 8, len - 8);
		
		generateFontCollectionEntrySet();
	}

	private void generateFontCollectionEntrySet() {
		Vector<FontCollectionEntry> sets = new Vector<FontCollectionEntry>();
		// Linear scan: endPos stops at the next FontEntityAtom or the array end, so clen counts
		// the records in between; e.g. atoms at positions 0 and 3 give a clen of 2 for the first
		// entry.
		for (int i = 0; i != m_children.length; i++) {
			if(m_children[i] instanceof FontEntityAtom){
				int endPos = i + 1;
				for(; endPos < m_children.length && !(m_children[endPos] instanceof FontEntityAtom); endPos++);
				int clen = endPos - i - 1;
				boolean emptySet = false;
				if(clen == 0){
					emptySet = true;
				}
				Record[] spaChildren = new Record[clen];
				System.arraycopy(m_children, i + 1, spaChildren, 0, clen);
				FontCollectionEntry set = new FontCollectionEntry((FontEntityAtom)m_children[i], spaChildren);
				sets.add(set);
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

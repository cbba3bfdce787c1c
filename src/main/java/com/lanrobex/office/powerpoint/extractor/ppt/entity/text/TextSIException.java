/*
 * Parses and writes one special-information exception: a 4-byte mask, then only the optional
 * fields whose bits are set. fillFields and writeOut therefore must walk the fields in the same
 * order. setMasks and setSpellInfo let a caller build an exception by hand before writing it.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Special information of a text run (spelling, language, bidi, smart tags): the masks, then the
 * fields their bits name.
 */
public class TextSIException {
	/** Bits of the masks. */
	public static final int fSpell = 0x0001;
	public static final int fLang = 0x0002;
	public static final int fAltLang = 0x0004;
	public static final int fPp10ext = 0x0020;
	public static final int fBidi = 0x0040;
	public static final int fSmartTag = 0x0200;

	private int m_masks;
	private SpellingFlags m_spellInfo = new SpellingFlags();
	private short m_lid;
	private short m_altLid;
	private short m_bidi;
	private int m_pp10runid;
	private SmartTags m_smartTags;

	/**
	 * Changes which fields writeOut emits; fields are not cleared when their bit is removed.
	 */
	public void setMasks(int masks) {
		m_masks = masks;
	}

	public void setSpellInfo(SpellingFlags spellInfo) {
		m_spellInfo = spellInfo;
	}

	/**
	 * Reads the exception at start and gives the number of bytes read.
	 */
	public int fillFields(byte[] source, int start) {
		int offset = start;
		m_masks = LittleEndian.getInt(source, offset);
		offset += 4;
		// With masks 0x0003 the spelling short and then the language short follow, so 8 bytes are
		// read in all.
		if ((m_masks & fSpell) != 0) {
			m_spellInfo = new SpellingFlags(LittleEndian.getShort(source, offset));
			offset += 2;
		}
		if ((m_masks & fLang) != 0) {
			m_lid = LittleEndian.getShort(source, offset);
			offset += 2;
		}
		if ((m_masks & fAltLang) != 0) {
			m_altLid = LittleEndian.getShort(source, offset);
			offset += 2;
		}
		// Bidi is read before the pp10 extension although its bit is higher; the field order, not
		// the bit order, sets the layout.
		if ((m_masks & fBidi) != 0) {
			m_bidi = LittleEndian.getShort(source, offset);
			offset += 2;
		}
		if ((m_masks & fPp10ext) != 0) {
			m_pp10runid = LittleEndian.getInt(source, offset);
			offset += 4;
		}
		if ((m_masks & fSmartTag) != 0) {
			int count = LittleEndian.getInt(source, offset);
			offset += 4;
			// The index count is capped by the whole ints left in the source: a stated count of 5
			// with 8 bytes remaining reads 2, and a negative count reads none.
			int[] indexes = new int[Math.max(0, Math.min(count, (source.length - offset) / 4))];
			for (int i = 0; i < indexes.length; i++) {
				indexes[i] = LittleEndian.getInt(source, offset);
				offset += 4;
			}
			m_smartTags = new SmartTags(indexes.length, indexes);
		}
		return offset - start;
	}

	public void writeOut(OutputStream out) throws IOException {
		LittleEndian.putInt(m_masks, out);
		if ((m_masks & fSpell) != 0) {
			LittleEndian.putShort(m_spellInfo.getValue(), out);
		}
		if ((m_masks & fLang) != 0) {
			LittleEndian.putShort(m_lid, out);
		}
		if ((m_masks & fAltLang) != 0) {
			LittleEndian.putShort(m_altLid, out);
		}
		if ((m_masks & fBidi) != 0) {
			LittleEndian.putShort(m_bidi, out);
		}
		if ((m_masks & fPp10ext) != 0) {
			LittleEndian.putInt(m_pp10runid, out);
		}
		if ((m_masks & fSmartTag) != 0) {
			m_smartTags.writeOut(out);
		}
	}
}

/*
 * Models a paragraph ruler: a 32-bit mask whose low 13 bits, named by the f constants, say which
 * optional fields follow, then those fields in a fixed order. The byte constructor walks the mask
 * field by field and advances its offset only for fields that are present. writeOut emits in the
 * same order, so the mask alone decides the byte layout. The typed setters store a value and raise
 * its bit, keeping mask and fields consistent. The default instance marks all 13 fields present
 * with zero values and no tab stop list.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

public class TextRuler {
	/**
	 * Bit values only. The serialized order differs from bit order: cLevels comes before
	 * defaultTabSize, and each leftMargin is followed by the indent of the same level.
	 */
	public final static int fDefaultTabSize = 0x1;
	public final static int fCLevels = 0x2;
	public final static int fTabStops = 0x4;
	public final static int fLeftMargin1 = 0x8;
	public final static int fLeftMargin2 = 0x10;
	public final static int fLeftMargin3 = 0x20;
	public final static int fLeftMargin4 = 0x40;
	public final static int fLeftMargin5 = 0x80;
	public final static int fIndent1 = 0x100;
	public final static int fIndent2 = 0x200;
	public final static int fIndent3 = 0x400;
	public final static int fIndent4 = 0x800;
	public final static int fIndent5 = 0x1000;

	// TextRuler (variable)
	// int masks; // determines which of the following fields are defined in the
	// buffer
	// short cLevels; // if fCLevels is set
	// short defaultTabSize; // if fDefaultTabSize is set
	// TabStops tabStops; // if fTabStops is set
	// short leftMargin1; // if fLeftMargin1 is set
	// short indent1; // if fIndent1 is set
	// short leftMargin2; // if fLeftMargin2 is set
	// short indent2; // if fIndent2 is set
	// short leftMargin3; // if fLeftMargin3 is set
	// short indent3; // if fIndent3 is set
	// short leftMargin4; // if fLeftMargin4 is set
	// short indent4; // if fIndent4 is set
	// short leftMargin5; // if fLeftMargin5 is set
	// short indent5; // if fIndent5 is set

	private int m_masks;
	private short m_cLevels;
	private short m_defaultTabSize;
	private TabStops m_tabStops;
	private short m_leftMargin1;
	private short m_indent1;
	private short m_leftMargin2;
	private short m_indent2;
	private short m_leftMargin3;
	private short m_indent3;
	private short m_leftMargin4;
	private short m_indent4;
	private short m_leftMargin5;
	private short m_indent5;

	/**
	 * 0x1FFF sets every defined flag, so all fields count as present with value zero. The tab stop
	 * list stays null, and writeOut accounts for that.
	 */
	public TextRuler() {
		m_masks = 0x1FFF;
	}

	public TextRuler(byte[] source, int start, int len) {
		int offset = start;
		m_masks = LittleEndian.getInt(source, offset);
		offset += 4;
		// Reads cLevels before defaultTabSize even though defaultTabSize has the lower bit;
		// changing this order would shift every later field.
		boolean cLevels = getFlag(fCLevels);
		if (cLevels) {
			m_cLevels = LittleEndian.getShort(source, offset);
			offset += 2;
		}
		boolean defaultTabSize = getFlag(fDefaultTabSize);
		if (defaultTabSize) {
			m_defaultTabSize = LittleEndian.getShort(source, offset);
			offset += 2;
		}
		boolean tabs = getFlag(fTabStops);
		if (tabs) {
			// Each tab stop occupies 4 bytes, a position short and a type short, so the list spans
			// 2 + 4 × count bytes.
			short tabsCount = LittleEndian.getShort(source, offset);
			offset += 2;
			// Rejects negative counts, and counts that would run past the array, before anything
			// is allocated; the long multiply keeps the bound check from overflowing. Example: at
			// offset 10 a count of 3 needs bytes up to 22, so source must be at least 22 long.
			if (tabsCount < 0 || offset + tabsCount * 4L > source.length) {
				throw new IllegalArgumentException("Invalid tab stop count: "
						+ tabsCount);
			}
			TabStop ts[] = new TabStop[tabsCount];
			short pos = 0;
			short tp = 0;
			for (int i = 0; i != tabsCount; i++) {
				pos = LittleEndian.getShort(source, offset);
				offset += 2;
				tp = LittleEndian.getShort(source, offset);
				offset += 2;
				ts[i] = new TabStop(pos, tp);
			}
			m_tabStops = new TabStops(tabsCount, ts);
		}
		// Margins and indents are interleaved by level (leftMargin1, indent1, leftMargin2, and so
		// on), matching writeOut.
		boolean leftMargin1 = getFlag(fLeftMargin1);
		if (leftMargin1) {
			m_leftMargin1 = LittleEndian.getShort(source, offset);
			offset += 2;
		}
		boolean indent1 = getFlag(fIndent1);
		if (indent1) {
			m_indent1 = LittleEndian.getShort(source, offset);
			offset += 2;
		}
		boolean leftMargin2 = getFlag(fLeftMargin2);
		if (leftMargin2) {
			m_leftMargin2 = LittleEndian.getShort(source, offset);
			offset += 2;
		}
		boolean indent2 = getFlag(fIndent2);
		if (indent2) {
			m_indent2 = LittleEndian.getShort(source, offset);
			offset += 2;
		}
		boolean leftMargin3 = getFlag(fLeftMargin3);
		if (leftMargin3) {
			m_leftMargin3 = LittleEndian.getShort(source, offset);
			offset += 2;
		}
		boolean indent3 = getFlag(fIndent3);
		if (indent3) {
			m_indent3 = LittleEndian.getShort(source, offset);
			offset += 2;
		}
		boolean leftMargin4 = getFlag(fLeftMargin4);
		if (leftMargin4) {
			m_leftMargin4 = LittleEndian.getShort(source, offset);
			offset += 2;
		}
		boolean indent4 = getFlag(fIndent4);
		if (indent4) {
			m_indent4 = LittleEndian.getShort(source, offset);
			offset += 2;
		}
		boolean leftMargin5 = getFlag(fLeftMargin5);
		if (leftMargin5) {
			m_leftMargin5 = LittleEndian.getShort(source, offset);
			offset += 2;
		}
		boolean indent5 = getFlag(fIndent5);
		if (indent5) {
			m_indent5 = LittleEndian.getShort(source, offset);
			offset += 2;
		}
	}

	public int getMasks() {
		return m_masks;
	}

	public void setMasks(int masks) {
		m_masks = masks;
	}

	public boolean getFlag(int bit) {
		if ((getMasks() & bit) != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Changes only the given bits. Clearing a bit leaves the stored value untouched but removes it
	 * from the serialized form; clearing fTabStops, for instance, drops the whole tab list from
	 * the output.
	 */
	public void setFlag(int bit, boolean value) {
		int flags = getMasks();
		if (value) {
			flags |= bit;
		} else {
			flags &= ~bit;
		}
		setMasks(flags);
	}

	public short getCLevels() {
		return m_cLevels;
	}

	public void setCLevels(short cLevels) {
		this.m_cLevels = cLevels;
		setFlag(fCLevels, true);
	}

	public short getDefaultTabSize() {
		return m_defaultTabSize;
	}

	public void setDefaultTabSize(short defaultTabSize) {
		this.m_defaultTabSize = defaultTabSize;
		setFlag(fDefaultTabSize, true);
	}

	public TabStops getTabStops() {
		return m_tabStops;
	}

	/**
	 * Raising fTabStops here matters because writeOut emits the list only when the bit is set and
	 * the list is non-null.
	 */
	public void setTabStops(TabStops tabStops) {
		this.m_tabStops = tabStops;
		setFlag(fTabStops, true);
	}

	public short getLeftMargin1() {
		return m_leftMargin1;
	}

	public void setLeftMargin1(short leftMargin1) {
		this.m_leftMargin1 = leftMargin1;
		setFlag(fLeftMargin1, true);
	}

	public short getIndent1() {
		return m_indent1;
	}

	public void setIndent1(short indent1) {
		this.m_indent1 = indent1;
		setFlag(fIndent1, true);
	}

	public short getLeftMargin2() {
		return m_leftMargin2;
	}

	public void setLeftMargin2(short leftMargin2) {
		this.m_leftMargin2 = leftMargin2;
		setFlag(fLeftMargin2, true);
	}

	public short getIndent2() {
		return m_indent2;
	}

	public void setIndent2(short indent2) {
		this.m_indent2 = indent2;
		setFlag(fIndent2, true);
	}

	public short getLeftMargin3() {
		return m_leftMargin3;
	}

	public void setLeftMargin3(short leftMargin3) {
		this.m_leftMargin3 = leftMargin3;
		setFlag(fLeftMargin3, true);
	}

	public short getIndent3() {
		return m_indent3;
	}

	public void setIndent3(short indent3) {
		this.m_indent3 = indent3;
		setFlag(fIndent3, true);
	}

	public short getLeftMargin4() {
		return m_leftMargin4;
	}

	public void setLeftMargin4(short leftMargin4) {
		this.m_leftMargin4 = leftMargin4;
		setFlag(fLeftMargin4, true);
	}

	public short getIndent4() {
		return m_indent4;
	}

	public void setIndent4(short indent4) {
		this.m_indent4 = indent4;
		setFlag(fIndent4, true);
	}

	public short getLeftMargin5() {
		return m_leftMargin5;
	}

	public void setLeftMargin5(short leftMargin5) {
		this.m_leftMargin5 = leftMargin5;
		setFlag(fLeftMargin5, true);
	}

	public short getIndent5() {
		return m_indent5;
	}

	public void setIndent5(short indent5) {
		this.m_indent5 = indent5;
		setFlag(fIndent5, true);
	}

	/**
	 * Writes fields in the same order the byte constructor reads them, so output can be parsed
	 * back by that constructor.
	 */
	public void writeOut(OutputStream out) throws IOException {
		// With no tab stop list, the bit is cleared in the written mask only, so a reader will not
		// expect tab data that is never written; m_masks itself keeps the bit. Example: the
		// default 0x1FFF is written as 0x1FFB, followed by 12 shorts, 28 bytes in all.
		LittleEndian.putInt(this.m_tabStops == null ? this.m_masks & ~fTabStops : this.m_masks, out);
		boolean cLevels = getFlag(fCLevels);
		if (cLevels)
			LittleEndian.putShort(this.m_cLevels, out);
		boolean defaultTabSize = getFlag(fDefaultTabSize);
		if (defaultTabSize)
			LittleEndian.putShort(this.m_defaultTabSize, out);
		boolean tabs = getFlag(fTabStops);
		if (tabs && this.m_tabStops != null)
			m_tabStops.writeOut(out);
		boolean leftMargin1 = getFlag(fLeftMargin1);
		if (leftMargin1)
			LittleEndian.putShort(this.m_leftMargin1, out);
		boolean indent1 = getFlag(fIndent1);
		if (indent1)
			LittleEndian.putShort(this.m_indent1, out);
		boolean leftMargin2 = getFlag(fLeftMargin2);
		if (leftMargin2)
			LittleEndian.putShort(this.m_leftMargin2, out);
		boolean indent2 = getFlag(fIndent2);
		if (indent2)
			LittleEndian.putShort(this.m_indent2, out);
		boolean leftMargin3 = getFlag(fLeftMargin3);
		if (leftMargin3)
			LittleEndian.putShort(this.m_leftMargin3, out);
		boolean indent3 = getFlag(fIndent3);
		if (indent3)
			LittleEndian.putShort(this.m_indent3, out);
		boolean leftMargin4 = getFlag(fLeftMargin4);
		if (leftMargin4)
			LittleEndian.putShort(this.m_leftMargin4, out);
		boolean indent4 = getFlag(fIndent4);
		if (indent4)
			LittleEndian.putShort(this.m_indent4, out);
		boolean leftMargin5 = getFlag(fLeftMargin5);
		if (leftMargin5)
			LittleEndian.putShort(this.m_leftMargin5, out);
		boolean indent5 = getFlag(fIndent5);
		if (indent5)
			LittleEndian.putShort(this.m_indent5, out);
	}

}

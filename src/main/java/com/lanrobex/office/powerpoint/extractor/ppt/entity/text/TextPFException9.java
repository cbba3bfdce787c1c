/*
 * Holds one paragraph-formatting extension block. The block is a 32-bit little-endian mask
 * followed by those optional fields whose mask bits are set, in a fixed order: bullet picture
 * reference, then the auto-number short, then a two-short numbering scheme. The constructor or
 * fillFields fills the fields and the mask together. The typed setters store a value and raise its
 * bit so writeOut will emit it. The mask is the shared state: getFlag and setFlag read and change
 * it, and the parse and write paths decide from it, field by field, which bytes exist.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

public class TextPFException9 {
	/**
	 * int masks; // determines which of the following fields are defined in the
	 * buffer short bulletBLIPRef; if (masks & 0x800000) short wBulletHasScheme;
	 * if (masks & 0x2000000) TextAutoNumberScheme textAutoNumberScheme; if
	 * (masks & 0x1000000)
	 */

	private int m_masks;
	private short m_bulletBlipRef;
	private short m_bulletHasAutoNumber;
	private TextAutoNumberScheme m_textAutoNumberScheme;

	public TextPFException9() {

	}

	/**
	 * Reads the same layout as fillFields but cannot report how many bytes it used, so a caller
	 * stepping through a buffer should use fillFields instead.
	 */
	public TextPFException9(byte[] source, int start, int len) {
		int offset = start;
		m_masks = LittleEndian.getInt(source, offset);
		offset += 4;
		// Fields are checked in this order, not in bit order: 0x800000, then 0x2000000, then
		// 0x1000000; reordering these checks would shift every later field.
		boolean bulletBlip = getFlag(0x800000);
		if (bulletBlip) {
			m_bulletBlipRef = LittleEndian.getShort(source, offset);
			offset += 2;
		}
		boolean bulletHasScheme = getFlag(0x2000000);
		if (bulletHasScheme) {
			m_bulletHasAutoNumber = LittleEndian.getShort(source, offset);
			offset += 2;
		}
		boolean bulletScheme = getFlag(0x1000000);
		if (bulletScheme) {
			short scheme = LittleEndian.getShort(source, offset);
			offset += 2;
			short startNum = LittleEndian.getShort(source, offset);
			offset += 2;
			m_textAutoNumberScheme = new TextAutoNumberScheme(scheme, startNum);
		}
	}

	/**
	 * Returns the bytes consumed, so a caller can advance past this variable-length block.
	 * Example: mask 0x03800000 sets all three bits, giving 4 + 2 + 2 + 4 = 12; a mask with none of
	 * them set gives 4.
	 */
	public int fillFields(byte[] source, int start) {
		int bytesRead = 0;
		int offset = start;
		m_masks = LittleEndian.getInt(source, offset);
		offset += 4;
		bytesRead += 4;
		boolean bulletBlip = getFlag(0x800000);
		if (bulletBlip) {
			m_bulletBlipRef = LittleEndian.getShort(source, offset);
			offset += 2;
			bytesRead += 2;
		}
		boolean bulletHasScheme = getFlag(0x2000000);
		if (bulletHasScheme) {
			m_bulletHasAutoNumber = LittleEndian.getShort(source, offset);
			offset += 2;
			bytesRead += 2;
		}
		boolean bulletScheme = getFlag(0x1000000);
		if (bulletScheme) {
			short scheme = LittleEndian.getShort(source, offset);
			offset += 2;
			bytesRead += 2;
			short startNum = LittleEndian.getShort(source, offset);
			offset += 2;
			bytesRead += 2;
			m_textAutoNumberScheme = new TextAutoNumberScheme(scheme, startNum);
		}
		return bytesRead;
	}

	public int getMasks() {
		return m_masks;
	}

	public void setMasks(int masks) {
		m_masks = masks;
	}

	public boolean hasBulletBlip() {
		return getFlag(0x800000);
	}

	public void setBulletBlipFlag(boolean hasBulletBlip) {
		setFlag(0x800000, hasBulletBlip);
	}

	public boolean hasBulletNumber() {
		return getFlag(0x2000000);
	}

	public void setBulletNumberFlag(boolean hasBulletNumber) {
		setFlag(0x2000000, hasBulletNumber);
	}

	public boolean hasBulletScheme() {
		return getFlag(0x1000000);
	}

	public void setBulletSchemeFlag(boolean hasBulletScheme) {
		setFlag(0x1000000, hasBulletScheme);
	}

	public boolean getFlag(int bit) {
		if ((getMasks() & bit) != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Changes only the given bits and leaves the others. Clearing a bit does not reset the stored
	 * field; it only stops writeOut from emitting that field.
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

	public short getBulletBlipRef() {
		return m_bulletBlipRef;
	}

	/**
	 * Raising the flag here keeps the field and the mask in step, so the value reaches the output.
	 */
	public void setBulletBlipRef(short bulletBlipRef) {
		this.m_bulletBlipRef = bulletBlipRef;
		setBulletBlipFlag(true);
	}

	public short getBulletHasAutoNumber() {
		return m_bulletHasAutoNumber;
	}

	public void setBulletHasAutoNumber(short bulletHasAutoNumber) {
		this.m_bulletHasAutoNumber = bulletHasAutoNumber;
		setBulletNumberFlag(true);
	}

	public TextAutoNumberScheme getTextAutoNumberScheme() {
		return m_textAutoNumberScheme;
	}

	public void setTextAutoNumberScheme(
			TextAutoNumberScheme textAutoNumberScheme) {
		this.m_textAutoNumberScheme = textAutoNumberScheme;
		setBulletSchemeFlag(true);
	}

	/**
	 * Writes fields in the same order the parser reads them, so a written block reads back to the
	 * same values. When the scheme bit is set, the scheme adds bytes only if an object is present.
	 */
	public void writeOut(OutputStream out) throws IOException {
		LittleEndian.putInt(this.m_masks, out);
		boolean bulletBlip = getFlag(0x800000);
		if (bulletBlip) {
			LittleEndian.putShort(this.m_bulletBlipRef, out);
		}
		boolean bulletHasScheme = getFlag(0x2000000);
		if (bulletHasScheme) {
			LittleEndian.putShort(this.m_bulletHasAutoNumber, out);
		}
		boolean bulletScheme = getFlag(0x1000000);
		if (bulletScheme) {
			if (m_textAutoNumberScheme != null) {
				this.m_textAutoNumberScheme.writeOut(out);
			}
		}
	}

}

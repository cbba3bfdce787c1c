/*
 * Holds a 16-bit set of paragraph wrap flags. The three named bits can be tested and set one at a
 * time while the other bits are kept, and writeOut emits the whole value as two little-endian
 * bytes.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

public class PFWrapFlags {
	public static final int CHARWRAP = 0x0001;

	public static final int WORDWRAP = 0x0002;

	public static final int OVERFLOW = 0x0004;

	private short m_value;

	public PFWrapFlags() {
	}

	public PFWrapFlags(short value) {
		m_value = value;
	}

	public short getValue() {
		return m_value;
	}

	public void setValue(short value) {
		m_value = value;
	}

	/**
	 * Sets the mask bits when b is true and clears them otherwise. For example, bit 0x0002 on
	 * value 0x0005 gives 0x0007 when set and 0x0005 when cleared. The compound assignment narrows
	 * the result back to short, so any mask bits above bit 15 are dropped.
	 */
	public void setValue(int bit, boolean b) {
		short value = getValue();
		if (b)
			value |= bit;
		else
			value &= ~bit;
		setValue(value);
	}

	public boolean isCharWrap() {
		if ((m_value & CHARWRAP) != 0)
			return true;
		else
			return false;
	}

	public void setCharWrapFlag(boolean isCharWrap) {
		setValue(CHARWRAP, isCharWrap);
	}

	public boolean isWordWrap() {
		if ((m_value & WORDWRAP) != 0)
			return true;
		else
			return false;
	}

	public void setWordWrapFlag(boolean isWordWrap) {
		setValue(WORDWRAP, isWordWrap);
	}

	public boolean isOverFlow() {
		if ((m_value & OVERFLOW) != 0)
			return true;
		else
			return false;
	}

	public void setOverFlowFlag(boolean isOverFlow) {
		setValue(OVERFLOW, isOverFlow);
	}

	public void writeOut(OutputStream out) throws IOException {
		LittleEndian.putShort(m_value, out);
	}

}

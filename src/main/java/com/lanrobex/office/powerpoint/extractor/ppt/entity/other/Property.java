/*
 * Holds one pair of integer indexes, a key index and a value index, and serializes them as two
 * little-endian ints, 8 bytes in all.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

public class Property {
	private int m_keyIndex;
	private int m_valueIndex;

	public Property(final int keyIndex, final int valueIndex) {
		super();
		this.m_keyIndex = keyIndex;
		this.m_valueIndex = valueIndex;
	}

	/**
	 * @return the keyIndex
	 */
	public int getKeyIndex() {
		return this.m_keyIndex;
	}

	/**
	 * @param keyIndex
	 *            the keyIndex to set
	 */
	public void setKeyIndex(final int keyIndex) {
		this.m_keyIndex = keyIndex;
	}

	/**
	 * @return the valueIndex
	 */
	public int getValueIndex() {
		return this.m_valueIndex;
	}

	/**
	 * @param valueIndex
	 *            the valueIndex to set
	 */
	public void setValueIndex(final int valueIndex) {
		this.m_valueIndex = valueIndex;
	}

	/**
	 * The key index is written first and the value index second, the same order
	 * PropertyBag.fillFields reads them.
	 */
	public void writeOut(final OutputStream out) throws IOException {
		LittleEndian.putInt(this.m_keyIndex, out);
		LittleEndian.putInt(this.m_valueIndex, out);
	}

}

/*
 * Splits a four-byte tint record into a little-endian int of all four bytes, a 16-bit field from
 * bytes 0 and 1, the amount at byte 2 and a last byte at 3.
 */
package com.lanrobex.office.drawing.oliveart.type;

import com.lanrobex.office.drawing.util.LittleEndian;

public class OliveArtTint {
	private int m_value;
	/**
	 * Reserved must be 0
	 */
	private short m_reserved1;
	
	/**
	 * Less than 80h means darker versus lighter
	 */
	private byte m_amount;
	private byte m_reserved2;
	
	public OliveArtTint(byte[] tintData) {
		// tintData needs at least four bytes; value and the parts are read separately, and each
		// setter changes only its own field.
		this.m_value = LittleEndian.getInt(tintData, 0);
		this.m_reserved1 = LittleEndian.getShort(tintData, 0);
		this.m_amount = tintData[2];
		this.m_reserved2 = tintData[3];
	}

	public int getValue() {
		return m_value;
	}

	public void setValue(int value) {
		this.m_value = value;
	}

	public short getReserved1() {
		return m_reserved1;
	}

	public void setReserved1(short reserved1) {
		this.m_reserved1 = reserved1;
	}

	public short getAmount() {
		// The signed byte widens to short, so a stored 0x90 comes back as -112.
		return m_amount;
	}

	public void setAmount(byte amount) {
		this.m_amount = amount;
	}

	public byte getReserved2() {
		return m_reserved2;
	}

	public void setReserved2(byte reserved2) {
		this.m_reserved2 = reserved2;
	}
	
}

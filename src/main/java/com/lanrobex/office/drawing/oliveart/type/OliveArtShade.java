/*
 * Holds a four-byte shade record as one little-endian int and also as its parts: a 16-bit reserved
 * field, a one-byte amount and a last byte.
 */
package com.lanrobex.office.drawing.oliveart.type;

import com.lanrobex.office.drawing.util.LittleEndian;

public class OliveArtShade {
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
	
	public OliveArtShade(byte[] tintData) {
		this.m_value = LittleEndian.getInt(tintData, 0);
		// reserved1 spans bytes 0 and 1, leaving bytes 2 and 3 for amount and reserved2; the parts
		// and value are separate copies that setters don't keep in step.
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
		// amount is a signed byte widened to short, so stored bytes 0x80 to 0xFF come back as -128
		// to -1.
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

/*
 * Holds a four-byte color record both as one little-endian int and as separate red, green, blue
 * and flag bytes, with the flag bits tested and changed through getFlag and setFlag.
 */
package com.lanrobex.office.drawing.oliveart.type;

import com.lanrobex.office.drawing.util.LittleEndian;

public class OliveArtOCR {
	/**
	 * Value is scheme color table index. (Something like master'd slide color 1)
	 */
	public static final int fSchemeIndex = 0x8;
	
	private int m_value;
	private byte m_red;
	private byte m_green;
	private byte m_blue;
	private byte m_flags;
	
	public OliveArtOCR(byte[] ocrData) {
		// The int and the four bytes come from the same input but are stored apart, so a setter on
		// one leaves the other unchanged.
		this.m_value = LittleEndian.getInt(ocrData, 0);
		this.m_red = ocrData[0];
		this.m_green = ocrData[1];
		this.m_blue = ocrData[2];
		this.m_flags = ocrData[3];
	}

	public int getValue() {
		return m_value;
	}

	public void setValue(int value) {
		this.m_value = value;
	}

	public byte getRed() {
		return m_red;
	}

	public void setRed(byte red) {
		this.m_red = red;
	}

	public byte getGreen() {
		return m_green;
	}

	public void setGreen(byte green) {
		this.m_green = green;
	}

	public byte getBlue() {
		return m_blue;
	}

	public void setBlue(byte blue) {
		this.m_blue = blue;
	}

	public byte getFlags() {
		return m_flags;
	}

	public void setFlags(byte flags) {
		this.m_flags = flags;
	}
	
	/**
	 * <code>fSchemeIndex</code>
	 */
	public boolean isSchemeIndex() {
		return this.getFlag(fSchemeIndex);
	}
	
	public boolean getFlag(int flag) {
		// The signed flag byte widens to int with sign extension, so a flag byte of 0x80 or more
		// also sets every bit above 0xFF.
		if ((this.getFlags() & flag) != 0) return true;
		return false;
	}
	
	public void setFlag(int flag, boolean value) {
		byte flags = this.getFlags();
		if (value == true) {
			// The compound assignment narrows back to byte on its own, so bits of flag above 0xFF
			// are dropped; for example flags 0x01 with fSchemeIndex set gives 0x09.
			flags |= flag;
		} else {
			flags &= ~flag;
		}
		this.setFlags(flags);
	}
}

package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

public class PBString {
	public static final int fCCH = 0x7FFF;
	public static final int fAnsiString = 0x8000;

	private short m_masks;
	private byte[] m_stringByte;

	public PBString(final short masks, final byte[] stringByte) {
		super();
		this.m_masks = masks;
		this.m_stringByte = stringByte;
	}

	public PBString() {
		super();
	}

	public int fillFields(final byte[] source, final int start) {
		int bytesRead = 0;
		int offset = start;

		// get field 1
		this.m_masks = LittleEndian.getShort(source, offset);
		bytesRead += 2;
		offset += 2;

		int flag = this.m_masks >> 15;
		int cch = this.m_masks - (flag << 15);

		if (flag != 0) {
			// non unicode : 8 bit
			this.m_stringByte = new byte[cch + 1];
		} else {
			// unicode : 16 bit
			this.m_stringByte = new byte[(cch + 1) * 2];
		}

		System.arraycopy(source, offset, this.m_stringByte, 0,
				this.m_stringByte.length);

		bytesRead += this.m_stringByte.length;
		offset += this.m_stringByte.length;

		return bytesRead;
	}

	/**
	 * @return the masks
	 */
	public short getMasks() {
		return this.m_masks;
	}

	/**
	 * @param masks
	 *            the masks to set
	 */
	public void setMasks(final short masks) {
		this.m_masks = masks;
	}

	public short getCCH() {
		int flag = this.m_masks >> 15;
		int cch = this.m_masks - (flag << 15);
		return (short) cch;
	}

	public boolean isAnsiString() {
		if ((this.m_masks >> 15) != 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isUnicodeString() {
		return !isAnsiString();
	}

	/**
	 * A generic method for getting the value of a flag.
	 * 
	 * @return the value of the predicate bits specified
	 */
	public boolean getFlag(final int bit) {
		if ((getMasks() & bit) != 0) {
			return true;
		}
		return false;
	}

	/**
	 * A generic method for setting the value of a flag.
	 */
	public void setFlag(final int bit, final boolean value) {
		short flags = getMasks();
		if (value) {
			flags |= bit;
		} else {
			flags &= ~bit;
		}
		setMasks(flags);
	}

	/**
	 * @return the stringByte
	 */
	public byte[] getStringByte() {
		return this.m_stringByte;
	}

	/**
	 * @param stringByte
	 *            the stringByte to set
	 */
	public void setStringByte(final byte[] stringByte) {
		this.m_stringByte = stringByte;
	}

	public void writeOut(final OutputStream out) throws IOException {
		LittleEndian.putShort(this.m_masks, out);
		out.write(this.m_stringByte);
	}
}

/*
 * Reads a string with a 2-byte length prefix as raw bytes, without decoding the characters.
 */
package com.lanrobex.office.powerpoint.routing;

import com.lanrobex.office.powerpoint.bytes.LittleEndianReader;

public final class PrefixedString {

	private short length;
	private byte[] data;

	public PrefixedString() {
	}

	public PrefixedString(short length, byte[] data) {
		this.length = length;
		this.data = data;
	}

	public final int readFrom(byte[] buf, int start) {
		length = LittleEndianReader.readShort(buf, start);

		// high bit set: one byte per character, otherwise two
		int highBit = length >> 15;
		int stringLen = length - (highBit << 15);
		if (highBit != 0) {
			data = new byte[stringLen];
		} else {
			data = new byte[stringLen * 2];
		}
		System.arraycopy(buf, start + 2, data, 0, data.length);

		// Returns the bytes consumed, including the 2-byte prefix.
		return data.length + 2;
	}
}

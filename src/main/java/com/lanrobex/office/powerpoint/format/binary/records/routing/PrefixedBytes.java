/*
 * Reads a 16-bit prefix followed by a run of bytes whose size the prefix encodes, and returns how
 * many bytes were consumed.
 */
package com.lanrobex.office.powerpoint.format.binary.records.routing;

import com.lanrobex.office.powerpoint.format.binary.util.BinaryReader;

/**
 * PrefixedBytes
 */
public final class PrefixedBytes {
	private short prefix; // uint16
	private byte[] data;
	public PrefixedBytes(short prefix, byte[] data) {
		super();
		this.prefix = prefix;
		this.data = data;
	}
	public PrefixedBytes() {
	}
	public final int read(final byte [] source, int offset) {
		int pos = offset;
		this.prefix = BinaryReader.readShort(source, pos);
		pos += 2;
		// 最高位决定数据是按字节还是按双字节计数
		int zeroOrOne = this.prefix >> 15;
		int realPrefix = this.prefix - (zeroOrOne << 15);
		if (zeroOrOne != 0) {
			data = new byte[realPrefix];
		} else {
			data = new byte[realPrefix * 2];
		}
		System.arraycopy(source, pos, this.data, 0, this.data.length);
		pos += data.length;
		return pos - offset;
	}
}

/*
 * Turns the record body from RecordSource into a complete BMP file by prepending a 14-byte file
 * header.
 */
package com.lanrobex.office.compression;

import com.lanrobex.office.art.util.LittleEndian;

public final class BmpHeaderSource extends RecordSource {

	@Override
	public final byte[] getData() {
		final byte[] body = super.getData();

		// Prepend a 14-byte BMP file header
		final byte[] header = new byte[14];

		LittleEndian.putInt(header, 0, 0x4d42);
		final int bitmapStart = LittleEndian.getInt(body, 20);
		final int len = header.length + body.length;
		LittleEndian.putInt(header, 2, len);
		LittleEndian.putInt(header, 6, 0);
		// The pixel data offset is the total length minus the value at body offset 20: a 1064-byte
		// body with 1024 there gives 1078 - 1024 = 54.
		LittleEndian.putInt(header, 10, len - bitmapStart);
		byte[] data = new byte[header.length + body.length];
		System.arraycopy(header, 0, data, 0, header.length);
		System.arraycopy(body, 0, data, header.length, body.length);
		return data;
	}
}

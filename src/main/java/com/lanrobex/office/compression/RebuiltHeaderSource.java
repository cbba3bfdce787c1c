/*
 * Produces output whose header is derived from the parsed source bounds, followed by the payload
 * inflated from 50 bytes into the raw data. The header's final field is an XOR check over the
 * values written before it.
 */
package com.lanrobex.office.compression;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.InflaterInputStream;

import com.lanrobex.office.art.picture.exception.DecodeException;
import com.lanrobex.office.art.util.LittleEndian;

/**
 * Writes a rebuilt 22-byte header built from the source bounds, followed by
 * the inflated data.
 */
public final class RebuiltHeaderSource extends CompressedSource {

	@Override
	public final byte[] getData() {
		try {
			final byte[] data = getRawData();
			final ByteArrayOutputStream bos = new ByteArrayOutputStream();
			final InputStream in = new ByteArrayInputStream(data);

			final SourceHeader header = new SourceHeader();
			header.parse(data, 16);

			in.skip(16 + 34);

			final HeaderFields values = new HeaderFields(this);
			values.left = header.bounds.x;
			values.top = header.bounds.y;
			// SourceHeader stored the width as right minus left, so adding it back recovers the
			// right edge: left 10 and right 110 give width 100, and then right 110 again.
			values.right = header.bounds.x + header.bounds.width;
			values.bottom = header.bounds.y + header.bounds.height;

			final OutputStream out = bos;

			// Write the rebuilt header:
			byte[] headerBytes = new byte[22];
			LittleEndian.putInt(headerBytes, 0, 0x9ac6cdd7);
			LittleEndian.putShort(headerBytes, 4, 0);
			LittleEndian.putShort(headerBytes, 6, values.left);
			LittleEndian.putShort(headerBytes, 8, values.top);
			LittleEndian.putShort(headerBytes, 10, values.right);
			LittleEndian.putShort(headerBytes, 12, values.bottom);
			LittleEndian.putShort(headerBytes, 14, values.inch);
			LittleEndian.putInt(headerBytes, 16, 0);
			// This uses the same values written at offsets 6 to 14; for example, left 0, top 0,
			// right 0x64, bottom 0x32 and inch 0x3E8 give low 16 bits of 0x5711 ^ 0x64 ^ 0x32 ^
			// 0x3E8 = 0x54AF.
			values.checksum = 0xffff5711 ^ values.left ^ values.top
					^ values.right ^ values.bottom ^ values.inch;
			LittleEndian.putShort(headerBytes, 20, values.checksum);

			// out and bos are the same stream, so the header lands before any inflated bytes.
			out.write(headerBytes);

			final InflaterInputStream in2 = new InflaterInputStream(in);
			int n;
			final byte buffer[] = new byte[4096];
			while ((n = in2.read(buffer)) >= 0) {
				bos.write(buffer, 0, n);
			}
			in2.close();

			return bos.toByteArray();
		} catch (final IOException e) {
			throw new DecodeException(e);
		}
	}
}

/*
 * Returns the inflated payload of the raw data and turns any IOException into a DecodeException,
 * so getData declares no checked exception.
 */
package com.lanrobex.office.compression;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.InflaterInputStream;

import com.lanrobex.office.art.picture.exception.DecodeException;

/**
 * Inflates the deflate stream that follows a 50-byte header.
 */
public final class DeflateSource extends CompressedSource {
	@Override
	public final byte[] getData() {
		try {
			final byte[] data = getRawData();
			final ByteArrayOutputStream bos = new ByteArrayOutputStream();
			final ByteArrayInputStream in = new ByteArrayInputStream(data);

			final SourceHeader header = new SourceHeader();
			header.parse(data, 16);

			// Skipping 16 prefix bytes and 34 header bytes puts the stream at the first deflate
			// byte.
			in.skip(16 + 34);

			final InflaterInputStream in2 = new InflaterInputStream(in);
			int n;
			byte buffer[] = new byte[4096];
			// read returns -1 only at the end of the stream; damaged or truncated data throws an
			// IOException instead.
			while ((n = in2.read(buffer)) >= 0) {
				bos.write(buffer, 0, n);
			}
			in2.close();

			return bos.toByteArray();
		} catch (final IOException localIOException) {
			throw new DecodeException(localIOException);
		}
	}
}

/*
 * Produces a 512-byte zero block followed by the inflated payload of the raw data. inflateAt does
 * the parse, skip and inflate for one candidate offset, and getData takes the first offset that
 * works.
 */
package com.lanrobex.office.compression;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.InflaterInputStream;

import com.lanrobex.office.art.picture.exception.DecodeException;

/**
 * Prepends 512 zero bytes to the inflated data, reading the header at offset
 * 16 and, if that fails, at offset 32.
 */
public final class ScanningDeflateSource extends CompressedSource {

	@Override
	public final byte[] getData() {
		final byte[] data = getRawData();

		try {
			final byte[] header = new byte[512];
			final ByteArrayOutputStream bos = new ByteArrayOutputStream();
			bos.write(header);
			byte[] data1;
			try {
				data1 = inflateAt(data, 16);
			} catch (final IOException e2) {
				// Each attempt inflates into its own buffer, so a failed try at 16 leaves nothing
				// behind; an IOException at 32 reaches the outer catch and becomes a
				// DecodeException.
				data1 = inflateAt(data, 32);
			}
			bos.write(data1);

			return bos.toByteArray();
		} catch (final IOException e) {
			throw new DecodeException(e);
		}

	}

	private static byte[] inflateAt(final byte[] data, final int offset)
			throws IOException {
		final ByteArrayOutputStream bos = new ByteArrayOutputStream();
		final ByteArrayInputStream in = new ByteArrayInputStream(data);

		final SourceHeader header = new SourceHeader();
		header.parse(data, offset);

		// The deflate data starts 34 bytes after the header offset, which is 50 for offset 16 and
		// 66 for offset 32.
		in.skip(offset + 34);

		final InflaterInputStream in2 = new InflaterInputStream(in);
		int n;
		final byte buffer[] = new byte[4096];
		while ((n = in2.read(buffer)) >= 0) {
			bos.write(buffer, 0, n);
		}
		in2.close();
		return bos.toByteArray();

	}

}

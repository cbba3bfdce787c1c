/*
 * Reads bytes from a stream and keeps a running count of consumed bytes in position, so subclasses
 * can compare it with a StreamPosition taken at a record's start. Single reads, bulk reads and
 * skips all advance position, and skipToMark uses it to move forward to the end of a record.
 * IOExceptions are rethrown unchecked.
 */
package com.lanrobex.render;

import android.util.Log;

import com.lanrobex.stream.AbstractStreamReader;
import com.lanrobex.metafile.stream.StreamReader;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.InflaterInputStream;

public abstract class MetafileReader extends AbstractStreamReader implements StreamReader {

	protected long position = 0;
	protected StreamPosition mark;

	public MetafileReader(InputStream in) {
		this.stream = in;
	}

	public MetafileReader(InputStream in, boolean littleEndian) {
		this.stream = in;
		this.littleEndian = littleEndian;
	}

	@Override
	public final int readRawByte() {
		try {
			// Incremented before the read, so position also grows when read returns -1 at end of
			// stream.
			position++;
			return getStream().read();
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final int readInto(byte[] b) {
		try {
			int read = getStream().read(b);
			if (read > 0)
				this.position += read;
			return read;
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final void skip(int bytes) {
		try {
			long read;
			InputStream s = getStream();
			// Inflater streams are skipped by reading into a buffer of at most 4096 bytes per
			// pass, stopping at end of stream.
			if (s instanceof InflaterInputStream) {
				int blocksize = Math.min(bytes, 4096);
				byte[] buffer = new byte[blocksize];
				do {
					read = s.read(buffer, 0, Math.min(bytes, blocksize));
					bytes -= read;
					if (read > 0)
						this.position += read;
				} while (bytes > 0 && read > 0);
			} else {
				do {
					read = s.skip(bytes);
					bytes -= read;
					this.position += read;
					// A skip of zero or less ends the loop, leaving position short of the
					// requested amount.
					if (read <= 0) {
						return;
					}
				} while (bytes > 0);
			}
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	protected final void skipToMark(long size, StreamPosition mark) {

		// Skip to the end of the record
		if (position < mark.offset + size) {
			// With mark.offset 100, size 20 and position 110, remaining is 10 bytes to skip.
			long remaining = (mark.offset + size) - position;
			while (remaining > 0) {
				long before = position;
				skip((int) Math.min(remaining, Integer.MAX_VALUE));
				// Stops when a skip makes no progress, so the loop cannot spin at end of stream.
				if (position <= before) {
					break;
				}
				remaining = (mark.offset + size) - position;
			}
		} else {
			// Reading past the record end is only logged; position is not moved back.
			if (position > mark.offset + size) {
				Log.e("READ", "OVERREAD HERE! POSSIBLE CRASH! current pos: " + position + " should be at pos: " + (mark.offset + size) + " starting pos: " + size + " len: " + mark.offset);
			}
		}
	}

	public abstract Header readInt32();

	public abstract Record readHeader() throws EOFException, UnsupportedEncodingException;

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}

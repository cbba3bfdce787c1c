/*
 * Reads bytes from an input stream and counts the bytes consumed in position, so record parsers
 * can check they stopped exactly at a chunk's end. readUnsignedByte, readInto and skipBytes
 * advance position, and readInto and skipBytes rethrow IOException without declaring it.
 * Subclasses supply readFourBytes and readObject.
 */
package com.lanrobex.render;

import android.util.Log;

import com.lanrobex.io.reader.DataReader;
import com.lanrobex.wmf.io.StreamReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;

public abstract class RecordReader extends StreamReader implements
		DataReader {

	protected Chunk chunk;

	protected long position;

	public RecordReader(InputStream aInput, boolean aLittleEndian) {
		super();
		position = 0;
		input = aInput;
		littleEndian = aLittleEndian;
	}

	public RecordReader(InputStream aInput) {
		super();
		position = 0;
		input = aInput;
	}

	/**
	 * Reads forward to the end of the chunk that began at startPos: start 100, length 40 and
	 * position 128 read 12 more bytes. If position is already past the end, it only logs.
	 */
	protected final void alignToChunkEnd(long startPos, Chunk theChunk) {
		long delta = 0;
		if (position < startPos + theChunk.length) {
			delta = (startPos + theChunk.length) - position;
			readBytes((int) delta);
		} else if (position > startPos + theChunk.length) {
			Log.e(
					"READ",
					(new StringBuilder("OVERREAD HERE! POSSIBLE CRASH! current pos: ")).append(
							position).append(" should be at pos: ").append(startPos + theChunk.length)
							.append(" starting pos: ").append(startPos).append(" len: ").append(
									theChunk.length).toString());
		}
	}

	public abstract Document readFourBytes();

	public final int readUnsignedByte() throws IOException {
		position++;
		return getInputStream().read();
	}

	public abstract AbstractRenderObject readObject() throws IOException;

	public final int readInto(byte[] bytes) {
		int result = 0;
		try {
			result = getInputStream().read(bytes);
			if (result > 0)
				position += result;
		} catch (IOException exc) {
			throw sneakyThrow(exc);
		}
		return result;
	}

	public final void skipBytes(int n) {
		try {
			InputStream input = getInputStream();
			if (!(input instanceof InflaterInputStream)) {
				do {
					// skip may move fewer bytes than asked, so it loops; a result of 0 stops the
					// loop and leaves the rest unskipped.
					long bytesSkipped = input.skip(n);
					n -= bytesSkipped;
					position += bytesSkipped;
					if (bytesSkipped <= 0 || n <= 0)
						break;
				} while (true);
			} else {
				// if the stream is an InflaterInputStream, skip by reading
				final int buffer_size = Math.min(n, 4096); // read in
															// 4KiB
															// pieces
				byte[] b = new byte[buffer_size];
				// Inflater streams are skipped by reading into a buffer of at most 4 KiB; a read
				// of -1 at end of stream ends the loop.
				long bytes_read = 0;
				do {
					bytes_read = input.read(b, 0, Math.min(n, b.length));
					n -= bytes_read;
					if (bytes_read > 0)
						position += bytes_read;
				} while (n > 0 && bytes_read > 0);
			}
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// After erasure the cast does nothing, so the checked exception is thrown unchanged; the
		// return type only lets callers write throw, and the method never returns.
		throw (T) thrown;
	}
}

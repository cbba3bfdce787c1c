/*
 * Wraps a positioned stream and caps every read, skip, seek and available count at length.
 * Positions are the wrapped stream's own, so the wrapper and the inner stream always agree on
 * where reading is.
 */
package com.lanrobex.office.io;

import java.io.IOException;

/**
 * Limits a positioned stream to its first length bytes, e.g. a decrypted package whose cipher
 * blocks run past the stored size.
 */
public class PositionLengthInputStream extends PositionInputStream {

	private final PositionInputStream in;
	private final long length;

	public PositionLengthInputStream(PositionInputStream in, long length) {
		this.in = in;
		this.length = length;
	}

	@Override
	public int read() throws IOException {
		if (in.position() >= length)
			return -1;
		return in.read();
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		// The room left comes from the inner stream's position, so for length 100, position 95 and
		// len 10 at most 5 bytes are read.
		long left = length - in.position();
		// A zero-length request returns 0 even at the end, before the end-of-stream check.
		if (len == 0)
			return 0;
		if (left <= 0)
			return -1;
		return in.read(b, off, (int) Math.min(len, left));
	}

	@Override
	public long skip(long n) throws IOException {
		long left = length - in.position();
		// Clamps the skip, so with length 100 and position 95 a request for 20 moves 5 and returns
		// 5.
		if (n > left)
			n = left;
		if (n <= 0)
			return 0;
		in.position(in.position() + n);
		return n;
	}

	@Override
	public int available() throws IOException {
		return (int) Math.max(0, Math.min(Integer.MAX_VALUE, length - in.position()));
	}

	@Override
	public long position() throws IOException {
		return in.position();
	}

	@Override
	public void position(long position) throws IOException {
		// length itself is allowed, which places the stream at its end.
		if (position < 0 || position > length)
			throw new IOException("Invalid position : " + position);
		in.position(position);
	}

	@Override
	public long size() {
		return length;
	}

	@Override
	public void close() throws IOException {
		in.close();
	}
}

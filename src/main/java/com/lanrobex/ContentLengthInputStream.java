package com.lanrobex;

import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream wrapper that allows read access to an exactly defined number
 * of bytes of an underlying InputStream
 */
public class ContentLengthInputStream extends InputStream {

	private long _len;
	/**
	 * Kept in step with the wrapped stream's mark so that reset() also restores how much of the
	 * byte limit is still left.
	 */
	private long _markedPos = 0;
	private long _pos = 0;
	private InputStream _s;

	/**
	 * Create a new ContentLengthInputStream.
	 * <p>
	 * <b>ATTENTION:</b> More than one ContentLengthInputStream can be opened
	 * for one input stream, but all of them should be accessed in a linear
	 * sequential way!
	 * 
	 * @param stream
	 *            The stream to read from.
	 * @param length
	 *            The maximum number of bytes to read from the stream.
	 */
	public ContentLengthInputStream(final InputStream stream, final long length) {
		_s = stream;
		_len = length;
	}

	@Override
	public int available() throws IOException {
		int i = _s.available();
		int j = this.remaining();
		if (i > j) {
			i = j;
		}
		return i;
	}

	@Override
	public void close() throws IOException {
		_s.close();
	}

	@Override
	public void mark(final int readlimit) {
		_s.mark(readlimit);
		_markedPos = _pos;
	}

	@Override
	public boolean markSupported() {
		return _s.markSupported();
	}

	@Override
	public int read() throws IOException {
		int i;
		if (_pos < _len) {
			i = _s.read();
			// Only bytes actually read count toward the limit, so reaching the end of the wrapped
			// stream uses none of it.
			if (i >= 0) {
				_pos++;
			}
		} else {
			i = -1;
		}
		return i;
	}

	@Override
	public int read(final byte[] b) throws IOException {
		return this.read(b, 0, b.length);
	}

	@Override
	public int read(final byte[] b, final int off, int len) throws IOException {
		int n = this.remaining();
		if (n > 0) {
			// The request is capped so the wrapped stream is never read past the limit. Once the
			// limit is reached, -1 is returned even if the wrapped stream has more.
			if (len > n) {
				len = n;
			}
			n = _s.read(b, off, len);
			if (n > 0) {
				_pos += n;
			}
		} else {
			n = -1;
		}
		return n;
	}

	/**
	 * Capped for int callers. For example, 3,000,000,000 bytes left is reported as 2147483647.
	 */
	protected int remaining() {
		final long rem = _len - _pos;
		if (rem > Integer.MAX_VALUE) {
			return Integer.MAX_VALUE;
		} else {
			return (int) rem;
		}
	}

	@Override
	public void reset() throws IOException {
		_s.reset();
		_pos = _markedPos;
	}

	@Override
	public long skip(long n) throws IOException {
		final long rem = _len - _pos;
		if (n > rem) {
			n = rem;
		}
		// The position moves only by what the wrapped stream really skipped, which may be less
		// than asked.
		n = _s.skip(n);
		if (n > 0) {
			_pos += n;
		}
		return n;
	}
}

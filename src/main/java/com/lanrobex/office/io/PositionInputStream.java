package com.lanrobex.office.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * An input stream that knows its size and can be moved to any position in it.
 */
public abstract class PositionInputStream extends InputStream {

	/**
	 * Byte offset of the next byte to read.
	 */
	public abstract long position() throws IOException;

	/**
	 * Moves to the given byte offset, 0 to size().
	 */
	public abstract void position(long position) throws IOException;

	/**
	 * Byte count of the whole stream.
	 */
	public abstract long size() throws IOException;

	/**
	 * Reads up to buf.remaining() bytes into the buffer, as a channel does; -1 at the end of the
	 * stream.
	 */
	public int read(ByteBuffer buf) throws IOException {
		byte[] b = new byte[buf.remaining()];
		int count = 0;
		while (count < b.length) {
			int n = read(b, count, b.length - count);
			if (n < 0)
				break;
			count += n;
		}
		if (count == 0 && b.length > 0)
			return -1;
		buf.put(b, 0, count);
		return count;
	}
}

package com.lanrobex.office.codec;

/**
 * <p>
 * Utilities for manipulating byte arrays.
 * </p>
 * 
 */
public final class ByteUtils {
	/**
	 * Reads a little-endian <code>int</code> from a byte array.
	 * 
	 * @param x
	 *            Byte array.
	 * @param index
	 *            Start index.
	 * 
	 * @return The value read.
	 */
	public static int getInt(byte[] x, int index) {
		int b0 = (x[index + 0] & 0xff);
		int b1 = (x[index + 1] & 0xff);
		int b2 = (x[index + 2] & 0xff);
		int b3 = (x[index + 3] & 0xff);

		// The byte at index is least significant, e.g. bytes 00 00 00 80 give Integer.MIN_VALUE.
		return (b3 << 24) + (b2 << 16) + (b1 << 8) + (b0 << 0);
	}
}

/*
 * Static helpers that read and write 32-bit and 16-bit integers with the least significant byte at
 * the lowest index.
 */
package com.lanrobex.office.art.util;

/** Reads and writes little-endian integers in byte arrays. */
public final class LittleEndian {

	public static int getInt(final byte[] data, final int offset) {
		int i = offset;

		i++;
		// Each byte is masked to 0..255 to stop sign extension from spilling into higher bits; b0
		// comes from offset, while i has already moved to offset + 1.
		int b0 = data[offset] & MAX_UNSIGNED_BYTE;
		int b1 = data[i++] & MAX_UNSIGNED_BYTE;
		int b2 = data[i++] & MAX_UNSIGNED_BYTE;
		int b3 = data[i] & MAX_UNSIGNED_BYTE;

		// E.g. bytes 0x01 0x02 0x00 0x00 give 0x0201, which is 513.
		return (b0 << 0) + (b1 << 8) + (b2 << 16) + (b3 << 24);
	}

	public static short getShort(final byte[] data, final int offset) {
		int b0 = data[offset] & MAX_UNSIGNED_BYTE;
		int b1 = data[offset + 1] & MAX_UNSIGNED_BYTE;

		// The cast keeps the low 16 bits, so bytes 0xff 0xff read as -1.
		return (short)((b1 << 8) + (b0 << 0));
	}

	public static void putInt(final byte[] data, final int offset, final int value) {
		int i = offset;

		data[i++] = (byte)((value >>> 0) & MAX_UNSIGNED_BYTE);
		data[i++] = (byte)((value >>> 8) & MAX_UNSIGNED_BYTE);
		data[i++] = (byte)((value >>> 16) & MAX_UNSIGNED_BYTE);
		data[i] = (byte)((value >>> 24) & MAX_UNSIGNED_BYTE);
	}

	public static void putShort(final byte[] data, final int offset, final int value) {
		int i = offset;

		data[i++] = (byte)((value >>> 0) & MAX_UNSIGNED_BYTE);
		data[i] = (byte)((value >>> 8) & MAX_UNSIGNED_BYTE);
	}

	private static final int MAX_UNSIGNED_BYTE = 0xff;

}

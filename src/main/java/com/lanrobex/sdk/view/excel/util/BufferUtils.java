/*
 * Static helpers that write numbers into a byte array in little-endian order, low byte first, and
 * reset a block by filling every byte with 0xFF.
 */
package com.lanrobex.sdk.view.excel.util;

import java.util.Arrays;

public class BufferUtils
{
	protected static void prepareForNewBlock(final byte[] block)
	{
		Arrays.fill(block, (byte) 0xFF);
	}

	public static void putChar(final byte[] block, final int offset, final char ch)
	{
		assert block != null;
		assert offset >= 0 && offset < block.length;

		block[offset] = (byte) (ch & 0xFF);
		// The 16-bit char goes out as two bytes at offset and offset+1, so 'A' (0x0041) is written
		// as 0x41 then 0x00.
		block[(offset + 1)] = (byte) (ch >> 8 & 0xFF);
	}

	public static void putFixedPoint(final byte[] block, final int offset, final float value)
	{
		assert block != null;
		assert offset >= 0 && offset < block.length;

		// Writes a 16.16 fixed-point value in four bytes, with the fraction times 65536 in the low
		// pair and the floor in the high pair; 1.5 gives bytes 00 80 01 00.
		final float remainder = value - (float) Math.floor(value);
		short val = (short) Math.floor(value);

		block[(offset + 2)] = (byte) (val & 0xFF);
		val >>= 8;
		block[(offset + 3)] = (byte) (val & 0xFF);

		val = (short) (remainder * 65536.0F);

		block[offset] = (byte) (val & 0xFF);
		val >>= 8;
		block[(offset + 1)] = (byte) (val & 0xFF);
	}

	public static void putInt(final byte[] block, final int offset, final int val)
	{
		assert block != null;
		assert offset >= 0 && offset < block.length;

		int newVal = val;

		block[offset] = (byte) (newVal & 0xFF);
		newVal >>= 8;
		block[(offset + 1)] = (byte) (newVal & 0xFF);
		newVal >>= 8;
		block[(offset + 2)] = (byte) (newVal & 0xFF);
		newVal >>= 8;
		block[(offset + 3)] = (byte) (newVal & 0xFF);
	}

	public static void putShort(final byte[] block, final int offset, final short val)
	{
		assert block != null;
		assert offset >= 0 && offset < block.length;

		int newVal = val;

		block[offset] = (byte) (newVal & 0xFF);
		newVal >>= 8;
		block[(offset + 1)] = (byte) (newVal & 0xFF);
	}
}

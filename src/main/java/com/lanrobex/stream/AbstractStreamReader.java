/*
 * Decodes binary values from bytes that subclasses supply through readRawByte and readInto,
 * honouring littleEndian for multi-byte integers and floats. Point readers that expand bounds also
 * grow the public minX/minY/maxX/maxY box. Once setMatrix has been called, each such point first
 * goes through the affine part of the matrix. Array readers start at no more than 2048 entries and
 * grow as data arrives. End of stream surfaces as EOFException, which is thrown unchecked from
 * methods that do not declare it.
 */
package com.lanrobex.stream;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import java.io.EOFException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class AbstractStreamReader implements StreamReader {

	protected InputStream stream;

	protected float[] matrix = new float[] { 1F, 0F, 0F, 0F, 1F, 0F, 0F, 0F,
			1F };

	protected boolean matrixSet = false;
	protected boolean littleEndian;

	/**
	 * Min values start very large and max values very negative, so the first point expanded sets
	 * all four; until then minX > maxX marks an empty box.
	 */
	public AbstractStreamReader() {

		minY = minX = 9.223372E18F;
		maxY = maxX = -9.223372E18F;

	}

	private Point expandBounds(final int x, final int y) {

		expandBounds((float) x, (float) y);
		return new Point(x, y);

	}

	/**
	 * Reads four bytes through readUnsignedByte, so end of stream throws EOFException; bytes 01 02
	 * 03 04 give 0x04030201 when littleEndian is true and 0x01020304 otherwise.
	 */
	private int readInt32() {

		final int a = readUnsignedByte();
		final int b = readUnsignedByte();
		final int c = readUnsignedByte();
		final int d = readUnsignedByte();

		if (!littleEndian)
			return a << 24 | b << 16 | c << 8 | d;
		return a | b << 8 | c << 16 | d << 24;

	}

	@Override
	public final Point readPoint(final boolean expandBounds) {

		final int x = readInt32();
		final int y = readInt32();

		if (!expandBounds)
			return new Point(x, y);

		return expandBounds(x, y);

	}

	public final void expandBounds(float x, float y) {

		// Applies x' = m0*x + m1*y + m2 and y' = m3*x + m4*y + m5, ignoring the perspective row;
		// the new x is held aside so the y formula still uses the original x.
		if (matrixSet) {
			final float transformedX = matrix[0] * x + matrix[1] * y + matrix[2];
			y = matrix[3] * x + matrix[4] * y + matrix[5];
			x = transformedX;
		}
		if (x > maxX) {
			maxX = x;
		}
		if (y > maxY) {
			maxY = y;
		}
		if (x < minX) {
			minX = x;
		}
		if (y < minY) {
			minY = y;
		}

	}

	public float maxX;
	public float maxY;
	public float minX;
	public float minY;

	@Override
	public final void readFully(final int length, final byte[] buf,
			final int offset) {

		final int buf_size = 2048;
		// Read 2KB chunks.
		int pos = 0;
		// With length 5000 and full reads, the chunks are 2048, 2048 and then a new 904-byte
		// buffer; below 2048 the null buffer is replaced on the first pass because pos > length -
		// 2048 is then true.
		byte[] tmp_buf = length - buf_size >= 0 ? new byte[buf_size] : null;
		while (pos < length) {
			// If this is the last chunk, allocate a smaller buffer.
			if (pos > length - buf_size)
				tmp_buf = new byte[length - pos];
			final int count = readInto(tmp_buf);
			// A read returning zero or less ends the loop without an exception, leaving the rest
			// of buf untouched.
			if (count > 0) {
				// We still have a buffer, copy it to destination.
				System.arraycopy(tmp_buf, 0, buf, pos + offset, count);
			} else
				break;
			pos += count;
		}

	}

	@Override
	public final void setMatrix(final Matrix m) {

		m.getValues(matrix);
		matrixSet = true;

	}

	@Override
	public final byte[] readByteArray(final int count) {

		// Counts up to 2048 are allocated exactly and filled by readFully; larger counts start at
		// 2048 and grow, so memory is spent only in step with the bytes actually read.
		byte[] retVal = new byte[initialCapacity(count)];
		if (retVal.length == count) {
			readFully(count, retVal, 0);
			return retVal;
		}
		// Grow the result as the data arrives.
		byte[] tmp = new byte[2048];
		for (int pos = 0; pos < count;) {
			// Grows only when the remaining room cannot take the next chunk: for count 5000 the
			// array goes from 2048 to 4096 to 5000.
			if (retVal.length - pos < Math.min(tmp.length, count - pos))
				retVal = Arrays.copyOf(retVal, grownCapacity(retVal.length, count));
			if (count - pos < tmp.length)
				tmp = new byte[count - pos];
			final int read = readInto(tmp);
			if (read <= 0)
				throw AbstractStreamReader.<RuntimeException> sneakyThrow(new EOFException());
			System.arraycopy(tmp, 0, retVal, pos, read);
			pos += read;
		}
		return retVal;

	}

	@Override
	public final byte[] readByteArrayBytewise(final int count) {

		byte[] retVal = new byte[initialCapacity(count)];
		for (int i = 0; i < count; ++i) {
			if (i == retVal.length)
				retVal = Arrays.copyOf(retVal, grownCapacity(retVal.length, count));
			retVal[i] = readByte();
		}
		return retVal;

	}

	/**
	 * Negative counts are reported as end of stream; the 2048 cap bounds the first allocation.
	 */
	private static int initialCapacity(final int count) {
		if (count < 0)
			throw AbstractStreamReader.<RuntimeException> sneakyThrow(new EOFException());
		return Math.min(count, 2048);
	}

	/**
	 * Doubles in long arithmetic so that a length above 2^30 cannot overflow int, and never
	 * exceeds count.
	 */
	private static int grownCapacity(final int length, final int count) {
		return (int) Math.min(count, 2L * length);
	}

	@Override
	public final boolean readBoolean() {

		return readByte() == 0 ? false : true;

	}

	@Override
	public final Point[] readPointArray(final int count) {

		Point[] retVal = new Point[initialCapacity(count)];
		for (int i = 0; i < count; ++i) {
			if (i == retVal.length)
				retVal = Arrays.copyOf(retVal, grownCapacity(retVal.length, count));
			retVal[i] = readPoint(true);
		}
		return retVal;

	}

	@Override
	public final byte readByte() {

		final int retVal = readRawByte();
		if (retVal < 0)
			throw AbstractStreamReader.<RuntimeException> sneakyThrow(new EOFException());
		return (byte) retVal;

	}

	@Override
	public final Point[] readShortPointArray(final int count) {

		Point[] retVal = new Point[initialCapacity(count)];
		for (int i = 0; i < count; ++i) {

			if (i == retVal.length)
				retVal = Arrays.copyOf(retVal, grownCapacity(retVal.length, count));
			int x = readShort();
			int y = readShort();
			retVal[i] = expandBounds(x, y);

		}
		return retVal;

	}

	@Override
	public final int readRgb() {

		final int r = readUnsignedByte();
		final int g = readUnsignedByte();
		final int b = readUnsignedByte();
		// the fourth byte is not used
		readByte();
		return Color.rgb(r, g, b);

	}

	@Override
	public final int[] readIntArray(final int count) throws EOFException {

		int[] retVal = new int[initialCapacity(count)];
		for (int i = 0; i < count; ++i) {

			if (i == retVal.length)
				retVal = Arrays.copyOf(retVal, grownCapacity(retVal.length, count));
			// Each element is one raw byte from 0 to 255, and end of stream raises the declared
			// checked EOFException directly.
			final int cur = readRawByte();
			if (cur < 0)
				throw new EOFException();
			retVal[i] = cur;

		}
		return retVal;

	}

	@Override
	public final int readInt() {

		return (int) readUInt32();

	}

	@Override
	public final String readString(final int len)
			throws UnsupportedEncodingException {

		final byte[] temp = readByteArray(len * 2);
		final int strlen = len * 2;
		int cutoff = strlen;

		// Cuts at the first 2-byte-aligned zero pair, so bytes 41 00 00 00 with len 2 give "A";
		// the text is always decoded as UTF-16LE, whatever littleEndian says.
		for (int i = 0; i < strlen - 1; i += 2)
			if (temp[i] == 0 && temp[i + 1] == 0) {
				cutoff = i;
				break;
			}

		return new String(temp, 0, cutoff, "UTF-16LE");

	}

	@Override
	public final float readFloat() {

		return Float.intBitsToFloat(readInt32());

	}

	@Override
	public final int readSignedInt() {

		return readInt32();

	}

	@Override
	public final Matrix readMatrix() {

		final Matrix retVal = new Matrix();
		final float[] m = new float[9];
		m[0] = Float.intBitsToFloat(readInt32());
		m[1] = Float.intBitsToFloat(readInt32());
		m[2] = Float.intBitsToFloat(readInt32());
		m[3] = Float.intBitsToFloat(readInt32());
		m[4] = Float.intBitsToFloat(readInt32());
		m[5] = Float.intBitsToFloat(readInt32());
		m[6] = 0;
		m[7] = 0;
		m[8] = 1;
		// The six floats read as v0..v5 end up as [v0, v1, v4, v2, v3, v5, 0, 0, 1], so v4 and v5
		// land in the two translation slots.
		final float t = m[2];
		m[2] = m[4];
		m[4] = m[3];
		m[3] = t;
		retVal.setValues(m);
		return retVal;

	}

	@Override
	public final Point readCurrentPoint() {

		return readPoint(true);

	}

	@Override
	public final Rect readRectShort() {

		return new Rect(readU16(), readU16(), readU16(), readU16());

	}

	@Override
	public final Rect readRectInt() {

		return new Rect(readInt32(), readInt32(), readInt32(), readInt32());

	}

	@Override
	public final short readShort() {

		final int a = readUnsignedByte();
		final int b = readUnsignedByte();
		return (short) (!littleEndian ? (a << 8) + b : a + (b << 8));

	}

	@Override
	public final int readUnsignedShort() {

		final int a = readUnsignedByte();
		final int b = readUnsignedByte();

		if (!littleEndian)
			return (a << 8) | b;

		return a | (b << 8);

	}

	@Override
	public final Rect readRectSize() {

		return new Rect(0, 0, readInt32(), readInt32());

	}

	@Override
	public final int readOffset() {

		return (int) readUInt32();

	}

	@Override
	public final int readLength() {

		return (int) readUInt32();

	}

	@Override
	public final int readUnsignedByte() {

		final int retVal = readRawByte();
		if (retVal < 0)
			throw AbstractStreamReader.<RuntimeException> sneakyThrow(new EOFException());
		return retVal;

	}

	/**
	 * Returned as long so that the full range from 0 to 4294967295 survives; readInt, readOffset
	 * and readLength cast it back to int.
	 */
	@Override
	public final long readUInt32() {

		final long a = readUnsignedByte();
		final long b = readUnsignedByte();
		final long c = readUnsignedByte();
		final long d = readUnsignedByte();

		if (!littleEndian)
			return a << 24 | b << 16 | c << 8 | d;
		return a | b << 8 | c << 16 | d << 24;

	}

	@Override
	public final int readU16() {

		final int a = readUnsignedByte();
		final int b = readUnsignedByte();
		return !littleEndian ? (a << 8) + b : a + (b << 8);

	}

	@Override
	public final int readCount() {

		return readU16();

	}

	public final InputStream getStream() {
		return stream;
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			final Throwable thrown) throws T {
		// Erasure makes the cast unchecked, so a checked EOFException escapes methods that do not
		// declare it; callers put throw in front of the call so the compiler treats the statement
		// as ending there.
		throw (T) thrown;
	}

}

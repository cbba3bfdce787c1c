/*
 * Decodes primitive values, colours, matrices, points and rectangles from an InputStream, with
 * big- or little-endian order chosen by littleEndian. Every value is built from single bytes
 * returned by readUnsignedByte or from blocks filled by readInto, both of which subclasses supply.
 * Point readers that track also widen the public minX/minY/maxX/maxY box, optionally mapped
 * through the matrix given to setTransform, so that call must come before the points whose bounds
 * it should affect. End of stream and bad lengths surface as IOException or EOFException rethrown
 * unchecked through sneakyThrow.
 */
package com.lanrobex.io.reader;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class StreamReader implements DataReader {
	/**
	 * Caps the first allocation of the array readers at 2048 entries, so a huge declared length
	 * does not reserve memory before data actually arrives; arrays then grow through
	 * grownCapacity.
	 */
	private static final int READ_CHUNK = 1024 * 2;
	protected InputStream input;
	protected boolean littleEndian;

	public final InputStream getInputStream() {
		return input;
	}

	/**
	 * Row-major 3x3 affine matrix, identity until setTransform copies values in; expandBounds uses
	 * only indices 0 to 5.
	 */
	protected float transform[] = new float[] { 1, 0, 0, 0, 1, 0, 0, 0, 1 };
	protected boolean hasTransform = false;

	public float minX, minY, maxX, maxY;

	public StreamReader() {
		// Bounds start inverted, so the first tracked point sets all four values; if no point is
		// ever tracked, min stays above max.
		maxX = maxY = Long.MIN_VALUE;
		minX = minY = Long.MAX_VALUE;
	}

	@Override
	public final boolean readBoolean() {
		return readByte() != 0;
	}

	@Override
	public final byte readByte() {
		try {
			// readUnsignedByte returns a negative value at end of stream, which becomes an
			// IOException here.
			int b = readUnsignedByte();
			if (b >= 0)
				return (byte) b;
			throw new IOException();
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public final byte[] readBytes(int size) {
		// Example: size 5000 with full reads gives buffer lengths 2048, then 4096, then 5000, so
		// the result always has exactly size bytes and size 0 yields an empty array.
		checkSize(size);
		byte buffer[] = new byte[Math.min(size, READ_CHUNK)];
		byte temp[] = null;
		int filled = 0;
		while (filled < size) {
			int count = Math.min(size - filled, READ_CHUNK);
			if (filled + count > buffer.length) {
				buffer = Arrays.copyOf(buffer,
						grownCapacity(buffer.length, filled + count, size));
			}
			// temp is reallocated only when the chunk length changes, which happens just for the
			// last short chunk.
			if (temp == null || temp.length != count)
				temp = new byte[count];
			int read = readInto(temp);
			// A read that returns zero or less means the stream ended before size bytes arrived.
			if (read <= 0)
				throw sneakyThrow(new EOFException());
			System.arraycopy(temp, 0, buffer, filled, read);
			filled += read;
		}
		return buffer;
	}

	@Override
	public final void readBytesAt(int size, byte[] buffer, int offset) {
		int bufferSize = 1024 * 2;
		int mod = size - bufferSize;
		byte temp[] = null;
		// mod is the offset past which less than one full 2048-byte chunk remains; for size below
		// 2048 it is negative, so temp is first created inside the loop.
		if (mod >= 0) {
			temp = new byte[bufferSize];
		}
		for (int i = 0, read; i < size; i += read) {
			// Example: size 3000 gives mod 952; after 2048 bytes i exceeds 952 and temp shrinks to
			// the 952 bytes still due, so no read goes past size.
			if (i > mod)
				temp = new byte[size - i];
			// Unlike readBytes, end of stream just stops the loop without an error, leaving the
			// rest of the target range as it was.
			if ((read = readInto(temp)) <= 0)
				break;
			System.arraycopy(temp, 0, buffer, offset + i, read);
		}
	}

	@Override
	public final byte[] readByteArray(int size) {
		checkSize(size);
		byte bytes[] = new byte[Math.min(size, READ_CHUNK)];
		for (int i = 0; i < size; i++) {
			if (i == bytes.length)
				bytes = Arrays.copyOf(bytes, grownCapacity(bytes.length, i + 1, size));
			bytes[i] = readByte();
		}
		return bytes;
	}

	@Override
	public final int readColor() {
		// Colour bytes come in red, green, blue order; Color.rgb makes the result fully opaque.
		int r = readUnsignedByteChecked();
		int g = readUnsignedByteChecked();
		int b = readUnsignedByteChecked();
		// skip the fourth byte
		readByte();
		return Color.rgb(r, g, b);
	}

	@Override
	public final int readInt32() {
		return (int) readUInt32();
	}

	@Override
	public final float readFloat() {
		return Float.intBitsToFloat(readFourBytes());
	}

	private int readFourBytes() {
		int a, b, c, d;
		a = readUnsignedByteChecked();
		b = readUnsignedByteChecked();
		c = readUnsignedByteChecked();
		d = readUnsignedByteChecked();
		int output;
		if (!littleEndian) {
			// Example: bytes 01 02 03 04 give 0x01020304 big-endian and 0x04030201 little-endian;
			// a first byte of 0x80 or more yields a negative int.
			output = (a << 24) + (b << 16) + (c << 8) + d;
		} else {
			output = (d << 24) + (c << 16) + (b << 8) + a;
		}
		return output;
	}

	@Override
	public final int readRawInt32() {
		return readFourBytes();
	}

	@Override
	public final Matrix readMatrix() {
		Matrix mat = new Matrix();

		float fmat[] = new float[9];
		// Six floats are read in stream order; the bottom row is fixed at 0, 0, 1, so the result
		// is always affine.
		fmat[0] = Float.intBitsToFloat(readFourBytes());
		fmat[1] = Float.intBitsToFloat(readFourBytes());
		fmat[2] = Float.intBitsToFloat(readFourBytes());
		fmat[3] = Float.intBitsToFloat(readFourBytes());
		fmat[4] = Float.intBitsToFloat(readFourBytes());
		fmat[5] = Float.intBitsToFloat(readFourBytes());
		fmat[6] = 0;
		fmat[7] = 0;
		fmat[8] = 1;
		// rotate elements 2, 3 and 4 into the Matrix value order
		float a = fmat[2];
		fmat[2] = fmat[4];
		fmat[4] = fmat[3];
		fmat[3] = a;
		mat.setValues(fmat);
		return mat;
	}

	@Override
	public final Point readTrackedPoint() {
		return readPoint(true);
	}

	@Override
	public final Point readPoint(boolean expandBounds) {
		int x = readFourBytes();
		int y = readFourBytes();
		// The returned Point always holds the untransformed coordinates; only the bounds see the
		// transform.
		if (!expandBounds) {
			return new Point(x, y);
		} else {
			return trackPoint(x, y);
		}
	}

	private Point trackPoint(int x, int y) {
		expandBounds(x, y);
		return new Point(x, y);
	}

	public final void expandBounds(float px, float py) {
		float x = px;
		float y = py;
		// Example: with scale 2 and x translation 10, point (3, 4) widens the bounds at x = 3*2 +
		// 4*0 + 10 = 16.
		if (hasTransform) {
			x = px * transform[0] + py * transform[1] + transform[2];
			y = px * transform[3] + py * transform[4] + transform[5];

		}
		if (x > maxX)
			maxX = x;
		if (y > maxY)
			maxY = y;
		if (x < minX)
			minX = x;
		if (y < minY)
			minY = y;
	}

	@Override
	public final Point[] readTrackedPoints(int size) {
		checkSize(size);
		Point points[];
		points = new Point[Math.min(size, READ_CHUNK)];
		for (int i = 0; i < size; i++) {
			if (i == points.length)
				points = Arrays.copyOf(points, grownCapacity(points.length, i + 1, size));
			points[i] = readPoint(true);
		}
		return points;
	}

	@Override
	public final Point[] readShortPoints(int size) {
		checkSize(size);
		Point points[];
		points = new Point[Math.min(size, READ_CHUNK)];
		for (int i = 0; i < size; i++) {
			if (i == points.length)
				points = Arrays.copyOf(points, grownCapacity(points.length, i + 1, size));
			// Coordinates are signed 16-bit values, sign-extended to int, and always widen the
			// bounds.
			int x = readShort();
			int y = readShort();
			points[i] = trackPoint(x, y);
		}
		return points;
	}

	@Override
	public final Rect readRectUInt16() {
		// Java evaluates the arguments left to right, so the stream order is left, top, right,
		// bottom.
		return new Rect(readUInt16(), readUInt16(), readUInt16(), readUInt16());
	}

	@Override
	public final Rect readRectInt32() {
		return new Rect(readFourBytes(), readFourBytes(), readFourBytes(),
				readFourBytes());
	}

	@Override
	public final short readShort() {
		int b1, b2;
		b1 = readUnsignedByteChecked();
		b2 = readUnsignedByteChecked();
		// Example: bytes FF FE give (short) 0xFFFE = -2 big-endian and (short) 0xFEFF = -257
		// little-endian.
		if (!littleEndian)
			return (short) ((b1 << 8) + b2);
		return (short) (b1 + (b2 << 8));
	}

	@Override
	public final int readUnsignedShort() {
		if (!littleEndian) {
			int b1, b2;
			b1 = readUnsignedByteChecked();
			b2 = readUnsignedByteChecked();
			// Same byte order as readShort but without the narrowing cast, so results range from 0
			// to 65535.
			return (b1 << 8) | b2;
		}

		int b1, b2;
		b1 = readUnsignedByteChecked();
		b2 = readUnsignedByteChecked();
		return b1 | (b2 << 8);
	}

	@Override
	public final Rect readExtent() {
		// Two 32-bit values become the width and height of a rectangle anchored at the origin.
		return new Rect(0, 0, readFourBytes(), readFourBytes());
	}

	/**
	 * Reads four bytes as readUInt32 does and returns them as an int.
	 */
	@Override
	public final int readWordAsInt() {
		return (int) readUInt32();
	}

	/**
	 * Reads four bytes as readUInt32 does and returns them as an int.
	 */
	@Override
	public final int readDwordAsInt() {
		return (int) readUInt32();
	}

	@Override
	public final int readUnsignedByteChecked() {
		try {
			final int read;
			read = readUnsignedByte();
			if (read >= 0) {
				return read;
			}
			// Callers of this method therefore only ever see 0 to 255; end of stream is thrown
			// unchecked.
			throw new EOFException();
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public final int[] readIntArray(int size) throws IOException {
		checkSize(size);
		int bytes[] = new int[Math.min(size, READ_CHUNK)];
		for (int i = 0; i < size; i++) {
			if (i == bytes.length)
				bytes = Arrays.copyOf(bytes, grownCapacity(bytes.length, i + 1, size));
			// Each element is one unsigned byte (0 to 255), not a 32-bit value.
			int b = readUnsignedByte();
			if (b < 0) {
				throw new EOFException();
			}
			bytes[i] = b;
		}
		return bytes;
	}

	@Override
	public final long readUInt32() {
		// Long arithmetic keeps results non-negative: bytes FF 00 00 00 big-endian give
		// 4278190080, which readInt32 narrows back to a negative int.
		long a, b, c, d;
		a = readUnsignedByteChecked();
		b = readUnsignedByteChecked();
		c = readUnsignedByteChecked();
		d = readUnsignedByteChecked();
		long output;
		if (!littleEndian) {
			output = (a << 24) + (b << 16) + (c << 8) + d;
		} else {
			output = (d << 24) + (c << 16) + (b << 8) + a;
		}

		return output;
	}

	@Override
	public final int readUInt16() {
		int a, b;
		a = readUnsignedByteChecked();
		b = readUnsignedByteChecked();
		if (!littleEndian) {
			return (a << 8) + b;
		} else {
			return a + (b << 8);
		}
	}

	@Override
	public final String readUtf16String(int charCount)
			throws UnsupportedEncodingException {
		// The upper bound keeps charCount * 2 from overflowing int.
		if (charCount < 0 || charCount > Integer.MAX_VALUE / 2)
			throw sneakyThrow(new IOException("Invalid string length: "
					+ charCount));
		byte bytes[] = readBytes(charCount * 2);
		int len = charCount * 2;
		// Cuts the text at the first aligned 00 00 pair, yet all charCount * 2 bytes stay
		// consumed; e.g. 41 00 00 00 with charCount 2 gives "A".
		for (int i = 0; i < len; i += 2) {
			if (bytes[i] == 0 && bytes[i + 1] == 0) {
				len = i;
				break;
			}
		}
		// Always decoded as UTF-16LE, whatever littleEndian says.
		return new String(bytes, 0, len, "UTF-16LE");
	}

	@Override
	public final int readWord() {
		return readUInt16();
	}

	@Override
	public final void setTransform(Matrix transform) {
		// hasTransform stays true from here on; this class offers no call that clears it.
		transform.getValues(this.transform);
		hasTransform = true;
	}

	private static void checkSize(int size) {
		if (size < 0)
			throw sneakyThrow(new IOException("Invalid length: " + size));
	}

	private static int grownCapacity(int current, int required, int size) {
		// Doubling is done in long so it cannot overflow, is raised to required if that is larger,
		// and is capped at size; e.g. (2048, 2049, 10000) gives 4096.
		return (int) Math.min(size, Math.max(required, current * 2L));
	}

	// rethrows checked I/O exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		// The cast is erased at runtime, so any Throwable escapes unchanged; the RuntimeException
		// return type lets callers write throw sneakyThrow(...) so the compiler sees the path end.
		throw (T) thrown;
	}

}

package com.lanrobex.io.reader;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Reads values, points and rectangles from a byte source. In StreamReader, multi-byte values
 * follow its littleEndian flag, and end of data surfaces as an exception even where none is
 * declared.
 */
public abstract interface DataReader {
	public abstract boolean readBoolean();

	public abstract byte readByte();

	public abstract byte[] readBytes(int size);

	public abstract void readBytesAt(int size, byte[] buffer, int offset);

	public abstract byte[] readByteArray(int size);

	public abstract int readColor();

	public abstract int readInt32();

	public abstract int readRawInt32();
	
	public abstract float readFloat();

	public abstract Matrix readMatrix();

	public abstract Point readTrackedPoint();

	/**
	 * When expandBounds is true, the point also widens the bounds kept by StreamReader.
	 */
	public abstract Point readPoint(boolean expandBounds);

	public abstract Point[] readTrackedPoints(int size);

	public abstract Point[] readShortPoints(int size);

	public abstract Rect readRectInt32();

	public abstract Rect readRectUInt16();

	public abstract void setTransform(Matrix transform);

	public abstract int readInto(byte[] buffer);

	public abstract short readShort();

	public abstract int readUnsignedShort();

	public abstract Rect readExtent();

	/**
	 * Reads four bytes as readUInt32 does and returns them as an int.
	 */
	public abstract int readWordAsInt();

	/**
	 * Reads four bytes as readUInt32 does and returns them as an int.
	 */
	public abstract int readDwordAsInt();

	public abstract int[] readIntArray(int length) throws IOException;

	public abstract int readUnsignedByteChecked();

	public abstract int readUnsignedByte() throws IOException;

	public abstract long readUInt32();

	public abstract int readUInt16();

	/**
	 * In StreamReader charCount counts UTF-16 units, so twice as many bytes are read.
	 */
	public abstract String readUtf16String(int charCount)
			throws UnsupportedEncodingException;

	public abstract int readWord();

	public abstract void skipBytes(int count);
}

package com.lanrobex.stream;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import java.io.EOFException;
import java.io.UnsupportedEncodingException;

/**
 * Provides methods to read binary data.
 */
public interface StreamReader {

    /**
     * Reads <code>count</code> bytes into the given buffer, starting at
     * <code>offset</code>.
     */
    public void readFully(int count, byte[] buffer, int offset);

    /**
     * Returns the next byte as 0 to 255, or a negative value at end of stream;
     * AbstractStreamReader turns a negative value into EOFException.
     */
    public int readRawByte();

    public int readRgb();

    public Rect readRectInt();

    public int readCount();

    public short readShort();

    /**
     * Returned as long so four-byte values of 2^31 and above stay positive.
     */
    public long readUInt32();

    /**
     * maxLength counts two-byte units; AbstractStreamReader consumes 2 * maxLength bytes even when
     * a terminator comes earlier.
     */
    public String readString(int maxLength) throws UnsupportedEncodingException;

    public Point readCurrentPoint();

    public boolean readBoolean();

    public float readFloat();

    public byte readByte();

    public int readU16();

    public int readInt();

    public int readLength();

    public Point[] readPointArray(int count);

    public int readUnsignedShort();

    /**
     * Sets the transformation matrix.
     */
    public void setMatrix(Matrix m);

    /**
     * Skips <code>count</code> bytes.
     */
    public void skip(int count);

    /**
     *
     * @param expandBounds
     *            set this true to add x and y to the internal bounding box.
     */
    public Point readPoint(boolean expandBounds);

    public Rect readRectSize();

    public Point[] readShortPointArray(int count);

    public int[] readIntArray(int count) throws EOFException;

    public byte[] readByteArray(int count);

    public Rect readRectShort();

    public int readOffset();

    public Matrix readMatrix();

    public int readSignedInt();

    public byte[] readByteArrayBytewise(int count);

    /**
     * Reads up to <code>buffer.length</code> bytes into the given buffer.
     */
    public int readInto(byte[] buffer);

    public int readUnsignedByte();

}

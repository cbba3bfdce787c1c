/*
 * Declares the typed reads a metafile parser needs on top of a raw InputStream: bytes, 16-, 32-
 * and 64-bit integers in signed and unsigned forms, floats, UTF-16 text, colours, points,
 * rectangles and transform matrices. It also declares a stored matrix that point reads can apply
 * when tracking the extent of the points read.
 */
package com.lanrobex.mfconverter.common;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

public interface InputStreamWrapper
{
	public InputStream getInputStream();

	/**
	 * Returns the next byte as 0 to 255, or -1 at the end of the stream, as InputStream.read does.
	 */
	public int read() throws IOException;

	public byte readByte() throws IOException;

	/**
	 * In InputStreamWrapperImpl, readByte(int) reads in blocks and readByte_ reads one byte at a
	 * time; both throw EOFException on a short stream.
	 */
	public byte[] readByte(int n) throws IOException;
	
	public byte[] readByte_(int size) throws IOException;
	
	public int read(byte[] buffer) throws IOException;

	public void readByte(int n, byte[] bytes, int dstStartPos) throws IOException;

	public int readUnsignedByte() throws IOException;

	public int[] readUnsignedByte(int n) throws IOException;

	public boolean readBool() throws IOException;

	public short readShort() throws IOException;

	public int readSignedShort() throws IOException;

	public int readUnsignedShort() throws IOException;

	public int readInt() throws IOException;

	public int readSignedInt() throws IOException;

	@Deprecated
	public int readUInt() throws IOException;

	public long readUnsignedInt() throws IOException;

	public long readLong() throws IOException;

	/**
	 * readLong_ and readULong return 32-bit values as int, and readLong(int) fills an array with
	 * readLong_ values.
	 */
	public int readLong_() throws IOException;

	public int readULong() throws IOException;

	public int[] readLong(int size) throws IOException;

	public float readFloat() throws IOException;

	public double readDouble() throws IOException;

	public int readWord() throws IOException;

	public int readDWord() throws IOException;

	public int[] readDWord(int size) throws IOException;
	
	public String readWChar(int size) throws IOException;

	public int readColor() throws IOException;

	public int readColor16() throws IOException;

	public Point readPointS() throws IOException;

	/**
	 * The boolean chooses whether the point also updates the tracked extents; the overloads
	 * without it always update them.
	 */
	public Point readPointS(boolean updateMinMaxValues) throws IOException;

	public Point[] readPointS(int size) throws IOException;

	public Point readPointL() throws IOException;

	public Point readPointL(boolean updateMinMaxValues) throws IOException;

	public Point[] readPointL(int size) throws IOException;

	public Rect readSizeL() throws IOException;

	public Rect readRect() throws IOException;

	public Rect readRectL() throws IOException;

	public Matrix readMatrix() throws IOException;
	
	public Matrix getMatrix();
	
	/**
	 * In InputStreamWrapperImpl, setMatrix copies the values in and getMatrix builds a new Matrix
	 * on each call, so neither method shares the caller's object.
	 */
	public void setMatrix(Matrix matrix);

	public void skip(int len) throws IOException;


}

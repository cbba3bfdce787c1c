/*
 * Turns single-byte reads from a subclass into typed values, honouring littleEndian for multi-byte
 * numbers. Each multi-byte read goes through readUnsignedByte or readByte, which turn -1 into
 * EOFException. Point reads can also widen the running extent minX, maxX, minY and maxY, after
 * mapping the point through the stored matrix once setMatrix has been called.
 */
package com.lanrobex.mfconverter.common;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public abstract class InputStreamWrapperImpl implements InputStreamWrapper
{
	protected InputStream in;

	/**
	 * False unless a subclass sets it, which means big-endian reads by default.
	 */
	protected boolean littleEndian;
	
	//IMPORTANT: When changing values in this array you have to set isMatrixedChanged to true so updateMinMaxValues knows how to deal with it.
	protected float[] matrix = new float[] {
			1, 0, 0,
			0, 1, 0,
			0, 0, 1
		};
	/**
	 * Only setMatrix sets this; until then updateMinMaxValues uses raw coordinates.
	 */
	protected boolean isMatrixedChanged = false;

	/**
	 * These start inverted, with max at a large negative value and min at a large positive value,
	 * so the first tracked point replaces all four.
	 */
	public float minX, maxX, minY, maxY;

	public InputStreamWrapperImpl()
	{
		maxX = maxY = -9.223372E18F;
		minX = minY = 9.223372E18F;
	}

	@Override
	public InputStream getInputStream()
	{
		return this.in;
	}

	public boolean getLittleEndian()
	{
		return littleEndian;
	}

	@Override
	public byte readByte() throws EOFException, IOException
	{
		int b = this.read();
		if (b >= 0)
		{
			return (byte) b;
		}
		throw new EOFException();
	}

	@Override
	public byte[] readByte(int n) throws IOException
	{

		byte[] bytes = new byte[n];
		readByte(n, bytes, 0);
		return bytes;
	}

	@Override
	public byte[] readByte_(int size) throws IOException
	{
		byte[] x = new byte[size];
		for (int i = 0; i < x.length; i++)
		{
			x[i] = this.readByte();
		}
		return x;
	}

	private static final int BUFFER_SIZE = 2048;

	@Override
	public void readByte(int n, byte[] bytes, int dstStartPos) throws IOException
	{
		int read;
		int i = 0;
		// Reads in 2048-byte chunks, and the last chunk is sized to what remains so that no byte
		// past n is requested. For n = 5000: chunks of 2048 at i = 0 and 2048, then at i = 4096
		// (past 2952) a 904-byte buffer. A return of 0 simply loops again. For n = 0 nothing is
		// read.
		int maxIForBuffer = n - BUFFER_SIZE;
		byte[] buffer = null;
		if (maxIForBuffer > -1) {
			buffer = new byte[BUFFER_SIZE];
		}
		while (i < n) {
			if (i > maxIForBuffer) {
				buffer = new byte[n - i];
			}
			read = read(buffer);
			if (read > 0) {
				System.arraycopy(
					buffer, 0,
					bytes, i + dstStartPos, read
				);
				i += read;
			}
			else if (read < 0) {
				throw new EOFException();
			}
		}
	}

	@Override
	public int readUnsignedByte() throws IOException
	{
		int ub = this.read();
		if (ub >= 0)
		{
			return ub;
		}
		throw new EOFException();
	}

	@Override
	public int[] readUnsignedByte(int n) throws IOException
	{
		int[] bytes = new int[n];
		int ub;
		for (int i = 0; i < n; i++)
		{
			ub = this.read();
			if (ub < 0)
			{
				throw new EOFException();
			}
			bytes[i] = ub;
		}
		return bytes;
	}

	@Override
	public boolean readBool() throws IOException
	{
		if (this.readByte() != 0) return true;
		return false;
	}

	@Override
	public short readShort() throws IOException
	{
		int a = readUnsignedByte(), b = readUnsignedByte();
		// The cast keeps the sign: little-endian bytes FE FF give 0xFFFE, which becomes -2.
		return littleEndian ? (short) ((a + (b << 8))) : (short) ((b + (a << 8)));
	}
	
	@Override
	public int readSignedShort() throws IOException
	{
		int a, b;
		
		// readByte sign-extends the high byte, so big-endian FF 38 gives (-1 << 8) | 0x38 = -200.
		if (!littleEndian) {
			a = readByte();
			b = readUnsignedByte();
			return (a << 8) | b;
		}
		a = readUnsignedByte();
		b = readByte();
		return (b << 8) | a;
	}
	

	@Override
	public int readUnsignedShort() throws IOException
	{
		int a = readUnsignedByte(), b = readUnsignedByte();
		// The result stays in 0 to 65535.
		return littleEndian ? a + (b << 8) : b + (a << 8);
	}

	@Override
	public int readInt() throws IOException
	{
		int a = readUnsignedByte(), b = readUnsignedByte(), c = readUnsignedByte(), d = readUnsignedByte();
		// The shift by 24 wraps in int arithmetic, so little-endian FF FF FF FF gives -1, the same
		// bits readSignedInt returns.
		return littleEndian ? a + (b << 8) + (c << 16) + (d << 24) : d + (c << 8) + (b << 16) + (a << 24);
	}

	@Override
	public int readSignedInt() throws IOException
	{
		int a, b, c, d;
		
		if (littleEndian) {
			a = readUnsignedByte();
			b = readUnsignedByte();
			c = readUnsignedByte();
			d = readByte();
			return (d << 24) + (c << 16) + (b << 8) + a; 
		}
		a = readByte();
		b = readUnsignedByte();
		c = readUnsignedByte();
		d = readUnsignedByte();
		
		return (a << 24) + (b << 16) + (c << 8) + d;
	}
	
	
	@Override
	public int readUInt() throws IOException
	{
		return (int)readUnsignedInt();
	}

	@Override
	public long readUnsignedInt() throws IOException
	{
		long a = readUnsignedByte(), b = readUnsignedByte(), c = readUnsignedByte(), d = readUnsignedByte();
		// Long arithmetic keeps this non-negative: FF FF FF FF gives 4294967295.
		return littleEndian ? a + (b << 8) + (c << 16) + (d << 24) : d + (c << 8) + (b << 16) + (a << 24);
	}

	@Override
	public long readLong() throws IOException
	{
		long a = readInt(), b = readInt();
		// The low half is masked so its sign does not spread into the high half; in little-endian
		// order the first int read is the low half.
		return littleEndian ? ((b << 32) + (a & 0xFFFFFFFFL)) : (a << 32) + (b & 0xFFFFFFFFL);
	}

	@Override
	public int readLong_() throws IOException
	{
		return readInt();
	}

	@Override
	public int readULong() throws IOException
	{
		// The cast returns the same bit pattern that readInt gives.
		return (int)readUnsignedInt();
	}

	@Override
	public int[] readLong(int size) throws IOException
	{
		int[] x = new int[size];
		for (int i = 0; i < size; i++)
		{
			x[i] = this.readLong_();
		}
		return x;
	}

	@Override
	public float readFloat() throws IOException
	{
		// The 32 bits are read as an IEEE 754 float in the stream's byte order.
		return Float.intBitsToFloat(readInt());
	}

	@Override
	public double readDouble() throws IOException
	{
		return Double.longBitsToDouble(readLong());
	}

	@Override
	public int readWord() throws IOException
	{
		return readUnsignedShort();
	}

	@Override
	public int readDWord() throws IOException
	{
		return (int)readUnsignedInt();
	}

	@Override
	public int[] readDWord(int size) throws IOException
	{
		int[] x = new int[size];
		for (int i = 0; i < size; i++)
		{
			x[i] = this.readDWord();
		}
		return x;
	}

	@Override
	public String readWChar(int size) throws IOException
	{
		// size counts two-byte units, and all size * 2 bytes are consumed even when the text ends
		// early.
		byte[] bytes = this.readByte(size * 2);
		int length = size * 2;
		for (int i = 0; i < size * 2; i += 2)
		{
			// Only an aligned 00 00 pair ends the text. For example, size 4 with bytes 41 00 42 00
			// 00 00 xx xx gives "AB".
			if (bytes[i] == 0x0 && bytes[i + 1] == 0x0)
			{
				length = i;
				break;
			}
		}
		return new String(bytes, 0, length, CONST.EMF_ENCODING);
	}

	@Override
	public int readColor() throws IOException
	{
		int r = readUnsignedByte();
		int g = readUnsignedByte();
		int b = readUnsignedByte();
		// The fourth byte is consumed and dropped, so the colour is always fully opaque.
		this.readByte();
		return Color.rgb(r, g, b);
	}

	@Override
	public int readColor16() throws IOException
	{
		// Each 16-bit channel keeps its high byte, so 0xFF00 becomes 255; the channels are read as
		// R, G, B, then A.
		int r = this.readUnsignedShort() >> 8;
		int g = this.readUnsignedShort() >> 8;
		int b = this.readUnsignedShort() >> 8;
		int a = this.readUnsignedShort() >> 8;

		return Color.argb(a, r, g, b);
	}

	@Override
	public Point readPointS() throws IOException
	{
		return this.readPointS(true);
	}

	@Override
	public Point readPointS(boolean updateMinMaxValues) throws IOException
	{
		int x = (this.readShort());
		int y = (this.readShort());
		if (updateMinMaxValues)
		{
			return createPoint(x, y);
		}
		else
		{
			return new Point(x, y);
		}
	}

	@Override
	public Point[] readPointS(int size) throws IOException
	{
		Point[] p = new Point[size];
		for (int i = 0; i < size; i++)
		{
			p[i] = this.readPointS();
		}
		return p;
	}

	@Override
	public Point readPointL() throws IOException
	{
		return this.readPointL(true);
	}

	@Override
	public Point readPointL(boolean updateMinMaxValues) throws IOException
	{
		int x = (this.readLong_());
		int y = (this.readLong_());
		if (updateMinMaxValues)
		{
			return createPoint(x, y);
		}
		return new Point(x, y);
	}

	@Override
	public Point[] readPointL(int size) throws IOException
	{
		Point[] p = new Point[size];
		for (int i = 0; i < size; i++)
		{
			p[i] = this.readPointL();
		}
		return p;
	}

	@Override
	public Rect readSizeL() throws IOException
	{
		// Java evaluates arguments left to right, so the width is read before the height.
		return new Rect(0, 0, this.readLong_(), this.readLong_());
	}

	public Rect readRectShort() throws IOException
	{
		// Each edge is a single unsigned byte, 0 to 255.
		int left = readUnsignedByte();
		int top = readUnsignedByte();
		int right = readUnsignedByte();
		int bottom = readUnsignedByte();
		return new Rect(left, top, right, bottom);
	}

	@Override
	public Rect readRect() throws IOException
	{
		// Edges are unsigned 16-bit values, read in the order left, top, right, bottom.
		int left = readUnsignedShort();
		int top = readUnsignedShort();
		int right = readUnsignedShort();
		int bottom = readUnsignedShort();
		return new Rect(left, top, right, bottom);
	}

	@Override
	public Rect readRectL() throws IOException
	{
		// Edges are signed 32-bit values.
		int left = readLong_();
		int top = readLong_();
		int right = readLong_();
		int bottom = readLong_();
		return new Rect(left, top, right, bottom);
	}

	@Override
	public Matrix readMatrix() throws IOException
	{
		Matrix m = new Matrix();
		float[] values = new float[] {
			readFloat(), readFloat(), readFloat(),
			readFloat(), readFloat(), readFloat(),
			0, 0, 1
		};
		// XForm order is M11, M12, M21, M22, Dx, Dy with x' = M11 x + M21 y + Dx, so M21 is the
		// x skew and M12 the y skew.
		float temp = values[2];
		// After these swaps the array is M11, M21, Dx, M12, M22, Dy, which is Android's row-major
		// layout of x' = M11 x + M21 y + Dx.
		values[2] = values[4];
		values[4] = values[3];
		values[3] = values[1];
		values[1] = temp;
		m.setValues(values);
		return m;
	}
	
	@Override
	public Matrix getMatrix() {
		Matrix m = new Matrix();
		m.setValues(matrix);
		return m;
	}
	
	@Override
	public void setMatrix(Matrix m) {
		// The values are copied, so later changes to m do not reach extent tracking.
		m.getValues(matrix);
		isMatrixedChanged = true;
	}
	
	public void resetMaxMinValues()
	{
		maxX = maxY = -9.223372E18F;
		minX = minY = 9.223372E18F;
	}

	public void updateMinMaxValues(float x, float y)
	{
		if (isMatrixedChanged) {
			// Only the affine part is applied, and the perspective row is ignored. For example, a
			// translation of 10 in x maps the point (5, 5) to (15, 5).
			float tempX = matrix[0] * x + matrix[1] * y + matrix[2];
			y = matrix[3] * x + matrix[4] * y + matrix[5];
			x = tempX;
			
		}
		
		if (x > maxX)
		{
			maxX = x;
		}
		if (y > maxY)
		{
			maxY = y;
		}
		if (x < minX)
		{
			minX = x;
		}
		if (y < minY)
		{
			minY = y;
		}
	}

	private Point createPoint(int x, int y)
	{
		// Only the extent sees the transformed point; the returned Point keeps the raw
		// coordinates.
		this.updateMinMaxValues(x, y);
		return new Point(x, y);
	}

}

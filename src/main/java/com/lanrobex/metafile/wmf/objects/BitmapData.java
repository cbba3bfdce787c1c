/*
 * Holds a bitmap's origin, size, plane count, bit depth and pixel data, either passed in or read
 * from a DataReader. The reading constructor takes four 16-bit fields and two bytes, then sizes
 * the pixel read with getDataLength.
 */
package com.lanrobex.metafile.wmf.objects;

import com.lanrobex.io.reader.DataReader;

import java.io.IOException;

public final class BitmapData {

	private int originX;

	private int originY;

	private int width;

	private int height;

	private int planes;
	
	private int bitCount;

	@SuppressWarnings("unused")
	private int[] pixels;

	public BitmapData(int originX, int width, int height, int originY,
			int planes, int bitCount, int[] pixels) {
		super();
		this.originX = originX;
		this.width = width;
		this.height = height;
		this.originY = originY;
		this.planes = planes;
		this.bitCount = bitCount;
		this.pixels = pixels;
	}

	public BitmapData(DataReader in) throws IOException {
		this.originX = in.readUInt16();
		this.width = in.readUInt16();
		this.height = in.readUInt16();
		this.originY = in.readUInt16();
		this.planes = in.readUnsignedByteChecked();
		this.bitCount = in.readUnsignedByteChecked();

		// getDataLength reads width, height and bitCount, so it must run only after they are
		// assigned above.
		final int dataLength = getDataLength();
		pixels = in.readIntArray(dataLength);
	}

	// Each row is padded to a 16-bit boundary.
	public final int getDataLength() {
		final int width0 = width * bitCount;
		final int width1 = 15 + width0;
		// Bits per row are rounded up to whole 16-bit words and turned into bytes: width 10 at
		// bitCount 1 gives 10 bits, plus 15 is 25, shifted right by 4 is 1 word, and shifted left
		// by 1 is 2 bytes.
		final int width2 = width1 >> 4 << 1;
		// With 2 bytes per row and a height of 8, the total is 16.
		final int width3 = width2 * height;
		
		return width3;
	}

}

/*
 * Copies a bitmap's info header and pixel data from a metafile record stream into one contiguous
 * array, skipping any gap bytes before each part. The stream must sit at BMI_NORMAL_OFFSET within
 * the record on entry, because both skips are measured from expected offsets.
 */
package com.lanrobex.mfconverter.raster;

import com.lanrobex.mfconverter.common.InputStreamWrapper;

import java.io.IOException;

public class ImageReadHelper {

	public static byte[] getImageFromEMF(InputStreamWrapper emf,
			int bmiOffset, int bmiSize, int bitmapOffset, int bitmapSize,
			int BMI_NORMAL_OFFSET) throws IOException {

		// -----------------------------------------------------------------------
		// Skip to BMI, if necessary:
		// -----------------------------------------------------------------------

		if (bmiOffset - BMI_NORMAL_OFFSET > 0) {
			emf.skip(bmiOffset - BMI_NORMAL_OFFSET);
		}

		// Summing as long stops an int overflow from passing the check and yielding a negative
		// array size.
		if (bmiSize < 0 || bitmapSize < 0
				|| (long) bmiSize + (long) bitmapSize > Integer.MAX_VALUE) {
			throw new IOException("Invalid bitmap size: bmiSize=" + bmiSize
					+ ", bitmapSize=" + bitmapSize);
		}

		byte[] wholeBitmap = new byte[bmiSize + bitmapSize];
		int pos = 0;

		// -----------------------------------------------------------------------
		// Read BMI:
		// -----------------------------------------------------------------------

		for (int i = 0; i < bmiSize; i++) {
			wholeBitmap[pos++] = emf.readByte();
		}

		// -----------------------------------------------------------------------
		// Skip to bitmap, if necessary:
		// -----------------------------------------------------------------------

		final int BITMAP_NORMAL_OFFSET = bmiOffset + bmiSize;
		// After the header the stream sits at bmiOffset + bmiSize: bmiOffset 100, bmiSize 40 and
		// bitmapOffset 150 skip 10 bytes.
		if (bitmapOffset - BITMAP_NORMAL_OFFSET > 0) {
			emf.skip(bitmapOffset - BITMAP_NORMAL_OFFSET);
		}

		// -----------------------------------------------------------------------
		// Read bitmap:
		// -----------------------------------------------------------------------

		emf.readByte(bitmapSize, wholeBitmap, pos);

		return wholeBitmap;
	}

}

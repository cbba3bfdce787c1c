/*
 * Reads an EMF bit-block-transfer record and plays it back. read takes the destination rectangle,
 * raster operation, source origin, transform, background color, color usage, and the header and
 * bits offsets and sizes, then decodes a Bitmap. draw passes that Bitmap, which may be null, to
 * ImageArtist with the device's bitmap, canvas and brush paint.
 */
package com.lanrobex.mfconverter.emf.records;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.enums.Rop3Enum;
import com.lanrobex.mfconverter.raster.ImageArtist;
import com.lanrobex.mfconverter.raster.ImageReadHelper;
import com.lanrobex.office.andorid.ui.BitMapOpener;

import java.io.IOException;

/**
 * EMF BitBlt record.
 */
public class BitBlt extends EMFRecord {

	private int x;
	private int y;
	private int width;
	private int height;
	private Rop3Enum rop3;
	private int bmiSize;
	private int bitmapSize;
	private int xSrc;
	private int ySrc;
	private Matrix matrix;
	protected int bkg;
	protected int usage;

	private Bitmap image;

	/**
	 * Constructor for BitBlt
	 */
	public BitBlt() {
		super(RecordIdEnum.EMR_BITBLT.getVal());
	}

	@Override
	public void draw(PlaybackDevice graphics) {

		try {

			ImageArtist iArt = new ImageArtist();

			// width and height serve as both the source size and the destination size, so this
			// record copies pixels without scaling.
			iArt.drawImage(image, graphics.getBitmap(), graphics.getCanvas(),
					graphics.getBrushPaint(),
					xSrc, ySrc, width, height,
					x, y, width, height, rop3);
		} catch (Exception e) {
			// Failures are logged along with the raster operation, then swallowed.
			Log.e("IMAGE", "Failed to draw image, rop3: " + rop3, e);
			return;
		} finally
		{
			// image may be null for pattern-only operations, so it is checked before being
			// released after the draw attempt.
			if (image != null) {
				image.recycle();
			}
		}
	}

	@Override
	public void read(InputStreamWrapper datainput, int datalen)
			throws IOException {

		// The bounds rectangle is read only to move past it and is not kept.
		datainput.readRectL();
		x = datainput.readLong_();
		y = datainput.readLong_();
		width = datainput.readLong_();
		height = datainput.readLong_();
		rop3 = Rop3Enum.findByIndex(datainput.readDWord());
		xSrc = datainput.readLong_();
		ySrc = datainput.readLong_();
		matrix = datainput.readMatrix();
		bkg = datainput.readColor();
		usage = datainput.readDWord();
		int offBmiSrc = datainput.readDWord();
		bmiSize = datainput.readDWord();
		int offBitsSrc = datainput.readDWord();
		bitmapSize = datainput.readDWord();

		byte[] bImg = ImageReadHelper.getImageFromEMF(datainput, offBmiSrc,
				bmiSize, offBitsSrc, bitmapSize, 100);

		image = BitMapOpener.getBitmapFromArray(bImg);
		// PATINVERT, PATCOPY and D carry no source bitmap, so a null image is expected for them
		// and is not logged.
		if (image == null && rop3 != Rop3Enum.PATINVERT
				&& rop3 != Rop3Enum.PATCOPY && rop3 != Rop3Enum.D) {
			Log.e("IMAGE", "IMAGE IS NULL! rop3: " + rop3);

		}

	}

	@Override
	public String toString() {

		// The reported bitmap length adds the header size and the bits size. matrix stays null
		// until read runs, so toString needs read to have been called first.
		return super.toString()
				+ String.format(
						"\nbitmap len: %1$d, x: %2$d, y: %3$d, width: %4$d, height: %5$d, xSrc: %6$d, ySrc: %7$d, rop: %8$s, matrix: %9$s",
						bmiSize + bitmapSize, x, y, width, height, xSrc, ySrc,
						rop3, matrix.toShortString());
	}
}

/*
 * Copies a stretched block of device-independent bitmap pixels onto the playback canvas. read
 * parses the fixed fields, then decodes the bitmap header and pixels from their offsets into an
 * Android Bitmap. draw passes the source and destination rectangles and the raster operation to
 * ImageArtist, then recycles the bitmap, so each read supports one draw.
 */
package com.lanrobex.mfconverter.emf.records;

import android.graphics.Bitmap;
import android.util.Log;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.DIBColorEnum;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.enums.Rop3Enum;
import com.lanrobex.mfconverter.raster.ImageArtist;
import com.lanrobex.mfconverter.raster.ImageReadHelper;
import com.lanrobex.office.andorid.ui.BitMapOpener;

import java.io.IOException;

public class StretchDIBits extends EMFRecord {

	protected Rop3Enum rop3;
	protected DIBColorEnum usage;
	protected Bitmap image;
	protected int x, y, width, height, xSrc, ySrc, widthSrc, heightSrc;
	/**
	 * Length of the fixed part of the record: the 72 bytes read before the image plus the 8-byte
	 * record type and size. The image reader uses it to locate the header and pixel data by their
	 * offsets.
	 */
	public static final int size = 80;

	public StretchDIBits() {
		super(RecordIdEnum.EMR_STRETCHDIBITS.getVal());
	}

	protected StretchDIBits(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		if (image != null) {
			ImageArtist artist = new ImageArtist();

			artist.drawImage(image, playback.getBitmap(),
					playback.getCanvas(), playback.getBrushPaint(), xSrc,
					ySrc, widthSrc, heightSrc, x,
					y, width, height, rop3);
			// Frees the pixels, so drawing again needs a fresh read.
			image.recycle();
		} else {
			Log.e("RENDER", "image is null!!! for stretchDIBits: \n" + toString());
		}

	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		// The bounds rectangle is read only to move the stream past it.
		in.readRectL();
		x = in.readLong_();
		y = in.readLong_();
		xSrc = in.readLong_();
		ySrc = in.readLong_();
		widthSrc = in.readLong_();
		heightSrc = in.readLong_();
		// BitmapInfo - readBitmapInfo
		int offBmiSrc = in.readDWord();
		int cbBmiSrc = in.readDWord();
		// BitmapData - readBitmapData
		int offBitsSrc = in.readDWord();
		int cbBitsSrc = in.readDWord();
		usage = DIBColorEnum.findByVal(in.readDWord());
		rop3 = Rop3Enum.findByIndex(in.readDWord());
		width = in.readLong_();
		height = in.readLong_();
		// Field order matters: the offsets and byte counts read above must be known before the
		// image can be decoded.
		image = BitMapOpener.getBitmapFromArray(ImageReadHelper.getImageFromEMF(in, offBmiSrc, cbBmiSrc, offBitsSrc,
				cbBitsSrc, size));
	}

	@Override
	public String toString() {
		return super.toString()
				+ String.format(
						"\n x: %1$d, y: %2$d, width: %3$d, height: %4$d, \n xSrc: %5$d, ySrc: %6$d, widthSrc: %7$d, heightSrc: %8$d, rop3: %9$S, usage: %10$s",
						x, y, width, height, xSrc, ySrc, widthSrc, heightSrc,
						rop3, usage);
	}

}

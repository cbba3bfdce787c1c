/*
 * Reads a WMF stretch-DIB record: a raster operation, color usage, source and destination
 * rectangles, and then bitmap bytes decoded into a Bitmap. Reading widens the stream's drawn
 * extent by both destination corners. Drawing passes everything to ImageArtist and then recycles
 * the bitmap.
 */
package com.lanrobex.mfconverter.wmf.records;

import android.graphics.Bitmap;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.common.InputStreamWrapperImpl;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.Rop3Enum;
import com.lanrobex.mfconverter.raster.ImageArtist;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;
import com.lanrobex.office.andorid.ui.BitMapOpener;

import java.io.IOException;

/**
 * WMF StretchDib record: a device-independent bitmap stretched into the destination rectangle.
 */
public class StretchDib extends EMFRecord {
	/** Body bytes before the bitmap. */
	private static final int FIXED_LENGTH = 22;

	private Rop3Enum rop3;
	private int colorUsage;
	private int srcHeight;
	private int srcWidth;
	private int ySrc;
	private int xSrc;
	private int destHeight;
	private int destWidth;
	private int yDest;
	private int xDest;
	private Bitmap image;

	public StretchDib() {
		super(RecordIdEnum.META_STRETCHDIB.getVal());
	}

	@Override
	public void draw(PlaybackDevice playback) {
		new ImageArtist().drawImage(image, playback.getBitmap(), playback.getCanvas(), playback.getBrushPaint(),
				xSrc, ySrc, srcWidth, srcHeight, xDest, yDest, destWidth, destHeight, rop3);
		if (image != null) {
			// Recycling frees the bitmap's pixel memory right after it is drawn, and the null
			// check covers a body that had no bitmap bytes.
			image.recycle();
		}
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		rop3 = Rop3Enum.findByIndex(inputStream.readDWord());
		colorUsage = inputStream.readWord();
		srcHeight = inputStream.readSignedShort();
		srcWidth = inputStream.readSignedShort();
		ySrc = inputStream.readSignedShort();
		xSrc = inputStream.readSignedShort();
		destHeight = inputStream.readSignedShort();
		destWidth = inputStream.readSignedShort();
		yDest = inputStream.readSignedShort();
		// The casts below require an InputStreamWrapperImpl. For xDest 10, yDest 20, destWidth 100
		// and destHeight 50, the extent takes in (10, 20) and (110, 70).
		xDest = inputStream.readSignedShort();
		((InputStreamWrapperImpl) inputStream).updateMinMaxValues(xDest, yDest);
		((InputStreamWrapperImpl) inputStream).updateMinMaxValues(xDest + destWidth, yDest + destHeight);
		// FIXED_LENGTH is 4 + 2 + 8 × 2 = 22 bytes, so a length of 1022 leaves 1000 bitmap bytes,
		// and a length of 22 or less leaves image null.
		if (length > FIXED_LENGTH) {
			image = BitMapOpener.getBitmapFromArray(inputStream.readByte(length - FIXED_LENGTH));
		}
	}
}

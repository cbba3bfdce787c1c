/*
 * Reads a WMF stretch-block record and, on draw, passes the source and destination rectangles, the
 * bitmap and the raster operation to ImageArtist. read fills every field that draw uses, so it
 * must run first. A subclass turns off the source size through hasSourceSize, and the destination
 * size is then copied into it. A body without a bitmap carries a reserved word instead and leaves
 * image null.
 */
package com.lanrobex.mfconverter.wmf.records;

import android.graphics.Bitmap;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.common.InputStreamWrapperImpl;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.Rop3Enum;
import com.lanrobex.mfconverter.raster.ImageArtist;
import com.lanrobex.office.andorid.ui.BitMapOpener;

import java.io.IOException;

/**
 * WMF DibStretchBlt record: a device-independent bitmap stretched into the destination. Without a
 * bitmap (a reserved word after the source point) it is a pattern block.
 */
public class DibStretchBlt extends EMFRecord {
	/** Body bytes before the bitmap. */
	private static final int FIXED_LENGTH = 20;

	private Rop3Enum rop3;
	private int srcHeight;
	private int srcWidth;
	private int ySrc;
	private int xSrc;
	private int destHeight;
	private int destWidth;
	private int yDest;
	private int xDest;
	private Bitmap image;

	public DibStretchBlt() {
		// Passes the record id this type uses when no subclass supplies one.
		this(2881);
	}

	protected DibStretchBlt(int recordId) {
		super(recordId);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		new ImageArtist().drawImage(image, playback.getBitmap(), playback.getCanvas(), playback.getBrushPaint(),
				xSrc, ySrc, srcWidth, srcHeight, xDest, yDest, destWidth, destHeight, rop3);
		if (image != null) {
			// The bitmap is freed right after its single use in drawImage.
			image.recycle();
		}
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// ImageArtist draws a null operation as a plain copy.
		rop3 = Rop3Enum.findByIndex(inputStream.readDWord());
		if (hasSourceSize()) {
			srcHeight = inputStream.readSignedShort();
			srcWidth = inputStream.readSignedShort();
		}
		ySrc = inputStream.readSignedShort();
		xSrc = inputStream.readSignedShort();
		int fixed = hasSourceSize() ? FIXED_LENGTH : FIXED_LENGTH - 4;
		// A body without a bitmap is the fixed part plus a 2-byte reserved word. With a source
		// size, for example, length 22 is a pattern block and length 60 carries a bitmap.
		boolean hasBitmap = length > fixed + 2;
		if (!hasBitmap) {
			inputStream.readWord(); // reserved
		}
		destHeight = inputStream.readSignedShort();
		destWidth = inputStream.readSignedShort();
		yDest = inputStream.readSignedShort();
		xDest = inputStream.readSignedShort();
		if (!hasSourceSize()) {
			// Equal source and destination sizes make ImageArtist copy without stretching.
			srcHeight = destHeight;
			srcWidth = destWidth;
		}
		((InputStreamWrapperImpl) inputStream).updateMinMaxValues(xDest, yDest);
		((InputStreamWrapperImpl) inputStream).updateMinMaxValues(xDest + destWidth, yDest + destHeight);
		if (hasBitmap) {
			// For example, length 60 with a source size gives a 40-byte DIB.
			image = BitMapOpener.getBitmapFromArray(inputStream.readByte(length - fixed));
		}
	}

	/**
	 * DibBitBlt has no source size: it copies at the destination size.
	 */
	protected boolean hasSourceSize() {
		return true;
	}
}

package com.lanrobex.mfconverter.wmf.records;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.common.InputStreamWrapperImpl;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.Rop3Enum;
import com.lanrobex.mfconverter.raster.ImageArtist;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * WMF BitBlt record. Without a bitmap (an 18-byte body) it is a pattern block; with one, the
 * source is a device-dependent Bitmap16 of 1, 24 or 32 bits per pixel.
 */
public class BitBlt extends EMFRecord {
	/** Body length of the record without a bitmap. */
	private static final int NO_BITMAP_LENGTH = 18;

	private Rop3Enum rop3;
	private int ySrc;
	private int xSrc;
	private int height;
	private int width;
	private int yDest;
	private int xDest;
	private Bitmap image;

	public BitBlt() {
		super(RecordIdEnum.META_BITBLT.getVal());
	}

	@Override
	public void draw(PlaybackDevice playback) {
		new ImageArtist().drawImage(image, playback.getBitmap(), playback.getCanvas(), playback.getBrushPaint(),
				xSrc, ySrc, width, height, xDest, yDest, width, height, rop3);
		if (image != null) {
			image.recycle();
		}
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		rop3 = Rop3Enum.findByIndex(inputStream.readDWord());
		ySrc = inputStream.readSignedShort();
		xSrc = inputStream.readSignedShort();
		if (length == NO_BITMAP_LENGTH) {
			inputStream.readWord(); // reserved
		}
		height = inputStream.readSignedShort();
		width = inputStream.readSignedShort();
		yDest = inputStream.readSignedShort();
		xDest = inputStream.readSignedShort();
		((InputStreamWrapperImpl) inputStream).updateMinMaxValues(xDest, yDest);
		((InputStreamWrapperImpl) inputStream).updateMinMaxValues(xDest + width, yDest + height);
		if (length > NO_BITMAP_LENGTH) {
			image = readBitmap16(inputStream, length - 16, 0);
		}
	}

	/**
	 * Reads a Bitmap16 object of length bytes: type, width, height, bytes per row, planes, bits per
	 * pixel, reserved bytes, then top-down rows. Other depths give null; the input stream skips
	 * their bits.
	 */
	static Bitmap readBitmap16(InputStreamWrapper in, int length, int reserved) throws IOException {
		in.readWord(); // type
		int w = in.readSignedShort();
		int h = in.readSignedShort();
		int widthBytes = in.readSignedShort();
		in.readUnsignedByte(); // planes
		int bitsPixel = in.readUnsignedByte();
		in.skip(reserved);
		if (w <= 0 || h <= 0 || widthBytes <= 0 || (long) widthBytes * h > length - 10 - reserved
				|| (bitsPixel != 1 && bitsPixel != 24 && bitsPixel != 32)) {
			return null;
		}
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			byte[] row = in.readByte(widthBytes);
			for (int x = 0; x < w; x++) {
				int c;
				if (bitsPixel == 1) {
					c = (row[x / 8] & (0x80 >> (x % 8))) != 0 ? Color.WHITE : Color.BLACK;
				} else {
					int i = x * bitsPixel / 8;
					c = Color.rgb(row[i + 2] & 0xff, row[i + 1] & 0xff, row[i] & 0xff);
				}
				pixels[y * w + x] = c;
			}
		}
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}
}

package com.lanrobex.mfconverter.emf.objects;

import android.graphics.Bitmap;

import com.lanrobex.mfconverter.base.DrawableObject;
import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.base.ReadableObject;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.raster.ImageReadHelper;
import com.lanrobex.office.andorid.ui.BitMapOpener;

import java.io.IOException;

/**
 * A brush that tiles a bitmap. Reads the body of EMF CreateDibPatternBrushPt, index included.
 */
public class PatternBrush implements DrawableObject, ReadableObject {
	/** Bytes of the record before the bitmap: type, size, index, usage and two offsets and sizes. */
	private static final int BMI_NORMAL_OFFSET = 32;

	private int index;
	private int usage;
	private Bitmap bitmap;

	public PatternBrush() {
	}

	public PatternBrush(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.setBrushPatternBmp(bitmap);
	}

	@Override
	public void read(InputStreamWrapper in, int length) throws IOException {
		index = in.readDWord();
		usage = in.readDWord();
		int offBmi = in.readDWord();
		int cbBmi = in.readDWord();
		int offBits = in.readDWord();
		int cbBits = in.readDWord();
		byte[] dib = ImageReadHelper.getImageFromEMF(in, offBmi, cbBmi, offBits, cbBits, BMI_NORMAL_OFFSET);
		bitmap = BitMapOpener.getBitmapFromArray(dib);
	}

	@Override
	public String toString() {
		return "PatternBrush index " + index + " usage " + usage;
	}
}

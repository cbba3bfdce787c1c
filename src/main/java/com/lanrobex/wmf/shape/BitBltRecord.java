/*
 * Parses a bit-block-transfer record into a destination, raster operation, source origin,
 * transform and decoded bitmap. draw then blits that bitmap through RasterOps onto the target. The
 * bitmap is recycled at the end of each draw, so one parse supports one drawing of the picture.
 */
package com.lanrobex.wmf.shape;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import com.lanrobex.bitmap.BitmapDecoder;
import com.lanrobex.wmf.raster.BitmapReader;
import com.lanrobex.wmf.raster.RasterOps;
import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.metafile.constant.RasterOpCode;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public final class BitBltRecord extends RecordParser {
	protected int format, bkColor;
	private int x, y, width, height, xSrc, ySrc;
	private int bitmapLen1, bitmapLen2;
	private RasterOpCode rop3;
	private Matrix matrix;
	private Bitmap bitmap;

	public BitBltRecord() {
		super(76);
	}

	@Override
	public final void draw(RenderTarget target) {
		try {
			RasterOps rop = new RasterOps();
			// The source width and height are reused for the destination, so the copy is never
			// stretched.
			rop.drawRasterOp(bitmap, target.getBitmap(), target.getCanvas(), target.getFillPaint(), xSrc, ySrc, width, height, x, y, width, height, rop3);

		} catch(Exception ex)
		{
			// drawing failures are logged; the bitmap is still released below
			Log.e("IMAGE", "BitBlt draw failed, rop3: " + rop3, ex);
		}
		finally {
			// This also runs after a failed draw, freeing the bitmap's pixels.
			if (bitmap != null)
				bitmap.recycle();
		}
	}

	@Override
	public final void parseRecord(StreamReader in, int recordSize) {
		// The bounds rectangle is read only to advance the stream.
		in.readRectInt();// rect
		x = in.readSignedInt();// x
		y = in.readSignedInt();// y
		width = in.readSignedInt();// width
		height = in.readSignedInt();// height
		rop3 = RasterOpCode.forValue(in.readInt()); // rop3
		xSrc = in.readSignedInt();// xsrc
		ySrc = in.readSignedInt();// ysrc
		matrix = in.readMatrix();// matrix
		format = in.readRgb();// format
		bkColor = in.readInt(); // bk color
		int bmi_offset = in.readInt();
		bitmapLen1 = in.readInt(); // bitmap len1.
		int bmb_offset = in.readInt();// bmb_offset
		bitmapLen2 = in.readInt(); // bitmap len2.
		byte[] bi = BitmapReader
				.read(in, bmi_offset, bitmapLen1, bmb_offset, bitmapLen2, 100);
		bitmap = BitmapDecoder.decode(bi);
		// Pattern and destination-only operations need no source, so a missing bitmap is logged
		// only for the other codes.
		if(bitmap == null && rop3 != RasterOpCode.PATINVERT && rop3 != RasterOpCode.PATCOPY && rop3 != RasterOpCode.D)
			Log.e("IMAGE", "IMAGE IS NULL! rop3: " + rop3.name());
			
	}

	@Override
	public final String toString() {
		// The reported length adds the two bitmap sizes read from the record.
		return super.toString() + String.format("\nbitmap len: %1$d, x: %2$d, y: %3$d, width: %4$d, height: %5$d, " +
				"xSrc: %6$d, ySrc: %7$d, rop: %8$s, matrix: %9$s",
				bitmapLen1 + bitmapLen2,  x, y, width, height, xSrc, ySrc, rop3, matrix.toShortString());
	}

}

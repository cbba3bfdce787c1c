/*
 * Reads a bitmap record: destination and source rectangles, offsets and lengths of the bitmap
 * header and bits, a usage and a raster operation. BitmapReader extracts the bitmap bytes and they
 * are decoded at parse time. draw combines the source rectangle with the target bitmap through
 * RasterOps, then recycles the decoded bitmap.
 */
package com.lanrobex.wmf.shape;

import android.graphics.Bitmap;
import android.util.Log;

import com.lanrobex.bitmap.BitmapDecoder;
import com.lanrobex.wmf.raster.BitmapReader;
import com.lanrobex.wmf.raster.RasterOps;
import com.lanrobex.metafile.emf.RecordParser;
import com.lanrobex.metafile.constant.RasterOpCode;
import com.lanrobex.metafile.constant.Usage;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public class StretchDibitsRecord extends RecordParser {
	protected int x, y, width, height;
	protected int xSrc, ySrc, widthSrc, heightSrc;
	protected Bitmap bitmap;
	protected Usage usage;
	protected RasterOpCode rop3;

	public StretchDibitsRecord() {
		super(81);
	}

	@Override
	public final void draw(RenderTarget target) {
		// A failed decode leaves bitmap null; draw then only logs the record.
		if(bitmap == null)
		{
			Log.e("RENDER", "image is null!!! for stretchDIBits: \n" + toString());
			return;
		}
		RasterOps rop = new RasterOps();
		rop.drawRasterOp(bitmap, target.getBitmap(), target.getCanvas(), target.getFillPaint(), xSrc, ySrc, widthSrc, heightSrc, x, y, width, height, rop3);
		// Frees the decoded pixels once they have been drawn.
		bitmap.recycle();

	}

	@Override
	public void parseRecord(StreamReader in, int recordSize) {
		// The bounds rectangle is read only to move past it; the fields after it must be read in
		// exactly this stream order.
		in.readRectInt();// bounds
		x = in.readSignedInt();// x
		y = in.readSignedInt();// y
		xSrc = in.readSignedInt();// xsrc
		ySrc = in.readSignedInt();// ysrc
		widthSrc = in.readSignedInt();
		heightSrc = in.readSignedInt();
		int bmi_offset = in.readInt();
		int bmi_length = in.readInt();
		int bmb_offset = in.readInt();
		int bmb_length = in.readInt();
		usage = Usage.forValue(in.readInt());
		rop3 = RasterOpCode.forValue(in.readInt());
		width = in.readSignedInt();// width
		height = in.readSignedInt();// height

		byte[] bi = BitmapReader
				.read(in, bmi_offset, bmi_length, bmb_offset, bmb_length,
						80);
		bitmap = BitmapDecoder.decode(bi);
	}

	@Override
	public String toString() {
		return super.toString() + String.format("\n x: %1$d, y: %2$d, width: %3$d, height: %4$d, \n " +
				"xSrc: %5$d, ySrc: %6$d, widthSrc: %7$d, heightSrc: %8$d, rop3: %9$S, usage: %10$s",
				x, y, width, height, xSrc, ySrc, widthSrc, heightSrc, rop3.name(), usage.name());
	}

}

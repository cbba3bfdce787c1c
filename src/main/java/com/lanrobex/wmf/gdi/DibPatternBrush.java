/*
 * Decodes a pattern brush bitmap from the stream and, when applied, hands that bitmap to the
 * render target as the brush. read must run before apply, or the target receives a null bitmap.
 */
package com.lanrobex.wmf.gdi;

import android.graphics.Bitmap;

import com.lanrobex.bitmap.BitmapDecoder;
import com.lanrobex.wmf.raster.BitmapReader;
import com.lanrobex.render.GdiObject;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;
import com.lanrobex.metafile.constant.Usage;

public final class DibPatternBrush implements GdiObject {

    protected Bitmap bitmap;

	private Usage mode;

	@Override
	public void apply(RenderTarget r) {
		r.setBrushBitmap(bitmap);
	}

	public final void read(StreamReader reader) {
		reader.readUnsignedInt();
		mode = Usage.fromValue((int) reader.readUnsignedInt());

		// Java evaluates arguments left to right, so these four values are taken in stream order,
		// right after the usage mode.
		bitmap = BitmapDecoder.decode(BitmapReader.read(reader,
				(int) reader.readUnsignedInt(),
				(int) reader.readUnsignedInt(),
				(int) reader.readUnsignedInt(),
				(int) reader.readUnsignedInt(),
				32
		));
	}

	@Override
	public String toString() {
		return super.toString() + " dib len: " + 
				(bitmap==null ? "null" :
					(bitmap.getWidth() + " " + bitmap.getHeight()));
	}
}

package com.lanrobex.mfconverter.raster;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.lanrobex.mfconverter.emf.enums.Rop3Enum;

/**
 * Draws bitmap and pattern blocks under a raster operation. Copies go through the canvas, so its
 * matrix and clip apply; the other operations mix pixels of the destination bitmap inside the
 * destination rectangle mapped to device pixels.
 */
public class ImageArtist {

	/**
	 * image may be null for operations without a source. A source size of 0 or less takes the
	 * whole image; the destination is in logical units.
	 */
	public void drawImage(Bitmap image, Bitmap dst, Canvas canvas, Paint brushPaint, int xSrc, int ySrc,
			int widthSrc, int heightSrc, int x, int y, int width, int height, Rop3Enum rop3) {
		RectF dstRect = new RectF(x, y, x + width, y + height);
		dstRect.sort();
		if (rop3 == Rop3Enum.D) {
			return;
		}
		if (rop3 == Rop3Enum.BLACKNESS || rop3 == Rop3Enum.WHITENESS || rop3 == Rop3Enum.PATCOPY) {
			Paint p = new Paint();
			p.setColor(rop3 == Rop3Enum.BLACKNESS ? Color.BLACK
					: rop3 == Rop3Enum.WHITENESS ? Color.WHITE : brushPaint.getColor());
			canvas.drawRect(dstRect, p);
			return;
		}
		boolean usesSource = rop3 != Rop3Enum.DSTINVERT && rop3 != Rop3Enum.PATINVERT;
		if (usesSource && image == null) {
			return;
		}
		Rect srcRect = null;
		if (image != null && widthSrc > 0 && heightSrc > 0) {
			srcRect = new Rect(xSrc, ySrc, xSrc + widthSrc, ySrc + heightSrc);
		}
		if (rop3 == null || rop3 == Rop3Enum.SRCCOPY) {
			Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
			canvas.drawBitmap(image, srcRect, dstRect, p);
			return;
		}
		mix(image, srcRect, dst, canvas, brushPaint, dstRect, Rop3Operations.get(rop3));
	}

	/**
	 * Mixes pixel by pixel: the source is first scaled to the device rectangle. Results are opaque.
	 */
	private void mix(Bitmap image, Rect srcRect, Bitmap dst, Canvas canvas, Paint brushPaint, RectF dstRect,
			Rop3Operation op) {
		RectF device = new RectF(dstRect);
		canvas.getMatrix().mapRect(device);
		Rect area = new Rect();
		device.round(area);
		if (!area.intersect(0, 0, dst.getWidth(), dst.getHeight())) {
			return;
		}
		int w = area.width();
		int h = area.height();
		int[] out = new int[w * h];
		dst.getPixels(out, 0, w, area.left, area.top, w, h);
		int[] src = new int[w * h];
		if (image != null) {
			Bitmap scaled = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(scaled);
			c.translate(-(area.left - device.left), -(area.top - device.top));
			c.drawBitmap(image, srcRect, new RectF(0, 0, device.width(), device.height()),
					new Paint(Paint.FILTER_BITMAP_FLAG));
			scaled.getPixels(src, 0, w, 0, 0, w, h);
			scaled.recycle();
		}
		int pattern = brushPaint != null ? brushPaint.getColor() : Color.BLACK;
		for (int i = 0; i < out.length; i++) {
			out[i] = op.getColor(out[i], src[i], pattern) | 0xFF000000;
		}
		dst.setPixels(out, 0, w, area.left, area.top, w, h);
	}
}

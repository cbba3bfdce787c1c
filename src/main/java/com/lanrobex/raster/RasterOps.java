package com.lanrobex.raster;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.lanrobex.wmf.records.constants.RasterOp;

import java.util.HashMap;

/**
 * Performs bit-blit operations.
 */
public final class RasterOps {

	/**
	 * The map is keyed by RasterOp. An op without an entry falls back to defaultOp, a copy.
	 */
	private static HashMap opsByRop;
	private static PixelOp defaultOp = new CopyOp();

	static {
		opsByRop = new HashMap();
		opsByRop.put(RasterOp.SRCPAINT, new OrOp());
		opsByRop.put(RasterOp.SRCAND, new AndOp());
		opsByRop.put(RasterOp.SRCERASE, new AndNotOp());
		opsByRop.put(RasterOp.SRCINVERT, new XorOp());
		opsByRop.put(RasterOp.DSTINVERT, new DstInvertOp());
		opsByRop.put(RasterOp.PATINVERT, new PatInvertOp());
		opsByRop.put(RasterOp.SRCCOPY, new CopyOp());
	}

	/**
	 * Implements bitblit.
	 *
	 * @param dst the dst
	 * @param transform the transform
	 * @param src the src
	 * @param srcClip the src clip. if null the whole source bitmap is
	 *            considered
	 * @param dstClip the dest clip, in untransformed destination coordinates
	 * @param pat the paint whose color is used by the rasterop
	 * @param rop raster operation
	 */
	private static void blitMapped(final Bitmap dst, final Matrix transform,
			final Bitmap src, Rect srcClip, final Rect dstClip, final Paint pat,
			final RasterOp rop) {

		// dst, src, transform and dstClip are required
		// srcClip can be null

		if ((dstClip == null) || (dst == null) || (transform == null) || (src == null)) {
			return;
		}

		// A null paint is treated as color 0.
		int color = (pat != null) ? pat.getColor() : 0;

		if (srcClip == null) {
			srcClip = new Rect(0, 0, src.getWidth(), src.getHeight());
        }

		Matrix inverseTransform = new Matrix();
		// A non-invertible transform, such as a zero scale, draws nothing.
		boolean invert = transform.invert(inverseTransform);
		if (!invert){
			return;
		}

		RectF transformedDstClipF = new RectF(dstClip);
		transform.mapRect(transformedDstClipF);

		float[] values = new float[9];
		inverseTransform.getValues(values);
		
		float dstPt[] = new float[2];
		PixelOp op = (PixelOp)opsByRop.get(rop);
	    if (op == null){
	    	op = defaultOp;
	    }

		{

			PixelOp pixelOp = op;
			int dpixel, spixel, pixel;
			float sx, sy;

			long startTime = System.currentTimeMillis();

			// Rotation or skew visits every destination pixel, tested against the bounding box of
			// the mapped dstClip. Here the switch below picks the result, not pixelOp.
			if (!transform.rectStaysRect()) {

				for (int i = 0; i < dst.getWidth(); i++) {
					for (int j = 0; j < dst.getHeight(); j++) {
						dstPt[0] = i;
						dstPt[1] = j;

						// determine whether point is inside the parallelogram
						if (transformedDstClipF.contains(i, j)) {
							inverseTransform.mapPoints(dstPt);
							// Source coordinates are scaled from the dstClip into the srcClip.
							dstPt[0] = srcClip.left + (dstPt[0] - dstClip.left) * srcClip.width() / dstClip.width();
							dstPt[1] = srcClip.top + (dstPt[1] - dstClip.top) * srcClip.height() / dstClip.height();

							int x = (int) dstPt[0];
							int y = (int) dstPt[1];

							if (srcClip.contains(x, y)) {
								spixel = src.getPixel(x, y);
								dpixel = dst.getPixel(i, j);

								switch (rop) {
								case SRCPAINT:
									pixel = dpixel | spixel;
									break;
								case PATINVERT:
									pixel = ~color;
									break;
								case SRCINVERT:
									pixel = ~spixel;
									break;
								case DSTINVERT:
									pixel = ~dpixel;
									break;
								case SRCAND:
									pixel = dpixel & spixel;
									break;
								default:
									pixel = dpixel;
								}

								dst.setPixel((int) i, j, pixel);
							}
						}
					}
				}
			} else {

				// Create scale redrawn srcClip

				Bitmap scratchImage = Bitmap.createBitmap(dstClip.width(), dstClip.height(),
						Bitmap.Config.ARGB_8888);
				// The srcClip region of the source is first scaled to the dstClip size, so that each
				// scratch pixel matches one untransformed destination pixel. ARGB_8888 keeps 8 bits
				// per channel.
				Canvas scratchCanvas = new Canvas(scratchImage);
				Rect drect = new Rect(0, 0, dstClip.width(), dstClip.height());
				scratchCanvas.drawBitmap(src, srcClip, drect, null);
				scratchCanvas.setMatrix(transform);

				int deltaX = transformedDstClipF.left < transformedDstClipF.right ? 1
						: -1;
				int deltaY = transformedDstClipF.top < transformedDstClipF.bottom ? 1
						: -1;

				for (float i = (float) Math.floor(transformedDstClipF.left); i < transformedDstClipF.right; i += deltaX) {
					for (float j = (float) Math.floor(transformedDstClipF.top); j < transformedDstClipF.bottom; j += deltaY) {

						// apply inversed transform manually for speed
						sx = values[0] * i + values[1] * j + values[2] - dstClip.left;
						sy = values[3] * i + values[4] * j + values[5] - dstClip.top;

						if ((sx >= 0) && (sy >= 0) && (sx < drect.width())
								&& (sy < drect.height()) && (i >= 0) && (j >= 0)
								&& (i < dst.getWidth()) && (j < dst.getHeight())) {

							dpixel = dst.getPixel((int) i, (int) j);
							spixel = scratchImage.getPixel((int) sx, (int) sy);

							pixel = pixelOp.apply(dpixel, spixel, color);

							// Only pixels whose value changes are written.
							if (pixel != dpixel) {
								dst.setPixel((int) i, (int) j, pixel);
							}
						}
					}
				}
			}
			long endTime = System.currentTimeMillis();
		}
	}

	/**
	 * Blit.
	 *
	 * @param src the src
	 * @param dst the dst
	 * @param dstCanvas the drawn onto canvas
	 * @param pat the pattern
	 * @param sxc the sxc
	 * @param syc the syc
	 * @param scx the scx
	 * @param scy the scy
	 * @param dxc the dxc
	 * @param dyc the dyc
	 * @param dcx the dcx
	 * @param dcy the dcy
	 * @param rop the rop
	 */
	public static void blit(Bitmap src, Bitmap dst, final Canvas dstCanvas,
			Paint pat, int sxc, int syc, int scx, int scy, int dxc, int dyc,
			int dcx, int dcy, final RasterOp rop) {

		if (rop == null) {
			// nothing is drawn without an operation
			return;
		}

		// D draws nothing. SRCCOPY, PATCOPY and the fill ops draw on the canvas directly, while
		// SRCPAINT and SRCAND go through blitMapped with the canvas matrix.
		switch (rop) {
			case D: {
				return;
			}
			case SRCCOPY: {
				// Each rect is built as origin plus extent. sxc 10 and scx 5 give left 10 and
				// right 15.
				dstCanvas.drawBitmap(src, new Rect(sxc, syc, sxc + scx, syc + scy),
						new Rect(dxc, dyc, dxc + dcx, dyc + dcy), null);
				return;
			}
			case PATCOPY: {
				dstCanvas.drawRect(new Rect(dxc, dyc, dxc + dcx, dyc + dcy),
						pat);
				return;
			}
			case SRCPAINT: {
				blitMapped(dst, dstCanvas.getMatrix(), src, new Rect(sxc, syc, sxc + scx,
						syc + scy), new Rect(dxc, dyc, dxc + dcx, dyc + dcy), pat, rop);
				return;
			}
			case PATINVERT: {
				int dstColor = pat.getColor();
				Paint copy = new Paint(pat);
				// XOR with 0x00FFFFFF flips every color bit and keeps alpha, so 0xFF0000FF becomes
				// 0xFFFFFF00.
				copy.setColor(0x00FFFFFF ^ dstColor);
				dstCanvas.drawRect(new Rect(dxc, dyc, dxc + dcx, dyc + dcy),
						copy);
				return;
			}
			case SRCAND: {
				blitMapped(dst, dstCanvas.getMatrix(), src, new Rect(sxc, syc, sxc + scx,
						syc + scy), new Rect(dxc, dyc, dxc + dcx, dyc + dcy), pat, rop);
				return;
			}
			case WHITENESS: {
				Paint copy = new Paint();
				// -1 is 0xFFFFFFFF, which is opaque white.
				copy.setColor(-1);
				dstCanvas.drawRect(new Rect(dxc, dyc, dxc + dcx, dyc + dcy),
						copy);
				return;
			}
			case BLACKNESS: {
				Paint copy = new Paint();
				copy.setColor(0xFF000000);
				dstCanvas.drawRect(new Rect(dxc, dyc, dxc + dcx, dyc + dcy),
						copy);
				return;
			}
		}
		// Any other op is logged, then drawn as a plain copy with pat as the paint, but only when
		// a source bitmap exists.
		String result = String.format("ternary operation %1$s is not implemented", rop.name());
		Log.e("IMAGE", result);
		if (src == null) {
			return;
		}
		dstCanvas.drawBitmap(src, new Rect(sxc, syc, sxc + scx, syc + scy),
				new Rect(dxc, dyc, dxc + dcx, dyc + dcy), pat);
	}
}

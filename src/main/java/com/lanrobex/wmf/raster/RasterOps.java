/*
 * Draws metafile raster operations onto a canvas. Fills (PATCOPY, BLACKNESS, WHITENESS, PATINVERT)
 * draw rectangles, SRCCOPY and unknown codes draw the source bitmap, and SRCPAINT and SRCAND go to
 * applyPixelOp. applyPixelOp works pixel by pixel on the destination bitmap through the inverse of
 * the canvas matrix.
 */
package com.lanrobex.wmf.raster;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.lanrobex.metafile.constant.RasterOpCode;

import java.util.HashMap;

public final class RasterOps {
	/**
	 * Used when handlers has no entry for the mode.
	 */
	private static PixelOp defaultOp = new CopyOp();
	/**
	 * Raw map from RasterOpCode to PixelOp, consulted only in the rectangle-preserving branch of
	 * applyPixelOp.
	 */
	private static HashMap handlers;
	
	static {
		handlers = new HashMap();
		
		handlers.put(RasterOpCode.SRCPAINT, new OrOp());
		handlers.put(RasterOpCode.SRCAND, new AndOp());
		handlers.put(RasterOpCode.SRCERASE, new EraseOp());
		handlers.put(RasterOpCode.SRCINVERT, new XorOp());
		handlers.put(RasterOpCode.DSTINVERT, new InvertOp());
		handlers.put(RasterOpCode.PATINVERT, new PatInvertOp());
		handlers.put(RasterOpCode.SRCCOPY, new CopyOp());
	}
	
	public static void drawRasterOp(Bitmap src, Bitmap dst, Canvas canvas, Paint paint, int srcX, int srcY, int srcW,
			int srcH, int dstX, int dstY, int dstW, int dstH, RasterOpCode rop3) {
		// A null code draws nothing.
		if(rop3 == null) return;
		
		switch (rop3) {
		case PATCOPY:
			canvas.drawRect(new Rect(dstX, dstY, dstX + dstW, dstY + dstH), paint);
			break;
		case PATINVERT: // inverted pen color
			Paint invPaint = new Paint(paint);
			// XOR with 0x00ffffff flips RGB and keeps alpha: 0xff0000ff becomes 0xffffff00.
			invPaint.setColor(paint.getColor() ^ 0x00ffffff);
			canvas.drawRect(new Rect(dstX, dstY, dstX + dstW, dstY + dstH), invPaint);
			break;
		// D leaves the destination unchanged.
		case D:
			break;
		case BLACKNESS: {
			Paint p = new Paint();
			p.setColor(0xff000000);
			canvas.drawRect(new Rect(dstX, dstY, dstX + dstW, dstY + dstH), p);
		}
			break;
		case WHITENESS: {
			Paint p = new Paint();
			p.setColor(0xffffffff);
			canvas.drawRect(new Rect(dstX, dstY, dstX + dstW, dstY + dstH), p);
		}
			break;
		case SRCPAINT:
			// The destination bitmap is edited directly, using the canvas matrix to find device
			// pixels.
			applyPixelOp(dst,canvas.getMatrix(),src,new Rect(srcX,srcY,srcX+srcW,srcY+srcH), new Rect(dstX,dstY,dstX+dstW,dstY+dstH),paint,rop3);
			break;
		case SRCAND:
			applyPixelOp(dst,canvas.getMatrix(),src,new Rect(srcX,srcY,srcX+srcW,srcY+srcH), new Rect(dstX,dstY,dstX+dstW,dstY+dstH),paint,rop3);
			break;
		case SRCCOPY:
			canvas.drawBitmap(src, new Rect(srcX, srcY, srcX + srcW, srcY + srcH), new Rect(dstX, dstY, dstX + dstW, dstY
					+ dstH), null);
			break;
		default:
			// Unlisted codes are logged, then drawn as a plain copy with the paint when a source
			// exists.
			Log.e("IMAGE", String.format("ternary operation %1$s is not implemented", rop3.name()));
			if (src != null) {
				canvas.drawBitmap(src, new Rect(srcX, srcY, srcX + srcW, srcY + srcH), new Rect(dstX, dstY, dstX + dstW,
						dstY + dstH),paint);
			}

		}

	}
	
	private static void applyPixelOp(Bitmap bitmap, Matrix matrix, Bitmap image, Rect srcrect, Rect dstrect, Paint paint, RasterOpCode mode) {
		if (dstrect == null || bitmap == null || matrix == null || image == null) {
			return;
		}
		int penColor=0;
		if (paint!=null) {
			penColor=paint.getColor();
		}
		if (srcrect == null) {
			// A null source rectangle means the whole image.
			srcrect = new Rect(0,0,image.getWidth(),image.getHeight());
		} 
		Matrix invMatrix = new Matrix();
		// A matrix with no inverse cannot map device pixels back, so nothing is drawn.
		if (!matrix.invert(invMatrix)) {
			return;
		}

		RectF pRect;
		pRect = new RectF(dstrect);
		// pRect is the destination rectangle in device pixels.
		matrix.mapRect(pRect);
		
		float[] invertMatrix = new float[9];
		invMatrix.getValues(invertMatrix);
		float[] p = new float[2];

		PixelOp op = (PixelOp) handlers.get(mode);
		if(op == null )op = defaultOp;
		System.currentTimeMillis();
		if (!matrix.rectStaysRect()) {
			// Walks every bitmap pixel; y runs across the width and x down the height, so they act
			// as column and row.
			for (int y = 0; y < bitmap.getWidth(); y++) {
				for (int x = 0; x < bitmap.getHeight(); x++) {
					p[0] = y;
					p[1] = x;
					if (pRect.contains(y,x)) {
						invMatrix.mapPoints(p);
						// Scales from destination to source: with dstrect 0..100 and srcrect
						// 0..50, device x 40 maps to source x 20.
						p[0] = srcrect.left + (p[0] - dstrect.left) * srcrect.width() / dstrect.width();
						p[1] = srcrect.top + (p[1] - dstrect.top) * srcrect.height() / dstrect.height();
						int px = (int) (p[0]);
						int py = (int) (p[1]);
						if (srcrect.contains(px,py)) {
							int pix = image.getPixel(px,py);
							int backPix = bitmap.getPixel(y, x);
							// This branch picks the operation by its own switch, not from
							// handlers.
							switch (mode) {
								case SRCPAINT:
									backPix |= pix;
									break;
								case PATINVERT:
									backPix = ~penColor;
									break;
								case SRCINVERT:
									backPix = ~pix;
									break;
								case DSTINVERT:
									backPix ^= 0xffffffff;
									break;
								case SRCAND:
									backPix &= pix;
									break;
								default:
									break;
							}
							bitmap.setPixel(y, x, backPix);
						}
					}
				}
			}
		} else {

			// The source region is first scaled to destination size, so tmp pixels line up with
			// dstrect.
			Bitmap tmp = Bitmap.createBitmap(dstrect.width(), dstrect.height(), Bitmap.Config.ARGB_8888);
			Canvas c2 = new Canvas(tmp);
			Rect crect = new Rect(0, 0, dstrect.width(), dstrect.height());
			c2.drawBitmap(image, srcrect, crect, null);
			c2.setMatrix(matrix);
			int sx = 1, sy = 1;
			if (pRect.left >= pRect.right) {
				sx = -1;
			}
			if (pRect.top >= pRect.bottom) {
				sy = -1;
			}
			for (float y = (float) Math.floor(pRect.left); y < pRect.right; y += sx) {
				for (float x = (float) Math.floor(pRect.top); x < pRect.bottom; x += sy) {
					// Inverse-maps the device pixel, then subtracts the dstrect origin to index
					// into tmp.
					float sourceX = invertMatrix[0] * y + invertMatrix[1] * x + invertMatrix[2] - (float) dstrect.left;
					float sourceY = invertMatrix[3] * y + invertMatrix[4] * x + invertMatrix[5] - (float) dstrect.top;
					// Pixels outside tmp or outside the bitmap are skipped.
					if (!(sourceX >= 0 && sourceY >= 0 && sourceX < crect.width() && sourceY < crect.height()
							&& y >= 0 && x >= 0 && y < bitmap.getWidth() && x < bitmap.getHeight())) {
						continue;
					}
					int destPix = bitmap.getPixel((int) y, (int) x);
					int srcPix = tmp.getPixel((int) sourceX, (int) sourceY);
					int pix = op.apply(destPix,srcPix,penColor);
					// A pixel is written only when the operation changes it.
					if (pix != destPix)
					   bitmap.setPixel((int) y, (int) x, pix);
				}
			}
		}
		System.currentTimeMillis();
	}
}

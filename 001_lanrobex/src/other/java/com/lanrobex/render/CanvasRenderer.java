/*
 * Draws decoded metafile records onto an Android Bitmap through a Canvas whose matrix maps logical
 * coordinates to pixels. setBounds must come before setBitmap, because setBitmap reads the bounds
 * and calls applyViewport; setBitmap must come before any drawing, because it creates the canvas
 * and the default paints. Fill and stroke calls either draw with the current paints, raster op and
 * optional transform, or, while path recording is on and a clip path is set, append the path to
 * that clip path instead. GDI objects live in a map keyed by small integers, and saveState and
 * restoreState push and pop drawing state on a stack.
 */
package com.lanrobex.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.FillType;
import android.graphics.Point;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region.Op;
import android.text.TextPaint;
import android.util.Log;

import com.lanrobex.stream.AbstractStreamReader;
import com.lanrobex.stream.ImageContext;
import com.lanrobex.metafile.stream.StreamReader;
import com.lanrobex.metafile.constant.MapMode;
import com.lanrobex.metafile.constant.RasterOp;
import com.lanrobex.wmf.gdi.dib.DibData;
import com.lanrobex.wmf.shape.TextAlignFlag;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;

public class CanvasRenderer implements RenderTarget {
	private StreamReader source = null;
	private boolean customBounds;
	private ImageContext config;
	/**
	 * Holds SavedState snapshots pushed by saveState and popped last-in-first-out by restoreState;
	 * with an empty stack restoreState only resets the clip.
	 */
	Stack stateStack;
	/**
	 * Chooses the branch in fillPath: setBrushBitmap turns it on for tiled bitmap fills, and
	 * setFillPaint turns it off for plain paint fills.
	 */
	private boolean patternFill = false;
	private Bitmap brushBitmap = null;

	private Bitmap bitmap;
	private Canvas canvas;
	protected TextPaint textPaint;

	private float scaleX = 1.0f;
	private float scaleY = 1.0f;
	private Point windowOrigin = null;
	private Point viewOrigin = null;
	private Rect windowExtent = null;
	private Rect viewExtent = null;

	/**
	 * Maps Integer keys to GdiObject values; a key may map to null, and addObject treats such a
	 * key as free.
	 */
	protected HashMap objects;
	private int extraState;
	private Paint strokePaint, fillPaint;
	private Path currentPath;
	private Path clipPath;
	private Rect bounds;

	private Matrix transform;
	private Matrix baseMatrix;

	private FillType fillType;

	private RasterOp rop2 = RasterOp.R2_COPYPEN;

	private int rasterMode;

	private int polyMode;

	private int textAlign = 0;
	private int textColor;

	private float escapement = 0;
	private float orientation = 0;

	private MapMode mapMode;

	private boolean recordingPath = false;

	private int backgroundMode = 1;

	public CanvasRenderer(StreamReader source, ImageContext config) {
		super();
		objects = new HashMap();
		this.stateStack = new Stack();
		this.source = source;
		this.customBounds = false;
		this.config = config;
		this.mapMode = MapMode.MM_TEXT;
	}

	/**
	 * Adjusts the given paint in place for the current binary raster op, so a color set here stays
	 * on the shared paint after the draw.
	 */
	private void applyRop(Paint paint) {
		if (rop2 == RasterOp.R2_BLACK) {
			paint.setXfermode(new PorterDuffXfermode(Mode.SRC_OVER));
			paint.setColor(Color.BLACK);
		} else if (rop2 == RasterOp.R2_COPYPEN) {
			paint.setXfermode(new PorterDuffXfermode(Mode.SRC_OVER));
			paint.setColor(paint.getColor());
		} else if (rop2 == RasterOp.R2_WHITE) {
			paint.setXfermode(new PorterDuffXfermode(Mode.SRC_OVER));
			paint.setColor(Color.WHITE);
		} else if (rop2 == RasterOp.R2_NOP) {
			paint.setXfermode(new PorterDuffXfermode(Mode.SRC_OVER));
			paint.setColor(strokePaint.getColor());
		} else if (rop2 == RasterOp.R2_NOTCOPYPEN) {
			paint.setXfermode(new PorterDuffXfermode(Mode.SRC_OVER));
		} else if (rop2 == RasterOp.R2_XORPEN) {
			paint.setXfermode(new PorterDuffXfermode(Mode.XOR));
		} else {
			paint.setColor(Color.BLACK);
		}
	}

	/**
	 * Scratch array reused by strokePath to read the nine canvas matrix values without allocating
	 * on every stroke.
	 */
	private float matrixValues[] = new float[9];

	/**
	 * Copies the source's min and max extents, truncated to int, into rect. A zero width or height
	 * is widened by 10 units, so minX = maxX = 5 gives left 5 and right 15, and later divisions by
	 * width or height never see zero.
	 */
	private void computeClipBounds(Rect rect) {
		rect.left = (int) ((AbstractStreamReader) source).minX;
		rect.top = (int) ((AbstractStreamReader) source).minY;
		rect.right = (int) ((AbstractStreamReader) source).maxX;
		rect.bottom = (int) ((AbstractStreamReader) source).maxY;
		if (rect.left == rect.right) {
			rect.right += 10;
		}
		if (rect.top == rect.bottom) {
			rect.bottom += 10;
		}
	}

	/**
	 * Also excludes p being the clip path itself, so the clip path is never appended to itself.
	 */
	private boolean shouldRecordPath(Path p) {
		if (recordingPath && clipPath != null && clipPath != p) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final int getBackgroundMode() {
		return backgroundMode;
	}

	@Override
	public final int addObject(GdiObject o) {
		// Picks the lowest key from 0 up to the largest key that is absent or maps to null, else
		// largest + 1. Keys {0, 1, 3} give 2, keys {0, 1, 2} give 3, and an empty map gives 0.
		int largestKey = 0;
		Set keySet = objects.keySet();
		for (Iterator i = keySet.iterator(); i.hasNext();) {
			int k = (Integer) i.next();
			if (k > largestKey)
				largestKey = k;
		}
		int newKey = -1;
		for (int i = 0; i <= largestKey; ++i)
			if (!keySet.contains(i) || objects.get(i) == null) {
				newKey = i;
				break;
			}
		if (newKey < 0)
			newKey = largestKey + 1;
		putObject(newKey, o);
		return newKey;
	}

	@Override
	public final GdiObject getObject(int i) {
		return (GdiObject) objects.get(i);
	}

	@Override
	public final void setOrientation(float degrees) {
		this.orientation = degrees;
	}

	@Override
	public final void putObject(int i, GdiObject o) {
		// Overwrites whatever object was already stored under key i.
		objects.put(i, o);
	}

	@Override
	public final void setBitmap(Bitmap b) {
		this.bitmap = b;
		this.canvas = new Canvas(bitmap);

		Paint paint = new Paint();
		paint.setColor(Color.TRANSPARENT);
		this.canvas.drawPaint(paint);

		// Captured before any viewport is applied; applyViewport always builds from a copy of this
		// matrix.
		this.baseMatrix = this.canvas.getMatrix();
		// Throws if setBounds has not been called first.
		this.scaleX = (float) canvas.getWidth() / (float) this.bounds.width();
		this.scaleY = (float) canvas.getHeight() / (float) this.bounds.height();
		applyViewport();
		clipPath = null;
		currentPath = null;
		fillType = FillType.EVEN_ODD;
		strokePaint = new Paint();
		strokePaint.setColor(Color.BLACK);
		strokePaint.setDither(false);
		strokePaint.setStyle(Style.STROKE);
		fillPaint = new Paint();
		fillPaint.setColor(Color.BLACK);
		textPaint = new TextPaint();

		textPaint.setColor(Color.BLACK);

		// Needs the canvas created above; afterwards one save level exists on top of the initial
		// one.
		resetClip();
	}

	@Override
	public final void setTransform(Matrix m) {
		this.transform = m;
	}

	@Override
	public final void setFillPaint(Paint p) {
		this.fillPaint = p;
		this.patternFill = false;
	}

	@Override
	public final void setFillType(FillType t) {
		this.fillType = t;
	}

	@Override
	public final void addPath(Path path) {
		// The caller must make sure clipPath is not null; shouldRecordPath checks this for the
		// fill and stroke paths.
		clipPath.addPath(path);
	}

	@Override
	public final void fillPath(Path p, boolean override) {

		if (p != null) {
			// With override set, the path is drawn even while recording.
			if (shouldRecordPath(p) && !override) {
				addPath(p);
			} else {
				if (!patternFill) {
					if (transform != null) {
						// Path.transform changes p itself, so the caller's path stays transformed
						// after this call.
						p.transform(transform);
					}

					applyRop(this.fillPaint);
					this.fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
					canvas.drawPath(p, fillPaint);
				} else {
					// With no brush bitmap set, a pattern fill draws nothing.
					if (brushBitmap != null) {
						canvas.save();
						canvas.clipPath(p);
						Matrix matrix = canvas.getMatrix();
						RectF boundsf = new RectF();
						p.computeBounds(boundsf, true);
						// Bounds are mapped to device pixels because the tile buffer is later
						// drawn under an identity matrix. Bounds from x 10.5 to 40.2 give a buffer
						// 29 pixels wide, drawn into a destination from 10 to 41, which is 31
						// pixels wide.
						matrix.mapRect(boundsf);
						Bitmap tempBuffer = Bitmap.createBitmap((int) boundsf.width(), (int) boundsf.height(),
								config.getBitmapConfig());
						Canvas bufferCanvas = new Canvas(tempBuffer);
						Rect r = new Rect();
						// tile the brush bitmap over the path's bounds
						for (int x = 0; x < tempBuffer.getWidth(); x += brushBitmap.getWidth())
							for (int y = 0; y < tempBuffer.getHeight(); y += brushBitmap.getHeight()) {
								r.left = x;
								r.right = x + brushBitmap.getWidth();
								r.top = y;
								r.bottom = y + brushBitmap.getHeight();
								bufferCanvas.drawBitmap(brushBitmap, null, r, null);
							}
						// The identity matrix lets the device-space rectangle below be used as is;
						// the clip set from the path stays in effect.
						canvas.setMatrix(new Matrix());
						canvas.drawBitmap(tempBuffer, null,
								new Rect((int) Math.floor(boundsf.left), (int) Math.floor(boundsf.top),
										(int) Math.ceil(boundsf.right), (int) Math.ceil(boundsf.bottom)), null);
						// Frees the buffer's pixel memory as soon as it has been drawn.
						tempBuffer.recycle();
						canvas.restore();
					}
				}
			}
		} else {
			Log.w("RENDER", "fill: path is null!");
		}
	}

	@Override
	public final void setViewOrigin(Point p) {
		this.viewOrigin = p;
	}

	@Override
	public final void clipToRect(Rect rect) {
		// The rectangle is mapped to device space only for the visibility test. If it lies wholly
		// off the canvas, the current clip is left unchanged; otherwise Op.REPLACE discards any
		// earlier clip.
		Matrix matrix = canvas.getMatrix();
		RectF boundsToMap = new RectF(rect);
		matrix.mapRect(boundsToMap);
		RectF canvasRect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
		if (RectF.intersects(boundsToMap, canvasRect)) {
			canvas.clipRect(rect, Op.REPLACE);
		}
	}

	@Override
	public final void setTextPaint(TextPaint p) {
		this.textPaint = p;
	}

	@Override
	public final void setMapMode(MapMode m) {
		// MM_TEXT is also the mode set in the constructor.
		if (m == null)
			this.mapMode = MapMode.MM_TEXT;
		else
			this.mapMode = m;
	}

	@Override
	public final void setRop2(RasterOp r) {
		rop2 = r;
	}

	@Override
	public void drawText(DibData t) {
		drawTextScaled(t, 1.0f);
	}

	/**
	 * Horizontal alignment: TA_CENTER wins over TA_RIGHT, and left alignment is used when neither
	 * is set.
	 */
	public final void drawTextScaled(DibData t, float scale) {

		int textAlignment = this.textAlign;

		if ((this.textAlign & TextAlignFlag.TA_UPDATECP.getValue()) != 0) {
			// the current position is not updated here
		}

		if ((this.textAlign & TextAlignFlag.TA_CENTER.getValue()) != 0) {
			this.textPaint.setTextAlign(Align.CENTER);
		} else {
			if ((this.textAlign & TextAlignFlag.TA_RIGHT.getValue()) != 0) {
				this.textPaint.setTextAlign(Align.RIGHT);
			} else {
				this.textPaint.setTextAlign(Align.LEFT);
			}
		}

		int y = 0;

		// Turns the reference y into a baseline: TA_BASELINE uses it as is, TA_BOTTOM subtracts
		// the font's bottom metric, and top alignment adds the text size. With y = 100 and size
		// 12, top alignment draws at 112.
		if ((this.textAlign & TextAlignFlag.TA_BASELINE.getValue()) != 0) {
			y = t.getDimensions().y;
		} else {
			if ((this.textAlign & TextAlignFlag.TA_BOTTOM.getValue()) != 0) {
				y = (int) (t.getDimensions().y  - this.textPaint.getFontMetrics().bottom);
			} else {
				y = (int) (t.getDimensions().y + this.textPaint.getTextSize());
			}
		}

		textAlignment = this.textAlign;
		textAlignment &= (~TextAlignFlag.TA_BASELINE.getValue());

		// The matrix is saved before rotating about the reference point and is reinstated after
		// drawing, so rotations never leak into later records.
		Matrix oldMatrix = canvas.getMatrix();


		if(escapement % 360 != 0) {
			// Canvas.rotate turns clockwise, so 360 minus the angle turns counterclockwise; an
			// escapement of 30 rotates by 330. Escapement and orientation rotations add together.
			canvas.rotate(360-(escapement), t.getDimensions().x, t.getDimensions().y);
		}
				
		if(orientation % 360 != 0) {
			canvas.rotate(360-(orientation), t.getDimensions().x, t.getDimensions().y);
		}

		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// The stored text color replaces the paint's own color on every call.
		textPaint.setColor(this.textColor);
		Rect textBounds = new Rect();
		textPaint.getTextBounds(t.getName(), 0, t.getName().length(), textBounds);
		float sizes[] = new float[1];
		String text = t.getName();
		if (text.length() > 0) {
			textPaint.getTextWidths("" + text.charAt(text.length() - 1), sizes);
		}
		// The size is scaled only for this draw and put back afterwards, so the shared text paint
		// keeps its size.
		float oldSize = this.textPaint.getTextSize();
		if (scale != 1.0f)
			this.textPaint.setTextSize(oldSize * scale);
		if (t.getEntrySum() > 0) {
			float advs[] = new float[t.getName().length() * 2];
			advs[0] = t.getDimensions().x;
			advs[1] = y;
			for (int i = 2; i < advs.length; i += 2) {
				advs[i] = advs[i - 2] + t.getPalette()[(i / 2) - 1];
				advs[i + 1] = y;
			}

		}

		canvas.drawText(t.getName(), t.getDimensions().x, y, textPaint);

		this.textPaint.setTextSize(oldSize);

		canvas.setMatrix(oldMatrix);
	}

	@Override
	public final void setPathRecording(boolean b) {
		this.recordingPath = b;
	}

	@Override
	public final Bitmap getBitmap() {
		return this.bitmap;
	}

	@Override
	public final void setEscapement(float degrees) {
		this.escapement = degrees;
	}

	@Override
	public final void setBackgroundMode(int bk) {
		this.backgroundMode = bk;
	}

	@Override
	public final void setBrushBitmap(Bitmap brushBitmap) {
		this.brushBitmap = brushBitmap;
		this.patternFill = true;
	}

	@Override
	public final void setStrokePaint(Paint p) {
		this.strokePaint = p;

	}

	@Override
	public final void fillPathDefault(Path p) {
		fillPath(p, false);
	}

	@Override
	public final void strokePath(Path p, boolean override) {
		if (p != null) {
			if (shouldRecordPath(p) && !override) {
				addPath(p);
			} else {
				// A stroke paint with a transparent color skips drawing entirely, even though a
				// recording path would still have been appended.
				if (strokePaint.getColor() != Color.TRANSPARENT) {
					if (transform != null) {
						p.transform(transform);
					}
					strokePaint.setStyle(Style.STROKE);
					strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
					strokePaint.setDither(false);

					applyRop(this.strokePaint);

					// keep strokes at least one device pixel wide
					if (this.strokePaint.getStrokeWidth() > 0) {
						float w = strokePaint.getStrokeWidth();
						Matrix matrix = canvas.getMatrix();
						matrix.getValues(matrixValues);
						if (matrixValues[Matrix.MSCALE_X] * w < 1 && matrixValues[Matrix.MSCALE_Y] * w < 1) {
							float xscal = matrixValues[Matrix.MSCALE_X] < matrixValues[Matrix.MSCALE_Y] ? matrixValues[Matrix.MSCALE_X]
									: matrixValues[Matrix.MSCALE_Y];
							strokePaint.setStrokeWidth((float) (1 / xscal));
						}
					}
					canvas.drawPath(p, strokePaint);
				}
			}
		} else {
			Log.w("RENDER", "stroke: path is null!");
		}
	}

	@Override
	public final void setWindowOrigin(Point p) {
		this.windowOrigin = p;
	}

	@Override
	public final void setBounds(Rect r) {
		this.bounds = r;
	}

	@Override
	public final Paint getFillPaint() {
		return fillPaint;
	}

	@Override
	public final void setExtraState(int i) {
		this.extraState = i;
	}

	@Override
	public final void setCurrentPath(Path p) {
		this.currentPath = p;
	}

	@Override
	public final void setViewExtent(Rect r) {
		this.viewExtent = r;
	}

	@Override
	public final Canvas getCanvas() {
		return canvas;
	}

	@Override
	public final void setPolyMode(int p) {
		this.polyMode = p;
	}

	@Override
	public final void setClipPath(Path p) {
		this.clipPath = p;
	}

	@Override
	public final void setWindowExtent(Rect r) {
		this.windowExtent = r;
	}

	@Override
	public final Path getCurrentPath() {
		return currentPath;
	}

	@Override
	public final void strokePathDefault(Path p) {
		strokePath(p, false);
	}

	@Override
	public final void setRasterMode(int m) {
		this.rasterMode = m;
	}

	@Override
	public final FillType getFillType() {
		return fillType;
	}

	@Override
	public final void setTextAlign(int align) {
		this.textAlign = align;
	}

	@Override
	public final int getRasterMode() {
		return rasterMode;
	}

	@Override
	public final void setTextColor(int c) {
		this.textColor = c;
	}

	@Override
	public final MapMode getMapMode() {
		return mapMode;
	}

	@Override
	public final Path getClipPath() {
		return clipPath;
	}

	@Override
	public final Matrix getTransform() {
		return transform;
	}

	@Override
	public final ImageContext getConfig() {
		return config;
	}

	@Override
	public final boolean isPathRecording() {
		return recordingPath;
	}

	@Override
	public final void resetClip() {
		Matrix matrix = canvas.getMatrix();
		// Drops every clip and saved level, opens a fresh save level, then reinstates the matrix
		// so only the clip is lost.
		canvas.restoreToCount(1);
		canvas.save();
		canvas.setMatrix(matrix);

	}

	@Override
	public final void applyViewport() {
		// Starts from the base matrix. By default the logical rectangle is the bounds, shifted by
		// minus its left and top and scaled to fill the canvas; custom bounds replace it with the
		// source extents.
		Matrix matrix = new Matrix(baseMatrix);
		Rect hackBounds = new Rect(bounds);
		int xOffset = -hackBounds.left;
		int yOffset = -hackBounds.top;
		float preXScale = 1.0f;
		float preYScale = 1.0f;
		if (customBounds) {
			computeClipBounds(hackBounds);
			xOffset = -hackBounds.left;
			yOffset = -hackBounds.top;
		}
		if (mapMode == MapMode.MM_ANISOTROPIC) {
			if (viewExtent != null && windowExtent != null) {
				if (windowExtent.width() != 0 && viewExtent.width() != 0) {
					// Pre-scales by viewport over window extent per axis. The offset is divided by
					// that factor because postScale runs after postTranslate, so the final shift
					// still equals scaleX times the undivided offset.
					preXScale = (float) viewExtent.width() / (float) windowExtent.width();
					xOffset = (int) (xOffset / preXScale);
				}
				if (windowExtent.height() != 0 && viewExtent.height() != 0) {
					preYScale = (float) viewExtent.height() / (float) windowExtent.height();
					yOffset = (int) (yOffset / preYScale);
				}
			} else {
				// Anisotropic mapping mode without both window and viewport extents
				if (!customBounds) {
					Rect viewBounds = new Rect();
					computeClipBounds(viewBounds);
					if (viewBounds.width() < hackBounds.width() / 2.0f
							&& viewBounds.height() < hackBounds.height() / 2.0f) {
						if (viewExtent != null || windowExtent != null) {
							hackBounds = viewBounds;
						}
						xOffset = -hackBounds.left;
						yOffset = -hackBounds.top;
					}
				}
			}

		} else {
			// Outside anisotropic mode, window origin and extent take precedence; viewport origin
			// and extent are used only if either window value is missing.
			if (windowOrigin != null && windowExtent != null) {
				hackBounds.left = windowOrigin.x;
				hackBounds.top = windowOrigin.y;
				hackBounds.right = windowOrigin.x + windowExtent.width();
				hackBounds.bottom = windowOrigin.y + windowExtent.height();
				xOffset = -hackBounds.left;
				yOffset = -hackBounds.top;
			} else {
				if (viewOrigin != null && viewExtent != null) {
					hackBounds.left = viewOrigin.x;
					hackBounds.top = viewOrigin.y;
					hackBounds.right = viewOrigin.x + viewExtent.width();
					hackBounds.bottom = viewOrigin.y + viewExtent.height();
					xOffset = -hackBounds.left;
					yOffset = -hackBounds.top;
				}
			}

		}

		this.scaleX = (float) canvas.getWidth() / (float) hackBounds.width();
		this.scaleY = (float) canvas.getHeight() / (float) hackBounds.height();
		// The translation comes before the scale, so the offsets are in logical units.
		matrix.postTranslate(xOffset, yOffset);
		matrix.postScale(scaleX * preXScale, scaleY * preYScale);
		canvas.setMatrix(matrix);
	}

	@Override
	public final void restoreState() {
		// Clips are dropped first so the popped clip bounds apply to a clean canvas.
		resetClip();
		if (!stateStack.empty()) {
			SavedState object = (SavedState) stateStack.pop();
			setFillPaint(((CanvasRenderer) object).fillPaint);
			strokePaint = ((CanvasRenderer) object).strokePaint;
			textPaint = object.textPaint;

			canvas.setMatrix(object.getMatrix());
			canvas.clipRect(object.getClipBounds());

			clipPath = ((CanvasRenderer) object).clipPath;
			transform = ((CanvasRenderer) object).transform;
			fillType = ((CanvasRenderer) object).fillType;
		}
	}

	@Override
	public final void saveState() {
		// Snapshots the paints, the canvas matrix, the clip as its bounding rectangle, the clip
		// path, the transform and the fill type for restoreState.
		SavedState q = new SavedState();
		q.setFillPaint((fillPaint));
		((CanvasRenderer) q).strokePaint = strokePaint;
		q.textPaint = textPaint;
		q.setMatrix(canvas.getMatrix());
		q.setClipBounds(canvas.getClipBounds());
		((CanvasRenderer) q).clipPath = clipPath;
		((CanvasRenderer) q).transform = transform;
		((CanvasRenderer) q).fillType = fillType;
		stateStack.push(q);
	}

	@Override
	public final void enableCustomBounds() {
		// Takes effect only at the next applyViewport call.
		this.customBounds = true;
	}

}

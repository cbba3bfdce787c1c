/*
 * Draws paths and text onto an Android Bitmap through a Canvas, and holds the graphics state that
 * drawing uses: fill, stroke and text paints, raster draw mode, text alignment and rotation, clip,
 * path buffer and window/viewport mapping. setWindowRect must come before attachBitmap, which
 * builds the Canvas and paints and fits the window to the bitmap through updateMatrix. The mapping
 * setters only store values until updateMatrix runs again. fillPath and strokePath either paint at
 * once or, in path mode, append to the path buffer. saveState and restoreState push and pop
 * RenderState snapshots.
 */
package com.lanrobex.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextPaint;
import android.util.Log;

import com.lanrobex.io.reader.DataReader;
import com.lanrobex.io.reader.RenderSettings;
import com.lanrobex.wmf.io.StreamReader;
import com.lanrobex.wmf.records.ops.TextAlignFlags;
import com.lanrobex.wmf.records.objects.dib.DibObject;
import com.lanrobex.wmf.records.types.DrawMode;
import com.lanrobex.wmf.records.types.MapMode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;

public class CanvasRenderer implements Renderer {

	/**
	 * Scratch buffer that strokePath reuses to read the canvas matrix; index 0 is the x scale and
	 * index 4 the y scale.
	 */
	private float[] matrixValues = new float[9];

	/**
	 * Render objects keyed by Integer index; addObject treats a key mapped to null as a free slot.
	 */
	protected HashMap objectMap = new HashMap();

	/**
	 * LIFO of RenderState snapshots; restoreState on an empty stack only resets the clip.
	 */
	Stack stateStack = new Stack();

	private int mode = 1;

	private int layer;

	private int flags;

	/**
	 * Logical rect that attachBitmap and updateMatrix fit to the bitmap; it must be set before
	 * either is called, or they throw NullPointerException.
	 */
	private Rect windowRect;

	private Paint paint;

	private Paint strokePaint;

	private Path currentPath;

	private Path.FillType fillType;

	private int resolution;

	private MapMode mapMode;

	/**
	 * Collects fills and strokes while path mode is on; attachBitmap sets it to null, so path mode
	 * does nothing until a buffer is set.
	 */
	private Path pathBuffer;

	/**
	 * Extra matrix applied in place to each path before it is filled or stroked; null means none.
	 */
	private Matrix transform;

	private DrawMode drawMode = DrawMode.R2_COPYPEN;

	private Bitmap bitmap;

	private Canvas canvas;

	/**
	 * Canvas matrix captured at attach time; updateMatrix starts from it each time, so repeated
	 * refits do not stack.
	 */
	private Matrix baseMatrix;

	private boolean originFixed = false;

	/**
	 * setTileBitmap turns this on and setPaint turns it off, so whichever ran last decides how
	 * fillPath paints.
	 */
	private boolean tilingEnabled = false;

	private Bitmap tileBitmap = null;

	/**
	 * Canvas pixels per unit of the fitted rect, recomputed by updateMatrix; for example, an 800
	 * px bitmap over a 400-unit window gives 2.
	 */
	private float scaleX = 1f;

	private float scaleY = 1f;

	private boolean pathMode;

	private RenderSettings settings;

	/**
	 * The source may be null, as it is for RenderState snapshots; only loadSourceBounds reads it,
	 * and that method casts it to StreamReader.
	 */
	public CanvasRenderer(DataReader aSource, RenderSettings aSettings) {
		source = null;
		mapMode = MapMode.MM_TEXT;
		source = aSource;
		settings = aSettings;
	}

	/**
	 * Copies the source's min/max coordinates, truncated to int, into result; windowRect must
	 * already be set.
	 */
	private void loadSourceBounds(Rect result) {
		result.left = (int) ((StreamReader) source).minX;
		result.top = (int) ((StreamReader) source).minY;
		result.right = (int) ((StreamReader) source).maxX;
		result.bottom = (int) ((StreamReader) source).maxY;
		// widen bounds that start at the window's far edge
		if (result.left == windowRect.right)
			result.right += 10;
		if (result.top == windowRect.bottom)
			result.bottom += 10;
	}

	/**
	 * A null origin or extent makes updateMatrix skip that origin/extent pair.
	 */
	private Point windowOrigin = null;

	private Point viewportOrigin = null;

	private Rect windowExtent = null;

	private Rect viewportExtent = null;

	/**
	 * Sets a transfer mode and colour on the paint from drawMode. BLACK, WHITE and NOP overwrite
	 * the colour, so callers save it before drawing and put it back afterwards. Any mode not
	 * listed here falls to the last branch, which sets black and leaves the transfer mode
	 * unchanged.
	 */
	private void applyDrawMode(Paint paint) {
		if (drawMode == DrawMode.R2_BLACK) {
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
			paint.setColor(0xFF000000);
		} else if (drawMode == DrawMode.R2_COPYPEN) {
			// replicate
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
			paint.setColor(paint.getColor());
		} else if (drawMode == DrawMode.R2_WHITE) {
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
			paint.setColor(0xFFFFFFFF);
		} else if (drawMode == DrawMode.R2_NOP) {
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
			paint.setColor(strokePaint.getColor());
		} else if (drawMode == DrawMode.R2_NOTCOPYPEN) {
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
		} else if (drawMode == DrawMode.R2_XORPEN) {
			// Keeps the paint's colour and composites with Porter-Duff XOR.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
		} else {
			paint.setColor(0xFF000000);
		}
	}

	/**
	 * The identity check lets the buffer itself be filled or stroked without being added to
	 * itself.
	 */
	private boolean shouldRecordPath(Path path) {
		return pathMode && (pathBuffer != null) && (pathBuffer != path);
	}

	public final void appendPath(Path path) {
		pathBuffer.addPath(path);
	}

	/**
	 * Maps aRect through the current matrix into bitmap pixels and replaces the clip only when
	 * that result overlaps the bitmap. For example, a rect that maps to (900,0)-(1000,50) on an
	 * 800-wide bitmap leaves the existing clip as it is.
	 */
	public final void clipToRect(Rect aRect) {		
		Matrix mCopy = canvas.getMatrix();
		RectF rect = new RectF(aRect);
		mCopy.mapRect(rect);

		RectF bitmapRect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
		if (RectF.intersects(rect, bitmapRect)) {
			canvas.clipRect(aRect, Region.Op.REPLACE);
		}
	}

	public void drawText(DibObject aObj) {
		drawTextScaled(aObj, 1.0f);
	}

	/**
	 * aScaleFactor multiplies the text size for this call only. The canvas matrix is put back at
	 * the end, so the rotations do not carry over to later drawing.
	 */
	public final void drawTextScaled(DibObject aObj, float aScaleFactor) {
		int oldAlign = textAlign;

		if ((textAlign & TextAlignFlags.TA_UPDATECP.getValue()) != 0) {
			// Update Position is not supported yet.
		}

		// Centre wins over right when both flags are set; with neither flag the text is
		// left-aligned.
		if ((textAlign & TextAlignFlags.TA_CENTER.getValue()) != 0) {
			textPaint.setTextAlign(Paint.Align.CENTER);
		} else if ((textAlign & TextAlignFlags.TA_RIGHT.getValue()) != 0) {
			textPaint.setTextAlign(Paint.Align.RIGHT);
		} else {
			textPaint.setTextAlign(Paint.Align.LEFT);
		}

		// Baseline uses y as given, and bottom raises the baseline by the font's descent.
		// Otherwise y is taken as the top, so y=100 with 20 px text puts the baseline at 120.
		int textY;
		if ((textAlign & TextAlignFlags.TA_BASELINE.getValue()) != 0) {
			textY = aObj.getSize().y; // Baseline
		} else {
			if ((textAlign & TextAlignFlags.TA_BOTTOM.getValue()) != 0) {
				textY = (int) (aObj.getSize().y - textPaint.getFontMetrics().bottom); // Bottom
			} else {
				textY = (int) (aObj.getSize().y + textPaint.getTextSize()); // Top
			}
		}

		if ((textAlign & TextAlignFlags.TA_BASELINE.getValue()) != 0) {

		}

		Matrix m = canvas.getMatrix();
		// Canvas rotation is clockwise in y-down space, so 360 minus the angle turns the text
		// counter-clockwise about its anchor (90 becomes 270). Angle and rotation both apply, so
		// their effects add.
		if ((textAngle % 360.0f) != 0.0f) {
			// A multiple of 360 degrees is no rotation, so it is skipped.
			canvas.rotate(360.0f - textAngle, aObj.getSize().x, aObj.getSize().y);
		}

		if ((textRotation % 360.0f) != 0.0f) {
			// See comment above
			canvas.rotate(360.0f - textRotation, aObj.getSize().x, aObj.getSize().y);
		}
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(textColor);

		String caption = aObj.getName();
		Rect bounds = new Rect();
		textPaint.getTextBounds(caption, 0, caption.length(), bounds);
		float delta[] = new float[1];

		String text = aObj.getName();
		if (text.length() > 0) {
			textPaint.getTextWidths(text.charAt(text.length() - 1) + "", delta);
		}

		// Kept so the shared text paint gets its size back after drawing.
		float origSize = textPaint.getTextSize();
		if (aScaleFactor != 1.0f) {
			textPaint.setTextSize(origSize * aScaleFactor);
		}

		// A non-zero count makes the palette act as per-character advances. Each x is the previous
		// x plus the previous advance, so x=10 with advances 5 and 6 gives 10, 15 and 21.
		if (aObj.getColorCount() > 0) {
			float pos[] = new float[aObj.getName().length() * 2];
			pos[0] = aObj.getSize().x;
			pos[1] = textY;
			for (int i = 2; i < pos.length; i += 2) {
				pos[i] = pos[i - 2] + aObj.getPalette()[i / 2 - 1];
				pos[i + 1] = textY;
			}
			canvas.drawPosText(aObj.getName(), pos, textPaint);
		} else {
			canvas.drawText(aObj.getName(), aObj.getSize().x, textY, textPaint);
		}

		textPaint.setTextSize(origSize);

		canvas.setMatrix(m);
	}

	public final void fillPath(Path path) {
		fillPath(path, false);
	}

	/**
	 * A null path only logs a warning. force bypasses path-mode buffering so the path is painted.
	 */
	public final void fillPath(Path path, boolean force) {
		if (path == null) {
			Log.w("RENDER", "fill: path is null!");
		} else {
			if (shouldRecordPath(path) && !force) {
				appendPath(path);
			} else {
				if (!tilingEnabled) {
					// The transform changes the caller's path itself, and the path stays
					// transformed after the call.
					if (transform != null) {
						path.transform(transform);
					}
					int savedColor = paint.getColor();
					applyDrawMode(paint);
					paint.setFlags(Paint.ANTI_ALIAS_FLAG);
					canvas.drawPath(path, paint);
					paint.setColor(savedColor);
				} else {
					// We grab what's under "path" by clipping to that path and
					// then get that area.
					// We can then tile and draw it.
					if (tileBitmap != null) {
						// save and restore bracket the path clip and the identity matrix set
						// below, so both are undone afterwards.
						canvas.save();
						canvas.clipPath(path);

						Matrix m = canvas.getMatrix();
						// Get the rect where we will fill in a tile.
						RectF rectf = new RectF();
						// Bounds are computed in logical units and then mapped to pixels, so the
						// temporary bitmap is sized in device pixels; settings must be non-null.
						path.computeBounds(rectf, true);
						m.mapRect(rectf);
						// Only the part of that rect that lies on the canvas
						// can be seen, so only that part is filled.
						RectF visible = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
						if (visible.intersect(rectf)) {
							// Create a temporary bitmap where we will draw it.
							Bitmap tempbmp = Bitmap.createBitmap((int) Math.ceil(visible.width()), (int) Math.ceil(visible.height()), settings.getBitmapConfig());
							Canvas tempcanvas = new Canvas(tempbmp);

							// Tile it, keeping the tiles aligned to the rect's origin
							int startX = -(int) ((visible.left - rectf.left) % tileBitmap.getWidth());
							int startY = -(int) ((visible.top - rectf.top) % tileBitmap.getHeight());
							Rect r = new Rect();
							for (int x = startX; x < tempbmp.getWidth(); x += tileBitmap.getWidth()) {
								for (int y = startY; y < tempbmp.getHeight(); y += tileBitmap.getHeight()) {
									r.left = x;
									r.right = x + tileBitmap.getWidth();
									r.top = y;
									r.bottom = y + tileBitmap.getHeight();
									tempcanvas.drawBitmap(tileBitmap, null, r, null);
								}
							}

							// Flush to screen
							canvas.setMatrix(new Matrix());
							// The matrix was reset to identity because visible is already in
							// pixels; the path clip set earlier still limits drawing to the path's
							// shape.
							r = new Rect((int) Math.floor(visible.left), (int) Math.floor(visible.top), (int) Math.ceil(visible.right), (int) Math.ceil(visible.bottom));
							canvas.drawBitmap(tempbmp, null, r, null);
							tempbmp.recycle();
						}
						canvas.restore();
					}
				}
			}
		}
	}

	public final int getMode() {
		return mode;
	}

	public final Bitmap getBitmap() {
		return bitmap;
	}

	public final Paint getPaint() {
		return paint;
	}

	public final Canvas getCanvas() {
		return canvas;
	}

	public final Path getCurrentPath() {
		return currentPath;
	}

	public final Path.FillType getFillType() {
		return fillType;
	}

	public final int getResolution() {
		return resolution;
	}

	public final MapMode getMapMode() {
		return mapMode;
	}

	public final Path getPathBuffer() {
		return pathBuffer;
	}

	public final Matrix getTransform() {
		return transform;
	}

	public final RenderSettings getSettings() {
		return settings;
	}

	/**
	 * Creates new black paints, clears the path buffer and current path, sets EVEN_ODD and clips
	 * to the whole bitmap. A window of zero width or height gives infinite float scales.
	 */
	public final void attachBitmap(Bitmap aBitmap) {
		bitmap = aBitmap;
		canvas = new Canvas(bitmap);

		Paint clearPaint = new Paint();
		clearPaint.setColor(Color.TRANSPARENT);
		canvas.drawPaint(clearPaint);

		baseMatrix = canvas.getMatrix();

		scaleX = (float) (canvas.getWidth()) / windowRect.width();
		scaleY = (float) (canvas.getHeight()) / windowRect.height();

		updateMatrix();

		pathBuffer = null;
		currentPath = null;
		fillType = Path.FillType.EVEN_ODD;

		strokePaint = new Paint();
		strokePaint.setColor(0xFF000000);
		strokePaint.setDither(false);
		strokePaint.setStyle(Paint.Style.STROKE);

		paint = new Paint();
		paint.setColor(0xFF000000);

		textPaint = new TextPaint();
		textPaint.setColor(0xFF000000);

		resetClip();
	}

	public final boolean isPathMode() {
		return pathMode;
	}

	/**
	 * Returns null for an index that was never added or that holds null.
	 */
	public final RenderObject getObject(int aIndex) {
		return (RenderObject) objectMap.get(aIndex);
	}

	/**
	 * The clip is set in pixels under an identity matrix, then the matrix is restored so drawing
	 * coordinates stay the same.
	 */
	public final void resetClip() {
		Matrix matrix = canvas.getMatrix();
		canvas.setMatrix(new Matrix());
		canvas.clipRect(new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), Region.Op.REPLACE);
		canvas.setMatrix(matrix);
	}

	/**
	 * Translates so the chosen rect's top-left lands at 0,0, then scales by bitmap size over rect
	 * size, times the anisotropic ratio. For example, window (100,50)-(500,350) on 800x600 gives
	 * translate (-100,-50) and scale 2, which maps (500,350) to (800,600).
	 */
	public final void updateMatrix() {
		Matrix m = new Matrix(baseMatrix);
		// These locals shadow the fields and hold only the viewport/window ratio; this.scaleX
		// holds the fit to the bitmap.
		float scaleX = 1f;
		float scaleY = 1f;
		Rect rect = new Rect(windowRect);
		int translateX = -rect.left;
		int translateY = -rect.top;
		if (originFixed) {
			loadSourceBounds(rect);
			translateX = -rect.left;
			translateY = -rect.top;
		}

		// Outside MM_ANISOTROPIC a complete window origin/extent pair beats a viewport pair; with
		// neither pair complete the rect is unchanged.
		if (mapMode != MapMode.MM_ANISOTROPIC) {
			if ((windowOrigin != null) && (windowExtent != null)) {
				rect.left = windowOrigin.x;
				rect.top = windowOrigin.y;
				rect.right = windowOrigin.x + windowExtent.width();
				rect.bottom = windowOrigin.y + windowExtent.height();
				translateX = -rect.left;
				translateY = -rect.top;
			} else if ((viewportOrigin != null) && (viewportExtent != null)) {
				rect.left = viewportOrigin.x;
				rect.top = viewportOrigin.y;
				rect.right = viewportOrigin.x + viewportExtent.width();
				rect.bottom = viewportOrigin.y + viewportExtent.height();
				translateX = -rect.left;
				translateY = -rect.top;
			}
		} else {
			// Each axis is scaled by the viewport/window extent ratio, and the translate is
			// divided by that ratio so the later postScale cancels it. For example, extents 200
			// over 100 give 2, and -100 becomes -50. An axis with a zero extent keeps a ratio of
			// 1.
			if ((viewportExtent != null) && (windowExtent != null)) {
				if ((windowExtent.width() != 0) && (viewportExtent.width() != 0)) {
					scaleX = (float) viewportExtent.width() / (float) windowExtent.width();
					translateX = (int) (translateX / scaleX);
				}
				if ((windowExtent.height() != 0) && (viewportExtent.height() != 0)) {
					scaleY = (float) viewportExtent.height() / (float) windowExtent.height();
					translateY = (int) (translateY / scaleY);
				}
			} else {
				// If the origin is fixed we already changed the rect.
				if (!originFixed) {
					// See if the sourceBounds deviate significantly and act on
					// the result.
					Rect boundsRect = new Rect();
					loadSourceBounds(boundsRect);
					// Switches to the source bounds only when they are under half the rect in both
					// width and height and one extent is set; a 1000x1000 rect with 300x200 bounds
					// switches.
					if ((boundsRect.width() < ((float) rect.width()) / 2.0f) && (boundsRect.height() < ((float) rect.height()) / 2.0f)) {
						if ((viewportExtent != null) || (windowExtent != null)) {
							rect = boundsRect;
							translateX = -rect.left;
							translateY = -rect.top;
						}
					}
				}
			}
		}

		this.scaleX = (float) (canvas.getWidth()) / rect.width();
		this.scaleY = (float) (canvas.getHeight()) / rect.height();
		m.postTranslate(translateX, translateY);
		m.postScale(scaleX * this.scaleX, scaleY * this.scaleY);
		canvas.setMatrix(m);
	}

	/**
	 * The clip is reset first so that intersecting with the saved rect yields exactly that rect.
	 * The matrix is set before the clip because the saved bounds were taken in those coordinates.
	 * setPaint also turns tiling off, and the tile bitmap is not part of the snapshot.
	 */
	public final void restoreState() {
		resetClip();
		if (!stateStack.empty()) {
			RenderState state = (RenderState) stateStack.pop();
			setPaint(state.getPaint());
			strokePaint = ((CanvasRenderer) state).strokePaint;
			textPaint = state.textPaint;
			canvas.setMatrix(state.getSavedMatrix());
			canvas.clipRect(state.getSavedClip());
			pathBuffer = state.getPathBuffer();
			transform = state.getTransform();
			fillType = state.getFillType();
		}
	}

	/**
	 * Paints, path buffer and transform are stored as references, so changes made to those same
	 * objects survive a restore; the matrix and clip bounds are fresh copies.
	 */
	public final void saveState() {
		RenderState state = new RenderState();
		state.setPaint(paint);
		((CanvasRenderer) state).strokePaint = strokePaint;
		state.textPaint = textPaint;
		state.setSavedMatrix(canvas.getMatrix());
		state.setSavedClip(canvas.getClipBounds());
		state.setPathBuffer(pathBuffer);
		state.setTransform(transform);
		state.setFillType(fillType);
		stateStack.push(state);
	}

	/**
	 * Takes the lowest index from 0 up to the highest key that is missing or holds null, otherwise
	 * the index one past the highest key. Keys {0,1,3} give 2, keys {0,1,2} give 3, and an empty
	 * map gives 0.
	 */
	public final int addObject(RenderObject object) {
		Set<Integer> objs = objectMap.keySet();
		int oldIndex = 0;
		Iterator iterator = objs.iterator();
		while (iterator.hasNext()) {
			int i = (Integer) iterator.next();
			if (i > oldIndex) {
				oldIndex = i;
			}
		}

		int index = -1;
		for (int i = 0; i <= oldIndex; i++) {
			if (!objs.contains(i) || (objectMap.get(i) == null)) {
				index = i;
				break;
			}
		}

		if (index < 0) {
			index = oldIndex + 1;
		}

		putObject(index, object);
		return index;
	}

	public final void putObject(int aIndex, RenderObject object) {
		objectMap.put(aIndex, object);
	}

	public final void setMode(int aMode) {
		mode = aMode;
	}

	public final void setLayer(int aLayer) {
		layer = aLayer;
	}

	public final void setFlags(int aFlags) {
		flags = aFlags;
	}

	public final void setWindowRect(Rect aRect) {
		windowRect = aRect;
	}

	public final void setPaint(Paint aPaint) {
		paint = aPaint;
		tilingEnabled = false;
	}

	/**
	 * A null bitmap with tiling on makes later fills draw nothing.
	 */
	public final void setTileBitmap(Bitmap bitmap) {
		tileBitmap = bitmap;
		tilingEnabled = true;
	}

	public final void setCurrentPath(Path aPath) {
		currentPath = aPath;
	}

	public final void setFillType(Path.FillType aFillType) {
		fillType = aFillType;
	}

	/**
	 * Takes effect at the next updateMatrix and stays set afterwards.
	 */
	public final void fixOrigin() {
		originFixed = true;
	}

	public final void setResolution(int aResolution) {
		resolution = aResolution;
	}

	/**
	 * Null falls back to MM_TEXT; the new mode reaches the canvas only when updateMatrix runs.
	 */
	public final void setMapMode(MapMode aMapMode) {
		if (aMapMode == null) {
			mapMode = MapMode.MM_TEXT;
		} else {
			mapMode = aMapMode;
		}
	}

	public final void setPathBuffer(Path aPathBuffer) {
		pathBuffer = aPathBuffer;
	}

	public final void setTransform(Matrix aXform) {
		transform = aXform;
	}

	public final void setPathMode(boolean aPathMode) {
		pathMode = aPathMode;
	}

	public final void setStrokePaint(Paint paint) {
		strokePaint = paint;
	}

	public final void setDrawMode(DrawMode mode) {
		drawMode = mode;
	}

	/**
	 * Bit flags tested against TextAlignFlags values; 0 means left and top.
	 */
	private int textAlign = 0;

	private int textColor;

	private float textRotation;

	private float textAngle = 0;

	protected TextPaint textPaint;

	private DataReader source;

	public final void setTextAlign(int align) {
		textAlign = align;
	}

	public final void setTextColor(int color) {
		textColor = color;
	}

	public final void setTextRotation(float rotation) {
		textRotation = rotation;
	}

	public final void setTextPaint(TextPaint font) {
		textPaint = font;
	}

	public final void setTextAngle(float angle) {
		textAngle = angle;
	}

	/**
	 * Origin and extent setters only store values; updateMatrix applies them.
	 */
	public final void setViewportOrigin(Point origin) {
		viewportOrigin = origin;
	}

	public final void setViewportExtent(Rect extent) {
		viewportExtent = extent;
	}

	public final void setWindowOrigin(Point origin) {
		windowOrigin = origin;
	}

	public final void setWindowExtent(Rect extent) {
		windowExtent = extent;
	}

	public final void strokePath(Path path) {
		strokePath(path, false);
	}

	/**
	 * A colour of exactly 0 (transparent black) skips drawing, but a transparent colour with
	 * non-zero RGB bits is still drawn.
	 */
	public final void strokePath(Path path, boolean force) {
		if (path == null) {
			Log.w("RENDER", "stroke: path is null!");
		} else {
			if (shouldRecordPath(path) && !force) {
				appendPath(path);
			} else {
				if (strokePaint.getColor() == 0) {
					// Do not stroke path when color is zero
				} else {
					// As in fillPath, the caller's path is transformed in place.
					if (transform != null) {
						path.transform(transform);
					}

					strokePaint.setStyle(Paint.Style.STROKE);
					strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
					strokePaint.setDither(false);

					int savedStrokeColor = strokePaint.getColor();
					applyDrawMode(strokePaint);

					// Widen strokes that would end up thinner than one pixel
					// after scaling.
					if (strokePaint.getStrokeWidth() > 0.0f) {
						// Width 0 is Android's hairline and is left alone. If the width is under
						// one pixel on both axes, it becomes one pixel on the smaller axis: width
						// 0.5 with scales 0.5 and 0.25 becomes 4. The widened width stays on the
						// paint.
						float sw = strokePaint.getStrokeWidth();
						this.canvas.getMatrix().getValues(matrixValues);
						if (sw * matrixValues[0] < 1.0f && sw * matrixValues[4] < 1.0f) {
							float scale = matrixValues[0] >= matrixValues[4] ? matrixValues[4] : matrixValues[0];
							strokePaint.setStrokeWidth(1.0f / scale);
						}
					}

					canvas.drawPath(path, strokePaint);
					// Only the colour is restored; style, flags, dither and width keep the values
					// set here.
					strokePaint.setColor(savedStrokeColor);
				}
			}
		}
	}
}

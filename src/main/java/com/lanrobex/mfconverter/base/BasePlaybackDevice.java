/*
 * Plays metafile drawing commands onto an Android Canvas that wraps a target bitmap, and holds the
 * graphics state those commands change: pen, brush and text paints, raster op, text alignment and
 * rotation, the open path, and the window and viewport mapping. setBounds must run before
 * initialize, which builds the canvas and paints and then calls resetMatrix to map logical
 * coordinates to bitmap pixels. fill and stroke append shapes to the accumulated path while a path
 * is open, and otherwise draw them at once with the raster op applied. saveDC and restoreDC push
 * and pop state snapshots on a stack, and drawable objects are kept in a sparse table under the
 * lowest free index.
 */
package com.lanrobex.mfconverter.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.Path.FillType;
import android.graphics.Point;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region.Op;
import android.text.TextPaint;
import android.util.SparseArray;

import com.lanrobex.build.DebugConfig;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.common.InputStreamWrapperImpl;
import com.lanrobex.mfconverter.common.MetafileConverterUserDataInterface;
import com.lanrobex.mfconverter.emf.enums.MapModeEnum;
import com.lanrobex.mfconverter.emf.enums.Rop2Enum;
import com.lanrobex.mfconverter.emf.objects.base.Text;
import com.lanrobex.mfconverter.emf.records.SetTextAlign.TextAlignmentMode;

import java.util.Stack;

public class BasePlaybackDevice<R extends Record> implements PlaybackDevice {

	private int textColor;
	private int bkMode;
	private int backgroundColor;
	private MetafileConverterUserDataInterface userData;
	private Rect bounds;
	private MapModeEnum mapMode;
	private int inchSize;
	private Canvas canvas;
	private Bitmap bitmap;
	private Matrix initialMatrix;
	/**
	 * Bitmap pixels per logical unit across the bounds chosen by resetMatrix; for example, an 800
	 * px canvas over 400 units gives 2.0.
	 */
	private float xPostScale = 1.0f;
	private float yPostScale = 1.0f;
	/**
	 * Scratch buffer for matrix values, reused by fixStrokeWidthIfTooNarrow so it does not
	 * allocate on every stroke.
	 */
	private float[] tempMatrix = new float[9];
	/**
	 * Object table keyed by object index; saveRecordObject without an index fills the lowest hole.
	 */
	protected SparseArray<DrawableObject> objectMap = new SparseArray<DrawableObject>();
	/**
	 * Snapshots pushed by saveDC and popped by restoreDC, last in, first out.
	 */
	Stack<PlaybackDeviceMem> playbackStack = new Stack<PlaybackDeviceMem>();
	/**
	 * When set, resetMatrix takes its origin and extent from the drawn extents recorded by the
	 * input stream instead of from bounds.
	 */
	private boolean headerBoundsMissing = false;
	/**
	 * Set by setBrushPatternBmp and cleared by setBrushPaint, so whichever of the two ran last
	 * decides how fill paints.
	 */
	private boolean isPatternBrush = false;
	private Bitmap brushPatternBmp = null;
	private Paint penPaint;
	private Paint brushPaint;
	protected TextPaint textPaint;
	/**
	 * Receives the shapes passed to fill and stroke while pathStarted is true.
	 */
	private Path path;
	private Path currentFigure;
	/**
	 * Applied in place to each Path before it is drawn, so the caller's Path object is changed.
	 */
	private Matrix pathMatrix;
	private FillType fillType;
	private int arcDirection;
	private Point windowOrigin = null;
	private Point viewportOrigin = null;
	private Rect windowSize = null;
	private Rect viewportSize = null;
	private Rop2Enum rop2 = Rop2Enum.R2_COPYPEN;
	/**
	 * Bit flags tested in drawText to pick horizontal alignment and the vertical reference point.
	 */
	private int textAlignMode = 0;
	private float textRotation = 0;
	private float textEscapement = 0;
	private boolean pathStarted = false;
	private InputStreamWrapper inputStream = null;

	/**
	 * No canvas or paints exist after construction; setBounds and then initialize must run before
	 * any drawing call.
	 */
	public BasePlaybackDevice(InputStreamWrapper inputStream,
			MetafileConverterUserDataInterface userData) {
		arcDirection = 1;
		mapMode = MapModeEnum.MM_TEXT;
		this.inputStream = inputStream;
		setUserData(userData);
	}

	public void setUserData(MetafileConverterUserDataInterface userData) {
		this.userData = userData;
	}

	public MetafileConverterUserDataInterface getUserData() {
		return userData;
	}

	/**
	 * Clips to the path, renders the tiled pattern into a temporary bitmap covering only the
	 * visible device-space bounds of the path, and draws that bitmap with an identity matrix. The
	 * clip was set in device space, so it still applies after the matrix is reset. The finally
	 * block restores both the clip and the matrix, including on the early return.
	 */
	private void fillWithPatternBrush(Path p) {
		if (brushPatternBmp == null) {
			return;
		}
		canvas.save();
		try {
			canvas.clipPath(p);
			Matrix m = canvas.getMatrix();
			RectF rect = new RectF();
			p.computeBounds(rect, true);
			m.mapRect(rect);
			RectF visible = new RectF(rect);
			if (!visible.intersect(0, 0, canvas.getWidth(), canvas.getHeight())) {
				return;
			}
			Bitmap b = Bitmap.createBitmap(Math.max(1, (int) visible.width()),
					Math.max(1, (int) visible.height()), userData.getRGBConfig());
			try {
				Canvas c = new Canvas(b);
				Rect tempRect = new Rect();
				// Offsets the first tile so tiles stay aligned to the left edge of the path's
				// bounds even when that edge is off-canvas. For example, with rect.left at -30,
				// visible.left at 0 and a 16 px pattern, (0 + 30) % 16 = 14, so tiles start at -14
				// and 2, matching device x -30, -14 and 2.
				int startX = -(int) ((visible.left - rect.left) % brushPatternBmp
						.getWidth());
				int startY = -(int) ((visible.top - rect.top) % brushPatternBmp
						.getHeight());
				// tile the pattern bitmap over the visible device-space bounds
				for (int i = startX; i < b.getWidth(); i += brushPatternBmp
						.getWidth()) {
					for (int j = startY; j < b.getHeight(); j += brushPatternBmp
							.getHeight()) {
						tempRect.left = i;
						tempRect.right = i + brushPatternBmp.getWidth();
						tempRect.top = j;
						tempRect.bottom = j + brushPatternBmp.getHeight();
						c.drawBitmap(brushPatternBmp, null, tempRect, null);
					}
				}
				canvas.setMatrix(new Matrix());
				canvas.drawBitmap(
						b,
						null,
						new Rect((int) Math.floor(visible.left), (int) Math.floor(visible.top), 
								(int) Math.ceil(visible.right), (int) Math.ceil(visible.bottom)),
						null);
			} finally {
				// The temporary bitmap has already been drawn onto the canvas, so it can be
				// released here.
				b.recycle();
			}
		}
		finally {
			canvas.restore();
		}
	}

	/**
	 * Find minimal index for objects stored in SparseArray.
	 */
	private int findMininumIndex() {
		int max = 0;
		int size = objectMap.size();
		if (size > 0) {
			max = objectMap.keyAt(size - 1);
		}
		int index = -1;
		for (int i = 0; i <= max; i++) {
			if (objectMap.indexOfKey(i) < 0 || objectMap.get(i) == null) {
				index = i;
				break;
			}
		}
		if (index < 0) {
			index = max + 1;
		}
		return index;
	}

	/**
	 * Only the x and y scale entries of the canvas matrix are read, so rotation and skew are not
	 * considered. Width 0 is left alone. For example, with scale 0.25 and width 2, both 0.5
	 * products are below one pixel, so the width becomes 1 / 0.25 = 4, which maps to one pixel.
	 */
	private void fixStrokeWidthIfTooNarrow() {
		if (penPaint.getStrokeWidth() > 0) {
			float w = penPaint.getStrokeWidth();
			canvas.getMatrix().getValues(tempMatrix);
			if (tempMatrix[0] * w < 1 && tempMatrix[4] * w < 1) {
				float factor = Math.min(tempMatrix[0], tempMatrix[4]);
				penPaint.setStrokeWidth(1 / factor);
			}
		}
	}

	/**
	 * Requires the input stream to be an InputStreamWrapperImpl; any other implementation causes a
	 * ClassCastException on the casts below.
	 */
	private void getRealBounds(Rect b) {
		b.left = (int) ((InputStreamWrapperImpl) inputStream).minX;
		b.top = (int) ((InputStreamWrapperImpl) inputStream).minY;
		b.right = (int) ((InputStreamWrapperImpl) inputStream).maxX;
		b.bottom = (int) ((InputStreamWrapperImpl) inputStream).maxY;
		// Widens by 10 units when the left edge equals the right edge; the same rule applies
		// vertically below.
		if (b.left == b.right) {
			b.right = 10 + b.right;
		}
		if (b.top == b.bottom) {
			b.bottom = 10 + b.bottom;
		}
	}

	/**
	 * Sets the transfer mode and, for some raster ops, the colour on the given paint. COPYPEN and
	 * XORPEN keep the paint's colour, NOP takes the pen's colour, and unlisted ops set black
	 * without touching the transfer mode. The transfer mode stays set on the paint afterwards,
	 * while the callers save and restore its colour themselves.
	 */
	private void preparePaint(Paint p) {
		Rop2Enum rop2 = getRop2();
		switch (rop2) {
		case R2_BLACK:
			p.setXfermode(new PorterDuffXfermode(Mode.SRC_OVER));
			p.setColor(Color.BLACK);
			break;
		case R2_COPYPEN:
			p.setXfermode(new PorterDuffXfermode(Mode.SRC_OVER));
			p.setColor(p.getColor());
			break;
		case R2_NOP:
			p.setXfermode(new PorterDuffXfermode(Mode.SRC_OVER));
			p.setColor(getPenPaint().getColor());
			break;
		case R2_NOTCOPYPEN:
			p.setXfermode(new PorterDuffXfermode(Mode.SRC_OVER));
			// TODO: invert color
			break;
		case R2_WHITE:
			p.setXfermode(new PorterDuffXfermode(Mode.SRC_OVER));
			p.setColor(Color.WHITE);
			break;
		case R2_XORPEN:
			p.setXfermode(new PorterDuffXfermode(Mode.XOR));
			break;
		default:
			p.setColor(Color.BLACK);
		}
	}

	/**
	 * Excluding the accumulated path itself lets a caller fill or stroke that path and actually
	 * draw it, instead of appending it to itself.
	 */
	private boolean shouldAddToPath(Path p) {
		return (pathStarted && path != null && path != p);
	}

	/**
	 * path must be non-null; fill and stroke only call this after shouldAddToPath has checked it.
	 */
	public void addToPath(Path p) {
		path.addPath(p);
	}

	/**
	 * The rectangle is mapped to device pixels only to test whether it touches the canvas. If it
	 * does, the existing clip is dropped and replaced by the new one, given in logical
	 * coordinates. If it does not, the previous clip stays in force.
	 */
	public void clipRect(Rect bounds) {
		Matrix m = getCanvas().getMatrix();
		RectF boundsF = new RectF(bounds);
		m.mapRect(boundsF);
		// only clip when the mapped rect touches the canvas
		if (RectF.intersects(boundsF,
				new RectF(0, 0, getCanvas().getWidth(), getCanvas().getHeight()))) {
			removeClip();
			getCanvas().clipRect(bounds);
		}
	}

	public void drawText(Text text, int iGraphicsMode, float xScale,
			float yScale) {
		drawText(text, iGraphicsMode, xScale, yScale, 1.0f);
	}

	/**
	 * Android's canvas.rotate turns clockwise on a y-down canvas, so rotating by 360 - degrees
	 * turns the text counterclockwise around its anchor. Rotation and escapement add up when both
	 * are set. The text size and the canvas matrix are restored at the end, so neither leaks into
	 * later drawing.
	 */
	public void drawText(Text text, int iGraphicsMode, float xScale,
			float yScale, float rectScaleFactor) {
		if ((textAlignMode & TextAlignmentMode.TA_CENTER.getMode()) != 0) {
			textPaint.setTextAlign(Align.CENTER);
		} else if ((textAlignMode & TextAlignmentMode.TA_RIGHT.getMode()) != 0) {
			textPaint.setTextAlign(Align.RIGHT);
		} else {
			textPaint.setTextAlign(Align.LEFT);
		}

		int y;
		if ((textAlignMode & TextAlignmentMode.TA_BASELINE.getMode()) != 0) {
			y = text.getPos().y;
		} else if ((textAlignMode & TextAlignmentMode.TA_BOTTOM.getMode()) != 0) {
			// Font metrics bottom is positive below the baseline, so subtracting it puts the
			// lowest glyph extent on pos.y.
			y = (int) (text.getPos().y - textPaint.getFontMetrics().bottom);
		} else {
			// With no baseline or bottom flag the anchor is the top, so the baseline is moved down
			// by one text size.
			y = (int) (text.getPos().y + textPaint.getTextSize());
		}

		Matrix oldMatrix = getCanvas().getMatrix();

		if (textRotation % 360 != 0) {
			getCanvas().rotate(360 - textRotation, text.getPos().x,
					text.getPos().y);
		}
		if (textEscapement % 360 != 0) {
			getCanvas().rotate(360 - textEscapement, text.getPos().x,
					text.getPos().y);
		}

		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(textColor);

		Rect textBounds = new Rect();
		textPaint.getTextBounds(text.getString(), 0, text.getString().length(),
				textBounds);

		float[] lastCharWidth = new float[1];
		String textstr = text.getString();
		if (textstr.length() > 0) {
			textPaint.getTextWidths(
					textstr.charAt(textstr.length() - 1) + "", lastCharWidth);
		}

		// scale text
		float oldTextSize = textPaint.getTextSize();
		// Scales the glyph size only while this call draws; the original size is put back after
		// drawing.
		if (rectScaleFactor != 1.0f) {
			textPaint.setTextSize(oldTextSize * rectScaleFactor);
		}

		// draw the text using explicit character placement
		if (text.getWidthSum() > 0) {
			// Each character's x is the previous x plus the previous character's width. For
			// example, "abc" at x 10 with widths 5 and 7 gives x 10, 15 and 22. This needs
			// getWidths() to hold at least length - 1 entries.
			float[] pos = new float[text.getString().length() * 2];
			pos[0] = text.getPos().x;
			pos[1] = y;
			for (int i = 2; i < pos.length; i += 2) {
				pos[i] = pos[i - 2] + text.getWidths()[i / 2 - 1];
				pos[i + 1] = y;
			}
			getCanvas().drawPosText(text.getString(), pos, textPaint);
		} else {
			getCanvas().drawText(text.getString(), text.getPos().x, y,
					textPaint);
		}
		textPaint.setTextSize(oldTextSize);
		getCanvas().setMatrix(oldMatrix);
	}

	public void fill(Path p) {
		fill(p, false);
	}

	/**
	 * A null path only logs a warning. While a path is open, shapes are appended unless immediate
	 * is true. Otherwise the pattern brush is used if one is selected, and a solid fill goes
	 * through pathMatrix and the raster op.
	 */
	public void fill(Path p, boolean immediate) {
		if (p == null) {
			DebugConfig.w("fill: path is null!");
		} else if (shouldAddToPath(p) && !immediate) {
			addToPath(p);
		} else {
			if (isPatternBrush) {
				fillWithPatternBrush(p);
			} else {
				if (pathMatrix != null) {
					p.transform(pathMatrix);
				}

				// preparePaint may replace the brush colour, so it is saved here and put back
				// after drawing.
				int brushColor = brushPaint.getColor();
				preparePaint(brushPaint);
				brushPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
				canvas.drawPath(p, brushPaint);
				brushPaint.setColor(brushColor);
			}
		}
	}

	public int getArcDirection() {
		return arcDirection;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public Rect getBounds() {
		return bounds;
	}

	public Paint getBrushPaint() {
		return brushPaint;
	}

	public Bitmap getBrushPatternBmp() {
		return brushPatternBmp;
	}

	public Canvas getCanvas() {
		return canvas;
	}

	public Path getCurrentFigure() {
		return currentFigure;
	}

	public FillType getFillType() {
		return fillType;
	}

	public int getInchSize() {
		return inchSize;
	}

	public InputStreamWrapper getInputStream() {
		return inputStream;
	}

	public MapModeEnum getMapMode() {
		return mapMode;
	}

	public Path getPath() {
		return path;
	}

	public Matrix getPathMatrix() {
		return pathMatrix;
	}

	public Paint getPenPaint() {
		return penPaint;
	}

	public float getPostScaleX() {
		return xPostScale;
	}

	public float getPostScaleY() {
		return yPostScale;
	}

	public Rop2Enum getRop2() {
		return rop2;
	}

	public int getTextColor() {
		return textColor;
	}

	public TextPaint getTextPaint() {
		return textPaint;
	}

	public Rect getViewportSize() {
		return viewportSize;
	}

	public Rect getWindowSize() {
		return windowSize;
	}

	/**
	 * Reads bounds, so setBounds must have been called first. The canvas matrix is captured before
	 * resetMatrix so every later reset starts from the canvas's own base transform. Each call
	 * replaces the pen, brush and text paints with fresh black defaults.
	 */
	public void initialize(Bitmap bitmap) {
		this.bitmap = bitmap;
		canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setColor(Color.TRANSPARENT);
		canvas.drawPaint(paint);
		setCanvas(canvas);
		initialMatrix = canvas.getMatrix();
		xPostScale = (float) canvas.getWidth() / bounds.width();
		yPostScale = (float) canvas.getHeight() / bounds.height();
		resetMatrix();
		path = null;
		currentFigure = null;
		fillType = FillType.EVEN_ODD;
		penPaint = new Paint();
		penPaint.setColor(Color.BLACK);
		penPaint.setDither(false);
		penPaint.setStyle(Paint.Style.STROKE);
		brushPaint = new Paint();
		brushPaint.setColor(Color.BLACK);
		textPaint = new TextPaint();
		textPaint.setColor(Color.BLACK);
		// Leaves an unclipped save level above level 1, which removeClip relies on.
		removeClip();
	}

	public boolean isHeaderBoundsMissing() {
		return headerBoundsMissing;
	}

	public boolean isPathStarted() {
		return pathStarted;
	}

	/**
	 * Runs after restoreDC has removed the clip, so clipRect here sets the snapshot's clip bounds
	 * rather than narrowing a leftover clip.
	 */
	public void load(PlaybackDeviceMem pd) {
		setBrushPaint(pd.getBrushPaint());
		setPenPaint(pd.getPenPaint());
		setTextPaint(pd.getTextPaint());
		getCanvas().setMatrix(pd.getTempMatrix());
		getCanvas().clipRect(pd.getTempClip());
		setPath(pd.getPath());
		setPathMatrix(pd.getPathMatrix());
		setFillType(pd.getFillType());
	}

	public DrawableObject loadRecordObject(int index) {
		return objectMap.get(index);
	}

	public void removeClip() {
		// The matrix is read first because restoreToCount also brings back the level-1 matrix.
		Matrix matrix = canvas.getMatrix();
		// Canvases refuse Op.REPLACE for apps targeting API 28 and later, so the clip is dropped by
		// going back to the first, unclipped save level and saving it again.
		canvas.restoreToCount(1);
		canvas.save();
		canvas.setMatrix(matrix);
	}

	/**
	 * Builds the logical-to-pixel transform: translate by the negated origin of the chosen bounds,
	 * then scale by canvas size over bounds size times any window-to-viewport scale. Anisotropic
	 * mode with both sizes uses viewport/window per axis, and the translation is divided by that
	 * scale so the origin offset ends up scaled by the post scale alone. For example, left 100
	 * with viewport 200 over window 100 gives xScale 2 and a translate of -50, which after scaling
	 * is -100 * xPostScale.
	 */
	public void resetMatrix() {
		Matrix m = new Matrix(initialMatrix);
		float xScale = 1, yScale = 1;
		Rect boundsUsed = new Rect(bounds);
		int xTranslate = -boundsUsed.left;
		int yTranslate = -boundsUsed.top;
		if (headerBoundsMissing) {
			getRealBounds(boundsUsed);
			xTranslate = -boundsUsed.left;
			yTranslate = -boundsUsed.top;
		}

		if (mapMode == MapModeEnum.MM_ANISOTROPIC) {
			if (viewportSize != null && windowSize != null) {
				if (windowSize.width() != 0 && viewportSize.width() != 0) {
					xScale = (float) viewportSize.width()
							/ (float) windowSize.width();
					xTranslate = (int) (xTranslate / xScale);
				}
				if (windowSize.height() != 0 && viewportSize.height() != 0) {
					yScale = (float) viewportSize.height()
							/ (float) windowSize.height();
					yTranslate = (int) (yTranslate / yScale);
				}
			} else if (!headerBoundsMissing) {
				Rect realBounds = new Rect();
				getRealBounds(realBounds);
				// In this branch exactly one of viewport and window size is set. The recorded
				// drawn extents replace the header bounds only when they are under half of them on
				// both axes.
				if (realBounds.width() < boundsUsed.width() / 2.0f
						&& realBounds.height() < boundsUsed.height() / 2.0f
						&& (viewportSize != null || windowSize != null)) {
					boundsUsed = realBounds;
					xTranslate = -boundsUsed.left;
					yTranslate = -boundsUsed.top;
				}
			}
		} else {
			// Outside anisotropic mode, window origin and size take priority as the bounds, then
			// viewport origin and size, and otherwise the header bounds are used.
			if (windowOrigin != null && windowSize != null) {
				boundsUsed.left = windowOrigin.x;
				boundsUsed.top = windowOrigin.y;
				boundsUsed.right = windowOrigin.x + windowSize.width();
				boundsUsed.bottom = windowOrigin.y + windowSize.height();
				xTranslate = -boundsUsed.left;
				yTranslate = -boundsUsed.top;
			} else if (viewportOrigin != null && viewportSize != null) {
				boundsUsed.left = viewportOrigin.x;
				boundsUsed.top = viewportOrigin.y;
				boundsUsed.right = viewportOrigin.x + viewportSize.width();
				boundsUsed.bottom = viewportOrigin.y + viewportSize.height();
				xTranslate = -boundsUsed.left;
				yTranslate = -boundsUsed.top;
			}
		}

		xPostScale = (float) canvas.getWidth() / boundsUsed.width();
		yPostScale = (float) canvas.getHeight() / boundsUsed.height();
		m.postTranslate(xTranslate, yTranslate);
		m.postScale(xPostScale * xScale, yPostScale * yScale);
		canvas.setMatrix(m);
	}

	public void restoreDC() {
		// The clip is dropped even when the stack is empty, and it must happen before load so the
		// restored clip is applied to an unclipped canvas.
		removeClip();
		if (!playbackStack.empty()) {
			load(playbackStack.pop());
		}
	}

	public PlaybackDeviceMem save() {
		PlaybackDeviceMem pd = new PlaybackDeviceMem();
		pd.setBrushPaint(getBrushPaint());
		pd.setPenPaint(getPenPaint());
		pd.setTextPaint(getTextPaint());
		pd.setTempMatrix(canvas.getMatrix());
		// getClipBounds gives the integer bounding box, so a non-rectangular clip comes back as
		// its bounding rectangle.
		pd.setTempClip(canvas.getClipBounds());
		pd.setPath(getPath());
		pd.setPathMatrix(getPathMatrix());
		pd.setFillType(getFillType());
		return pd;
	}

	public void saveDC() {
		PlaybackDeviceMem pdm = save();
		playbackStack.push(pdm);
	}

	/**
	 * Stores at the lowest free index and returns that index so the caller can refer to the object
	 * later.
	 */
	public int saveRecordObject(DrawableObject obj) {
		int idx = findMininumIndex();
		saveRecordObject(idx, obj);
		return idx;
	}

	/**
	 * Replaces any object already stored at this index.
	 */
	public void saveRecordObject(int index, DrawableObject obj) {
		objectMap.put(index, obj);
	}

	public void setArcDirection(int direction) {
		arcDirection = direction;
	}

	public void setBackgroundColor(int color) {
		this.backgroundColor = color;
	}

	public void setBkMode(int mode) {
		this.bkMode = mode;
	}

	public void setBounds(Rect bounds) {
		this.bounds = bounds;
	}

	/**
	 * Selecting a solid brush turns pattern filling off; the pattern bitmap stays stored.
	 */
	public void setBrushPaint(Paint brushPaint) {
		this.brushPaint = brushPaint;
		isPatternBrush = false;
	}

	public void setBrushPatternBmp(Bitmap patternBmp) {
		this.brushPatternBmp = patternBmp;
		isPatternBrush = true;
	}

	public void setCanvas(Canvas canvas) {
		this.canvas = canvas;
	}

	public void setCurrentFigure(Path currentFigure) {
		this.currentFigure = currentFigure;
	}

	public void setFillType(FillType filltype) {
		this.fillType = filltype;
	}

	public void setHeaderBoundsMissing(boolean headerBoundsMissing) {
		this.headerBoundsMissing = headerBoundsMissing;
	}

	public void setInchSize(int size) {
		this.inchSize = size;
	}

	public void setInputStream(InputStreamWrapper inputStream) {
		this.inputStream = inputStream;
	}

	public void setMapMode(MapModeEnum mapMode) {
		// A null mode falls back to MM_TEXT. The matrix is not rebuilt here, only on the next
		// resetMatrix.
		this.mapMode = mapMode == null ? MapModeEnum.MM_TEXT : mapMode;
	}

	public void setPath(Path path) {
		this.path = path;
	}

	public void setPathMatrix(Matrix matrix) {
		this.pathMatrix = matrix;
	}

	public void setPathStarted(boolean started) {
		pathStarted = started;
	}

	public void setPenPaint(Paint penPaint) {
		this.penPaint = penPaint;
	}

	public void setRop2(Rop2Enum rop2) {
		this.rop2 = rop2;
	}

	public void setTextAlignMode(int mode) {
		this.textAlignMode = mode;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public void setTextEscapement(float degrees) {
		this.textEscapement = degrees;
	}

	public void setTextPaint(TextPaint textPaint) {
		this.textPaint = textPaint;
	}

	public void setTextRotation(float degrees) {
		this.textRotation = degrees;
	}

	/**
	 * Origins and sizes take effect only when resetMatrix next runs.
	 */
	public void setViewportOrigin(Point point) {
		this.viewportOrigin = point;
	}

	public void setViewportSize(Rect viewportSize) {
		this.viewportSize = viewportSize;
	}

	public void setWindowOrigin(Point point) {
		this.windowOrigin = point;
	}

	public void setWindowSize(Rect windowSize) {
		this.windowSize = windowSize;
	}

	public void stroke(Path newPath) {
		stroke(newPath, false);
	}

	/**
	 * A pen colour of 0, transparent black, draws nothing. Colour and width are saved because
	 * preparePaint and fixStrokeWidthIfTooNarrow change them, and the width fix reads the canvas
	 * matrix in force at draw time.
	 */
	public void stroke(Path newPath, boolean immediate) {
		if (newPath == null) {
			DebugConfig.w("stroke: path is null!");
		} else if (shouldAddToPath(newPath) && !immediate) {
			addToPath(newPath);
		} else {
			if (penPaint.getColor() != 0) {
				if (pathMatrix != null) {
					newPath.transform(pathMatrix);
				}
				penPaint.setStyle(Paint.Style.STROKE);
				penPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
				penPaint.setDither(false);
				int penColor = penPaint.getColor();
				float penWidth = penPaint.getStrokeWidth();
				preparePaint(penPaint);
				fixStrokeWidthIfTooNarrow();
				canvas.drawPath(newPath, penPaint);
				penPaint.setStrokeWidth(penWidth);
				penPaint.setColor(penColor);
			}
		}
	}
}

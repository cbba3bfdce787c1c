/*
 * Declares the surface that records act on, since DrawableObject.draw receives it. Most members
 * are get/set pairs over drawing state such as pen, brush and text paints, colours, map mode,
 * window and viewport, clip and the current path. Two save mechanisms exist side by side: save
 * returns a PlaybackDeviceMem snapshot that load takes back, while saveDC and restoreDC take no
 * arguments. Objects that records create are stored with saveRecordObject and fetched again by
 * index with loadRecordObject.
 */
package com.lanrobex.mfconverter.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Path.FillType;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextPaint;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.common.MetafileConverterUserDataInterface;
import com.lanrobex.mfconverter.emf.enums.MapModeEnum;
import com.lanrobex.mfconverter.emf.enums.Rop2Enum;
import com.lanrobex.mfconverter.emf.objects.base.Text;

/**
 * The device records draw on: drawing state, object table and save/restore stack over an Android
 * canvas. BasePlaybackDevice is the implementation.
 */
public interface PlaybackDevice
{
	/**
	 * Carries the caller's DPI, bitmap config and cancel check into playback.
	 */
	public void setUserData(MetafileConverterUserDataInterface userData);
	public MetafileConverterUserDataInterface getUserData();
	public void addToPath(Path p);
	public void clipRect(Rect bounds);
	public void drawText(Text text, int iGraphicsMode, float xScale, float yScale);
	public void drawText(Text text, int iGraphicsMode, float xScale, float yScale, float rectScaleFactor);
	public void fill(Path p);
	public void fill(Path p, boolean immediate);
	public int getArcDirection();
	public int getBackgroundColor();
	public Bitmap getBitmap();
	public Rect getBounds();
	public Paint getBrushPaint();
	public Bitmap getBrushPatternBmp();
	public Canvas getCanvas();
	public Path getCurrentFigure();
	public FillType getFillType();
	public int getInchSize();
	/**
	 * This is the stream type that ReadableObject.read takes, so records can read their bodies
	 * from it.
	 */
	public InputStreamWrapper getInputStream();
	public MapModeEnum getMapMode();
	public Path getPath();
	public Matrix getPathMatrix();
	public Paint getPenPaint();
	public float getPostScaleX();
	public float getPostScaleY();
	public Rop2Enum getRop2();
	public int getTextColor();
	public TextPaint getTextPaint();
	public Rect getViewportSize();
	public Rect getWindowSize();
	public void initialize(Bitmap bitmap);
	public boolean isHeaderBoundsMissing();
	public boolean isPathStarted();
	/**
	 * Takes a snapshot obtained from save.
	 */
	public void load(PlaybackDeviceMem pd);
	/**
	 * The returned object acts through its draw method with this device, which per DrawableObject
	 * either draws it or selects it.
	 */
	public DrawableObject loadRecordObject(int index);
	public void removeClip();
	public void resetMatrix();
	public void restoreDC();
	public PlaybackDeviceMem save();
	public void saveDC();
	/**
	 * Has two forms: one returns an int, which can be passed to loadRecordObject; the overload
	 * below takes the index explicitly.
	 */
	public int saveRecordObject(DrawableObject obj);
	public void saveRecordObject(int index, DrawableObject obj);
	public void setArcDirection(int direction);
	public void setBackgroundColor(int color);
	public void setBkMode(int mode);
	public void setBounds(Rect bounds);
	public void setBrushPaint(Paint brushPaint);
	public void setBrushPatternBmp(Bitmap patternBmp);
	public void setCanvas(Canvas canvas);
	public void setCurrentFigure(Path currentFigure);
	public void setFillType(FillType filltype);
	public void setHeaderBoundsMissing(boolean headerBoundsMissing);
	public void setInchSize(int size);
	public void setInputStream(InputStreamWrapper inputStream);
	public void setMapMode(MapModeEnum mapMode);
	public void setPath(Path path);
	public void setPathMatrix(Matrix matrix);
	public void setPathStarted(boolean started);
	public void setPenPaint(Paint penPaint);
	public void setRop2(Rop2Enum rop2);
	public void setTextAlignMode(int mode);
	public void setTextColor(int textColor);
	public void setTextEscapement(float degrees);
	public void setTextPaint(TextPaint textPaint);
	public void setTextRotation(float degrees);
	public void setViewportOrigin(Point point);
	public void setViewportSize(Rect viewportSize);
	public void setWindowOrigin(Point point);
	public void setWindowSize(Rect windowSize);
	public void stroke(Path newPath);
	public void stroke(Path newPath, boolean immediate);
}

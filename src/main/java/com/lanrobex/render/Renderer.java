/*
 * Drawing interface over graphics state, paths, text and numbered render objects; CanvasRenderer
 * implements it on an Android Canvas. Most members get or set one piece of state. In
 * CanvasRenderer, map mode, origins and extents reach the canvas only through updateMatrix. Fills
 * and strokes may be buffered while path mode is on, and saveState/restoreState bracket changes as
 * a stack.
 */
package com.lanrobex.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextPaint;

import com.lanrobex.io.reader.RenderSettings;
import com.lanrobex.wmf.records.objects.dib.DibObject;
import com.lanrobex.wmf.records.types.DrawMode;
import com.lanrobex.wmf.records.types.MapMode;

public interface Renderer {

	public abstract void appendPath(Path path);

	public abstract void clipToRect(Rect rect);

	public abstract void drawText(DibObject text);

	public abstract void fillPath(Path path);

	/**
	 * With force true the path is painted even when path mode would buffer it.
	 */
	public abstract void fillPath(Path path, boolean force);

	public abstract int getMode();

	public abstract Bitmap getBitmap();

	public abstract Paint getPaint();

	public abstract Canvas getCanvas();

	public abstract Path getCurrentPath();

	public abstract Path.FillType getFillType();

	public abstract int getResolution();

	public abstract MapMode getMapMode();

	public abstract Path getPathBuffer();

	public abstract Matrix getTransform();

	public abstract RenderSettings getSettings();

	/**
	 * In CanvasRenderer this also resets paints, path state and clip, and setWindowRect must be
	 * called first.
	 */
	public abstract void attachBitmap(Bitmap bitmap);

	public abstract boolean isPathMode();

	public abstract RenderObject getObject(int index);

	public abstract void resetClip();

	/**
	 * Applies the stored map mode, origins and extents to the canvas matrix.
	 */
	public abstract void updateMatrix();

	public abstract void restoreState();

	public abstract void saveState();

	/**
	 * Returns the index the object was stored under; CanvasRenderer reuses the lowest free slot.
	 */
	public abstract int addObject(RenderObject object);

	public abstract void putObject(int index, RenderObject object);

	public abstract void setMode(int mode);

	public abstract void setLayer(int layer);

	public abstract void setFlags(int flags);

	public abstract void setWindowRect(Rect rect);

	public abstract void setPaint(Paint paint);

	public abstract void setTileBitmap(Bitmap bitmap);

	public abstract void setCurrentPath(Path path);

	public abstract void setFillType(Path.FillType fillType);

	public abstract void fixOrigin();

	public abstract void setResolution(int resolution);

	public abstract void setMapMode(MapMode mapMode);

	public abstract void setPathBuffer(Path path);

	public abstract void setTransform(Matrix matrix);

	public abstract void setPathMode(boolean pathMode);

	public abstract void setStrokePaint(Paint paint);

	public abstract void setDrawMode(DrawMode drawMode);

	public abstract void setTextAlign(int align);

	public abstract void setTextColor(int color);

	public abstract void setTextRotation(float rotation);

	public abstract void setTextPaint(TextPaint paint);

	public abstract void setTextAngle(float angle);

	public abstract void setViewportOrigin(Point origin);

	public abstract void setViewportExtent(Rect extent);

	public abstract void setWindowOrigin(Point origin);

	public abstract void setWindowExtent(Rect extent);

	public abstract void strokePath(Path path);

	public abstract void strokePath(Path path, boolean force);

}

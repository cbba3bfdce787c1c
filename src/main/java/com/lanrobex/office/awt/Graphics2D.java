/*
 * Adapts the canvas and painter inherited from Graphics to AWT-style transform, stroke, fill and
 * image calls. Transform calls change the canvas matrix directly, so later drawing uses whatever
 * scale, rotation or translation was applied before it. Fill color and dashing go straight into
 * the shared painter. Fill type and a cached fill bitmap decide in fill whether a rectangle gets a
 * solid color or a scaled image. Images are resized to their target bounds in pixels before
 * drawing.
 */
package com.lanrobex.office.awt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.io.InputStream;
import java.util.Map;

public class Graphics2D extends Graphics {

    Matrix _tmpMatrix = new Matrix();
    protected float _strokeWidth;
    protected int _lineColor;
    protected int _fillColor;
    protected int _fillType = 0;
    protected Bitmap _lastFillBitmap = null;
    private int _slideNumber = 0;

    public static final int NO_FILL = -1;

    /**
     * Reflects (inX, inY) across the line through (x1, y1) and (x2, y2) by finding the foot of the
     * perpendicular and doubling the offset. Example: line (0,0)-(1,1) and point (1,0) give a=-1,
     * b=1, c=0, y=0.5, x=0.5, so the result is (0,1).
     */
    static PointF CalcMirrorPoint(float inX, float inY, float x1, float y1, float x2, float y2) {
        PointF   retVal;
        if (x2 != x1) {
            // mirror line written as a*x + b*y + c = 0
            float   a = y1 - y2;
            float   b = x2 - x1;
            float   c = x1 * y2 - y1 * x2;
            // foot of the perpendicular from (inX, inY) onto the line
            float   y = -(a * (b * inX - a * inY) + b * c) / (a * a + b * b);
            // When a is 0 the line is horizontal, so the foot keeps the input x.
            float   x = (a != 0) ? -(c + b * y) / a : inX;
            retVal = new PointF(2 * x - inX,
                    2 * y - inY);
        }
        else {
            // The line is vertical at x = x1, so only x is reflected.
            retVal = new PointF(2 * x1 - inX, inY);
        }
        return retVal;
    }

    /**
     * Maps any integer angle into 0..359. For -30 it gives 360-30=330. For -360 the first step
     * gives 360 and the second step reduces it to 0. For 725 it gives 5.
     */
    static final int NormalizeAngle(int angle) {
        if (angle < 0) {
            angle = 360 -((-angle) % 360);
        }
        if (angle >= 360) {
            angle = angle % 360;
        }
        return angle;
    }

    /**
     * Divides by 65536, reading the value as fixed point with 16 fractional bits, so 0x18000 gives
     * 1.5.
     */
    static final float LAToGrads(int angle) {
        return (float)angle / (float)0x10000;
    }

    public Matrix getTransform() {
        return canvas.getMatrix();
    }

    public void setTransform(Matrix transform) {
        canvas.setMatrix(transform);
    }

    public void setTransform(AffineTransform affine) {
    }

    public void rotateDegrees(float angle, float pivotX, float pivotY) {
        canvas.rotate(angle, pivotX, pivotY);
    }

    public void scale(double scalex, double scaley) {
        canvas.scale((float) scalex, (float) scaley);
    }

    public void translate(double transx, double transy) {
        canvas.translate((float) transx, (float) transy);
    }

    public void translate(int transx, int transy) {
        canvas.translate(transx, transy);
    }

    /**
     * The width is measured after the current canvas matrix is applied. For example, width 0.5 at
     * scale 1 maps to 0.5 and is stored as 0, but at scale 4 it maps to 2 and is kept.
     */
    public void setStrokeWidth(float width) {
        _strokeWidth = width;
        canvas.getMatrix(_tmpMatrix);
        if (_tmpMatrix.mapRadius(width) < 1) {
            _strokeWidth = 0;      // zero width draws a hairline
        }
    }

    public void setLineColor(int color) {
        _lineColor = color;
    }

    /**
     * The line color is only stored, but the fill color also goes into the shared painter, so it
     * stays in effect for every later painter draw until it is changed.
     */
    public void setFillColor(int color) {
        _fillColor = color;
        painter.setColor(color);
    }

    /**
     * The array alternates on and off lengths, starting at phase 0; null restores solid lines.
     */
    public void setLineDashing(float[] dashes) {
        if(dashes == null) {
            painter.setPathEffect(null);
        } else {
            painter.setPathEffect(new DashPathEffect(dashes, 0));
        }
    }

    private static Object _bitmapLoadingSync = new Object();

    private void dumpImage(InputStream inputStream) {
    }

    /**
     * Loads the fill bitmap through loadBitmapFromData on first use and draws it at the top-left
     * of bounds. A scaled copy is made only when the cached size differs from the truncated bounds
     * size. Only that copy is recycled, so the cache stays usable for later fills.
     */
    public void fillScaledImage(final RectF bounds) {
        if (_lastFillBitmap == null) {
            loadBitmapFromData(bounds);
        }

        if (_lastFillBitmap != null) {
            Bitmap myBitmap = _lastFillBitmap;
            if ( (myBitmap.getWidth() != (int) bounds.width()) ||
                 (myBitmap.getHeight() != (int) bounds.height()) ) {
                myBitmap = Bitmap.createScaledBitmap(_lastFillBitmap, (int) bounds.width(), (int) bounds.height(), true);
            }
            canvas.drawBitmap(myBitmap, bounds.left, bounds.top, painter);
            if (myBitmap != _lastFillBitmap) {
                myBitmap.recycle();
            }
        }
    }

    protected void loadBitmapFromData(final RectF bounds) {
    }

    /**
     * Draws in device space: bounds are mapped through the current canvas matrix and the matrix is
     * cleared. The bitmap is scaled to the mapped rectangle, so it is resampled at output
     * resolution instead of being stretched by the canvas.
     */
    public void drawBitmap(Bitmap bitmap, RectF bounds) {
        Matrix myBmpMatrix = canvas.getMatrix();
        canvas.setMatrix(null);
        RectF myRect = new RectF();
        myBmpMatrix.mapRect(myRect, bounds);
        Bitmap myBitmap = Bitmap.createScaledBitmap(bitmap, (int) myRect.width(),(int) myRect.height(), true);
        try {
            canvas.drawBitmap(myBitmap, myRect.left, myRect.top, null);
            myBitmap.recycle();
            canvas.setMatrix(myBmpMatrix);
        } finally {
            myBitmap.recycle();
        }
    }

    public void drawScaledImage(InputStream inputStream, final RectF bounds) {
        Bitmap resizedBitmap = null;
        Bitmap bitmap = null;

        try {
            final int targetWidth  = (int) bounds.width();
            final int targetHeight = (int) bounds.height();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the image size into options. The stream must support
            // reset so that the second decode starts from the beginning.
            options.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.reset();
            options.inJustDecodeBounds = false;

            final int sourceWidth = options.outWidth;
            final int sourceHeight = options.outHeight;

            // Draws nothing when any source or target dimension is not positive, for example when
            // bounds narrower than one pixel truncate to width 0.
            if (sourceWidth > 0 && sourceHeight > 0 && targetWidth > 0 && targetHeight > 0) {
                bitmap = BitmapFactory.decodeStream(inputStream);
                if (bitmap == null) {
                    dumpImage(inputStream);
                }
                resizedBitmap = Bitmap.createScaledBitmap(bitmap,
                        (int) bounds.width(), (int) bounds.height(),
                        true);
                canvas.drawBitmap(resizedBitmap, bounds.left, bounds.top, null);
            }
        }
        catch (final Throwable t) {
        } finally {
            // Runs even when decoding or scaling throws; the catch above discards the error, so
            // that call draws nothing.
            if (resizedBitmap != null) {
                resizedBitmap.recycle();
            }
        }
    }

    /**
     * NO_FILL (-1) draws nothing. Any type other than 3 forces FILL style and paints the rectangle
     * in the painter's current color.
     */
    public void fill(RectF bounds) {
        if (_fillType != NO_FILL) {
            // fill type 3 fills with the scaled image
            if (_fillType == 3) {
                fillScaledImage(bounds);
            }
            else {
                painter.setStyle(Paint.Style.FILL);
                canvas.drawRect(bounds, painter);
            }
        }
    }

    /**
     * Sets the number of the slide currently being processed.
     *
     * @param slideNumber slide number
     */
    public void setSlideNumber(int slideNumber) {
        this._slideNumber = slideNumber;
    }

    /**
     * @return number of the slide currently being processed or 0 if not set
     */
    public int getSlideNumber() {
        return _slideNumber;
    }

    public void addRenderingHints(Map<?, ?> hints) {
    }

    public GraphicsConfiguration getDeviceConfiguration() {
        return null;
    }

    public FontRenderContext getFontRenderContext() {
        return null;
    }
}

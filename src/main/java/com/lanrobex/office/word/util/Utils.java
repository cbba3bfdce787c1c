/*
 * Static helpers for shape geometry, device checks and touch math. shapeBounds turns a shape
 * transform into pixel bounds, createDrawableFromShape renders a single or group shape into a
 * translucent bitmap drawable, getDistance and getDegree measure a touch point against a centre,
 * and the remaining helpers check network state and speech-input support.
 */
package com.lanrobex.office.word.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.TextUtils;

import com.lanrobex.office.drawing.util.Rectangle;
import com.lanrobex.office.drawing.util.Rectangle2D;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.geometry.TransformProperty;
import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.rendering.AbstractGeometryDrawable;
import com.lanrobex.office.word.rendering.GroupGeometryDrawable;
import com.lanrobex.office.word.rendering.IGroupScaleProvider;
import com.lanrobex.office.word.rendering.SingleGeometryDrawable;
import com.lanrobex.office.word.view.WordImageLoader;

import java.util.List;

public class Utils {

    public static final String VOICE_RECOGNITION_SERVICE = "voice_recognition_service";

    /**
     * The result is the axis-aligned integer box that encloses the shape after flip and rotation,
     * in pixels.
     */
    public static Rectangle shapeBounds(TransformProperty t) {
        Matrix m = new Matrix();

        float x = UnitUtils.shapeUnitsToPixels(t.getOffsetX());
        float y = UnitUtils.shapeUnitsToPixels(t.getOffsetY());


        float w = UnitUtils.shapeUnitsToPixels(t.getWidth());
        float h = UnitUtils.shapeUnitsToPixels(t.getHeight());
        // The quotient is passed to postRotate, which takes degrees, so a stored 5400000 becomes
        // 90.
        float r = t.getRotation().getValue() / 60000f;
        if (!t.getHorizontalFlip().getBooleanValue()
                && !t.getVerticalFlip().getBooleanValue() && r == 0)
        {
            // With no flip and no rotation the transform is a plain offset, so the box is just x,
            // y, w, h.
            return new Rectangle2D.Double(x, y, w, h).getBounds();
        } else
        {
            m.reset();
            if (t.getHorizontalFlip().getBooleanValue() && w > 0)
            {
                // Flips mirror the shape about its own centre while it still sits at the origin,
                // so a flip alone leaves the box unchanged; only rotation changes the bounds.
                m.postScale(-1, 1, w / 2, 0);
            }
            if (t.getVerticalFlip().getBooleanValue() && h > 0)
            {
                m.postScale(1, -1, 0, h / 2);
            }
            m.postTranslate(x, y);
            // Rotating about the shape centre after translating keeps the centre fixed: a 100 by
            // 50 shape at 0,0 rotated 90 maps to left 25, top -25, width 50, height 100.
            m.postRotate(r, x + w / 2, y + h / 2);

            RectF srcRect = new RectF(0, 0, w, h);
            RectF dsRect = new RectF();
            m.mapRect(dsRect, srcRect);

            float xx = dsRect.left;
            float dsy = dsRect.top;
            float dsw = dsRect.width();
            float dsh = dsRect.height();

            Rectangle2D ret = new Rectangle2D.Double(xx, dsy, dsw, dsh);

            return ret.getBounds();
        }
    }

    /**
     * Returns true only when there is an active network and it reports itself connected; no active
     * network gives false.
     */
    public static boolean isInternetConnected(Context ctx) {
        ConnectivityManager connMgr = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (null != networkInfo && networkInfo.isConnected()) {
            return true;
        }

        return false;
    }

    /**
     * Both conditions must hold: some activity handles the speech recognition intent and the
     * voice_recognition_service secure setting is non-empty.
     */
    public static boolean checkVoiceInputSupport(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);

        String str = Settings.Secure.getString(ctx.getContentResolver(),
                VOICE_RECOGNITION_SERVICE);

        if (activities.size() == 0 || TextUtils.isEmpty(str)) {
            return false;
        } else {
            return true;
        }
    }

    public static Drawable createDrawableFromShape(int id, Shape shape,
                                                   Context acontext, IWordDocument document, WordImageLoader imgloader) {
        // Width and height are truncated to int, so a shape smaller than one pixel in either
        // direction gives a size of zero, which Bitmap.createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap((int) shape.Width(),
                (int) shape.Height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        AbstractGeometryDrawable draw = null;

        IGroupScaleProvider groupTransformProvider = AbstractGeometryDrawable
                .createScaleProvider();

        // A shape that is neither single nor group is not drawn, leaving a blank bitmap.
        if (shape.isSingleShape()) {
            draw = new SingleGeometryDrawable(id, shape, document,
                    imgloader, groupTransformProvider, false);
        } else if (shape.isGroupShape()) {
            draw = new GroupGeometryDrawable(id, shape, document, imgloader,
                    groupTransformProvider, false);
        }

        if (draw != null) {
            canvas.save();
            draw.draw(canvas);
            canvas.restore();
        }
        Drawable d = null;
        // Without a context the drawable is built without resources and so gets no density from
        // them.
        if (acontext != null)
            d = new BitmapDrawable(acontext.getResources(), bitmap);
        else
            d = new BitmapDrawable(bitmap);

        // mutate gives the drawable its own state, so the alpha of 125 out of 255 changes only
        // this drawable.
        d.mutate();
        d.setAlpha(125);
        return d;
    }

    public static Rect toRect(RectF rect) {
        // Each edge is cast to int, which truncates toward zero, e.g. 1.9 becomes 1 and -0.5
        // becomes 0.
        return new Rect((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
    }

    public static float getDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }

    /**
     * Returns the angle in degrees of the point around the centre, measured from straight up with
     * screen y growing downward: right gives 90, lower right 135, lower left -135, straight down
     * -180, upper left -45.
     */
    public static float getDegree(float x, float y, float centerX, float centerY) {
        float r1 = x - centerX;
        float r2 = y - centerY;
        // asin of the x offset over the distance gives -90 to 90, which alone cannot tell the
        // upper half from the lower half, so the branches below fold the lower half out to 180.
        float degree = (float) Math.toDegrees(Math.asin(r1 / Math.sqrt(r1 * r1 + r2 * r2)));
        if (!Float.isNaN(degree)) {
            // upper half keeps the asin angle as it is
            if (r1 >= 0 && r2 <= 0)
            {
            } else if (r1 <= 0 && r2 <= 0)
            {
            } else if (r1 <= 0 && r2 >= 0)
            {
                degree = -180 - degree;
            } else if (r1 >= 0 && r2 >= 0)
            {
                degree = 180 - degree;
            }
        } else {
            // A point on the centre makes the ratio 0/0, so asin yields NaN and the angle is
            // reported as 0.
            degree = 0;
        }
        return degree;
    }

    public static float getDegree(Point move, Point center) {
        return getDegree(move.x, move.y, center.x, center.y);
    }

    /**
     * An interruption ends the sleep early and is not passed on to the caller.
     */
    public static void sleep(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException ex) {
        }
    }

}

/*
 * Paints a picture shape by loading the image that the shape's fill refers to and setting it as a
 * bitmap shader on the fill Paint. updateStyle must run before applyFill, because applyFill reads
 * the fill state that updateStyle builds. With no crop and no tile settings, the image is simply
 * stretched over the shape. Otherwise the image is decoded, possibly downscaled, cropped, and then
 * either tiled or stretched. If the image resource cannot be found, the paint is set to a fully
 * transparent color instead.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;

import com.lanrobex.office.powerpoint.BitmapCache;
import com.lanrobex.office.powerpoint.model.elements.PictureShape;
import com.lanrobex.office.powerpoint.fonts.ImageFile;
import com.lanrobex.office.powerpoint.fonts.ShapeStyle;
import com.lanrobex.office.powerpoint.style.Fill;
import com.lanrobex.office.powerpoint.style.ShapeStyleProperty;
import com.lanrobex.office.powerpoint.style.SourceRect;
import com.lanrobex.office.powerpoint.styles.values.GridDirection;
import com.lanrobex.office.powerpoint.styles.values.PositionAlign;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.view.text.TextHost;

/**
 * A view for a picture shape.
 */
public final class PictureShapeView extends StyledShapeView {

    /**
     * Fill state of the picture, rebuilt by every updateStyle call; it is null until the first
     * call, and applyFill dereferences it.
     */
    private ShapeFillState shapeCache;

    public PictureShapeView(TextHost graphicsContext, ShapeStyle tree,
            PictureShape shape, Renderable renderable) {
        super(graphicsContext, tree, shape, renderable);
    }

    @Override
    protected final void updateStyle() {
        // Built before the base update runs, so the new fill state is already in place during that
        // update.
        shapeCache = new ShapeFillState(((PictureShape) getShape()).getFillProperties());
        super.updateStyle();
    }

    @Override
    protected final void applyFill(Paint to) {
        // The base fill is applied first; the image shader set below is added to the same Paint on
        // top of it.
        super.applyFill(to);
        ShapeStyleProperty fillStyle = (ShapeStyleProperty) shapeCache.getFill();
        Key ref = fillStyle.getReference();
        ImageFile imageFile = getShapeTree().getResources().getImage(ref);
        if (imageFile != null) {
            getDrawContext().getSettings();
            // Only the image dimensions are read here; when they are unreadable, the paint keeps
            // just the base fill.
            BitmapFactory.Options bounds = BitmapCache.readImageBounds(imageFile);
            if (bounds != null) {
                // The color is opaque, so the shader is drawn at full alpha.
                to.setColor(Color.BLACK);
                final int outWidth = bounds.outWidth;
                final int outHeight = bounds.outHeight;
                Bitmap bm;
                // No tile settings (getShadow) and no crop rectangle (getStart): the image is
                // stretched to the shape.
                if (fillStyle.getShadow() == null
                        && fillStyle.getStart() == null) {

                    // Images larger than the shape are decoded at the shape's size.
                    if (outWidth > getWidth() || outHeight > getHeight()) {
                        // The shader gets no local matrix, so the bitmap is drawn at its decoded
                        // pixel size from the shape origin, with edge pixels clamped beyond it.
                        bm = getDrawContext().getSettings().getBitmap(imageFile, ref,
                                (int) getWidth(), (int) getHeight());
                        if (bm != null) {
                            Shader shader = new BitmapShader(bm, TileMode.CLAMP, TileMode.CLAMP);
                            to.setShader(shader);
                        }
                    } else {
                        bm = getDrawContext().getSettings().getBitmap(imageFile, ref);
                        if (bm != null) {
                            Matrix matrix = new Matrix();
                            // Stretches the bitmap to the shape without keeping its aspect ratio.
                            // For example, a 200x100 bitmap in a 400x300 shape scales by 2.0 and
                            // 3.0.
                            matrix.setScale(getWidth() / bm.getWidth(),
                                    getHeight() / bm.getHeight(), 0, 0);
                            Shader shader = new BitmapShader(bm, TileMode.CLAMP, TileMode.CLAMP);
                            shader.setLocalMatrix(matrix);
                            to.setShader(shader);
                        }
                    }
                } else {
                    // Ratio of the device resolution to 96 dpi.
                    float dpiScale = getDrawContext().getDpi() / 96.0f;
                    // Maps image pixels to decoded bitmap pixels; it stays 1 when the full image
                    // is decoded, and the crop offsets below are multiplied by it.
                    float scaleFromSource = 1.0f;
                    final float renderScale;
                    if (outWidth > getWidth() || outHeight > getHeight()) {
                        // A uniform scale keeps the aspect ratio. For example, a 1600x800 image in
                        // a 400x300 shape gives min(0.25, 0.375) = 0.25, so a 400x200 bitmap is
                        // requested.
                        renderScale = Math.min(getWidth() / outWidth,
                                getHeight() / outHeight);
                        scaleFromSource = renderScale;
                        int w = (int) (outWidth * scaleFromSource);
                        int h = (int) (outHeight * scaleFromSource);
                        // Each size is held to at least 1, so a tiny ratio never requests a
                        // zero-sized bitmap.
                        bm = getDrawContext().getSettings().getBitmap(imageFile, ref,
                                (w > 0 ? w : 1), (h > 0 ? h : 1));

                    } else {
                        bm = getDrawContext().getSettings().getBitmap(imageFile, ref);
                    }
                    if (bm != null) {
                        SourceRect crop = fillStyle.getStart();
                        if (crop != null) {
                            // Crop insets are in 1/100000 of the image, so 25000 becomes 0.25.
                            float left = crop.getLeft() / 100000.0f;
                            float top = crop.getTop() / 100000.0f;
                            float right = crop.getRight() / 100000.0f;
                            float bottom = crop.getBottom() / 100000.0f;
                            // An all-zero crop leaves the bitmap as decoded.
                            if (left != 0 || top != 0 || right != 0
                                    || bottom != 0) {
                                // Right and bottom are insets from the far edge, so they are
                                // turned into coordinates. For example, width 400, scale 1, left
                                // 0.1 and right 0.2 give left 40, right 320 and a crop width of
                                // 280. These offsets assume bm is outWidth*scaleFromSource by
                                // outHeight*scaleFromSource pixels.
                                left = left * outWidth * scaleFromSource;
                                top = top * outHeight * scaleFromSource;
                                right = (1 - right) * outWidth * scaleFromSource;
                                bottom = (1 - bottom) * outHeight * scaleFromSource;
                                // Crop directly when the result fits inside the
                                // shape, else scale the crop rectangle.
                                if ((right - left) < getWidth()
                                        && (bottom - top) < getHeight()) {
                                    bm = Bitmap.createBitmap(bm, (int) left,
                                            (int) top, (int) (right - left),
                                            (int) (bottom - top));
                                } else {
                                    // For example, an 800x400 crop in a 400x300 shape gives s =
                                    // min(0.5, 0.75) = 0.5, so the cropped bitmap is scaled to
                                    // 400x200.
                                    float s = Math.min(
                                            getWidth() / (right - left),
                                            getHeight() / (bottom - top));
                                    bm = Bitmap.createScaledBitmap(Bitmap.createBitmap(bm,
                                            (int) left, (int) top, (int) (right - left),
                                            (int) (bottom - top)), (int) ((right - left) * s),
                                            (int) ((bottom - top) * s), true);
                                }
                            }
                        }

                        if (bm != null) {
                            Fill bitmapFill = fillStyle.getShadow();
                            if (bitmapFill != null) {

                                // Tile scales are in 1/100000, so 100000 draws tiles at full size
                                // and 50000 at half size.
                                float tileScaleX = bitmapFill.getStartSize().getValue() / 100000.0f;
                                float tileScaleY = bitmapFill.getEndSize().getValue() / 100000.0f;
                                // The flip direction gives the repeat mode per axis: index 0 for x
                                // and index 1 for y.
                                TileMode[] tileModes = GradientShaderFactory
                                        .flipTileModes((GridDirection) bitmapFill.getEndType().getValue());
                                Shader shader = new BitmapShader(bm, tileModes[0], tileModes[1]);

                                Matrix matrix = new Matrix();
                                // Each tile spans the image's natural size times dpiScale times
                                // the tile scale, whatever the size of bm. For example, outWidth
                                // 300, dpiScale 2.0, a 150-pixel bitmap and tile scale 1.0 give an
                                // x scale of 4.0, which is a 600-pixel tile.
                                matrix.setScale(
                                        outWidth * dpiScale / bm.getWidth() * tileScaleX,
                                        outHeight * dpiScale / bm.getHeight() * tileScaleY,
                                        0, 0);
                                // The starting offset depends on the alignment, the shape size and
                                // the scaled tile size; the two EMU offsets are then added to it.
                                float[] xy = GradientShaderFactory.alignOffset(
                                        (PositionAlign) bitmapFill.getStartType().getValue(),
                                        (int) getWidth(),
                                        (int) getHeight(),
                                        (int) (outWidth * dpiScale * tileScaleX),
                                        (int) (outHeight * dpiScale * tileScaleY));
                                // EMU offsets go through the same view scale and dpiScale as the
                                // tile size, so position and size stay in proportion.
                                xy[0] += (float) (getDrawContext().emuToPixels(
                                        bitmapFill.getStartWidth().getLongValue())
                                        * getScaledX() * dpiScale);
                                xy[1] += (float) (getDrawContext().emuToPixels(
                                        bitmapFill.getEndWidth().getLongValue()) * getScaledY()
                                        * dpiScale);
                                // Applied after setScale, so the offset is in shape pixels and is
                                // not multiplied by the tile scale.
                                matrix.postTranslate(xy[0], xy[1]);
                                shader.setLocalMatrix(matrix);
                                to.setShader(shader);

                            } else {
                                // A crop without tile settings: the cropped bitmap is stretched to
                                // the shape, as in the plain case.
                                Matrix matrix = new Matrix();
                                matrix.setScale(getWidth() / bm.getWidth(),
                                        getHeight() / bm.getHeight(), 0, 0);
                                Shader shader = new BitmapShader(bm, TileMode.CLAMP,
                                        TileMode.CLAMP);
                                shader.setLocalMatrix(matrix);
                                to.setShader(shader);
                            }
                        }
                    }
                }
            }
        } else {
            // No image resource for the reference: a color of 0 is fully transparent.
            to.setColor(0);
        }
    }
}

/*
 * Turns a shape's geometry, fill and outline into Android Paint and Path objects and draws them
 * onto a Canvas. updateMatrix resolves the inputs: the geometry falls back to a preset "Rect", the
 * fill falls back to the tree style, and the line properties are chained to the style outline. It
 * then converts them into fillPaint and strokePaint. applyTransform walks the geometry's path
 * list, rebuilds each one as a Path scaled to the shape box, then fills it with a mode-shaded
 * colour and strokes it. Rectangle path gradients are drawn as four clipped passes, using the
 * shader sets that applyFill and applyStroke leave in shapeShaders and strokeShaders.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;

import com.lanrobex.office.powerpoint.BitmapCache;
import com.lanrobex.office.powerpoint.model.Rect2;
import com.lanrobex.office.powerpoint.elements.PropertiedShape;
import com.lanrobex.office.powerpoint.fonts.ImageFile;
import com.lanrobex.office.powerpoint.fonts.ShapeStyle;
import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.CubicBezierTo;
import com.lanrobex.office.powerpoint.path.CubicToCommand;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.GeometryInfo;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.path.PathCommand;
import com.lanrobex.office.powerpoint.path.PresetShapeFactory;
import com.lanrobex.office.powerpoint.properties.ShapeGetter;
import com.lanrobex.office.powerpoint.style.ArrowStyle;
import com.lanrobex.office.powerpoint.style.BaseProperty;
import com.lanrobex.office.powerpoint.style.Color2;
import com.lanrobex.office.powerpoint.style.DashPattern;
import com.lanrobex.office.powerpoint.style.LinearGradientSpec;
import com.lanrobex.office.powerpoint.style.LineStyle;
import com.lanrobex.office.powerpoint.style.NoLine;
import com.lanrobex.office.powerpoint.style.PathGradientSpec;
import com.lanrobex.office.powerpoint.style.PictureFill;
import com.lanrobex.office.powerpoint.style.ShapeFill;
import com.lanrobex.office.powerpoint.style.ShapeStyleProperty;
import com.lanrobex.office.powerpoint.style.SolidFill;
import com.lanrobex.office.powerpoint.style.SourceRect;
import com.lanrobex.office.powerpoint.styles.values.ClipShape;
import com.lanrobex.office.powerpoint.styles.values.GridDirection;
import com.lanrobex.office.powerpoint.styles.values.LineCapStyle;
import com.lanrobex.office.powerpoint.styles.values.LineJoinStyle;
import com.lanrobex.office.powerpoint.styles.values.PatternFill;
import com.lanrobex.office.powerpoint.styles.values.PositionAlign;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.view.text.TextHost;
import com.lanrobex.office.resource.InternalResource;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Abstract base that adds custom geometry, fill and outline painting to ShapeView; subclasses can
 * read the resolved outline box through getGeometryBounds.
 */
public abstract class StyledShapeView extends ShapeView {

    /**
     * Per-quadrant shaders and clip paths built by applyFill for a Rectangle path gradient fill;
     * applyTransform reads them instead of a shader on fillPaint.
     */
    private GradientShaderFactory shapeShaders;

    /**
     * Stroke counterpart of shapeShaders, filled by applyStroke and read only when the line fill
     * is a Rectangle path gradient.
     */
    private GradientShaderFactory strokeShaders;

    /**
     * Rebuilt from scratch by applyStroke; reset() there clears any shader, filter or dash effect
     * left from an earlier style.
     */
    private Paint strokePaint;

    /**
     * Its colour is swapped per path in applyTransform to apply the fill-mode shade, then put
     * back, so applyFill's colour survives between paths.
     */
    private Paint fillPaint;

    /**
     * Holds a PathBase whose size must match the view before createShape or buildCommands are
     * used; initGeometry keeps that in step.
     */
    private ShapeFillState geometry;

    /**
     * Holds the BaseProperty fill that applyFill dispatches on; updateFrom overwrites its value in
     * place rather than replacing the holder.
     */
    private ShapeFillState fillStyle;

    /**
     * Colour that replaces a STYLE_COLOR solid fill and is handed to the gradient factories as a
     * substitute colour.
     */
    private ShapeFillState colorMap;

    /**
     * The shape's own line properties, with the style outline attached as parent; applyStroke
     * reads every stroke attribute through this object.
     */
    private ShapeGetter lineProps;

    /**
     * Stroke counterpart of colorMap, used for STYLE_COLOR solid lines and for line gradients.
     */
    private ShapeFillState strokeColorMap;

    /**
     * One Path object reused for every Path2 of the geometry; applyTransform resets it before
     * building each one.
     */
    private Path path;

    /**
     * Oval bounds reused by every ArcTo command; its value matters only during the command that
     * set it.
     */
    private RectF arcBounds;

    /**
     * Calls updateMatrix right after the super constructor, so the paints, geometry and path
     * buffers all exist before the first draw.
     */
    public StyledShapeView(TextHost settings, ShapeStyle tree,
            PropertiedShape shape, Renderable parent) {
        super(settings, tree, shape, parent);
        updateMatrix();
    }

    /**
     * Rebuilds every rendering input from the shape model and style tree. The shader factories are
     * new, so stale quadrant shaders from an earlier fill are dropped. initGeometry must run
     * before drawing because it creates path and arcBounds.
     */
    protected void updateMatrix() {

        shapeShaders = new GradientShaderFactory();
        strokeShaders = new GradientShaderFactory();

        PropertiedShape shape = (PropertiedShape) getShape();
        ShapeStyle tree = getShapeTree();

        // The geometry comes from getTextBody; when that is null, or it has no PathBase, a preset
        // rectangle is used so applyTransform always has something to draw.
        GeometryInfo geom = ((PropertiedShape) getShape()).getTextBody();
        PathBase pb = null;
        if (geom != null)
            pb = geom.getPathBase();
        if (pb == null) {
            pb = PresetShapeFactory.createShape("Rect");
        }

        geometry = new ShapeFillState(pb);
        initGeometry();

        // A fill set on the shape itself wins; only when it is null is a fill taken from the
        // tree's style.
        BaseProperty fillStyle = shape.getFill();
        if (fillStyle == null) {
            fillStyle = shape.getFillFor(tree.getStyle());
        }
        this.fillStyle = new ShapeFillState(fillStyle);

        colorMap = new ShapeFillState(shape.getFillKeys());
        fillPaint = new Paint();
        applyFill(fillPaint);

        // Line properties from the shape come first; when the tree style gives an outline, it is
        // attached as parent, and updateFrom later calls getParent() on this chain.
        lineProps = new ShapeGetter(shape.getLineStyle());
        LineStyle ls = shape.getOutlineFor(tree.getStyle());
        if (ls != null) {
            ShapeGetter s = new ShapeGetter(ls);
            lineProps.setParent(s);
        }

        // The outline colour key list becomes the substitute colour used by applyStroke for
        // STYLE_COLOR lines.
        strokeColorMap = new ShapeFillState(shape.getOutlineKeys());
        strokePaint = new Paint();
        applyStroke();

    }

    /**
     * Requires another StyledShapeView (Preconditions throws IllegalArgumentException otherwise).
     * Copies its geometry, fill and colour values into this view's existing holders, rebuilds both
     * paints, then redraws.
     */
    @Override
    public void updateFrom(ShapeView source) {
        super.updateFrom(source);

        com.google.common.base.Preconditions.checkArgument(StyledShapeView.class.isInstance(source));
        StyledShapeView composed = (StyledShapeView) source;

        // The copied PathBase must be resized to this view's width and height, which is why
        // initGeometry follows; it also gives fresh path and arcBounds buffers.
        geometry.setValue(composed.geometry);

        initGeometry();

        fillStyle.setValue(composed.fillStyle);
        colorMap.setValue(composed.colorMap);
        applyFill(fillPaint);
        ShapeGetter newProps = composed.lineProps;
        // The source view's line properties are hung above this view's current parent, rather than
        // replacing the view's own line properties.
        lineProps.getParent().setParent(newProps);

        strokeColorMap.setValue(composed.strokeColorMap);
        applyStroke();

        redraw();

    }

    /**
     * Size-dependent state is rebuilt after super.refresh, because image scaling and gradient
     * extents read getWidth and getHeight. The shader factories are kept, not recreated.
     */
    @Override
    public void refresh() {
        super.refresh();
        initGeometry();
        applyFill(fillPaint);
        applyStroke();
    }

    /**
     * Sets the PathBase to the current view size, then allocates new path buffers; both paint
     * methods and applyTransform rely on this having run.
     */
    private void initGeometry() {

        ((PathBase) geometry.getValue()).setSize(getWidth(), getHeight());
        path = new Path();
        arcBounds = new RectF();
    }

    /**
     * Falls back to the whole view box when the geometry yields no rectangle; the cast truncates,
     * so a 120.7 by 50.4 view gives 0,0,120,50.
     */
    protected final Rect2 getGeometryBounds() {
        Rect2 geomRect = ((PathBase) geometry.getValue()).createShape();
        if (geomRect == null) {
            geomRect = new Rect2(0, 0, (int) getWidth(), (int) getHeight());
        }
        return geomRect;
    }

    /**
     * Rebuilds the given paint from the current fill. A solid fill sets a colour; a
     * ShapeStyleProperty sets an image shader; a ShapeFill sets a gradient; a PictureFill sets a
     * tiled, recoloured pattern. Any other or absent fill leaves a fully transparent colour. Fill
     * alpha is applied last, on top of every case.
     */
    protected void applyFill(Paint fillPaint) {

        fillPaint.reset();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Style.FILL);
        ShapeStyle tree = getShapeTree();

        BaseProperty fillStyle = (BaseProperty) this.fillStyle.getValue();
        if (fillStyle != null) {
            if (SolidFill.class.isInstance(fillStyle)) {
                Color2 color = ((SolidFill) fillStyle).getColor();
                // argb stays 0 (transparent) for an AUTO colour. A STYLE_COLOR with no substitute
                // in colorMap falls to the second test and uses its own value.
                int argb = 0;
                if (color.isKind(Color2.STYLE_COLOR) && colorMap.getValue() != null) {
                    argb = ((Color2) colorMap.getValue()).toArgb(tree.getResolver());
                } else if (!color.isKind(Color2.AUTO)) {
                    argb = color.toArgb(tree.getResolver());
                }
                fillPaint.setColor(argb);
            } else if (ShapeStyleProperty.class.isInstance(fillStyle)) {
                ShapeStyleProperty property = (ShapeStyleProperty) fillStyle;
                Key ref = property.getReference();
                // The image is looked up by reference in the tree context; when it is not found,
                // the fill becomes transparent.
                ImageFile file = tree.getContext().findImage(ref);
                if (file != null) {
                    getDrawContext().getSettings();
                    // Only the image dimensions are read here, so the choice between a scaled and
                    // a full load is made before decoding. When no bounds come back, the paint
                    // keeps its reset state.
                    Options bounds = BitmapCache.readImageBounds(file);
                    if (bounds != null) {
                        // Opaque black base, so the bitmap shader is drawn at full alpha unless
                        // the fill alpha below lowers it.
                        fillPaint.setColor(0xff000000);
                        int bitmapWidth = bounds.outWidth;
                        int bitmapHeight = bounds.outHeight;
                        // With neither tiling (getShadow) nor a source crop (getStart), the image
                        // is simply stretched over the view.
                        if (property.getShadow() == null && property.getStart() == null) {
                            //if bitmap is too big, we need to scale it.
                            if (bitmapWidth > getWidth() || bitmapHeight > getHeight()) {
                                Bitmap bitmap = getDrawContext().getSettings().loadScaledBitmap(file, ref, (int) getWidth(), (int) getHeight());
                                if (bitmap != null) {
                                    BitmapShader bitmapShader = new BitmapShader(bitmap, TileMode.CLAMP, TileMode.CLAMP);
                                    fillPaint.setShader(bitmapShader);
                                }
                            } else {
                                Bitmap bitmap = getDrawContext().getSettings().loadBitmap(file, ref);
                                if (bitmap != null) {
                                    Matrix matrix = new Matrix();
                                    matrix.setScale(getWidth() / bitmap.getWidth(), getHeight() / bitmap.getHeight(), 0, 0);
                                    BitmapShader bitmapShader = new BitmapShader(bitmap, TileMode.CLAMP, TileMode.CLAMP);
                                    bitmapShader.setLocalMatrix(matrix);
                                    fillPaint.setShader(bitmapShader);
                                }
                            }
                        } else {
                            // Pixels per 96-dpi unit; a DPI scale of 192 gives 2, used below to
                            // size tiles.
                            float scale = getDrawContext().getDpiScale() / 96.0f;
                            float imageScale = 1;
                            Bitmap bitmap = null;
                            // Fit-inside scale that keeps the aspect ratio. For example, 800x400
                            // in a 200x150 view gives sx 0.25 and sy 0.375, so imageScale is 0.25
                            // and the load is 200x100; each side is clamped to at least 1.
                            if (bitmapWidth > getWidth() || bitmapHeight > getHeight()) {
                                float sx = getWidth() / (float) bitmapWidth;
                                float sy = getHeight() / (float) bitmapHeight;
                                imageScale = Math.min(sx, sy);
                                int w = (int) (bitmapWidth * imageScale);
                                if (w <= 0)
                                    w = 1;
                                int h = (int) (bitmapHeight * imageScale);
                                if (h <= 0)
                                    h = 1;
                                bitmap = getDrawContext().getSettings().loadScaledBitmap(file, ref, w, h);
                            } else {
                                bitmap = getDrawContext().getSettings().loadBitmap(file, ref);
                            }
                            if (bitmap != null) {
                                // Source-rect edges are stored in 1/100000 units, so a left value
                                // of 25000 means trim 25% from the left.
                                SourceRect rect = property.getStart();
                                if (rect != null) {
                                    float l = (float) rect.getLeft() / 100000f;
                                    float t = (float) rect.getTop() / 100000f;
                                    float r = (float) rect.getRight() / 100000f;
                                    float b = (float) rect.getBottom() / 100000f;
                                    // Omit creating new bitmap when it's not needed.
                                    if (l != 0 || t != 0 || r != 0 || b != 0) {
                                        // Crop box in loaded-bitmap pixels. For example, with
                                        // 800x400 scaled by 0.25 and left and right of 0.25 each,
                                        // dl=50 and dr=150, so dw=100.
                                        float dl = (l * bitmapWidth * imageScale);
                                        float dt = (t * bitmapHeight * imageScale);
                                        float dr = (1 - r) * bitmapWidth * imageScale;
                                        float db = (1 - b) * bitmapHeight * imageScale;

                                        float dw = dr - dl;
                                        float dh = db - dt;

                                        // A crop smaller than the view is cut out directly.
                                        // Otherwise it is cut and shrunk by the smaller of
                                        // view/crop width and view/crop height, so the result fits
                                        // the view.
                                        if (dw < getWidth() && dh < getHeight()) {
                                            bitmap = Bitmap.createBitmap(bitmap, (int) dl, (int) dt, (int) (dr - dl), (int) (db - dt));
                                        } else {
                                            float compressRatio = (float) Math.min(getWidth() / (dr - dl), getHeight() / (db - dt));
                                            bitmap = Bitmap.createScaledBitmap(Bitmap.createBitmap(bitmap, (int) dl, (int) dt, (int) dw, (int) dh), (int) (dw * compressRatio), (int) (dh * compressRatio), true);
                                        }
                                    }
                                }

                                if (bitmap != null) {
                                    ArrowStyle shadow = property.getShadow();
                                    if (shadow != null) {
                                        // Tile scale factors are stored in 1/100000 units; 100000
                                        // means the tile keeps its original size.
                                        float scalex = (float) shadow.getStartSize().getScale() / 100000;
                                        float scaley = (float) shadow.getEndSize().getScale() / 100000;

                                        // The flip setting picks the x and y tile modes that the
                                        // shader repeats with.
                                        TileMode[] mode = GradientShaderFactory.flipTileModes((GridDirection) shadow.getEndType().getValue());
                                        BitmapShader bitmapShader =
                                                new BitmapShader(bitmap, mode[0], mode[1]);
                                        Matrix matrix = new Matrix();

                                        // Maps the loaded bitmap back to its original pixel size
                                        // times the DPI and tile scales; for example, an 800-wide
                                        // original loaded at 200 with both scales at 1 gives an x
                                        // factor of 4.
                                        matrix.setScale(scale * (bitmapWidth) / (float) bitmap.getWidth() * scalex, scale * (bitmapHeight) / (float) bitmap.getHeight() * scaley, 0, 0);
                                        // Places the scaled tile by its alignment within the view,
                                        // then adds the EMU offsets, converted to pixels and
                                        // multiplied by the view scale and DPI scale.
                                        float[] x_y = GradientShaderFactory.alignOffset((PositionAlign) shadow.getStartType().getValue(), (int) getWidth(), (int) getHeight(), (int) (bitmapWidth * scale * scalex), (int) (bitmapHeight * scale * scaley));
                                        x_y[0] += (float) (getDrawContext().emuToPixels(shadow.getStartWidth().getValue()) * getScaledX() * scale);
                                        x_y[1] += (float) (getDrawContext().emuToPixels(shadow.getEndWidth().getValue()) * getScaledY() * scale);
                                        matrix.postTranslate(x_y[0], x_y[1]);
                                        bitmapShader.setLocalMatrix(matrix);
                                        fillPaint.setShader(bitmapShader);
                                    } else {
                                        // A crop with no tiling info is stretched over the view in
                                        // the same way as the plain case above.
                                        Matrix matrix = new Matrix();
                                        matrix.setScale(getWidth() / bitmap.getWidth(), getHeight() / bitmap.getHeight(), 0, 0);
                                        BitmapShader bitmapShader = new BitmapShader(bitmap, TileMode.CLAMP, TileMode.CLAMP);
                                        bitmapShader.setLocalMatrix(matrix);
                                        fillPaint.setShader(bitmapShader);
                                    }
                                }

                            }
                        }

                    }
                } else {
                    fillPaint.setColor(0x00000000);
                }
            } else if (ShapeFill.class.isInstance(fillStyle)) {
                if (LinearGradientSpec.class.isInstance(fillStyle)) {
                    // Linear gradient sized to the view, with colorMap passed as the substitute
                    // colour.
                    Shader shader = GradientShaderFactory.createLinearGradient((LinearGradientSpec) fillStyle, getShapeTree().getResolver(), getHeight(), getWidth(), (Color2) colorMap.getValue());
                    fillPaint.setShader(shader);
                } else if (PathGradientSpec.class.isInstance(fillStyle)) {
                    PathGradientSpec spec = (PathGradientSpec) fillStyle;
                    // A Rectangle path gradient sets no shader here; it fills shapeShaders with
                    // four shader/clip pairs that applyTransform draws one by one. Circle and
                    // Shape become a single radial shader.
                    switch ((ClipShape) spec.getPathType().getValue()) {
                    case Rectangle:
                        shapeShaders.buildPathGradients(spec, getShapeTree().getResolver(), getHeight(), getWidth(), (Color2) colorMap.getValue());
                        break;
                    case Circle:
                    case Shape:
                        Shader shader = GradientShaderFactory.createRadialGradient(spec, getShapeTree().getResolver(), getHeight(), getWidth(), (Color2) colorMap.getValue());
                        fillPaint.setShader(shader);
                        break;
                    default:
                        break;
                    }
                }
            } else if (PictureFill.class.isInstance(fillStyle)) {
                // Pattern fills load a built-in pattern image, recolour it through a colour matrix
                // made from the two colours, and tile it with REPEAT.
                PictureFill pf = (PictureFill) fillStyle;

                Color2 fromColor = pf.getColorFrom();
                Color2 toColor = pf.getColorTo();

                PatternFill imageFile = pf.getImage();

                float[] fArray = GradientShaderFactory.colorTransitionMatrix(toColor.toArgb(getShapeTree().getResolver()), fromColor.toArgb(getShapeTree().getResolver()));

                Bitmap bitmap = decodePattern(imageFile);
                if (bitmap != null) {
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(fArray);
                    fillPaint.setColorFilter(filter);
                    BitmapShader shader = new BitmapShader(bitmap, TileMode.REPEAT, TileMode.REPEAT);
                    fillPaint.setShader(shader);
                } else {
                    // A pattern that cannot be decoded leaves the fill transparent.
                    fillPaint.setColor(0x00000000);
                }
            } else {
                fillPaint.setColor(0x00000000);
            }
        } else {
            fillPaint.setColor(0x00000000);
        }

        // Alpha is stored in thousandths of a percent: 50000 gives 50000/1000/100*255 = 127. It
        // overrides the opaque black set for images too.
        if (fillStyle != null && fillStyle.getAlpha() != null) {
            int alphaValue = (int) (fillStyle.getAlpha().getValue() / 1000f / 100 * 255);
            fillPaint.setAlpha(alphaValue);
        }
    }

    /**
     * Rebuilds strokePaint from lineProps; a NoLine fill makes the outline transparent while
     * keeping the STROKE style.
     */
    private void applyStroke() {

        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Style.STROKE);

        if (!(lineProps.getTextBody() instanceof NoLine)) {
            LineCapStyle capStyle = lineProps.getLineStyle();
            Cap cap = null;
            switch (capStyle) {
            case Flat:
                cap = Cap.BUTT;
                break;
            case Round:
                cap = Cap.ROUND;
                break;
            case Square:
                cap = Cap.SQUARE;
                break;
            default:
                break;
            }
            strokePaint.setStrokeCap(cap);
            LineJoinStyle joinStyle = lineProps.getFillStyle();
            Join join = null;
            switch (joinStyle) {
            case Round:
                join = Join.ROUND;
                break;
            case Bevel:
                join = Join.BEVEL;
                break;
            case Miter:
                join = Join.MITER;
                break;
            default:
                break;
            }
            strokePaint.setStrokeJoin(join);
            // The miter limit is stored in thousandths, so 8000 becomes a limit of 8.
            strokePaint.setStrokeMiter((float) lineProps.getRotation() / 1000);
            // The line width is stored in EMU and converted to pixels by the draw context.
            strokePaint.setStrokeWidth(getDrawContext().emuToPixels(lineProps.getCount()));

            DashPattern pattern = lineProps.getGeometry();
            if (pattern != null) {
                // The test is on the class of the SOLID and NONE constants, so any pattern of
                // those classes is treated as undashed.
                if (!DashPattern.SOLID.getClass().isInstance(pattern) && !DashPattern.NONE.getClass().isInstance(pattern)) {
                    int[] dashes = pattern.getDashes();
                    // Dash lengths are multiples of the line width. For example, dashes {4,3} on a
                    // 2-pixel line give {8,6}, applied with a phase of 2.
                    float scale = getDrawContext().emuToPixels(lineProps.getCount());
                    float[] values = new float[dashes.length];
                    for (int j = 0; j != values.length; ++j)
                        values[j] = (dashes[j]) * scale;
                    strokePaint.setPathEffect(new DashPathEffect(values, 2));
                }
            }
            ShapeStyle tree = getShapeTree();
            BaseProperty fillStyle = lineProps.getTextBody();
            if (SolidFill.class.isInstance(fillStyle)) {
                Color2 color = ((SolidFill) fillStyle).getColor();
                int argb = 0;
                // Chooses the colour the same way as the solid fill in applyFill, but with the
                // outline's substitute colour.
                if (color.isKind(Color2.STYLE_COLOR) && strokeColorMap.getValue() != null) {
                    argb = ((Color2) strokeColorMap.getValue()).toArgb(tree.getResolver());
                } else if (!color.isKind(Color2.AUTO)) {
                    argb = color.toArgb(tree.getResolver());
                }
                strokePaint.setColor(argb);

                // Only solid lines carry their own alpha; gradient and pattern lines keep the
                // paint's alpha.
                if (((SolidFill) fillStyle).getAlpha() != null) {
                    int alphaValue = (int) (((SolidFill) fillStyle).getAlpha().getValue() / 1000f / 100 * 255);
                    strokePaint.setAlpha(alphaValue);
                }
            } else if (LinearGradientSpec.class.isInstance(fillStyle)) {
                Shader shader = GradientShaderFactory.createLinearGradient((LinearGradientSpec) fillStyle, getShapeTree().getResolver(), getHeight(), getWidth(), (Color2) strokeColorMap.getValue());
                strokePaint.setShader(shader);
            } else if (PathGradientSpec.class.isInstance(fillStyle)) {
                PathGradientSpec spec = (PathGradientSpec) fillStyle;
                switch ((ClipShape) spec.getPathType().getValue()) {
                case Rectangle:
                    // As for the fill, a Rectangle path gradient fills strokeShaders, and
                    // applyTransform draws it in four clipped passes.
                    strokeShaders.buildPathGradients(spec, getShapeTree().getResolver(), getHeight(), getWidth(), (Color2) strokeColorMap.getValue());
                    break;
                case Circle:
                case Shape:
                    Shader shader = GradientShaderFactory.createRadialGradient(spec, getShapeTree().getResolver(), getHeight(), getWidth(), (Color2) strokeColorMap.getValue());
                    strokePaint.setShader(shader);
                    break;
                default:
                    break;
                }
            } else if (PictureFill.class.isInstance(fillStyle)) {
                PictureFill pf = (PictureFill) fillStyle;
                Color2 fromColor = pf.getColorFrom();
                Color2 toColor = pf.getColorTo();
                PatternFill imageFile = pf.getImage();
                float[] fArray = GradientShaderFactory.colorTransitionMatrix(toColor.toArgb(getShapeTree().getResolver()), fromColor.toArgb(getShapeTree().getResolver()));
                Bitmap bitmap = decodePattern(imageFile);
                if (bitmap != null) {
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(fArray);
                    strokePaint.setColorFilter(filter);
                    BitmapShader shader = new BitmapShader(bitmap, TileMode.REPEAT, TileMode.REPEAT);
                    strokePaint.setShader(shader);
                } else {
                    strokePaint.setColor(0x00000000);
                }

            }
        } else {
            strokePaint.setColor(0x00000000);
        }
    }

    /**
     * After the inherited canvas transform, draws the shape's geometry. Each Path2 is rebuilt into
     * path, filled unless its fill mode is None, and stroked when flagged.
     */
    @Override
    public void applyTransform(Canvas canvas) {

        super.applyTransform(canvas);

        if (geometry.getValue() != null) {

            // Each Path2 has its own coordinate space, fill mode and stroke flag, so each one is
            // built and drawn separately.
            List<Path2> paths = (List<Path2>) ((PathBase) geometry.getValue()).buildCommands();

            for (Path2 path2 : paths) {

                // Clears the segments of the previous Path2 so they are not drawn again.
                path.reset();

                List<PathCommand> commands = path2.getCommands();
                boolean start = true;
                double lastx = 0; // start x of the current subpath
                double lasty = 0; // start y of the current subpath
                double x = 0; // current x
                double y = 0; // current y
                double shapew = ((PathBase) geometry.getValue()).getWidth();// width of shape
                double shapeh = ((PathBase) geometry.getValue()).getHeight(); // height of shape
                // A path without its own size uses the shape size, which makes the scale 1.
                double pathw = path2.getWidth() == null ? shapew : path2.getWidth(); // width of path
                double pathh = path2.getHeight() == null ? shapeh
                        : path2.getHeight();// height of path

                //MoveTo, Line, Close will change x, y
                //CubicBezier, CubicTo will only change x,y at end.
                //ArcTo will change x, y at end, and set arcBounds.

                // scale everything to the shape box.
                double scaleX = shapew / pathw;
                double scaleY = shapeh / pathh;

                // A zero path size yields an infinite scale (or NaN when both sizes are 0); either
                // falls back to 1, so coordinates pass through unscaled.
                if (Double.isNaN(scaleX) || Double.isInfinite(scaleX)) {
                    scaleX = 1;
                }
                if (Double.isNaN(scaleY) || Double.isInfinite(scaleY)) {
                    scaleY = 1;
                }

                for (int i = 0; i < commands.size(); i++) {
                    PathCommand spj = commands.get(i);
                    // Closing returns the current point to the subpath start, and the next drawing
                    // command records a new start.
                    if (ClosePath.class.isInstance(spj)) {
                        //close
                        path.close();
                        x = lastx;
                        y = lasty;
                        start = true;
                    } else if (MoveTo.class.isInstance(spj)) {
                        MoveTo moveTo = (MoveTo) spj;
                        x = moveTo.getX() * scaleX;
                        y = moveTo.getY() * scaleY;
                        // Only the first point after a close, or at the beginning of the path,
                        // becomes the subpath start; later moveTo calls do not move it.
                        if (start) {
                            lastx = x;
                            lasty = y;
                            start = false;
                        }
                        path.moveTo((float) x, (float) y);
                    } else if (LineTo.class.isInstance(spj)) {
                        LineTo lineTo = (LineTo) spj;
                        x = lineTo.getX() * scaleX;
                        y = lineTo.getY() * scaleY;
                        if (start) {
                            lastx = x;
                            lasty = y;
                            start = false;
                        }
                        path.lineTo((float) x, (float) y);
                    } else if (ArcTo.class.isInstance(spj)) {

                        // The current point lies on the ellipse at the start angle, so the centre
                        // is worked out backward from it before the arc is added.
                        ArcTo arcTo = (ArcTo) spj;

                        // arc attributes.

                        double radiusX = arcTo.getRadiusX() * scaleX;
                        double radiusY = arcTo.getRadiusY() * scaleY;
                        // Angles are stored in 1/60000 degree, so 5400000 is 90. Negative starts
                        // are wrapped into the positive range; the sweep is kept as is.
                        double start_angle = arcTo.getStartAngle() / 60000d;
                        double sweep_angle = arcTo.getSweepAngle() / 60000d;
                        while (start_angle < 0) {
                            start_angle += 360;
                        }
                        double end_angle = start_angle + sweep_angle;

                        double centerX, centerY; // center x y
                        // tan is undefined at 90 and 270, so those are handled directly. At 90 the
                        // point is the ellipse's lowest point (y grows downward), putting the
                        // centre radiusY above it.
                        if (start_angle == 90) {
                            centerX = x;
                            centerY = y - radiusY;
                        } else if (start_angle == 270) {
                            centerX = x;
                            centerY = y + radiusY;
                        } else {
                            // Finds the ellipse point along direction k = tan(angle) from the
                            // centre, and flips the sign between 90 and 270 where the cosine is
                            // negative. For example, with radii 10,10 and start 0, delta is 10,0,
                            // so the centre is 10 left of the point.
                            double k = Math.tan(Math.toRadians(start_angle));
                            double d = Math.sqrt(radiusY * radiusY + radiusX * radiusX * k * k);
                            double delta_x, delta_y;
                            delta_x = ((radiusX * radiusY) / d);
                            delta_y = ((radiusX * radiusY * k) / d);
                            if (90 <= start_angle && 270 >= start_angle) {
                                delta_x = -delta_x;
                                delta_y = -delta_y;
                            }
                            centerX = x - delta_x;
                            centerY = y - delta_y;
                        }
                        // Path.arcTo needs the bounding box of the full ellipse.
                        arcBounds.set((float) (centerX - radiusX), (float) (centerY - radiusY), (float) (centerX + radiusX), (float) (centerY + radiusY));
                        // Start and end are each converted by adjustAngle; their difference
                        // becomes the sweep handed to arcTo.
                        double start_angle_temp = adjustAngle(radiusX, radiusY, start_angle);

                        double arc = adjustAngle(radiusX, radiusY, end_angle) - start_angle_temp;
                        // The sweep is capped just below a full turn, so a 360-degree arc is
                        // passed as 359.985.
                        if (arc >= 359.985) {
                            arc = 359.985;
                        }
                        path.arcTo(arcBounds, (float) start_angle_temp, (float) arc);

                        // The end point is found with the same ellipse formula, but stepping
                        // outward from the centre, and becomes the new current point.
                        if (end_angle == 90) {
                            x = centerX;
                            y = centerY + radiusY;
                        } else if (end_angle == 270) {
                            x = centerX;
                            y = centerY - radiusY;
                        } else {
                            double k = Math.tan(Math.toRadians(end_angle));
                            double d = Math.sqrt(radiusY * radiusY + radiusX * radiusX * k * k);
                            double delta_x, delta_y;
                            delta_x = (radiusX * radiusY) / d;
                            delta_y = (radiusX * radiusY * k) / d;

                            if (90 <= end_angle && 270 >= end_angle) {
                                delta_x = -delta_x;
                                delta_y = -delta_y;
                            }
                            x = centerX + delta_x;
                            y = centerY + delta_y;
                        }

                        // An arc that opens a subpath makes its end point the subpath start.
                        if (start) {
                            lastx = x;
                            lasty = y;
                            start = false;
                        }

                    } else if (CubicBezierTo.class.isInstance(spj)) {
                        // The command is emitted with quadTo through its single control point,
                        // with all coordinates scaled to the shape box.
                        CubicBezierTo cubicBezier = (CubicBezierTo) spj;
                        x = cubicBezier.getEndX() * scaleX;
                        y = cubicBezier.getEndY() * scaleY;
                        path.quadTo((float) (cubicBezier.getControlX() * scaleX), (float) (cubicBezier.getControlY() * scaleY), (float) x, (float) y);
                        if (start) {
                            lastx = x;
                            lasty = y;
                            start = false;
                        }
                    } else if (CubicToCommand.class.isInstance(spj)) {
                        CubicToCommand cubicTo = (CubicToCommand) spj;
                        x = cubicTo.getEndX() * scaleX;
                        y = cubicTo.getEndY() * scaleY;
                        path.cubicTo((float) (cubicTo.getControl1X() * scaleX), (float) (cubicTo.getControl1Y() * scaleY),
                                (float) (cubicTo.getControl2X() * scaleX), (float) (cubicTo.getControl2Y() * scaleY), (float) x, (float) y);
                        if (start) {
                            lastx = x;
                            lasty = y;
                            start = false;
                        }
                    }

                }

                if (path2.getFill() != FillMode.None) {

                    // The original colour, alpha included, is kept so it can be restored after
                    // this path. Color.rgb gives an opaque result, so every mode except Norm drops
                    // the fill alpha.
                    int argb = fillPaint.getColor();
                    // shade the fill color according to the path's fill mode
                    int shaded;
                    switch (path2.getFill()) {
                    case Norm:
                        shaded = argb;
                        break;
                    // Darken keeps 60% of each channel (red 200 becomes 120), and DarkenLess keeps
                    // 80%.
                    case Darken:
                        shaded = Color.rgb(Color.red(argb) * 3 / 5, Color.green(argb) * 3 / 5, Color.blue(argb) * 3 / 5);
                        break;
                    case DarkenLess:
                        shaded = Color.rgb(Color.red(argb) * 4 / 5, Color.green(argb) * 4 / 5, Color.blue(argb) * 4 / 5);
                        break;
                    // Lighten moves each channel 40% of the way (102/255) toward white, so red 200
                    // becomes 222; LightenLess moves it 20%.
                    case Lighten:
                        shaded = Color.rgb(Color.red(argb) + (102 * (255 - Color.red(argb)) / 255), Color.green(argb) + (102 * (255 - Color.green(argb)) / 255), Color.blue(argb) + (102 * (255 - Color.blue(argb)) / 255));
                        break;
                    case LightenLess:
                        shaded = Color.rgb(Color.red(argb) + (51 * (255 - Color.red(argb)) / 255), Color.green(argb) + (51 * (255 - Color.green(argb)) / 255), Color.blue(argb) + (51 * (255 - Color.blue(argb)) / 255));
                        break;
                    default:
                        // Any other mode paints fully transparent.
                        shaded = 0;
                        break;
                    }
                    fillPaint.setColor(shaded);

                    // Non-linear gradient fills draw only when they are path gradients; solid,
                    // image, pattern and linear fills take the plain drawPath below.
                    if (ShapeFill.class.isInstance(fillStyle.getValue()) && !LinearGradientSpec.class.isInstance(fillStyle.getValue())) {

                        if (PathGradientSpec.class.isInstance(fillStyle.getValue())) {
                            PathGradientSpec spec = (PathGradientSpec) fillStyle.getValue();
                            switch ((ClipShape) spec.getPathType().getValue()) {
                            case Rectangle:
                                // Each quadrant is clipped inside save/restore so the clips do not
                                // pile up; the last quadrant's shader stays on fillPaint
                                // afterward.
                                if (shapeShaders.getShaders() != null && shapeShaders.getShaders().length > 0 && shapeShaders.getPaths() != null && shapeShaders.getPaths().length > 0) {
                                    for (int i = 0; i < 4; i++) {
                                        canvas.save();
                                        canvas.clipPath(shapeShaders.getPath(i));
                                        fillPaint.setShader(shapeShaders.getShader(i));
                                        canvas.drawPath(path, fillPaint);
                                        canvas.restore();
                                    }
                                }
                                break;
                            case Circle:
                            case Shape:
                                canvas.drawPath(path, fillPaint);
                                break;
                            default:
                                break;
                            }
                        }

                    } else {
                        canvas.drawPath(path, fillPaint);
                    }

                    // Puts back the colour applyFill chose, so the next Path2 shades from the
                    // unshaded value.
                    fillPaint.setColor(argb);
                }

                // Only paths flagged for stroking get an outline.
                if (path2.isStroke() && strokePaint != null) {
                    BaseProperty lineFill = lineProps.getTextBody();
                    // A Rectangle path gradient on the line is drawn as four clipped passes, the
                    // same way as the fill.
                    if (PathGradientSpec.class.isInstance(lineFill) && (ClipShape) ((PathGradientSpec) lineFill).getPathType().getValue() == ClipShape.Rectangle) {
                        if (strokeShaders.getShaders() != null && strokeShaders.getShaders().length > 0 && strokeShaders.getPaths() != null && strokeShaders.getPaths().length > 0) {
                            for (int i = 0; i < 4; i++) {
                                canvas.save();
                                canvas.clipPath(strokeShaders.getPath(i));
                                strokePaint.setShader(strokeShaders.getShader(i));
                                canvas.drawPath(path, strokePaint);
                                canvas.restore();
                            }
                        }
                    } else {
                        canvas.drawPath(path, strokePaint);
                    }

                }

            }
        }

    }

    /**
     * Opens the named pattern through InternalResource.a and decodes it; a null result makes the
     * callers fall back to a transparent paint.
     */
    private static Bitmap decodePattern(PatternFill imageFile) {
        Bitmap bitmap = null;
        try (InputStream in = InternalResource.a(imageFile.getFileName())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // A stream that fails to close still yields the decoded bitmap.
        }
        return bitmap;
    }

    /**
     * Turns a direction angle on an ellipse into its parametric angle, keeping any whole turns
     * that were removed. For example, with radii 20,10 and 45 degrees, acos(10/sqrt(100+400))
     * gives 63.43; for a circle the angle comes back unchanged, so 405 gives 405.
     */
    private static double adjustAngle(double radiusX, double radiusY, double start_angle) {
        double temp = start_angle;

        // Counts how many full turns were removed, so the result can be moved back into the
        // caller's range.
        int ek = 0;

        while (temp < 0) {
            temp += 360;
            ek--;
        }

        while (temp >= 360) {
            temp -= 360;
            ek++;
        }

        // Axis angles have equal direction and parametric values, and tan is undefined at 90 and
        // 270, so these return unchanged (450 returns 450).
        if (temp == 90 || temp == 270 || temp == 0 || temp == 360) {
            return start_angle;
        }

        // The quadrant formulas differ depending on which radius is larger, and each case adds
        // ek*360 back on.
        if (radiusX >= radiusY) {
            if (temp >= 0 && temp < 90) {
                return Math.toDegrees(Math.acos(radiusY / Math.sqrt(radiusY * radiusY + radiusX * radiusX * Math.tan(Math.toRadians(temp)) * Math.tan(Math.toRadians(temp))))) + ek * 360;
            } else if (temp > 90 && temp <= 180) {
                return Math.toDegrees(Math.acos(-radiusY / Math.sqrt(radiusY * radiusY + radiusX * radiusX * Math.tan(Math.toRadians(temp)) * Math.tan(Math.toRadians(temp))))) + ek * 360;
            } else if (temp > 180 && temp < 270) {
                return 360 - Math.toDegrees(Math.acos(-radiusY / Math.sqrt(radiusY * radiusY + radiusX * radiusX * Math.tan(Math.toRadians(temp)) * Math.tan(Math.toRadians(temp))))) + ek * 360;
            } else if (temp > 270 && temp <= 360) {
                return 360 - Math.toDegrees(Math.acos(radiusY / Math.sqrt(radiusY * radiusY + radiusX * radiusX * Math.tan(Math.toRadians(temp)) * Math.tan(Math.toRadians(temp))))) + ek * 360;
            }
        } else {
            if (temp >= 0 && temp < 90) {
                return Math.toDegrees(Math.acos(radiusY / Math.sqrt(radiusY * radiusY + radiusX * radiusX * Math.tan(Math.toRadians(temp)) * Math.tan(Math.toRadians(temp))))) + ek * 360;
            } else if (temp > 90 && temp <= 180) {
                return 180 - Math.toDegrees(Math.acos(radiusY / Math.sqrt(radiusY * radiusY + radiusX * radiusX * Math.tan(Math.toRadians(temp)) * Math.tan(Math.toRadians(temp))))) + ek * 360;
            } else if (temp > 180 && temp < 270) {
                return 180 + Math.toDegrees(Math.acos(radiusY / Math.sqrt(radiusY * radiusY + radiusX * radiusX * Math.tan(Math.toRadians(temp)) * Math.tan(Math.toRadians(temp))))) + ek * 360;
            } else if (temp > 270 && temp <= 360) {
                return 360 - Math.toDegrees(Math.acos(radiusY / Math.sqrt(radiusY * radiusY + radiusX * radiusX * Math.tan(Math.toRadians(temp)) * Math.tan(Math.toRadians(temp))))) + ek * 360;
            }
        }

        // Reached only when the angle is NaN, since the branches above cover every value from 0 to
        // 360.
        return start_angle;

    }
}

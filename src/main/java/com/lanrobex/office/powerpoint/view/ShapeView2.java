/*
 * Renders an auto shape on an Android canvas from its geometry, fill and line properties. The
 * constructor wraps the geometry, the fill, the fill-reference colour and the line style in value
 * nodes and turns them into a fill Paint and a stroke Paint. update re-sizes the geometry and
 * rebuilds both paints, and merge makes another view's nodes the parents of these before
 * rebuilding. draw walks each path builder's commands, scales them from path units to the view's
 * size, turns elliptical arcs into Path.arcTo calls, fills each path with a colour shaded by its
 * fill mode, and strokes it. The paints, the reused Path and RectF and the rectangle gradient
 * builder are state shared between the setup methods and draw, so setup must run before any draw.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;

import com.common.util.debug.Debug;
import com.lanrobex.office.powerpoint.geometry.ArcTo;
import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.CubicTo;
import com.lanrobex.office.powerpoint.geometry.CubicToSegment;
import com.lanrobex.office.powerpoint.geometry.GeometryFactory;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.PathCommand;
import com.lanrobex.office.powerpoint.geometry.PathContainer;
import com.lanrobex.office.powerpoint.geometry.PathFillMode;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.media.MediaReference;
import com.lanrobex.office.powerpoint.model.Rect2;
import com.lanrobex.office.powerpoint.model.part.ImagePart;
import com.lanrobex.office.powerpoint.model.part.Slide;
import com.lanrobex.office.powerpoint.model.shape.AutoShape;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.Fill;
import com.lanrobex.office.powerpoint.properties.FillBase;
import com.lanrobex.office.powerpoint.properties.GradientFill;
import com.lanrobex.office.powerpoint.properties.LineDash;
import com.lanrobex.office.powerpoint.properties.LineEnds;
import com.lanrobex.office.powerpoint.properties.ObjectRef;
import com.lanrobex.office.powerpoint.properties.NullProperty;
import com.lanrobex.office.powerpoint.properties.PatternFill;
import com.lanrobex.office.powerpoint.properties.PictureFill;
import com.lanrobex.office.powerpoint.properties.TwoPartProperty;
import com.lanrobex.office.powerpoint.tablestyle.ShapeStyleChain;
import com.lanrobex.office.powerpoint.properties.types.ImageRef;
import com.lanrobex.office.powerpoint.properties.types.LineCap;
import com.lanrobex.office.powerpoint.properties.types.LineJoin;
import com.lanrobex.office.powerpoint.properties.types.PathShadeType;
import com.lanrobex.office.powerpoint.view.text.ViewContext;
import com.lanrobex.office.resource.InternalResource;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public abstract class ShapeView2 extends ShapeView {

    /**
     * Holds the ShapeGeometry. merge gives it a parent node, and draw and getShapeBounds read
     * whatever getValue yields.
     */
    private ValueNode geometry;
    /**
     * Holds the shape's Fill, either explicit or taken from the theme style. It decides how
     * applyFill builds fillPaint and how draw paints each path.
     */
    private ValueNode fillModel;
    /**
     * Colour used when a fill colour is the style-colour placeholder. The gradient builders also
     * receive it.
     */
    private ValueNode colorMap;
    /**
     * Chain of line properties: the shape's own line first, then the theme's line style, then any
     * chain linked by merge.
     */
    private ShapeStyleChain lineStyle;
    /**
     * Colour used when the line fill's colour is the style-colour placeholder.
     */
    private ValueNode effectColorMap;
    private Paint fillPaint;
    private Paint strokePaint;

    /**
     * Reused for every path builder on each draw and reset before each one. initGeometry
     * reallocates it along with pathBounds.
     */
    private Path path;
    /**
     * Scratch rectangle for the bounding oval of each arc that draw emits.
     */
    private RectF pathBounds;

    /**
     * Filled by applyFill for rectangle-shaded pattern fills. draw then paints the shape in four
     * clipped passes with its four clip paths and shaders.
     */
    private GradientBuilder rectShaders;

    /**
     * Filled by updateStrokePaint when the line uses a rectangle-shaded pattern fill.
     */
    private GradientBuilder circleShaders;

    public ShapeView2(ViewContext context, Slide shape, AutoShape autoShape, ShapeParent parent) {
        super(context, shape, autoShape, parent);
        // Builds every node and paint. Until this runs, update, draw and merge would meet null
        // fields.
        updateMatrix();
    }

    /**
     * Sizes the geometry to the current view width and height, so preset formulas and
     * getShapeBounds use real pixels. It also replaces the path scratch objects.
     */
    private void initGeometry() {
        ((ShapeGeometry) geometry.getValue()).setSize(getWidth(), getHeight());
        path = new Path();
        pathBounds = new RectF();
    }

    @Override
    public void update() {
        // Base update runs first, then geometry size, fill and stroke are rebuilt in that order,
        // so the paints are built after the geometry has its new size.
        super.update();
        initGeometry();
        applyFill(fillPaint);
        updateStrokePaint();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // With no geometry, only the base class drawing happens.
        if (geometry.getValue() != null) {
            for (PathBuilder pathBuilder : (List<PathBuilder>) ((ShapeGeometry) geometry.getValue()).getPaths()) {
                path.reset();
                List<PathCommand> commands = pathBuilder.getCommands();
                // True while no subpath is open. The first command that places a point then
                // records it as the start point, which ClosePath returns to.
                boolean init = true;
                double pathX = 0;
                double pathY = 0;
                double startX = 0;
                double startY = 0;
                // Path units default to the shape size. A path's own width and height, when
                // present, define a separate coordinate space.
                double pathW = ((ShapeGeometry) geometry.getValue()).getWidth();
                double pathH = ((ShapeGeometry) geometry.getValue()).getHeight();
                pathW = pathBuilder.getWidth() == null ? pathW : pathBuilder.getWidth();
                pathH = pathBuilder.getHeight() == null ? pathH : pathBuilder.getHeight();

                // Example: shape width 200 and path width 100 give a scale of 2, so a point at x =
                // 50 lands at x = 100.
                double path2ShapeScaleX = ((ShapeGeometry) geometry.getValue()).getWidth() / pathW;
                double path2ShapeScaleY = ((ShapeGeometry) geometry.getValue()).getHeight() / pathH;

                // guard against zero-sized path data
                if (Double.isNaN(path2ShapeScaleX) || Double.isInfinite(path2ShapeScaleX)) {
                    // A zero path size gives an infinite or NaN ratio. A scale of 1 keeps those
                    // coordinates as given.
                    path2ShapeScaleX = 1d;
                }
                if (Double.isNaN(path2ShapeScaleY) || Double.isInfinite(path2ShapeScaleY)) {
                    path2ShapeScaleY = 1d;
                }

                for (int i = 0; i < commands.size(); ++i) {
                    PathCommand pathCommand = commands.get(i);
                    if (pathCommand instanceof ClosePath) {
                        // After a close the current point goes back to the subpath start, because
                        // a following ArcTo derives its centre from the current point.
                        path.close();
                        init = true;
                        pathX = startX;
                        pathY = startY;
                    } else if (pathCommand instanceof MoveTo) {
                        MoveTo cmd = (MoveTo) pathCommand;
                        pathX = cmd.getX() * path2ShapeScaleX;
                        pathY = cmd.getY() * path2ShapeScaleY;

                        // The start point is recorded only when no subpath is open, so a second
                        // MoveTo before a close does not move it.
                        if (init) {
                            startX = pathX;
                            startY = pathY;
                            init = false;
                        }
                        path.moveTo((float) pathX, (float) pathY);
                    } else if (pathCommand instanceof LineTo) {
                        LineTo cmd = (LineTo) pathCommand;
                        pathX = cmd.getX() * path2ShapeScaleX;
                        pathY = cmd.getY() * path2ShapeScaleY;

                        if (init) {
                            init = false;
                            startX = pathX;
                            startY = pathY;
                        }

                        path.lineTo((float) pathX, (float) pathY);
                    } else if (pathCommand instanceof ArcTo) {
                        ArcTo cmd = (ArcTo) pathCommand;
                        // Radii are scaled like coordinates, so with scale 2 a 50-unit radius
                        // becomes 100.
                        double w = cmd.getWidthRadius() * path2ShapeScaleX;
                        double h = cmd.getHeightRadius() * path2ShapeScaleY;
                        // Angles come in 60000ths of a degree: 5400000 is 90 degrees. The second
                        // value is a swing relative to the start, not an end angle.
                        double startAngle = cmd.getStartAngle() / 60000.0;
                        double endAngle = cmd.getSwingAngle() / 60000.0;

                        // bring a negative start angle up into the positive range
                        while (startAngle < 0)
                            startAngle += 360.0;

                        // swingAngle here is the absolute end angle. For example, start 90 plus
                        // swing 90 gives 180.
                        double swingAngle = startAngle + endAngle;

                        // The current point lies on the ellipse at startAngle, so the centre is
                        // found by stepping back from it.
                        double center_x = pathX;
                        double center_y = pathY;

                        // The tangent is infinite at 90 and 270, so these are handled directly.
                        // With y growing downward, 90 puts the point below the centre, so the
                        // centre is h above it.
                        if (startAngle == 90.0) {
                            center_y = pathY - h;
                        } else if (startAngle == 270.0) {
                            center_y = pathY + h;
                        } else {
                            // The point at polar angle theta on an ellipse with radii w and h is
                            // offset by x = w*h/sqrt(h^2 + w^2*tan^2), y = x*tan from the centre.
                            // Example: w = h = 10 and start 0 give an offset of (10, 0), so the
                            // centre is 10 to the left.
                            double theta = Math.tan(Math.toRadians(startAngle));
                            double block1 = Math.sqrt(h * h + w * w * theta * theta);
                            double tempx = w * h / block1;
                            double tempy = w * h * theta / block1;

                            // in the first and the fourth quadrants
                            if (90.0 > startAngle || 270.0 < startAngle) {
                                center_x = pathX - tempx;
                                center_y = pathY - tempy;
                            }
                            // in the second and the third quadrants
                            else {
                                center_x = pathX + tempx;
                                center_y = pathY + tempy;
                            }
                        }

                        // Bounding oval of the full ellipse, which arcTo sweeps along.
                        pathBounds.set((float) (center_x - w), (float) (center_y - h), (float) (center_x + w),
                                (float) (center_y + h));

                        // Both angles are converted with toEllipseAngle, and the sweep is the
                        // difference of the converted values. The converted start is passed as the
                        // arc's start angle.
                        double swp = toEllipseAngle(w, h, swingAngle) - toEllipseAngle(w, h, startAngle);

                        // arcTo treats the sweep modulo 360, so a full 360 would collapse to
                        // nothing. Capping just below keeps a full ellipse visible.
                        if (swp > 359.98) {
                            swp = 359.98;
                        }
                        if (swp >= 359.985) {
                            swp = 359.985;
                        }

                        path.arcTo(pathBounds, (float) toEllipseAngle(w, h, startAngle), (float) swp);

                        // The end point is recomputed from the centre with the same ellipse
                        // formula, so the next command continues from where the arc ends.
                        if (swingAngle == 90.0) {
                            pathX = center_x;
                            pathY = center_y + h;
                        } else if (swingAngle == 270.0) {
                            pathX = center_x;
                            pathY = center_y - h;
                        } else {
                            // calculate point
                            double theta = Math.tan(Math.toRadians(swingAngle));
                            double block1 = Math.sqrt(h * h + w * w * theta * theta);
                            double tempx = w * h / block1;
                            double tempy = w * h * theta / block1;

                            // in the second and the third quadrants
                            if (90.0 <= swingAngle && 270.0 >= swingAngle) {
                                tempx = -tempx;
                                tempy = -tempy;
                            }
                            if (180.0 <= swingAngle && 360.0 <= swingAngle) {
                                tempy = -tempy;
                            }

                            pathX = center_x + tempx;
                            pathY = center_y + tempy;
                        }

                        // If an arc opens the subpath, its end point becomes the start point for
                        // ClosePath.
                        if (init) {
                            init = false;
                            startX = pathX;
                            startY = pathY;
                        }
                    } else if (pathCommand instanceof CubicToSegment) {
                        // This command carries a single control point and is emitted as a
                        // quadratic Bezier.
                        CubicToSegment cmd = (CubicToSegment) pathCommand;
                        double x2 = cmd.getControlX() * path2ShapeScaleX;
                        double y2 = cmd.getControlY() * path2ShapeScaleY;
                        pathX = cmd.getX() * path2ShapeScaleX;
                        pathY = cmd.getY() * path2ShapeScaleY;

                        path.quadTo((float) x2, (float) y2, (float) pathX, (float) pathY);

                        if (init) {
                            init = false;
                            startX = pathX;
                            startY = pathY;
                        }
                    } else if (pathCommand instanceof CubicTo) {
                        // Two control points, emitted as a cubic Bezier. Every control point is
                        // scaled like the end point.
                        CubicTo cmd = (CubicTo) pathCommand;
                        double x2 = cmd.getControlX1() * path2ShapeScaleX;
                        double y2 = cmd.getControlY1() * path2ShapeScaleY;
                        double x3 = cmd.getControlX2() * path2ShapeScaleX;
                        double y3 = cmd.getControlY2() * path2ShapeScaleY;
                        pathX = cmd.getX() * path2ShapeScaleX;
                        pathY = cmd.getY() * path2ShapeScaleY;

                        path.cubicTo((float) x2, (float) y2, (float) x3, (float) y3, (float) pathX, (float) pathY);

                        if (init) {
                            init = false;
                            startX = pathX;
                            startY = pathY;
                        }
                    }
                }

                // Paths with fill mode None are only stroked.
                if (pathBuilder.getFillMode() != PathFillMode.None) {
                    // fillPaint is shared by every path, so its colour is saved here and restored
                    // after the fill.
                    int originColor = fillPaint.getColor();

                    //change the color if fillmode is Darken, DarkenLess, Lighten, LightenLess
                    PathFillMode fillMode = pathBuilder.getFillMode();
                    int fillColor = 0;
                    // Darken scales each channel by 3/5 (200 becomes 120) and DarkenLess by 4/5
                    // (200 becomes 160). Lighten moves each channel 102/255 of the way to 255 (100
                    // becomes 162) and LightenLess 51/255 (100 becomes 131). Color.rgb makes the
                    // result opaque. Any other mode leaves fillColor at 0, fully transparent.
                    switch (fillMode) {
                    case Norm:
                        fillColor = originColor;
                        break;
                    case Darken:
                        fillColor = Color.rgb(Color.red(originColor) * 3 / 5, Color.green(originColor) * 3 / 5,
                                Color.blue(originColor) * 3 / 5);
                        break;
                    case DarkenLess:
                        fillColor = Color.rgb(Color.red(originColor) * 4 / 5, Color.green(originColor) * 4 / 5,
                                Color.blue(originColor) * 4 / 5);
                        break;
                    case Lighten: {
                        int red = Color.red(originColor);
                        int green = Color.green(originColor);
                        int blue = Color.blue(originColor);
                        fillColor = Color.rgb(red + (255 - red) * 102 / 255, green + (255 - green) * 102 / 255,
                                blue + (255 - blue) * 102 / 255);
                        break;
                    }
                    case LightenLess: {
                        int red = Color.red(originColor);
                        int green = Color.green(originColor);
                        int blue = Color.blue(originColor);
                        fillColor = Color.rgb(red + (255 - red) * 51 / 255, green + (255 - green) * 51 / 255,
                                blue + (255 - blue) * 51 / 255);
                        break;
                    }
                    default:
                        break;
                    }

                    fillPaint.setColor(fillColor);

                    // Non-gradient FillBase fills are drawn only when they are pattern fills.
                    // Gradients and all other fills take the plain drawPath below, which uses the
                    // shader or colour that applyFill set.
                    if (FillBase.class.isInstance(fillModel.getValue())
                                && !GradientFill.class.isInstance(fillModel.getValue())) {
                        if (PatternFill.class.isInstance(fillModel.getValue())) {
                            PatternFill patternFill = (PatternFill) fillModel.getValue();
                            switch ((PathShadeType) patternFill.getPathShade().getType()) {
                            case Circle:
                            case Shape:
                                // Circle and Shape shading use the radial shader already set on
                                // fillPaint by applyFill.
                                canvas.drawPath(path, fillPaint);
                                break;
                            case Rectangle:
                                // Nothing is drawn until rectShaders has built both its shaders
                                // and its clip paths.
                                if (rectShaders.getShaders() == null || rectShaders.getShaders().length <= 0 ||
                                        rectShaders.getClipPaths() == null || rectShaders.getClipPaths().length <= 0) {
                                    break;
                                }
                                // Each of the four passes clips to one region and paints it with
                                // that region's shader. save and restore keep the clips from
                                // piling up.
                                for (int i = 0; i < 4; i++) {
                                    canvas.save();
                                    canvas.clipPath(rectShaders.getClipPath(i));
                                    fillPaint.setShader(rectShaders.getShader(i));
                                    canvas.drawPath(path, fillPaint);
                                    canvas.restore();
                                }
                                break;
                            default:
                                break;
                            }
                        }
                    } else {
                        canvas.drawPath(path, fillPaint);
                    }
                    fillPaint.setColor(originColor);
                }

                // The stroke is drawn after the fill, so the outline sits on top.
                if (pathBuilder.isStroked() && strokePaint != null) {
                    canvas.drawPath(path, strokePaint);
                }
            }
        }
    }

    /**
     * Turns the polar angle of a ray from the ellipse centre into the ellipse's parametric angle
     * t, where x = w*cos(t). The angle is first brought into [0, 360) while counting whole turns.
     * Example: w = 2, h = 1 and 45 degrees give acos(1/sqrt(5)), about 63.43 degrees. When w
     * equals h, the angle comes back unchanged.
     */
    private static double toEllipseAngle(double w, double h, double angle) {
        int besidesCount = 0;
        double ret = angle;

        while (ret < 0) {
            ret += 360d;
            besidesCount--;
        }

        while (ret >= 360d) {
            ret -= 360d;
            besidesCount++;
        }

        // tan is infinite here, and these angles are the same in both forms.
        if (ret == 90d || ret == 270d) {
            return angle;
        }

        double result = 0d;

        if (ret >= 0d && ret < 90d) {
            // The first quadrant
            result = Math.toDegrees(Math.acos((w * h)
                    / (Math.sqrt((w * w) * Math.tan(Math.toRadians(ret))
                            * Math.tan(Math.toRadians(ret)) + h * h) * w)));
        } else if (ret > 90d && ret <= 180d) {
            // The second quadrant
            result = Math.toDegrees(Math.acos((-(w * h))
                    / (Math.sqrt((w * w) * Math.tan(Math.toRadians(ret))
                            * Math.tan(Math.toRadians(ret)) + (h * h)) * w)));
        } else if (ret > 180d && ret < 270d) {
            // The third quadrant.
            result = 360d - Math.toDegrees(Math.acos((-(w * h))
                    / (Math.sqrt((w * w) * Math.tan(Math.toRadians(ret))
                            * Math.tan(Math.toRadians(ret)) + (h * h)) * w)));
        } else if (ret > 270d && ret <= 360d) {
            // The fourth quadrant
            result = 360d - Math.toDegrees(Math.acos((w * h)
                    / (Math.sqrt((w * w) * Math.tan(Math.toRadians(ret))
                            * Math.tan(Math.toRadians(ret)) + (h * h)) * w)));
        } else {
            // Only a NaN angle fails every range test above, and it is returned as given.
            return angle;
        }

        // Whole turns are added back, so 405 degrees returns 360 plus the converted 45.
        return besidesCount * 360 + result;
    }

    /**
     * Accepts null and swallows IOException, so closing in a finally block never replaces the
     * decode result with an exception.
     */
    private static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            // nothing more to do
        }
    }

    protected void applyFill(Paint paint) {
        // reset clears any shader, colour filter and alpha left from an earlier call before the
        // fill is rebuilt.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Style.FILL);

        Slide host = getHost();
        Fill fill = (Fill) fillModel.getValue();
        if (fill != null) {
            if (ObjectRef.class.isInstance(fill)) {
                ColorValue cv = ((ObjectRef) fill).getColor();
                // The style-colour placeholder takes its colour from colorMap. The auto value
                // gives colour 0, fully transparent.
                if (cv.matches(ColorValue.styleColor) && colorMap.getValue() != null) {
                    int color = ((ColorValue) colorMap.getValue()).resolve(host.getColorScheme());
                    paint.setColor(color);

                } else if (!cv.matches(ColorValue.autoValue)) {
                    int color = cv.resolve(host.getColorScheme());
                    paint.setColor(color);
                } else {
                    paint.setColor(0);
                }
            } else if (TwoPartProperty.class.isInstance(fill)) {
                // Fill is a picture.
                TwoPartProperty twoPartProperty = (TwoPartProperty) fill;
                MediaReference reference = twoPartProperty.getImageReference();
                ImagePart imagePart = host.getImages().findImage(reference);
                if (imagePart != null) {
                    Bitmap bitmap;
                    // A tiled picture uses the bitmap at its own size, repeated both ways.
                    // Otherwise the bitmap is scaled to the view size and mirrored vertically past
                    // its edge.
                    if (twoPartProperty.isTiled()) {
                        bitmap = getContext().getImageCache().getBitmap(imagePart, reference);
                    } else {
                        bitmap = getContext().getImageCache().getScaledBitmap(imagePart, reference, (int) getWidth(),
                                (int) getHeight());
                    }
                    if (bitmap != null) {
                        // Opaque black, so the paint's own alpha does not fade the bitmap shader.
                        paint.setColor(Color.BLACK);
                        if (twoPartProperty.isTiled()) {
                            paint.setShader(new BitmapShader(bitmap, TileMode.REPEAT, TileMode.REPEAT));
                        } else {
                            paint.setShader(new BitmapShader(bitmap, TileMode.REPEAT, TileMode.MIRROR));
                        }
                    }
                } else {
                    paint.setColor(0);
                }
            } else if (FillBase.class.isInstance(fill)) {
                Shader shader = null;
                if (GradientFill.class.isInstance(fill)) {
                    // The builder receives height before width, in this order.
                    shader = GradientBuilder.createLinearGradient((GradientFill) fill, getHost().getColorScheme(),
                            getHeight(), getWidth(), (ColorValue) colorMap.getValue());
                    paint.setShader(shader);
                } else if (PatternFill.class.isInstance(fill)) {
                    PatternFill gradient = (PatternFill) fill;
                    switch ((PathShadeType) gradient.getPathShade().getType()) {
                    case Circle:
                    case Shape: {
                        shader = GradientBuilder.createRadialGradient(gradient, getHost().getColorScheme(),
                                getHeight(), getWidth(), (ColorValue) colorMap.getValue());
                        paint.setShader(shader);
                        break;
                    }
                    // Rectangle shading sets no shader on the paint. draw uses the four shaders
                    // kept in rectShaders instead.
                    case Rectangle:
                        rectShaders.buildGradients(gradient, getHost().getColorScheme(), getHeight(), getWidth(),
                                (ColorValue) colorMap.getValue());
                        break;
                    default:
                        break;
                    }
                }
            } else if (PictureFill.class.isInstance(fill)) {
                PictureFill pictureFill = (PictureFill) fill;
                ColorValue colorTo = pictureFill.getColorTo();
                ColorValue colorFrom = pictureFill.getColorFrom();
                ImageRef imageRef = pictureFill.getImage();

                // The colour matrix is built from the two resolved colours and recolours the
                // decoded image through a ColorMatrixColorFilter.
                float[] colorMatrix = GradientBuilder.createColorMatrix(colorFrom.resolve(getHost().getColorScheme()),
                        colorTo.resolve(getHost().getColorScheme()));

                Bitmap bitmap;
                // The image is read from internal resources by name, not from the slide's parts.
                InputStream stream = InternalResource.open(imageRef.getResourceName());
                try {
                    bitmap = BitmapFactory.decodeStream(stream);
                } finally {
                    closeQuietly(stream);
                }

                if (bitmap != null) {
                    ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    paint.setColorFilter(colorFilter);
                    paint.setShader(new BitmapShader(bitmap, TileMode.REPEAT, TileMode.REPEAT));
                } else {
                    paint.setColor(0);
                }
            } else {
                paint.setColor(0);
            }
        } else {
            paint.setColor(0);
        }

        //set alpha for fill color
        if (fill != null && fill.getAlpha() != null) {
            paint.setAlpha((int) ((fill.getAlpha().getAmount() / 1000f) / 100f * 255));
        }

    }

    /**
     * Builds strokePaint from the first non-null values along lineStyle. A NullProperty fill means
     * no line, so the paint is left transparent.
     */
    private void updateStrokePaint() {
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Style.STROKE);

        if (!(lineStyle.getFill() instanceof NullProperty)) {
            // setup line cap and join
            Cap cap;
            switch ((LineCap) lineStyle.getCap()) {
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
                cap = null;
                break;
            }
            strokePaint.setStrokeCap(cap);
            Join join;
            switch ((LineJoin) lineStyle.getJoin()) {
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
                join = null;
                break;
            }
            strokePaint.setStrokeJoin(join);
            // The miter limit is stored in thousandths: 800000 becomes 800.
            strokePaint.setStrokeMiter(lineStyle.getMiterLimit() / 1000f);
            strokePaint.setStrokeWidth(getContext().toPixels(lineStyle.getWidth()));
            // setup dash style
            LineDash ld = lineStyle.getDash();
            // Empty and solid dashes are told apart by class, and for both no path effect is set.
            if (ld != null && (!LineDash.EMPTY.getClass().isInstance(ld)) && (!LineDash.SOLID.getClass().isInstance(ld))) {
                int[] pattern = ld.getPattern();
                float lineWidth = getContext().toPixels(lineStyle.getWidth());
                float[] intervals = new float[pattern.length];

                // Dash lengths are multiples of the line width: pattern {3, 1} at width 2 px gives
                // intervals {6, 2}.
                for (int i = 0; i != pattern.length; i++) {
                    intervals[i] = pattern[i] * lineWidth;
                }

                strokePaint.setPathEffect(new DashPathEffect(intervals, 2.0f));
            }

            // setup color scheme
            Slide host = getHost();
            Fill fill = lineStyle.getFill();
            if (ObjectRef.class.isInstance(fill)) {
                ColorValue cv = ((ObjectRef) fill).getColor();
                // The style-colour placeholder uses the line reference colour, not the fill's. The
                // auto value gives transparent.
                if (cv.matches(ColorValue.styleColor) && effectColorMap.getValue() != null) {
                    int color = ((ColorValue) effectColorMap.getValue()).resolve(host.getColorScheme());
                    strokePaint.setColor(color);
                } else {
                    if (cv.matches(ColorValue.autoValue)) {
                        strokePaint.setColor(0);
                    } else {
                        int color = cv.resolve(host.getColorScheme());
                        strokePaint.setColor(color);
                    }
                }

                // Alpha follows the same thousandths-of-a-percent scale as the fill alpha and is
                // applied only for this colour fill.
                if (((ObjectRef) fill).getAlpha() != null) {
                    int alpha =  (int) (((ObjectRef) fill).getAlpha().getAmount() / 1000f / 100f * 255);
                    strokePaint.setAlpha(alpha);
                }
            } else if (GradientFill.class.isInstance(fill)) {
                Shader shader = GradientBuilder.createLinearGradient((GradientFill) fill, getHost().getColorScheme(),
                        getHeight(), getWidth(), (ColorValue) colorMap.getValue());
                strokePaint.setShader(shader);
            } else if (PatternFill.class.isInstance(fill)) {
                PatternFill gradient = (PatternFill) fill;
                switch ((PathShadeType) gradient.getPathShade().getType()) {
                case Circle:
                case Shape:
                    Shader shader = GradientBuilder.createRadialGradient(gradient, getHost().getColorScheme(),
                            getHeight(), getWidth(), (ColorValue) colorMap.getValue());
                    strokePaint.setShader(shader);
                    break;
                case Rectangle:
                    // Rectangle-shaded line fills build circleShaders and set no shader on
                    // strokePaint.
                    circleShaders.buildGradients(gradient, getHost().getColorScheme(), getHeight(), getWidth(),
                            (ColorValue) colorMap.getValue());
                    break;
                default:
                    break;
                }
            } else if (PictureFill.class.isInstance(fill)) {
                PictureFill pictureFill = (PictureFill) fill;

                ColorValue colorTo = pictureFill.getColorTo();
                ColorValue colorFrom = pictureFill.getColorFrom();
                ImageRef imageRef = pictureFill.getImage();

                float[] matrix = GradientBuilder.createColorMatrix(colorFrom.resolve(getHost().getColorScheme()),
                        colorTo.resolve(getHost().getColorScheme()));

                Bitmap bitmap;
                InputStream stream = InternalResource.open(imageRef.getResourceName());
                try {
                    bitmap = BitmapFactory.decodeStream(stream);
                } finally {
                    closeQuietly(stream);
                }
                if (bitmap != null) {
                    ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(matrix);
                    strokePaint.setColorFilter(colorFilter);
                    strokePaint.setShader(new BitmapShader(bitmap, TileMode.REPEAT, TileMode.REPEAT));
                } else {
                    strokePaint.setColor(0);
                }
            }
        } else {
            strokePaint.setColor(0);
        }
    }

    @Override
    public void merge(ShapeView other) {
        super.merge(other);

        // Only another ShapeView2 has the nodes needed to act as parents.
        Debug.assertTrue(ShapeView2.class.isInstance(other));

        ShapeView2 shapeView = (ShapeView2) other;
        // Each node takes the other view's node as its parent, and each dependent part is rebuilt
        // right after its nodes are linked: first geometry, then fill, then stroke.
        geometry.setParent(shapeView.geometry);

        initGeometry();

        fillModel.setParent(shapeView.fillModel);
        colorMap.setParent(shapeView.colorMap);

        applyFill(fillPaint);

        // Linking at the tail keeps this view's own line and theme line ahead of the other view's
        // chain.
        lineStyle.getTail().setParent(shapeView.lineStyle);
        effectColorMap.setParent(shapeView.effectColorMap);

        updateStrokePaint();

        // The new paints and geometry take effect on the next draw.
        invalidate();
    }

    /**
     * Protected and called from the constructor. It rebuilds both gradient builders, all value
     * nodes and both paints from the shape and the slide's theme.
     */
    protected void updateMatrix() {
        rectShaders = new GradientBuilder();
        circleShaders = new GradientBuilder();

        AutoShape host = (AutoShape) getShape();
        Slide context = getHost();
        PathContainer pathContainer = ((AutoShape) getShape()).getPathContainer();
        ShapeGeometry shapeGeometry = null;

        if (pathContainer != null) {
            shapeGeometry = pathContainer.getGeometry();
        }

        // fall back to a rectangle if the shape has no path data
        shapeGeometry = (shapeGeometry == null) ? GeometryFactory.create("Rect") : shapeGeometry;
        geometry = new ValueNode(shapeGeometry);

        initGeometry();

        //fill matrix
        Fill fillStyle = host.getFill();
        // With no explicit fill, the fill from the shape's style in the slide theme is used.
        if (fillStyle == null) {
            fillStyle = host.getStyleFill(context.getTheme());
        }

        fillModel = new ValueNode(fillStyle);
        colorMap = new ValueNode(host.getFillRefColor());
        fillPaint = new Paint();
        applyFill(fillPaint);

        // line matrix
        lineStyle = new ShapeStyleChain(host.getLine());
        LineEnds lineEnds = host.getStyleLine(context.getTheme());
        // The theme's line style becomes the parent link, so missing properties of the shape's own
        // line come from it.
        if (lineEnds != null) {
            lineStyle.setParent(new ShapeStyleChain(lineEnds));
        }
        effectColorMap = new ValueNode(host.getLineRefColor());
        strokePaint = new Paint();
        updateStrokePaint();

    }

    /**
     * Returns the geometry's own bounds if it has them, else a rectangle covering the whole view
     * at the origin with width and height truncated to ints.
     */
    protected final Rect2 getShapeBounds() {
        Rect2 anchor = ((ShapeGeometry) geometry.getValue()).getBounds();
        if (anchor == null) {
            anchor = new Rect2(0, 0, (int) getWidth(), (int) getHeight());
        }

        return anchor;
    }

}

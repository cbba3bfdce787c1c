/*
 * Wraps a ShapeProperty and exposes its wrap mode, fill, outline, text margins and transform as
 * pixels, degrees and flags, while subclasses supply the single-or-group structure, cloning and
 * refresh behaviour. Layout code stores a text-flow position with updateLeftTop, and the geometry
 * methods combine it with the stored offset, size, flips and rotation through an Android Matrix.
 * ShapePoints and mapPoint send local points out to page space, preMapPoint undoes mapPoint, and
 * ShapeBounds gives the axis-aligned box of the transformed shape. Many accessors dereference the
 * transform and its sub-properties without null checks, so the property must carry them.
 */
package com.lanrobex.office.word.content;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.lanrobex.office.drawing.util.Rectangle;
import com.lanrobex.office.drawing.util.Rectangle2D;
import com.lanrobex.office.wio.docmodel.geometry.DegreeProperty;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.LineProperty;
import com.lanrobex.office.wio.docmodel.geometry.LockProperty;
import com.lanrobex.office.wio.docmodel.geometry.PercentageProperty;
import com.lanrobex.office.wio.docmodel.geometry.ShapeProperty;
import com.lanrobex.office.wio.docmodel.geometry.ShapeTextProperty;
import com.lanrobex.office.wio.docmodel.geometry.TransformProperty;
import com.lanrobex.office.wio.docmodel.geometry.WrapProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapeAroundType;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapeGroupingType;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapePropertyType;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.property.CustomGeometryProperty;
import com.lanrobex.office.word.geometry.property.GeometryProperty;
import com.lanrobex.office.word.geometry.property.PresetGeometryProperty;

import java.io.Serializable;
import java.util.List;

public abstract class Shape implements Serializable, Cloneable {

    private static final long serialVersionUID = -3474018467825835973L;
    /**
     * Backing model that every accessor and update method reads or writes through; it is stored
     * exactly as passed to the constructor.
     */
    protected ShapeProperty shapeProperty;
    /**
     * Position set by updateLeftTop; for FloatOverText, LineInTextBelow, Square, Tight and Through
     * it replaces OffsetX/OffsetY as the translation, and for Inline and TopAndBottom it is where
     * the top-left of ShapeBounds ends up.
     */
    protected float wordX, wordY;
    /**
     * Starts false and is reported by needRefresh(); nothing in this class sets it.
     */
    protected boolean needRefresh = false;

    public boolean needRefresh(){
        return needRefresh;
    }
    public abstract void refresh();

    public abstract void unrefresh();

    public Shape(final ShapeProperty shapeProperty) {
        this.shapeProperty = shapeProperty;
    }

    public ShapePropertyType ShapePropertyType() {
        return shapeProperty.getShapePropertyType().getValue();
    }

    /**
     * True only when the grouping type is InlineImage and there is no rotation or flip, and the
     * outline fill is not a pattern, a gradient or a translucent solid fill.
     */
    public boolean isInlineImage() {
        if (shapeProperty.getShapeGroupingType() != null && ShapeGroupingType.InlineImage == shapeProperty.getShapeGroupingType().getValue()) {
            if (!this.hasTransformAction() && !isPatternLine() && !isGradientLine() && !isAlphaSolidLine()){
                return true;
            }
        }
        return false;
    }

    /**
     * A rotation of exactly 0 degrees counts as none, so any non-zero angle or either flip makes
     * this true.
     */
    private boolean hasTransformAction(){
        if(Rotaion()==0 && !this.VerticalFlip() && !this.HorizontalFlip()){
            return false;
        }
        return true;
    }

    private boolean isPatternLine(){
        if(getShapeOutline()!=null && getShapeOutline().getFill()!=null)
            if(FillProperty.PatternFill.class.isInstance(getShapeOutline().getFill()))
                return true;

        return false;
    }

    private boolean isGradientLine(){
        if(getShapeOutline()!=null && getShapeOutline().getFill()!=null)
            if(FillProperty.GradientFill.class.isInstance(getShapeOutline().getFill()))
                return true;

        return false;
    }

    /**
     * A solid outline counts as translucent when its opacity is present and differs from 100000; a
     * missing opacity does not count.
     */
    private boolean isAlphaSolidLine(){
        if(getShapeOutline()!=null && getShapeOutline().getFill()!=null)
            if(FillProperty.SolidFill.class.isInstance(getShapeOutline().getFill())){
                FillProperty.SolidFill lineSolidFill = (FillProperty.SolidFill)getShapeOutline().getFill();
                PercentageProperty lineFillOpacity = lineSolidFill.getFillOpacity();
                if(lineFillOpacity!=null && lineFillOpacity.getPercentageRepresentValue()!=100000)
                    return true;
            }

        return false;
    }

    public boolean isPreset() {
        return PresetGeometryProperty.class.isInstance(shapeProperty.getGeometryProperty());
    }

    public boolean isCustom() {
        return CustomGeometryProperty.class.isInstance(shapeProperty.getGeometryProperty());
    }

    /**
     * Guards AroundType(), which dereferences the around type without a null check; this method
     * itself still needs a non-null transform.
     */
    public boolean HasAroundType() {
        if (shapeProperty.getShapeTransform().getAroundType() != null) {
            return true;
        }
        return false;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric text, so an id such as
     * "abc" yields 0.
     */
    public int ShapeID() {
        // shape ids are numbers (the .doc shape id, the docx drawing id)
        try {
            return Integer.parseInt(shapeProperty.getShapeId().getValue());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String ShapeName() {
        return shapeProperty.getShapeName();
    }

    public short ShapeType() {
        return shapeProperty.getShapeType();
    }

    public ShapeAroundType AroundType() {
        return shapeProperty.getShapeTransform().getAroundType().getValue();
    }

    public boolean hasShapeWrap() {
        if (shapeProperty.getShapeTransform() != null && shapeProperty.getShapeTransform().getShapeWrap() != null) {
            return true;
        }
        return false;
    }

    public WrapProperty getShapeWrap() {
        return shapeProperty.getShapeTransform().getShapeWrap();
    }

    /**
     * Each isWrap* method first checks hasShapeWrap, then compares the wrap's own around type,
     * which can differ from the transform-level AroundType() used by the geometry methods.
     */
    public boolean isWrapInline() {
        if (hasShapeWrap() && ShapeAroundType.Inline == shapeProperty.getShapeTransform().getShapeWrap().getAroundType().getValue()) {
            return true;
        }
        return false;
    }

    public boolean isWrapSquare() {
        if (hasShapeWrap() && ShapeAroundType.Square == shapeProperty.getShapeTransform().getShapeWrap().getAroundType().getValue()) {
            return true;
        }
        return false;
    }

    public boolean isWrapTight() {
        if (hasShapeWrap() && ShapeAroundType.Tight == shapeProperty.getShapeTransform().getShapeWrap().getAroundType().getValue()) {
            return true;
        }
        return false;
    }

    public boolean isWrapThrough() {
        if (hasShapeWrap() && ShapeAroundType.Through == shapeProperty.getShapeTransform().getShapeWrap().getAroundType().getValue()) {
            return true;
        }
        return false;
    }

    public boolean isWrapTopAndBottom() {
        if (hasShapeWrap() && ShapeAroundType.TopAndBottom == shapeProperty.getShapeTransform().getShapeWrap().getAroundType().getValue()) {
            return true;
        }
        return false;
    }

    public boolean isWrapLineInTextBelow() {
        if (hasShapeWrap() && ShapeAroundType.LineInTextBelow == shapeProperty.getShapeTransform().getShapeWrap().getAroundType().getValue()) {
            return true;
        }
        return false;
    }

    public boolean isWrapFloatOverText() {
        if (hasShapeWrap() && ShapeAroundType.FloatOverText == shapeProperty.getShapeTransform().getShapeWrap().getAroundType().getValue()) {
            return true;
        }
        return false;
    }

    public LockProperty getShapeProtection() {
        return shapeProperty.getShapeProtection();
    }

    public TransformProperty getShapeTransform() {
        return shapeProperty.getShapeTransform();
    }

    public Geometry getGeometry() {
        return shapeProperty.getGeometry();
    }

    public GeometryProperty getGeometryProperty() {
        return shapeProperty.getGeometryProperty();
    }

    public FillProperty getShapeFill() {
        return shapeProperty.getShapeFill();
    }

    public LineProperty getShapeOutline() {
        return shapeProperty.getShapeOutline();
    }

    public ShapeTextProperty getShapeText() {
        return shapeProperty.getShapeText();
    }

    /**
     * Needs both the text property and its text-box content; a text property with no content
     * counts as no text.
     */
    public boolean hasShapeText() {
        if (shapeProperty.getShapeText() != null && shapeProperty.getShapeText().getTxbxContent() != null) {
            return true;
        }
        return false;
    }

    /**
     * The margin methods call getShapeText() unguarded, so they need a non-null text property.
     */
    public long LeftMargin() {
        return UnitUtils.shapeUnitsToPixels(getShapeText().getLeftMargin());
    }

    public long TopMargin() {
        return UnitUtils.shapeUnitsToPixels(getShapeText().getTopMargin());
    }

    public long RightMargin() {
        return UnitUtils.shapeUnitsToPixels(getShapeText().getRightMargin());
    }

    public long BottomMargin() {
        return UnitUtils.shapeUnitsToPixels(getShapeText().getBottomMargin());
    }


    public ShapeProperty getShapeProperty() {
        return shapeProperty;
    }


    public void updateShapeId(StringProperty shapeId) {
        shapeProperty.updateShapeId(shapeId);
    }

    public void updateWidth(WidthProperty width) {
        shapeProperty.updateWidth(width);
    }

    public void updateHeight(WidthProperty height) {
        shapeProperty.updateHeight(height);
    }

    public void updateRotation(DegreeProperty rotation) {
        shapeProperty.updateRotation(rotation);
    }

    public void updateHorizontalFlip(BooleanProperty horizontalFlip) {
        shapeProperty.updateHorizontalFlip(horizontalFlip);
    }

    public void updateVerticalFlip(BooleanProperty verticalFlip) {
        shapeProperty.updateVerticalFlip(verticalFlip);
    }

    /**
     * Layout position only; it does not change the stored offsets, and later geometry calls read
     * it.
     */
    public void updateLeftTop(float x, float y) {
        this.wordX = x;
        this.wordY = y;
    }

    public float WordX() {
        return wordX;
    }

    public float WordY() {
        return wordY;
    }

    /**
     * Returns ten floats: the mapped top-left, top-right, bottom-left and bottom-right corners,
     * then a point 50 pixels above the top-centre, all through the same flip, translate, rotate
     * and optional recentre steps.
     */
    public float[] ShapePoints() {
        Matrix matrix = new Matrix();

        float x = OffsetX();
        float y = OffsetY();
        float w = Width();
        float h = Height();
        float r = Rotaion();

        matrix.reset();

        // Flips mirror about the shape's own centre line in local coordinates, before translation;
        // a zero or negative size skips that flip.
        if (HorizontalFlip() && w > 0)
            matrix.postScale(-1, 1, w / 2, 0);
        if (VerticalFlip() && h > 0)
            matrix.postScale(1, -1, 0, h / 2);

        // Needs a non-null around type; these five modes place the shape at wordX/wordY, while the
        // rest use the stored offset.
        ShapeAroundType aroundType = this.AroundType();
        if (ShapeAroundType.LineInTextBelow == aroundType
                || ShapeAroundType.FloatOverText == aroundType
                || ShapeAroundType.Square == aroundType
                || ShapeAroundType.Tight == aroundType
                || ShapeAroundType.Through == aroundType) {
            matrix.postTranslate(wordX, wordY);
        } else {
            matrix.postTranslate(x, y);
        }
        // The pivot is the center of the translated rectangle.
        float[] center = new float[]{w / 2.0f, h / 2.0f};
        // Mapping the local centre through the flip-and-translate matrix gives the pivot in page
        // space, so the shape turns about its own middle whichever translation was chosen.
        matrix.mapPoints(center);
        matrix.postRotate(r, center[0], center[1]);

        // Moves the shape so the centre of its rotated bounds sits where a box at wordX/wordY
        // would centre. Example: 100x50 at offset (0,0) rotated 90 has bounds 50x100; with wordX
        // 10 and wordY 20, dx is 10+25-50 = -15 and dy is 20+50-25 = 45.
        if (ShapeAroundType.Inline == aroundType || ShapeAroundType.TopAndBottom == aroundType) {
            Rectangle shapeBounds = this.ShapeBounds();
            float dx = (wordX + shapeBounds.width / 2) - (x + w / 2.0f);
            float dy = (wordY + shapeBounds.height / 2) - (y + h / 2.0f);
            matrix.postTranslate(dx, dy);
        }

        float[] srcPoints = new float[]{0, 0, w, 0, 0, h, w, h, w/2, -50};
        matrix.mapPoints(srcPoints);
        return srcPoints;
    }

    /**
     * Maps a point from the shape's local coordinates through steps like those of ShapePoints.
     */
    public float[] mapPoint(float pointX, float pointY) {
        Matrix matrix = new Matrix();

        float x = OffsetX();
        float y = OffsetY();
        float w = Width();
        float h = Height();
        float r = Rotaion();

        // With no flip and no rotation the input comes back in a new array untouched, with no
        // translation by offset or wordX/wordY.
        if (!(HorizontalFlip() || VerticalFlip() || Rotaion() != 0)) {
            return new float[]{pointX, pointY};
        }

        matrix.reset();

        if (HorizontalFlip() && w > 0)
            matrix.postScale(-1, 1, w / 2, 0);
        if (VerticalFlip() && h > 0)
            matrix.postScale(1, -1, 0, h / 2);

        ShapeAroundType aroundType = this.AroundType();
        if (ShapeAroundType.LineInTextBelow == aroundType
                || ShapeAroundType.FloatOverText == aroundType
                || ShapeAroundType.Square == aroundType
                || ShapeAroundType.Tight == aroundType
                || ShapeAroundType.Through == aroundType) {
            matrix.postTranslate(wordX, wordY);
        } else {
            matrix.postTranslate(x, y);
        }
        // Unlike ShapePoints, the pivot here is always the centre at the stored offset, even when
        // the translation used wordX/wordY.
        matrix.postRotate(r, x + w / 2.0f, y + h / 2.0f);

        if (ShapeAroundType.Inline == aroundType || ShapeAroundType.TopAndBottom == aroundType) {
            Rectangle shapeBounds = this.ShapeBounds();
            float dx = (wordX + shapeBounds.width / 2) - (x + w / 2.0f);
            float dy = (wordY + shapeBounds.height / 2) - (y + h / 2.0f);
            matrix.postTranslate(dx, dy);
        }

        float[] srcPoints = new float[]{pointX, pointY};
        matrix.mapPoints(srcPoints);
		return srcPoints;
	}

    /**
     * Applies the inverse of mapPoint's matrix: the same steps in reverse order, with each
     * translation and the angle negated, so feeding a mapPoint result back returns the local
     * point.
     */
    public float[] preMapPoint(float pointX, float pointY) {
        Matrix matrix = new Matrix();

        float x = OffsetX();
        float y = OffsetY();
        float w = Width();
        float h = Height();
        float r = Rotaion();

        if (!(HorizontalFlip() || VerticalFlip() || Rotaion() != 0)) {
            return new float[]{pointX, pointY};
        }

        matrix.reset();

        ShapeAroundType aroundType = this.AroundType();
        if (ShapeAroundType.Inline == aroundType || ShapeAroundType.TopAndBottom == aroundType) {
            Rectangle shapeBounds = this.ShapeBounds();
            float dx = (wordX + shapeBounds.width / 2) - (x + w / 2.0f);
            float dy = (wordY + shapeBounds.height / 2) - (y + h / 2.0f);
            // Undone first because mapPoint applied this shift last; dx and dy are computed
            // exactly as in mapPoint.
            matrix.postTranslate(-dx, -dy);
        }
        // Same pivot as mapPoint, so the opposite angle cancels its rotation.
        matrix.postRotate(-r, x + w / 2.0f, y + h / 2.0f);

        if (ShapeAroundType.LineInTextBelow == aroundType
                || ShapeAroundType.FloatOverText == aroundType
                || ShapeAroundType.Square == aroundType
                || ShapeAroundType.Tight == aroundType
                || ShapeAroundType.Through == aroundType) {
            matrix.postTranslate(-wordX, -wordY);
        } else {
            matrix.postTranslate(-x, -y);
        }


        // Flips are their own inverse and commute with each other, so the same scales are simply
        // applied last.
        if (VerticalFlip() && h > 0)
            matrix.postScale(1, -1, 0, h / 2);
        if (HorizontalFlip() && w > 0)
            matrix.postScale(-1, 1, w / 2, 0);


        float[] srcPoints = new float[]{pointX, pointY};
        matrix.mapPoints(srcPoints);
		return srcPoints;
	}

    /**
     * Axis-aligned box around the flipped and rotated rectangle, always placed by the stored
     * offset and never by wordX/wordY. Example: 100x50 at (0,0) rotated 90 gives left 25, top -25,
     * width 50, height 100.
     */
    public Rectangle ShapeBounds() {
        Matrix matrix = new Matrix();

        float x = OffsetX();
        float y = OffsetY();
        float w = Width();
        float h = Height();
        float r = Rotaion();

        // Without rotation or flips the box is just offset plus size.
        if (!(HorizontalFlip() || VerticalFlip() || Rotaion() != 0)) {
            return new Rectangle2D.Double(x, y, w, h).getBounds();
        }

        matrix.reset();

        if (HorizontalFlip() && w > 0)
            matrix.postScale(-1, 1, w / 2, 0);
        if (VerticalFlip() && h > 0)
            matrix.postScale(1, -1, 0, h / 2);

        matrix.postTranslate(x, y);
        matrix.postRotate(r, x + w / 2.0f, y + h / 2.0f);

        RectF srcRect = new RectF(0, 0, w, h);
        RectF dstRect = new RectF();
        // mapRect gives the smallest axis-aligned RectF holding the four mapped corners, which is
        // why a rotated shape's bounds can be larger than its width and height.
        matrix.mapRect(dstRect, srcRect);

        float dstLeft = dstRect.left;
        float dstTop = dstRect.top;
        float dstWidth = dstRect.width();
        float dstHeight = dstRect.height();

        Rectangle2D ret = new Rectangle2D.Double(dstLeft, dstTop, dstWidth, dstHeight);

        return ret.getBounds();
	}

    public long Width() {
        return UnitUtils.shapeUnitsToPixels(this.getShapeTransform().getWidth());
    }

    public long Height() {
        return UnitUtils.shapeUnitsToPixels(this.getShapeTransform().getHeight());
    }

    public long OffsetX() {
        return UnitUtils.shapeUnitsToPixels(getShapeTransform().getOffsetX());
    }

    public long OffsetY() {
        return UnitUtils.shapeUnitsToPixels(getShapeTransform().getOffsetY());
    }

    public long ChildWidth() {
        return UnitUtils.shapeUnitsToPixels(getShapeTransform().getChildWidth());
    }

    public long ChildHeight() {
        return UnitUtils.shapeUnitsToPixels(getShapeTransform().getChildHeight());
    }

    public long ChildOffsetX() {
        return UnitUtils.shapeUnitsToPixels(getShapeTransform().getChildOffsetX());
    }

    public long ChildOffsetY() {
        return UnitUtils.shapeUnitsToPixels(getShapeTransform().getChildOffsetY());
    }

    /**
     * Divides the stored value by 60000, so 5400000 becomes 90; the result is used as degrees by
     * Matrix.postRotate.
     */
    public float Rotaion() {
        return (getShapeTransform().getRotation().getValue() / 60000f);
    }

    public boolean HorizontalFlip() {
        return getShapeTransform().getHorizontalFlip().getBooleanValue();
    }

    public boolean VerticalFlip() {
        return getShapeTransform().getVerticalFlip().getBooleanValue();
    }

    /**
     * True when the rotation lies strictly between 45 and 135 or between 225 and 315, and at the
     * boundaries as decided by the flips. Example: 90 gives true; 45 with no flips or both flips
     * gives true, but 45 with only a horizontal flip gives false; 135 or 315 gives true only when
     * exactly one flip is set.
     */
    public boolean IsSwapWH() {
        float rotation = Rotaion();
        boolean flipH = HorizontalFlip();
        boolean flipV = VerticalFlip();
        if ((45 < rotation && rotation < 135)
                || (225 < rotation && rotation < 315)
                || (flipH && flipV && (rotation == 45 || rotation == 225))
                || (!flipH && !flipV && (rotation == 45 || rotation == 225))
                || (flipH && !flipV && (rotation == 135 || rotation == 315))
                || (!flipH && flipV && (rotation == 135 || rotation == 315))) {
            return true;
        }
        return false;
    }

    /**
     * Subclasses say whether they are a single shape or a group and return their child shapes.
     */
    public abstract boolean isSingleShape();

    public abstract boolean isGroupShape();

    public abstract List<Shape> getChildren();


    @Override
    public abstract Shape clone() throws CloneNotSupportedException;
}

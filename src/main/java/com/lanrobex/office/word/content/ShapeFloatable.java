/*
 * Adapts a geometry drawable into a floating object anchored to a text span, so the layout can
 * place, move, layer and wrap text around a shape. Layout first calls computeBounds with a
 * position, which sizes the bounds from the drawable, moves the drawable's origin and records that
 * origin in mShapePosition; offsetBounds later shifts the bounds and re-syncs both, and
 * internalBounds reads the recorded origin. Wrap, offset and word-coordinate queries are answered
 * by the drawable's Shape, and the two relative-from checks combine the shape's around type with
 * the positioning stored in its wrap property.
 */
package com.lanrobex.office.word.content;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.lanrobex.office.drawing.util.Rectangle;
import com.lanrobex.office.wio.docmodel.geometry.WrapProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.HorizontalRelativePositioning;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapeAroundType;
import com.lanrobex.office.wio.docmodel.geometry.util.VerticalRelativePositioning;
import com.lanrobex.office.word.rendering.AbstractGeometryDrawable;
import com.lanrobex.office.word.rendering.WordLayout;

public class ShapeFloatable extends Floatable {

    /**
     * Drawable that owns the shape model, its inner layout and its parent layout; most queries
     * below go through it.
     */
    private AbstractGeometryDrawable mShapeDrawable;

    /**
     * Last origin given to the drawable, (0, 0) until computeBounds runs; internalBounds offsets
     * the shape size by it.
     */
    private Point mShapePosition = new Point(0, 0);

    public ShapeFloatable(Span span, AbstractGeometryDrawable shapeDrawable) {
        super(span);
        mShapeDrawable = shapeDrawable;
    }

    @Override
    public void draw(Canvas canvas) {
        mShapeDrawable.draw(canvas);
    }

    @Override
    public void computeBounds(int x, int y, int lineWidth) {
        // size holds width then height; with x=10, y=20 and a size of {100, 50} the bounds become
        // (10, 20, 110, 70).
        long[] size = mShapeDrawable.getSize();
        mBounds = new RectF(x, y, x + size[0], y + size[1]);
        // The drawable is moved to the same origin as the bounds so draw paints where the layout
        // placed the float.
        mShapeDrawable.update(x, y);
        mShapePosition.set(x, y);
    }

    @Override
    public RectF offsetBounds(int deltaX, int deltaY) {
        RectF result = super.offsetBounds(deltaX, deltaY);
        // 每次更新shape边界的时候，都要重新设定shape的原点，否则找不到所需的绘画位置。
        mShapeDrawable.update((int)mBounds.left, (int)mBounds.top);
        // Record the same truncated origin that was given to the drawable so internalBounds
        // follows the move; a left of 12.7 becomes 12.
        mShapePosition.set((int)mBounds.left, (int)mBounds.top);
        return result;
    }

    @Override
    public ShapeAroundType getShapeAroundType() {
        Shape shape = mShapeDrawable.getShape();
        // The around type is read from the shape transform here, while the relative-from checks
        // below read shape.AroundType().
        return shape.getShapeTransform().getAroundType().getValue();
    }

    @Override
    public int getLayerLevel() {
        ShapeAroundType aroundType = getShapeAroundType();
        // Layer order is decided by the around type alone, so changing the wrap mode also changes
        // the drawing layer.
        return aroundType.layerLevel();
    }

    @Override
    public String toString() {
        int layerLevel = getLayerLevel();
        return String.format("ShapeFloatable layerLevel:%d", layerLevel);
    }

    @Override
    public String getId() {
        // The id is derived from the anchor span's start, e.g. a span starting at 42 gives
        // "shape-42".
        return "shape-" + mSpan.start();
    }

    @Override
    public Drawable createDrawable(Context context) {
        return mShapeDrawable.createDrawableFromShape(context);
    }

    @Override
    public Rect internalBounds() {
        // Width and height come from the shape model but the origin comes from mShapePosition, so
        // bounds of 100x50 at position (10, 20) give Rect(10, 20, 110, 70).
        Rectangle shapeBounds = mShapeDrawable.getShape().ShapeBounds();
        Rect result = new Rect(0, 0, shapeBounds.width, shapeBounds.height);
        result.offset(mShapePosition.x, mShapePosition.y);
        return result;
    }

    @Override
    public long[] getOffset() {
        // Returns the shape's own offsets as {x, y} without unit conversion.
        long x = mShapeDrawable.getShape().OffsetX();
        long y = mShapeDrawable.getShape().OffsetY();
        return new long[] { x, y };
    }

    @Override
    public boolean isWrapInline() {
        return mShapeDrawable.getShape().isWrapInline();
    }

    @Override
    public boolean isWrapSquare() {
        return mShapeDrawable.getShape().isWrapSquare();
    }

    @Override
    public boolean isWrapTight() {
        return mShapeDrawable.getShape().isWrapTight();
    }

    @Override
    public boolean isWrapThrough() {
        return mShapeDrawable.getShape().isWrapThrough();
    }

    @Override
    public boolean isWrapTopAndBottom() {
        return mShapeDrawable.getShape().isWrapTopAndBottom();
    }

    @Override
    public boolean isWrapLineInTextBelow() {
        return mShapeDrawable.getShape().isWrapLineInTextBelow();
    }

    @Override
    public boolean isWrapFloatOverText() {
        return mShapeDrawable.getShape().isWrapFloatOverText();
    }

    @Override
    public boolean isVRelativeFromCharacter() {
        // Inline shapes and unlisted around types are never character-relative; each floating type
        // casts the wrap property to its matching subclass and is true only when its vertical
        // position is relative to Line. A wrap property of another subclass makes the cast throw
        // ClassCastException.
        Shape shape = mShapeDrawable.getShape();
        ShapeAroundType shapeAroundType = shape.AroundType();
        WrapProperty shapeWrap = shape.getShapeWrap();
        boolean isVRelativeFromCharacter = true;
        // Starting from true, each &= reduces to the comparison itself, so the result is exactly
        // the per-type check.
        switch (shapeAroundType) {
        case Inline:
            isVRelativeFromCharacter = false;
            break;
        case Square:
            WrapProperty.WrapSquare wrapSquare = (WrapProperty.WrapSquare) shapeWrap;
            isVRelativeFromCharacter &= wrapSquare.getPositionV()
                    .getRelativeFrom().getValue() == VerticalRelativePositioning.Line;
            break;
        case Tight:
            WrapProperty.WrapTight wrapTight = (WrapProperty.WrapTight) shapeWrap;
            isVRelativeFromCharacter &= wrapTight.getPositionV()
                    .getRelativeFrom().getValue() == VerticalRelativePositioning.Line;
            break;
        case Through:
            WrapProperty.WrapThrough wrapThrough = (WrapProperty.WrapThrough) shapeWrap;
            isVRelativeFromCharacter &= wrapThrough.getPositionV()
                    .getRelativeFrom().getValue() == VerticalRelativePositioning.Line;
            break;
        case TopAndBottom:
            WrapProperty.WrapTopAndBottom wrapTopAndBottom = (WrapProperty.WrapTopAndBottom) shapeWrap;
            isVRelativeFromCharacter &= wrapTopAndBottom.getPositionV()
                    .getRelativeFrom().getValue() == VerticalRelativePositioning.Line;
            break;
        case LineInTextBelow:
            WrapProperty.WrapLineInTextBelow wrapLineInTextBelow = (WrapProperty.WrapLineInTextBelow) shapeWrap;
            isVRelativeFromCharacter &= wrapLineInTextBelow.getPositionV()
                    .getRelativeFrom().getValue() == VerticalRelativePositioning.Line;
            break;
        case FloatOverText:
            WrapProperty.WrapFloatOverText wrapFloatOverText = (WrapProperty.WrapFloatOverText) shapeWrap;
            isVRelativeFromCharacter &= wrapFloatOverText.getPositionV()
                    .getRelativeFrom().getValue() == VerticalRelativePositioning.Line;
            break;
        default:
            isVRelativeFromCharacter = false;
            break;
        }
        return isVRelativeFromCharacter;
    }
    
    @Override
    public boolean isHRelativeFromCharacter() {
        // Mirrors isVRelativeFromCharacter but tests the horizontal position against Character
        // instead of Line, with the same cast per around type.
        Shape shape = mShapeDrawable.getShape();
        ShapeAroundType shapeAroundType = shape.AroundType();
        WrapProperty shapeWrap = shape.getShapeWrap();
        boolean isHRelativeFromCharacter = true;
        switch (shapeAroundType) {
        case Inline:
            isHRelativeFromCharacter = false;
            break;
        case Square:
            WrapProperty.WrapSquare wrapSquare = (WrapProperty.WrapSquare) shapeWrap;
            isHRelativeFromCharacter &= wrapSquare.getPositionH()
                    .getRelativeFrom().getValue() == HorizontalRelativePositioning.Character;
            break;
        case Tight:
            WrapProperty.WrapTight wrapTight = (WrapProperty.WrapTight) shapeWrap;
            isHRelativeFromCharacter &= wrapTight.getPositionH()
                    .getRelativeFrom().getValue() == HorizontalRelativePositioning.Character;
            break;
        case Through:
            WrapProperty.WrapThrough wrapThrough = (WrapProperty.WrapThrough) shapeWrap;
            isHRelativeFromCharacter &= wrapThrough.getPositionH()
                    .getRelativeFrom().getValue() == HorizontalRelativePositioning.Character;
            break;
        case TopAndBottom:
            WrapProperty.WrapTopAndBottom wrapTopAndBottom = (WrapProperty.WrapTopAndBottom) shapeWrap;
            isHRelativeFromCharacter &= wrapTopAndBottom.getPositionH()
                    .getRelativeFrom().getValue() == HorizontalRelativePositioning.Character;
            break;
        case LineInTextBelow:
            WrapProperty.WrapLineInTextBelow wrapLineInTextBelow = (WrapProperty.WrapLineInTextBelow) shapeWrap;
            isHRelativeFromCharacter &= wrapLineInTextBelow.getPositionH()
                    .getRelativeFrom().getValue() == HorizontalRelativePositioning.Character;
            break;
        case FloatOverText:
            WrapProperty.WrapFloatOverText wrapFloatOverText = (WrapProperty.WrapFloatOverText) shapeWrap;
            isHRelativeFromCharacter &= wrapFloatOverText.getPositionH()
                    .getRelativeFrom().getValue() == HorizontalRelativePositioning.Character;
            break;
        default:
            isHRelativeFromCharacter = false;
            break;
        }
        return isHRelativeFromCharacter;
    }

    public AbstractGeometryDrawable getGeometryDrawable() {
        return mShapeDrawable;
    }

    @Override
    public WordLayout getInnerWordLayout() {
        // Layout of the content inside the shape, as opposed to getOwnerLayout, which returns the
        // layout the shape sits in.
        return mShapeDrawable.getLayout();
    }

    @Override
    public WordLayout getOwnerLayout() {
        return mShapeDrawable.getParentWordLayout();
    }

    @Override
    public float WordX() {
        // Word coordinates come straight from the shape model, not from the computed bounds.
        return mShapeDrawable.getShape().WordX();
    }
    
    @Override
    public float WordY() {
        return mShapeDrawable.getShape().WordY();
    }

}

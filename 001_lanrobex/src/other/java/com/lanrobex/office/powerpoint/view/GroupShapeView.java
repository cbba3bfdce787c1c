/*
 * Builds the view for a group shape, whose children are drawn in their own scaled coordinate
 * space. The constructor works out two ratios from the group's style: getSpaceBefore over
 * getBulletSize, and getSpaceAfter over getBulletFont. It then creates one child view per child
 * shape through ShapeViewFactory and passes itself as their parent, so each child's size and
 * position are scaled by this group's getScaledWidth and getScaledHeight. draw applies the group's
 * own shape matrix, then a translation built from the style offsets, then draws every child inside
 * its own canvas save/restore. update repeats the matrix work for the group and for every child.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.lanrobex.office.powerpoint.picture.ShapeBase;
import com.lanrobex.office.powerpoint.text.element.GroupShapeNode;
import com.lanrobex.office.powerpoint.text.element.Shape;
import com.lanrobex.office.powerpoint.tablestyle.CharacterStyle;
import com.lanrobex.office.powerpoint.view.text.ViewContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupShapeView extends ShapeView
        implements ShapeParent {
    private double scaleX;
    private double scaleY;
    protected List<ShapeView> children;
    private Matrix transform;

    public GroupShapeView(ViewContext viewContext,
                          ShapeBase slideContext, GroupShapeNode groupShapeNode,
                          ShapeParent parent) {
        super(viewContext, slideContext, groupShapeNode,
                parent);
        CharacterStyle style = getProperties();
        float childWidth = style.getBulletSize();
        float childHeight = style.getBulletFont();
        // A zero divisor falls back to a ratio of 1.0 instead of dividing by zero. For example,
        // getSpaceBefore 200 over getBulletSize 100 gives scaleX 2.0.
        if (childWidth != 0.0F)
            this.scaleX = ((double) style.getSpaceBefore() / childWidth);
        else
            this.scaleX = 1.0D;
        if (childHeight != 0.0F)
            this.scaleY = ((double) style.getSpaceAfter() / childHeight);
        else
            this.scaleY = 1.0D;
        this.children = new ArrayList<ShapeView>();
        // Children must be built before updateTransform runs. Each child gets this group as its
        // parent, so its getScaleX and getScaleY read the scale factors set just above.
        if (shouldLoadChildren()) {
            Iterator<Shape> iterator = groupShapeNode.childIterator();
            while (iterator.hasNext())
                this.children.add(ShapeViewFactory.createShape(viewContext,
                        slideContext, iterator.next(), this));
        }
        updateTransform();
    }

    private void updateTransform() {
        CharacterStyle style = getProperties();
        this.transform = new Matrix();

        // The offset is the style value in pixels times the group's cumulative scale. It is
        // negated on the next line so that child coordinates start from that offset.
        float offsetX = (float) (getHost().toPixels(
                style.getLeftMargin()) * getScaledWidth());
        float offsetY = (float) (getHost().toPixels(
                style.getIndentLevel()) * getScaledHeight());
        this.transform.setTranslate(-offsetX, -offsetY);
    }

    @Override
    public final void update() {
        // The group's own matrix is rebuilt first, then the transform, then every child. The
        // children read this group's scale factors while they update.
        super.update();
        updateTransform();
        for (ShapeView child : this.children) {
            child.update();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // super.draw has already multiplied the shape matrix into the canvas. The save below does
        // not undo that step.
        super.draw(canvas);
        canvas.save();
        Matrix matrix = canvas.getMatrix();
        // preConcat applies the translation inside the group's placed frame, before the child
        // matrices.
        matrix.preConcat(this.transform);
        canvas.setMatrix(matrix);
        for (ShapeView child : this.children) {
            // Each child's draw replaces the canvas matrix, so the save/restore stops one child's
            // matrix from carrying over to the next.
            canvas.save();
            child.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public final void merge(ShapeView shapeView) {
        // Groups reject merging outright and never reach the placeholder inheritance in
        // ShapeView.merge.
        throw new UnsupportedOperationException();
    }

    public final void addChild(ShapeView shapeView) {
        this.children.add(shapeView);
    }

    /**
     * Subclasses can return false to skip building children from the node and fill the list
     * through addChild instead.
     */
    protected boolean shouldLoadChildren() {
        return true;
    }

    @Override
    public final double getScaledWidth() {
        // Scales multiply down the tree. A parent scale of 0.5 and an own ratio of 2.0 give
        // children a scale of 1.0.
        return getScaleX() * this.scaleX;
    }

    @Override
    public final double getScaledHeight() {
        return getScaleY() * this.scaleY;
    }
}

/*
 * Draws the text of a shape, laying it out lazily and reusing the cached layout until needsLayout
 * is set again by the constructor, refresh or updateFrom. The style chain is set up at
 * construction: the shape's own paragraph properties, with a parent taken from the tree's title,
 * body or other style when the shape is a placeholder. On each applyTransform, the base transform
 * is applied to the canvas, the text is laid out if needed, and the lines are drawn at the
 * geometry bounds shifted by the body insets. updateFrom copies another text view's body
 * properties and style parent, then forces a new layout.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;
import android.util.Log;

import com.lanrobex.office.powerpoint.layout.TableLayouter;
import com.lanrobex.office.powerpoint.elements.TextContent;
import com.lanrobex.office.powerpoint.elements.TextPropertySource;
import com.lanrobex.office.powerpoint.fonts.ShapeStyle;
import com.lanrobex.office.powerpoint.properties.ParagraphAttributes;
import com.lanrobex.office.powerpoint.properties.ParagraphGetter;
import com.lanrobex.office.powerpoint.properties.ParagraphResolver;
import com.lanrobex.office.powerpoint.styles.values.PlaceholderType;
import com.lanrobex.office.powerpoint.view.text.TextHost;
import com.lanrobex.office.powerpoint.view.paging.CellBase;
import com.lanrobex.office.powerpoint.view.textrender.TextLayoutRenderer;

/**
 * A text shape view for drawing text attached to Shape objects.
 *
 */
public class TextShapeView extends StyledShapeView {

    /**
     * The shape's own paragraph properties, with an optional parent chosen by placeholder type or
     * taken from another view.
     */
    private ParagraphResolver textStyle;

    /**
     * Set whenever geometry or styles change; applyTransform clears it and rebuilds the layout.
     */
    private boolean needsLayout;
    /**
     * Cached layout result; it is null until the first applyTransform call.
     */
    CellBase textLayout = null;
    private ParagraphAttributes bodyProperties;

    public TextShapeView(TextHost graphicsContext, ShapeStyle tree,
            TextContent shape, Renderable renderable) {
        super(graphicsContext, tree, shape, renderable);
        bodyProperties = new ParagraphAttributes(
                shape.getBodyProperties());
        textStyle = new ParagraphResolver(
                shape.getShapeProperties());
        // Title and Body placeholders get their matching tree style as parent, and every other
        // placeholder type gets the other style. A non-placeholder keeps no parent.
        if (shape.isPlaceholder()) {
            if (shape.getPlaceholder().getType() == PlaceholderType.Title) {
                textStyle.setParent(new ParagraphResolver(tree.getTitleStyle()));
            } else if (shape.getPlaceholder().getType() == PlaceholderType.Body) {
                textStyle.setParent(new ParagraphResolver(tree.getBodyStyle()));
            } else {
                textStyle.setParent(new ParagraphResolver(tree.getOtherStyle()));
            }
        }
        needsLayout = true;
    }

    @Override
    public final void updateFrom(ShapeView from) {
        super.updateFrom(from);
        // The type check runs after the base update, so the base transform properties have already
        // been taken over when it runs.
        com.google.common.base.Preconditions.checkArgument(TextShapeView.class.isInstance(from));
        TextShapeView tsv = (TextShapeView) from;
        // The parent is cleared before copying, so the copied values replace this view's whole
        // chain.
        bodyProperties.clearParent();
        bodyProperties.copyFrom(tsv.bodyProperties);
        // Replaces the placeholder parent set in the constructor with the other view's resolver.
        textStyle.setParent(tsv.textStyle);
        needsLayout = true;
        redraw();
    }

    @Override
    public final void refresh() {
        super.refresh();
        // A new transform can change the size, so the text is laid out again on the next draw.
        needsLayout = true;
    }

    @Override
    public final void applyTransform(Canvas to) {
        super.applyTransform(to);
        // Lay out the text only when needed.
        if (needsLayout == true) {
            // The flag is cleared first, and a fresh CellBase replaces the old layout.
            needsLayout = false;
            textLayout = new CellBase();

            final TextHost host = getDrawContext();
            TableLayouter layouter = new TableLayouter(getDrawContext(),
                    (TextPropertySource) getShape());
            // When isRightToLeft is true, the width is the bounds width minus the two insets
            // converted from EMU; for example, 500 pixels with 10 and 10 pixel insets leaves 480.
            // Otherwise the width is Integer.MAX_VALUE, so lines have no width limit.
            if (bodyProperties.isRightToLeft()) {
                layouter.setAvailableWidth((int) (getGeometryBounds().getWidth()
                        - host.emuToPixels(bodyProperties.getIndentLevel()) - host
                            .emuToPixels(bodyProperties.getRightMargin())));
                layouter.layoutAll(textLayout, getShapeTree().getResolver(),
                        textStyle);
            } else {
                layouter.setAvailableWidth(Integer.MAX_VALUE);
                layouter.layoutAll(textLayout, getShapeTree().getResolver(),
                        textStyle);
            }
        }

        boolean isNull = getGeometryBounds() == null;
        Log.e("textbox is null:", (new StringBuilder()).append(isNull).toString());
        Log.e("textshape id:", ((TextContent)getShape()).getName() + " : " + ((TextContent)getShape()).getShapeId());
        // The drawing origin is the bounds corner shifted by the indent level horizontally and the
        // left margin vertically, both converted from EMU.
        int left = getGeometryBounds().getLeft() +
                (int) getDrawContext().emuToPixels(bodyProperties.getIndentLevel());
        int top = getGeometryBounds().getTop() + (int) getDrawContext()
                .emuToPixels(bodyProperties.getLeftMargin());
        // With this flag set, the space before the first paragraph (character index 0) moves the
        // text up, unless that space is given in unit 1.
        if (bodyProperties.isHangingPunctuation()) {
            final ParagraphGetter meas = new ParagraphGetter(
                    textStyle);
            meas.applyTo(((TextPropertySource) getShape()), 0);
            int spaceUnit = meas.getSpaceBeforeUnit();
            int spaceBefore = meas.getSpaceBefore();
            if (spaceUnit != 1) {
                // Shift the content up:
                top -= getDrawContext().unitsToPixels(spaceBefore);
            }
            meas.applyTo(((TextPropertySource) getShape()),
                    ((TextContent)getShape()).length() - 1);
            meas.getSpaceAfterUnit();
            meas.getSpaceAfter();
        }
        // The renderer gets the bounds and the cached layout, and draws the lines at the computed
        // origin.
        TextLayoutRenderer drawer = new TextLayoutRenderer(
                getGeometryBounds(), getDrawContext(), textLayout,
                (TextPropertySource) getShape(), getShapeTree().getResolver(),
                textStyle);

        drawer.drawLines(left, top, 0, to);
    }
}

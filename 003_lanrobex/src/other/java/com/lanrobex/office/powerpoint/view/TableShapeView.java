/*
 * Draws a table shape: the shape transform is applied to the canvas, then the table is laid out
 * into a fresh grid and rendered. The table style is looked up once in the constructor, and a
 * default is built when the lookup finds nothing, so the cell style is never null. Layout is not
 * cached: every applyTransform call builds a new layouter and grid from the shape's current width
 * and scales. The text style is always the fixed default from Outline.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;
import android.util.Log;

import com.lanrobex.office.powerpoint.layout.TableLayouter;
import com.lanrobex.office.powerpoint.elements.TableShape;
import com.lanrobex.office.powerpoint.elements.TextPropertySource;
import com.lanrobex.office.powerpoint.fonts.ShapeStyle;
import com.lanrobex.office.powerpoint.style.Outline;
import com.lanrobex.office.powerpoint.style.StyleRegistry;
import com.lanrobex.office.powerpoint.properties.ParagraphResolver;
import com.lanrobex.office.powerpoint.properties.ShapeFlagsGetter;
import com.lanrobex.office.powerpoint.properties.TextStyles;
import com.lanrobex.office.powerpoint.view.text.TextHost;
import com.lanrobex.office.powerpoint.view.paging.TableGrid;
import com.lanrobex.office.powerpoint.view.textrender.TextLayoutRenderer;

/**
 * A shape view for tables.
 *
 */
public final class TableShapeView extends ShapeView {

    /**
     * Wraps the shape's table properties and is passed to both the layout and the drawing.
     */
    private ShapeFlagsGetter tableModel;
    private TextStyles defaultCellStyle;
    private ParagraphResolver defaultTextStyle;

    public TableShapeView(TextHost graphicsContext, ShapeStyle tree,
            TableShape shape, Renderable renderable) {
        super(graphicsContext, tree, shape, renderable);
        tableModel = new ShapeFlagsGetter(shape.getTableProperties());
        // Looks the table style up in the tree's resources; on null, it falls back to one built
        // from the registry and the tree style.
        defaultCellStyle = tableModel.findTableStyle(
                tree.getResources(), tree.getStyle());
        if (defaultCellStyle == null) {
            defaultCellStyle = new TextStyles(
                    StyleRegistry.INSTANCE, tree.getStyle());
        }
        defaultTextStyle = Outline.DEFAULT_STYLE;
    }

    @Override
    public final void applyTransform(Canvas to) {
        // The base transform goes first, so the table is laid out and drawn in the shape's own
        // coordinate space.
        super.applyTransform(to);
        Log.e("table cell tree", ((TableShape)getShape()).getCellProperties().toString());
        Log.e("table content tree", ((TableShape)getShape()).getTextDocument().toString());
        Log.e("table row tree", ((TableShape)getShape()).getRowProperties().toString());
        Log.e("span tree:", ((TableShape)getShape()).getSpanProperties().toString());
        Log.e("paragraph tree", ((TableShape)getShape()).getParagraphProperties().toString());
        // Draw table contents
        TableLayouter layouter = new TableLayouter(getDrawContext(),
                (TextPropertySource) getShape());
        // The width is truncated to whole pixels; the scales are passed separately so the layouter
        // can scale the cell sizes.
        layouter.setAvailableWidth((int) getWidth());
        layouter.setWidthScale(getScaledX());
        layouter.setHeightScale(getScaledY());

        TableGrid tableBox = new TableGrid();
        layouter.layoutTable(tableBox, getShapeTree().getResolver(),
                defaultTextStyle,
                tableModel,
                defaultCellStyle);
        Log.e("table box wrapped","table box wrapped");
        Log.e("table box",tableBox.toString());
        // No bounds or prebuilt layout are given here; the laid-out grid is passed to drawContent
        // instead.
        TextLayoutRenderer drawer = new TextLayoutRenderer(null,
                getDrawContext(),
                null, (TextPropertySource) getShape(),
                getShapeTree().getResolver(),
                defaultTextStyle);
        drawer.drawContent(tableBox, to,
                tableModel,
                defaultCellStyle);
    }



}

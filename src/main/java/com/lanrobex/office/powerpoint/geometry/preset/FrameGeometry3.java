/*
 * Builds the drawing commands for a shape made of a rectangle covering the full width and height
 * and an inner figure of straight edges and four arcs, two with radius radiusOuter and two with
 * radiusInner. onSizeChanged places every coordinate inside a square whose side is three quarters
 * of the shorter dimension, centered on the shape, and stores them in fields. buildCommands reads
 * those fields to emit four Path2 objects: rectangle plus figure without stroke, the figure with
 * Darken fill, the figure outlined without fill along a different vertex order, and the rectangle
 * outline. Fields stay zero until onSizeChanged runs, so it must come first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.model.Rect2;
import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;

import java.util.ArrayList;
import java.util.List;

public class FrameGeometry3 extends PathBase {

    @Override
    public final Rect2 createShape() {
        // The cast to int truncates fractional sizes.
        return new Rect2(0, 0, (int) width, (int) height);
    }

    /**
     * xLeftEdge holds the box's right edge (width / 2 + dis) and xInnerRight its left edge (width
     * / 2 - dis); yMidTop and yBottomEdge are its top and bottom.
     */
    private double xLeftEdge;
    private double yTopEdge;
    private double xMidLeft;
    private double yMidTop;
    private double xInnerRight;
    private double yInnerTop;
    private double xInnerLeft;
    private double radiusInner;
    private double xInnerMid;
    private double yArcStart;
    private double xArcStart;
    private double radiusOuter;
    private double yBottomEdge;
    private double xRightEdge;

    @Override
    public final List buildCommands() {
        List result = new ArrayList<>();
        do {
            Path2 path2 = new Path2();
            path2.setExtrusionOk(false);
            path2.setStroke(false);
            path2.addCommand(new MoveTo(0, 0));
            path2.addCommand(new LineTo(width, 0));
            path2.addCommand(new LineTo(width, height));
            path2.addCommand(new LineTo(0, height));
            path2.addCommand(new ClosePath());
            // The figure starts at the box's right edge on the yTopEdge line, rises to (xMidLeft,
            // yMidTop) on the box's top, then drops back to yTopEdge at the horizontal middle.
            path2.addCommand(new MoveTo(xLeftEdge, yTopEdge));
            path2.addCommand(new LineTo(xMidLeft, yMidTop));
            path2.addCommand(new LineTo(width / 2, yTopEdge));
            path2.addCommand(new LineTo(xInnerLeft, yTopEdge));
            path2.addCommand(new LineTo(xInnerLeft, yInnerTop));
            path2.addCommand(new ArcTo(radiusInner, radiusInner, 0, 5400000));
            path2.addCommand(new LineTo(xArcStart, yArcStart));
            path2.addCommand(new ArcTo(radiusInner, radiusInner, 5400000, 5400000));
            path2.addCommand(new LineTo(xInnerMid, yTopEdge));
            path2.addCommand(new LineTo(xInnerRight, yTopEdge));
            path2.addCommand(new LineTo(xInnerRight, yInnerTop));
            // The radiusOuter pair leads through (width / 2, yBottomEdge) on the box's bottom line
            // before returning to (xRightEdge, yTopEdge).
            path2.addCommand(new ArcTo(radiusOuter, radiusOuter, 10800000, -5400000));
            path2.addCommand(new LineTo(width / 2, yBottomEdge));
            path2.addCommand(new ArcTo(radiusOuter, radiusOuter, 5400000, -5400000));
            path2.addCommand(new LineTo(xRightEdge, yTopEdge));
            path2.addCommand(new ClosePath());
            result.add(path2);
        } while (false);
        do {
            Path2 path2 = new Path2();
            path2.setExtrusionOk(false);
            // Repeats the figure alone, unstroked, under Darken fill.
            path2.setFill(FillMode.Darken);
            path2.setStroke(false);
            path2.addCommand(new MoveTo(xLeftEdge, yTopEdge));
            path2.addCommand(new LineTo(xMidLeft, yMidTop));
            path2.addCommand(new LineTo(width / 2, yTopEdge));
            path2.addCommand(new LineTo(xInnerLeft, yTopEdge));
            path2.addCommand(new LineTo(xInnerLeft, yInnerTop));
            path2.addCommand(new ArcTo(radiusInner, radiusInner, 0, 5400000));
            path2.addCommand(new LineTo(xArcStart, yArcStart));
            path2.addCommand(new ArcTo(radiusInner, radiusInner, 5400000, 5400000));
            path2.addCommand(new LineTo(xInnerMid, yTopEdge));
            path2.addCommand(new LineTo(xInnerRight, yTopEdge));
            path2.addCommand(new LineTo(xInnerRight, yInnerTop));
            path2.addCommand(new ArcTo(radiusOuter, radiusOuter, 10800000, -5400000));
            path2.addCommand(new LineTo(width / 2, yBottomEdge));
            path2.addCommand(new ArcTo(radiusOuter, radiusOuter, 5400000, -5400000));
            path2.addCommand(new LineTo(xRightEdge, yTopEdge));
            path2.addCommand(new ClosePath());
            result.add(path2);
        } while (false);
        do {
            Path2 path2 = new Path2();
            path2.setExtrusionOk(false);
            // This outline passes through many of the first path's points but pairs the radii with
            // other corners: radiusOuter now starts from xRightEdge and radiusInner from
            // xInnerMid.
            path2.setFill(FillMode.None);
            path2.addCommand(new MoveTo(xLeftEdge, yTopEdge));
            path2.addCommand(new LineTo(xRightEdge, yTopEdge));
            path2.addCommand(new LineTo(xRightEdge, yInnerTop));
            path2.addCommand(new ArcTo(radiusOuter, radiusOuter, 0, 5400000));
            path2.addCommand(new LineTo(xArcStart, yBottomEdge));
            path2.addCommand(new ArcTo(radiusOuter, radiusOuter, 5400000, 5400000));
            path2.addCommand(new LineTo(xInnerRight, yTopEdge));
            path2.addCommand(new LineTo(xInnerMid, yTopEdge));
            path2.addCommand(new LineTo(xInnerMid, yInnerTop));
            path2.addCommand(new ArcTo(radiusInner, radiusInner, 10800000, -5400000));
            path2.addCommand(new LineTo(width / 2, yArcStart));
            path2.addCommand(new ArcTo(radiusInner, radiusInner, 5400000, -5400000));
            path2.addCommand(new LineTo(xInnerLeft, yTopEdge));
            path2.addCommand(new LineTo(width / 2, yTopEdge));
            path2.addCommand(new LineTo(xMidLeft, yMidTop));
            path2.addCommand(new ClosePath());
            result.add(path2);
        } while (false);
        do {
            Path2 path2 = new Path2();
            // Outlines the bounding rectangle with no fill and no setExtrusionOk call.
            path2.setFill(FillMode.None);
            path2.addCommand(new MoveTo(0, 0));
            path2.addCommand(new LineTo(width, 0));
            path2.addCommand(new LineTo(width, height));
            path2.addCommand(new LineTo(0, height));
            path2.addCommand(new ClosePath());
            result.add(path2);
        } while (false);
        return result;
    }

    @Override
    public final void onSizeChanged() {

        // dis is three eighths of the shorter side; a 200 by 100 shape gives dis = 37.5 and a box
        // with top 12.5, bottom 87.5, left 62.5 and right 137.5.
        double dis = Math.min(width, height) * 3 / 8;
        yMidTop = height / 2 + 0 - dis;
        yBottomEdge = height / 2 + dis - 0;
        xInnerRight = width / 2 + 0 - dis;
        xLeftEdge = width / 2 + dis - 0;
        final double k0 = Math.min(width, height);
        // k1 = 2 * dis is the box side (75 in the example); k2 to k7 are eighths of it.
        final double k1 = k0 * 3 / 4;
        final double k2 = k1 * 1 / 8;
        final double k3 = k1 * 1 / 4;
        final double k4 = k1 * 3 / 8;
        final double k5 = k1 * 3 / 4;
        final double k6 = k1 * 5 / 8;
        final double k7 = k1 * 7 / 8;
        // radiusOuter is three eighths of the box side and radiusInner one eighth: 28.125 and
        // 9.375 in the example.
        radiusOuter = k4;
        yArcStart = yMidTop + k5 - 0;
        // yInnerTop lies radiusInner above yArcStart and radiusOuter above yBottomEdge (59.375 +
        // 9.375 = 68.75 and 59.375 + 28.125 = 87.5 in the example), the heights that the lines
        // after each arc pair lead to.
        yInnerTop = yMidTop + k6 - 0;
        yTopEdge = yMidTop + k3 - 0;
        // x values are offsets from the box's left edge xInnerRight; the example gives xRightEdge
        // 128.125, xMidLeft 118.75, xInnerLeft 109.375, xArcStart 90.625 and xInnerMid 81.25.
        xRightEdge = xInnerRight + k7 - 0;
        xMidLeft = xInnerRight + k5 - 0;
        xInnerLeft = xInnerRight + k6 - 0;
        // xArcStart uses radiusOuter as its offset, so it must be assigned after radiusOuter;
        // moved above it, it would read the previous size's value.
        xArcStart = xInnerRight + radiusOuter - 0;
        xInnerMid = xInnerRight + k3 - 0;
        radiusInner = k2;
    }
}

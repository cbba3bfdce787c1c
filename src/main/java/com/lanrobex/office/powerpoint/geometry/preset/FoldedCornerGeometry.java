/*
 * Builds the drawing commands for a shape that combines a rectangle over the full width and
 * height, a large arc starting at the top middle of a centered box, a small arc starting just
 * below it, and a 10-vertex polygon. onSizeChanged computes the radii and corner coordinates from
 * width and height into fields. buildCommands reads those fields to emit five Path2 objects in
 * order: rectangle plus large arc without stroke, both arcs and polygon with Darken fill, small
 * arc and polygon with Lighten fill, all three unfilled, and the rectangle outline. Fields are
 * zero until onSizeChanged has run, so it must precede buildCommands.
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

public class FoldedCornerGeometry extends PathBase {
    @Override
    public final Rect2 createShape() {
        // The cast to int truncates fractional sizes.
        return new Rect2(0, 0, (int) width, (int) height);
    }

    /**
     * centerTop is the large arc's starting y and radius its radius; xInner is the small arc's
     * radius, and the other x and y fields are polygon corners.
     */
    private double centerTop;
    private double radius;
    private double xLeft;
    private double xInner;
    private double xRight;
    private double xOuter;
    private double xFar;
    private double yUpper;
    private double yMid;
    private double yLow;
    private double yBottom;
    private double yLowest;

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
            // The large arc uses the same start point, radii and angles in the first, second and
            // fourth paths, so those paths trace the same curve.
            path2.addCommand(new MoveTo(width / 2, centerTop));
            path2.addCommand(new ArcTo(radius, radius, 16200000, 21600000));
            path2.addCommand(new ClosePath());
            result.add(path2);
        } while (false);
        do {
            Path2 path2 = new Path2();
            path2.setExtrusionOk(false);
            path2.setFill(FillMode.Darken);
            path2.setStroke(false);
            path2.addCommand(new MoveTo(width / 2, centerTop));
            path2.addCommand(new ArcTo(radius, radius, 16200000, 21600000));
            path2.addCommand(new ClosePath());
            path2.addCommand(new MoveTo(width / 2, yUpper));
            // The small-arc subpath is not closed; the following MoveTo starts the polygon as a
            // new subpath.
            path2.addCommand(new ArcTo(xInner, xInner, 16200000, 21600000));
            path2.addCommand(new MoveTo(xLeft, yMid));
            path2.addCommand(new LineTo(xLeft, yLow));
            path2.addCommand(new LineTo(xRight, yLow));
            path2.addCommand(new LineTo(xRight, yBottom));
            path2.addCommand(new LineTo(xLeft, yBottom));
            path2.addCommand(new LineTo(xLeft, yLowest));
            path2.addCommand(new LineTo(xFar, yLowest));
            path2.addCommand(new LineTo(xFar, yBottom));
            path2.addCommand(new LineTo(xOuter, yBottom));
            path2.addCommand(new LineTo(xOuter, yMid));
            path2.addCommand(new ClosePath());
            result.add(path2);
        } while (false);
        do {
            Path2 path2 = new Path2();
            path2.setExtrusionOk(false);
            // Uses the same polygon corners as the second path but walks them in the opposite
            // direction, heading to xOuter first instead of down to yLow.
            path2.setFill(FillMode.Lighten);
            path2.setStroke(false);
            path2.addCommand(new MoveTo(width / 2, yUpper));
            path2.addCommand(new ArcTo(xInner, xInner, 16200000, 21600000));
            path2.addCommand(new MoveTo(xLeft, yMid));
            path2.addCommand(new LineTo(xOuter, yMid));
            path2.addCommand(new LineTo(xOuter, yBottom));
            path2.addCommand(new LineTo(xFar, yBottom));
            path2.addCommand(new LineTo(xFar, yLowest));
            path2.addCommand(new LineTo(xLeft, yLowest));
            path2.addCommand(new LineTo(xLeft, yBottom));
            path2.addCommand(new LineTo(xRight, yBottom));
            path2.addCommand(new LineTo(xRight, yLow));
            path2.addCommand(new LineTo(xLeft, yLow));
            path2.addCommand(new ClosePath());
            result.add(path2);
        } while (false);
        // Outlines everything except the outer rectangle (both arcs and the polygon), with fill
        // turned off.
        do {
            Path2 path2 = new Path2();
            path2.setExtrusionOk(false);
            path2.setFill(FillMode.None);
            path2.addCommand(new MoveTo(width / 2, centerTop));
            path2.addCommand(new ArcTo(radius, radius, 16200000, 21600000));
            path2.addCommand(new ClosePath());
            path2.addCommand(new MoveTo(width / 2, yUpper));
            path2.addCommand(new ArcTo(xInner, xInner, 16200000, 21600000));
            path2.addCommand(new MoveTo(xLeft, yMid));
            path2.addCommand(new LineTo(xOuter, yMid));
            path2.addCommand(new LineTo(xOuter, yBottom));
            path2.addCommand(new LineTo(xFar, yBottom));
            path2.addCommand(new LineTo(xFar, yLowest));
            path2.addCommand(new LineTo(xLeft, yLowest));
            path2.addCommand(new LineTo(xLeft, yBottom));
            path2.addCommand(new LineTo(xRight, yBottom));
            path2.addCommand(new LineTo(xRight, yLow));
            path2.addCommand(new LineTo(xLeft, yLow));
            path2.addCommand(new ClosePath());
            result.add(path2);
        } while (false);
        do {
            Path2 path2 = new Path2();
            // Outlines the bounding rectangle; this is the only path that leaves extrusion at its
            // default.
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
        // radius is three eighths of the shorter side; for a 200 by 100 shape radius = 37.5 and
        // centerTop = 50 - 37.5 = 12.5.
        radius = Math.min(width, height) * 3 / 8;
        centerTop = height / 2 + 0 - radius;
        // centerY and centerX are the top-left corner of a box of side k1 centered on the shape
        // (12.5 and 62.5 in the example); all polygon corners are offsets from it.
        double centerY = height / 2 + 0 - radius;
        double centerX = width / 2 + 0 - radius;
        final double k0 = Math.min(width, height);
        // k1 = 2 * radius, so in the example k1 = 75 and the box spans x from 62.5 to 137.5.
        final double k1 = k0 * 3 / 4;
        final double k2 = k1 * 1 / 32;
        final double k4 = k1 * 5 / 16;
        final double k5 = k1 * 3 / 8;
        final double k6 = k1 * 13 / 32;
        final double k7 = k1 * 19 / 32;
        final double k8 = k1 * 11 / 16;
        final double k9 = k1 * 13 / 16;
        final double k10 = k1 * 7 / 8;
        // In the example yUpper ≈ 14.84, yMid ≈ 35.94, yLow = 40.625, yBottom ≈ 73.44 and yLowest
        // = 78.125, increasing downward in that order.
        yUpper = centerY + k2 - 0;
        yMid = centerY + k4 - 0;
        yLow = centerY + k5 - 0;
        yBottom = centerY + k9 - 0;
        yLowest = centerY + k10 - 0;
        // Because k4 + k8 and k6 + k7 both equal k1, xLeft and xFar mirror each other about width
        // / 2, and so do xRight and xOuter: 85.94 and 114.06, then 92.97 and 107.03 in the
        // example.
        xLeft = centerX + k4 - 0;
        xRight = centerX + k6 - 0;
        xOuter = centerX + k7 - 0;
        xFar = centerX + k8 - 0;
        // xInner is a radius, not a position, so centerX is not added; the example gives 75 * 3 /
        // 32 ≈ 7.03.
        xInner = k1 * 3 / 32;
    }
}

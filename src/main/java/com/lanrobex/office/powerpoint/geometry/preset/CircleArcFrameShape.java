/*
 * Describes an elliptical outline that fills the bounds, with a text rectangle inside it.
 * onSizeChanged stores the four guides that createShape reads, so it must run after width or
 * height change and before createShape. buildCommands reads width and height directly.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;

public class CircleArcFrameShape extends PathBase {
    //guide
    private double left;
    private double right;
    private double top;
    private double bottom;

    @Override
    public final Rect2 createShape() {
        // Each guide is truncated toward zero, so a width of 200 gives a box from x 29 to 170.
        return new Rect2((int) left, (int) top, (int) right, (int) bottom);
    }

    @Override
    public final List buildCommands() {
        List paths = new ArrayList();
        Path2 path1 = new Path2();
        path1.addCommand(new MoveTo(0.0D, height / 2.0D));
        // All four arcs use radii of half the width and half the height and the same sweep. Each
        // start angle advances by that sweep, so each arc continues where the last one ended,
        // starting from the left midpoint.
        path1.addCommand(new ArcTo(width / 2.0D, height / 2.0D, 10800000.0D, 5400000.0D));
        path1.addCommand(new ArcTo(width / 2.0D, height / 2.0D, 16200000.0D, 5400000.0D));
        path1.addCommand(new ArcTo(width / 2.0D, height / 2.0D, 0, 5400000.0D));
        path1.addCommand(new ArcTo(width / 2.0D, height / 2.0D, 5400000.0D, 5400000.0D));
        path1.addCommand(new ClosePath());
        paths.add(path1);
        return paths;
    }

    @Override
    public final void onSizeChanged() {
        // dx and dy are half the width and half the height times about 0.7071, the 45-degree point
        // on the inscribed ellipse. A width of 200 gives dx 70.71, so left is 29.29 and right is
        // 170.71.
        double dx = width / 2.0D * Math.cos(Math.toRadians(45.0D));
        double dy = height / 2.0D * Math.sin(Math.toRadians(45.0D));

        left = 0.0D + width / 2.0D - dx;
        right = width / 2.0D + dx - 0.0D;
        top = 0.0D + height / 2.0D - dy;
        bottom = height / 2.0D + dy - 0.0D;
    }
}

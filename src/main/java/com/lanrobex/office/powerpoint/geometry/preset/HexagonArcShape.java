/*
 * Outlines a shape with straight top and bottom edges joined at each end by an arc, and places the
 * text rectangle between the two ends. onSizeChanged stores the right guide that createShape
 * reads.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;

public class HexagonArcShape extends PathBase {

    //guide
    private double right;

    @Override
    public final Rect2 createShape() {
        // A width of 120 gives a box from x 20 to 100 that covers the full height.
        return new Rect2((int) (width / 6.0D), 0, (int) right, (int) height);
    }

    @Override
    public final List buildCommands() {
        List paths = new ArrayList();
        Path2 path = new Path2();
        path.setWidth(6D);
        path.setHeight(6D);
        path.addCommand(new MoveTo(1D, 0.0D));
        path.addCommand(new LineTo(6D, 0.0D));
        // The radii of 1 by 3 are half the 6-unit height, so each arc joins the top edge to the
        // bottom edge. This arc's negative sweep turns the opposite way from the left end's arc.
        path.addCommand(new ArcTo(1D, 3D, 16200000, -10800000));
        path.addCommand(new LineTo(1D, 6D));
        path.addCommand(new ArcTo(1D, 3D, 5400000, 10800000));
        path.addCommand(new ClosePath());
        paths.add(path);
        return paths;
    }

    @Override
    public final void onSizeChanged() {
        right = 0D + width * 5D / 6D;

    }
}

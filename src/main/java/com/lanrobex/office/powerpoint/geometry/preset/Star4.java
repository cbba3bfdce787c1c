/*
 * Builds a four-pointed star preset as one closed path of eight vertices. The four frame-edge
 * midpoints alternate with four inner points at 45 degrees on an ellipse scaled by the adjust
 * value. calculate derives the inner coordinates from the inherited width and height.
 * buildCommands and getBounds only read them, so calculate has to run first or they see zeros.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Preset: four-pointed star.
 */
public class Star4 extends PathBase {
    /**
     * Clamped to 0..50000 in calculate; at 50000 the inner ellipse's radii equal half the frame.
     */
    private double adjust = 12500.0;
    private double topInnerY;
    private double pt1X;
    private double pt1Y;
    private double pt3X;
    private double pt5Y;

    public Star4(double adj) {
        this();
        this.adjust = adj;
    }

    public Star4() {
    }

    public Star4(Map gd) {
        this();

        Double adj = (Double) gd.get("adj");
        if (adj != null) this.adjust = adj;
    }

    @Override
    public final Rect2 getBounds() {
        // Bounds are the rectangle spanned by the four inner points, truncated to int.
        return new Rect2((int) pt1X, (int) pt1Y, (int) pt3X, (int) pt5Y);
    }

    @Override
    public final List buildCommands() {
        List commands = new ArrayList<>();

        Path2 path = new Path2();
        path.addCommand(new MoveTo(0.0, height / 2.0));
        // Every inner point reuses pt1X or pt3X with pt1Y or pt5Y, one per quadrant.
        path.addCommand(new LineTo(pt1X, pt1Y));
        path.addCommand(new LineTo(width / 2.0, 0.0));
        path.addCommand(new LineTo(pt3X, pt1Y));
        path.addCommand(new LineTo(width, height / 2.0));
        path.addCommand(new LineTo(pt3X, pt5Y));
        path.addCommand(new LineTo(width / 2.0, height));
        path.addCommand(new LineTo(pt1X, pt5Y));
        path.addCommand(new ClosePath());
        commands.add(path);

        return commands;
    }

    @Override
    public final void calculate() {
        // Read parameter
        double adjParam = this.adjust < 0.0 ? 0.0 : (this.adjust > 50000.0 ? 50000.0 : this.adjust);
        // With width 1000 and the default 12500, the radius is 500 * 12500 / 50000 = 125. The
        // inner points then sit about 88.4 either side of the centre: pt1X is about 411.6 and pt3X
        // about 588.4.
        double tileRectangleRadiusX = width / 2.0 * adjParam / 50000.0;
        double tileRectangleRadiusY = height / 2.0 * adjParam / 50000.0;

        // Inner points at 45 degrees
        double shapeFormRADIUSxcosRadian = tileRectangleRadiusX * Math.cos(Math.toRadians(45.0));
        double shapeFormRADIUSysinRadian = tileRectangleRadiusY * Math.sin(Math.toRadians(45.0));
        pt1X = width / 2.0 + 0.0 - shapeFormRADIUSxcosRadian;
        pt3X = width / 2.0 + shapeFormRADIUSxcosRadian - 0.0;
        pt1Y = height / 2.0 + 0.0 - shapeFormRADIUSysinRadian;
        pt5Y = height / 2.0 + shapeFormRADIUSysinRadian - 0.0;
        topInnerY = height / 2.0 + 0.0 - tileRectangleRadiusY;
    }
}

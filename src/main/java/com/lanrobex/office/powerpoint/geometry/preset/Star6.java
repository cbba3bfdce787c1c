/*
 * Builds a six-pointed star preset as one closed twelve-vertex path. Top and bottom tips sit at
 * the frame edge midpoints, and the four side tips sit at height / 4 and three quarters of the
 * height, spread horizontally by the hf factor. Inner points form a hexagon on an ellipse scaled
 * by adj. calculate sets these from the inherited width and height before buildCommands and
 * getBounds read them.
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

public class Star6 extends PathBase {
    /**
     * adj is clamped to 0..50000 in calculate; hf scales only horizontal radii and is not clamped.
     */
    private double adj = 28868.0;
    private double hf = 115470.0;
    private double topInnerY;
    private double pt4X;
    private double pt6Y;
    private double pt0X;
    private double pt11X;
    private double pt1Y;
    private double pt5X;
    private double pt7Y;
    private double pt1X;
    private double pt3X;

    public Star6(double adj, double hf) {
        this();
        this.adj = adj;
        this.hf = hf;
    }

    public Star6() {
    }

    public Star6(Map gd) {
        this();

        Double adj = (Double) gd.get("adj");
        if (adj != null) this.adj = adj;

        Double hf = (Double) gd.get("hf");
        if (hf != null) this.hf = hf;
    }

    @Override
    public final Rect2 getBounds() {
        // Bounds span the inner hexagon: left and right vertices pt11X and pt5X, top and bottom
        // from pt1Y and pt7Y.
        return new Rect2((int) pt11X, (int) pt1Y, (int) pt5X, (int) pt7Y);
    }

    @Override
    public final List buildCommands() {
        List commands = new ArrayList<>();

        Path2 path = new Path2();
        // Side tips use fixed heights rather than computed fields: height / 4 above the centre
        // line and pt6Y below it.
        path.addCommand(new MoveTo(this.pt0X, this.height / 4.0));
        path.addCommand(new LineTo(this.pt1X, this.pt1Y));
        path.addCommand(new LineTo(this.width / 2.0, 0.0));
        path.addCommand(new LineTo(this.pt3X, this.pt1Y));
        path.addCommand(new LineTo(this.pt4X, this.height / 4.0));
        path.addCommand(new LineTo(this.pt5X, this.height / 2.0));
        path.addCommand(new LineTo(this.pt4X, this.pt6Y));
        path.addCommand(new LineTo(this.pt3X, this.pt7Y));
        path.addCommand(new LineTo(this.width / 2.0, this.height));
        path.addCommand(new LineTo(this.pt1X, this.pt7Y));
        path.addCommand(new LineTo(this.pt0X, this.pt6Y));
        path.addCommand(new LineTo(this.pt11X, this.height / 2.0));
        path.addCommand(new ClosePath());
        commands.add(path);

        return commands;
    }

    @Override
    public final void calculate() {
        // Read parameters
        double adjParam = this.adj < 0.0 ? 0.0 : (this.adj > 50000.0 ? 50000.0 : this.adj);

        // Outer points at 30 degrees
        double outerRadiusXTileRect = this.width / 2.0 * this.hf / 100000.0;
        // With width 1000 and the default hf, the outer radius is about 577.35. Times cos 30,
        // about 0.866, that gives 500, so pt0X is about 0 and pt4X about 1000.
        double outerX30 = outerRadiusXTileRect * Math.cos(Math.toRadians(30.0));
        this.pt0X = this.width / 2.0 + 0.0 - outerX30;
        this.pt4X = this.width / 2.0 + outerX30 - 0.0;
        this.pt6Y = this.height / 2.0 + this.height / 4.0 - 0.0;

        // Inner points
        double outerRadiusX = outerRadiusXTileRect * adjParam / 50000.0;
        // The inner vertical radius uses plain height / 2 with no hf factor, while the horizontal
        // one includes hf.
        double outerRadiusY = this.height / 2.0 * adjParam / 50000.0;
        // Half the radius equals radius * cos 60 degrees, the x offset of the inner points above
        // and below the centre.
        double halfRadiusX = outerRadiusX * 1.0 / 2.0;
        this.pt11X = this.width / 2.0 + 0.0 - outerRadiusX;
        this.pt1X = this.width / 2.0 + 0.0 - halfRadiusX;
        this.pt3X = this.width / 2.0 + halfRadiusX - 0.0;
        this.pt5X = this.width / 2.0 + outerRadiusX - 0.0;
        double innerY60 = outerRadiusY * Math.sin(Math.toRadians(60.0));
        this.pt1Y = this.height / 2.0 + 0.0 - innerY60;
        this.pt7Y = this.height / 2.0 + innerY60 - 0.0;
        this.topInnerY = this.height / 2.0 + 0.0 - outerRadiusY;
    }
}

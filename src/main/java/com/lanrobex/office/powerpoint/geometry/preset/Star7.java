/*
 * Builds a seven-pointed star preset as one closed fourteen-vertex path. Outer tips lie on an
 * ellipse whose radii are half the frame scaled by hf and vf per 100000. Inner points lie on that
 * ellipse scaled by adj. Placement uses fixed fractions out of 100000 instead of trigonometric
 * calls. The centre is lowered to the vertical outer radius, so the top tip at y 0 is exactly one
 * radius above it. calculate fills the coordinate fields that buildCommands and getBounds read
 * afterwards.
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

public class Star7 extends PathBase {
    /**
     * adj is clamped to 0..50000 in calculate; hf and vf are used as given.
     */
    private double adj = 34601.0;
    private double hf = 102572.0;
    private double vf = 105210.0;
    private double topInnerY;
    private double pt6X;
    private double pt2Y;
    private double pt8X;
    private double pt0Y;
    private double pt10X;
    private double pt10Y;
    private double pt12X;
    private double pt0X;
    private double pt2X;
    private double pt13X;
    private double pt3Y;
    private double pt9X;
    private double pt9Y;
    private double pt1X;
    private double pt1Y;
    private double pt3X;
    private double pt5X;
    private double pt7X;
    private double pt11Y;

    public Star7(double adj, double hf, double vf) {
        this();
        this.adj = adj;
        this.hf = hf;
        this.vf = vf;
    }

    public Star7() {
    }

    /**
     * Each key overrides its default only when present and non-null; a non-Double value throws
     * ClassCastException.
     */
    public Star7(Map gd) {
        this();

        Double adj = (Double) gd.get("adj");
        if (adj != null) this.adj = adj;

        Double hf = (Double) gd.get("hf");
        if (hf != null) this.hf = hf;

        Double vf = (Double) gd.get("vf");
        if (vf != null) this.vf = vf;
    }

    @Override
    public final Rect2 getBounds() {
        // Left and right come from inner vertices pt13X and pt9X, top from the inner pt3Y and
        // bottom from pt9Y.
        return new Rect2((int) pt13X, (int) pt3Y, (int) pt9X, (int) pt9Y);
    }

    @Override
    public final List buildCommands() {
        List commands = new ArrayList<>();

        Path2 path = new Path2();
        // Order: left tip, then inner and outer points alternating up to the top tip, down the
        // right side, across the bottom through the inner bottom point, and up to close.
        path.addCommand(new MoveTo(this.pt0X, this.pt0Y));
        path.addCommand(new LineTo(this.pt1X, this.pt1Y));
        path.addCommand(new LineTo(this.pt2X, this.pt2Y));
        path.addCommand(new LineTo(this.pt3X, this.pt3Y));
        path.addCommand(new LineTo(this.width / 2.0, 0.0));
        path.addCommand(new LineTo(this.pt5X, this.pt3Y));
        path.addCommand(new LineTo(this.pt6X, this.pt2Y));
        path.addCommand(new LineTo(this.pt7X, this.pt1Y));
        path.addCommand(new LineTo(this.pt8X, this.pt0Y));
        path.addCommand(new LineTo(this.pt9X, this.pt9Y));
        path.addCommand(new LineTo(this.pt10X, this.pt10Y));
        path.addCommand(new LineTo(this.width / 2.0, this.pt11Y));
        path.addCommand(new LineTo(this.pt12X, this.pt10Y));
        path.addCommand(new LineTo(this.pt13X, this.pt9Y));
        path.addCommand(new ClosePath());

        commands.add(path);

        return commands;
    }

    @Override
    public final void calculate() {
        // Read parameters
        double adjParam = this.adj < 0.0 ? 0.0 : (this.adj > 50000.0 ? 50000.0 : this.adj);

        // Outer points
        double outerRadiusXTileRect = this.width / 2.0 * this.hf / 100000.0;
        double outerRadiusYTileRect = this.height / 2.0 * this.vf / 100000.0;
        // Vertical center, scaled by vf like the outer radius
        double centerY = this.height / 2.0 * this.vf / 100000.0;
        // With width 1000 and default hf, the outer x radius is 512.86, and 512.86 * 97493 /
        // 100000 is about 500, so pt0X is about 0 and pt8X about 1000. Vertically, centerY is
        // 526.05 and pt10Y = 526.05 + 526.05 * 0.90097, about 1000.
        double outerX97 = outerRadiusXTileRect * 97493.0 / 100000.0;
        double outerX78 = outerRadiusXTileRect * 78183.0 / 100000.0;
        double outerX43 = outerRadiusXTileRect * 43388.0 / 100000.0;
        double outerY62 = outerRadiusYTileRect * 62349.0 / 100000.0;
        double outerY22 = outerRadiusYTileRect * 22252.0 / 100000.0;
        double outerY90 = outerRadiusYTileRect * 90097.0 / 100000.0;
        this.pt0X = this.width / 2.0 + 0.0 - outerX97;
        this.pt2X = this.width / 2.0 + 0.0 - outerX78;
        this.pt12X = this.width / 2.0 + 0.0 - outerX43;
        this.pt10X = this.width / 2.0 + outerX43 - 0.0;
        this.pt6X = this.width / 2.0 + outerX78 - 0.0;
        this.pt8X = this.width / 2.0 + outerX97 - 0.0;
        this.pt2Y = centerY + 0.0 - outerY62;
        // pt0Y adds its offset, placing the side tips below the centre, while pt2Y subtracts and
        // places the upper tips above it.
        this.pt0Y = centerY + outerY22 - 0.0;
        this.pt10Y = centerY + outerY90 - 0.0;

        // Inner points
        double outerRadiusX = outerRadiusXTileRect * adjParam / 50000.0;
        double outerRadiusY = outerRadiusYTileRect * adjParam / 50000.0;
        double innerX97 = outerRadiusX * 97493.0 / 100000.0;
        double innerX78 = outerRadiusX * 78183.0 / 100000.0;
        double innerX43 = outerRadiusX * 43388.0 / 100000.0;
        // Inner X values reuse the outer fractions but pair with different Y fractions. pt1 pairs
        // 97493 with 22252 above the centre, whereas pt0 pairs 97493 with 22252 below it.
        this.pt1X = this.width / 2.0 + 0.0 - innerX97;
        this.pt13X = this.width / 2.0 + 0.0 - innerX78;
        this.pt3X = this.width / 2.0 + 0.0 - innerX43;
        this.pt5X = this.width / 2.0 + innerX43 - 0.0;
        this.pt9X = this.width / 2.0 + innerX78 - 0.0;
        this.pt7X = this.width / 2.0 + innerX97 - 0.0;
        double innerY90 = outerRadiusY * 90097.0 / 100000.0;
        double innerY22 = outerRadiusY * 22252.0 / 100000.0;
        double innerY62 = outerRadiusY * 62349.0 / 100000.0;
        this.pt3Y = centerY + 0.0 - innerY90;
        this.pt1Y = centerY + 0.0 - innerY22;
        this.pt9Y = centerY + innerY62 - 0.0;
        // The inner bottom point lies one full inner radius below the centre, on the vertical
        // axis.
        this.pt11Y = centerY + outerRadiusY - 0.0;
        this.topInnerY = centerY + 0.0 - outerRadiusY;
    }
}

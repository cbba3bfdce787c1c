/*
 * Builds a five-pointed star preset as one closed ten-vertex path. Outer tips lie on an ellipse
 * whose radii are half the frame scaled by hf and vf per 100000. Inner points lie on that ellipse
 * scaled again by adj. The ellipse centre is lowered to the same vertical scale, so the top tip is
 * exactly one outer radius above it at y 0. calculate sets all coordinates from the inherited
 * width and height, and buildCommands and getBounds only read them afterwards.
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

public class Star5 extends PathBase {
    /**
     * adj is clamped to 0..50000 in calculate. hf and vf are used unclamped as per-100000 factors
     * on the outer radii.
     */
    private double adj = 19098.0;
    private double hf = 105146.0;
    private double vf = 110557.0;
    private double topInnerY;
    private double pt0X;
    private double pt0Y;
    private double pt8X;
    private double pt6Y;
    private double pt6X;
    private double pt4X;
    private double pt9X;
    private double pt1Y;
    private double pt5X;
    private double pt7Y;
    private double pt1X;
    private double pt3X;
    private double pt5Y;

    public Star5(double adj, double hf, double vf) {
        this();
        this.adj = adj;
        this.hf = hf;
        this.vf = vf;
    }

    public Star5() {
    }

    /**
     * Each of "adj", "hf" and "vf" overrides its default only when present and non-null. A
     * non-Double value throws ClassCastException.
     */
    public Star5(Map gd) {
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
        // Left and right come from the inner points pt9X and pt5X, top from pt1Y and bottom from
        // the inner bottom point pt7Y.
        return new Rect2((int) pt9X, (int) pt1Y, (int) pt5X, (int) pt7Y);
    }

    @Override
    public final List buildCommands() {
        List commands = new ArrayList<>();

        Path2 path = new Path2();
        // Order: left tip, inner, top tip, inner, right tip, inner, lower right tip, inner bottom,
        // lower left tip, inner, then close.
        path.addCommand(new MoveTo(this.pt0X, this.pt0Y));
        path.addCommand(new LineTo(this.pt1X, this.pt1Y));
        path.addCommand(new LineTo(this.width / 2.0, 0.0));
        path.addCommand(new LineTo(this.pt3X, this.pt1Y));
        path.addCommand(new LineTo(this.pt4X, this.pt0Y));
        path.addCommand(new LineTo(this.pt5X, this.pt5Y));
        path.addCommand(new LineTo(this.pt6X, this.pt6Y));
        path.addCommand(new LineTo(this.width / 2.0, this.pt7Y));
        path.addCommand(new LineTo(this.pt8X, this.pt6Y));
        path.addCommand(new LineTo(this.pt9X, this.pt5Y));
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
        // sin 306 degrees is negative and cos 306 is positive, so pt6Y lands below the centre
        // while pt8X and pt6X stay left and right of it. With height 1000 and default vf, centerY
        // is about 552.8 and pt6Y is about 1000.
        double outerX18 = outerRadiusXTileRect * Math.cos(Math.toRadians(18.0));
        double outerX306 = outerRadiusXTileRect * Math.cos(Math.toRadians(306.0));
        double outerY18 = outerRadiusYTileRect * Math.sin(Math.toRadians(18.0));
        double outerY306 = outerRadiusYTileRect * Math.sin(Math.toRadians(306.0));
        this.pt0X = this.width / 2.0 + 0.0 - outerX18;
        this.pt8X = this.width / 2.0 + 0.0 - outerX306;
        this.pt6X = this.width / 2.0 + outerX306 - 0.0;
        this.pt4X = this.width / 2.0 + outerX18 - 0.0;
        this.pt0Y = centerY + 0.0 - outerY18;
        this.pt6Y = centerY + 0.0 - outerY306;

        // Inner points
        double outerRadiusX = outerRadiusXTileRect * adjParam / 50000.0;
        double outerRadiusY = outerRadiusYTileRect * adjParam / 50000.0;
        double innerX342 = outerRadiusX * Math.cos(Math.toRadians(342.0));
        double innerX54 = outerRadiusX * Math.cos(Math.toRadians(54.0));
        double innerY54 = outerRadiusY * Math.sin(Math.toRadians(54.0));
        double innerY342 = outerRadiusY * Math.sin(Math.toRadians(342.0));
        this.pt9X = this.width / 2.0 + 0.0 - innerX342;
        this.pt1X = this.width / 2.0 + 0.0 - innerX54;
        this.pt3X = this.width / 2.0 + innerX54 - 0.0;
        this.pt5X = this.width / 2.0 + innerX342 - 0.0;
        this.pt1Y = centerY + 0.0 - innerY54;
        // sin 342 degrees is negative, so pt5Y sits below the centre, level with the lower inner
        // side points.
        this.pt5Y = centerY + 0.0 - innerY342;
        this.pt7Y = centerY + outerRadiusY - 0.0;
        this.topInnerY = centerY + 0.0 - outerRadiusY;
    }
}

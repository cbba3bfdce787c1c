/*
 * Builds a closed outline with an arc of one radius at each corner, plus an inset text rectangle,
 * both scaled from adj as a share of the shorter side. onSizeChanged turns adj and the inherited
 * width and height into fields that buildCommands and createShape only read, so it must run after
 * any size or adj change and before either of them.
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
import java.util.Map;

public class ArcBlockGeometry extends PathBase {
    private double adj;
    private double thickness;
    private double innerRight;
    private double innerBottom;
    private double cornerInset;
    private double rectRight;
    private double rectBottom;

    public ArcBlockGeometry(double adj) {
        this();
        this.adj = adj;
    }

    public ArcBlockGeometry() {
        this.adj = 16667.0;
    }

    @SuppressWarnings("rawtypes")
	public ArcBlockGeometry(Map adjs) {
        Double vl;
        this.adj = 16667.0;
        // A value that is not a Double makes this cast throw ClassCastException; a missing key
        // keeps the 16667 default.
        vl = (Double) adjs.get("adj");
        if (vl != null) {
            adj = vl.doubleValue();
        }

    }

    @Override
	public final Rect2 createShape() {
        return new Rect2((int) cornerInset, (int) cornerInset, (int) rectRight, (int) rectBottom);
    }

    @Override
	public final List buildCommands() {
        Path2 path2d;
        List list = new ArrayList();
        path2d = new Path2();
        path2d.addCommand(new MoveTo(0.0, thickness));
        // Angles are in 60000ths of a degree: each arc starts at a multiple of 90° and sweeps a
        // quarter turn backwards, carrying the pen from one edge onto the next.
        path2d.addCommand(new ArcTo(thickness, thickness, 5400000.0, -5400000.0));
        path2d.addCommand(new LineTo(innerRight, 0.0));
        path2d.addCommand(new ArcTo(thickness, thickness, 10800000.0, -5400000.0));
        path2d.addCommand(new LineTo(width, innerBottom));
        path2d.addCommand(new ArcTo(thickness, thickness, 16200000.0, -5400000.0));
        path2d.addCommand(new LineTo(thickness, height));
        path2d.addCommand(new ArcTo(thickness, thickness, 0.0, -5400000.0));
        path2d.addCommand(new ClosePath());
        list.add(path2d);
        return list;
    }

    @Override
	public final void onSizeChanged() {

        // Clamping adj to 0..50000 keeps the radius at most half the shorter side.
        double clampedAdj = adj < 0 ? 0 : adj > 50000 ? 50000 : adj;

        // Calculate
        thickness = (Math.min(width, height) * clampedAdj) / 100000.0;
        // innerRight and innerBottom first hold the radius and only become right and bottom
        // coordinates two lines below, so these lines must stay in this order.
        innerRight = (Math.min(width, height) * clampedAdj) / 100000.0;
        innerBottom = (Math.min(width, height) * clampedAdj) / 100000.0;
        innerRight = 0.0 + width - innerRight;
        innerBottom = 0.0 + height - innerBottom;

        // Example: 300 by 200 with adj 16667 gives radius 33.33, inner edges 266.67 and 166.67,
        // inset about 23.57, and text rect (23, 23, 276, 176) after the int casts.
        cornerInset = ((Math.min(width, height) * clampedAdj) / 100000.0 * 70711 / 100000.0);
        rectRight = 0.0 + width - cornerInset;
        rectBottom = 0.0 + height - cornerInset;
    }
}

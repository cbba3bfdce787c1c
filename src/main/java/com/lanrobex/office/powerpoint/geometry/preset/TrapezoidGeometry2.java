/*
 * Outlines a trapezoid with the full-width edge at the bottom and the top corners pulled in by
 * adj1 on the left and adj2 on the right, plus a text rectangle that reaches the bottom edge.
 * onSizeChanged fills the fields that buildCommands and createShape read, so it runs first.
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

public class TrapezoidGeometry2 extends PathBase {
    private double adj1;
    private double topLeftX, topRightX, inset, midX;
    private double adj2, maxAdj, rectLeft, rectTop, rectRight;

    public TrapezoidGeometry2(double adj1, double adj2) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    public TrapezoidGeometry2() {
        this.adj1 = 25000.0;
        this.adj2 = 25000.0;
    }

    @SuppressWarnings("rawtypes")
	public TrapezoidGeometry2(Map adjs) {
        Double vl1, vl2;
        this.adj1 = 25000.0;
        this.adj2 = 25000.0;
        // Each key is read on its own; a missing one keeps 25000 and a non-Double value throws
        // ClassCastException.
        vl1 = (Double) adjs.get("adj1");
        if (vl1 != null) {
            adj1 = vl1.doubleValue();
        }

        vl2 = (Double) adjs.get("adj2");
        if (vl2 != null) {
            adj2 = vl2.doubleValue();
        }

    }

    @Override
	public final Rect2 createShape() {
        return new Rect2((int) rectLeft, (int) rectTop, (int) rectRight, (int) height);
    }

    @Override
	public final List buildCommands() {
        Path2 path2d;
        List list = new ArrayList();
        path2d = new Path2();
        path2d.addCommand(new MoveTo(0, height));
        path2d.addCommand(new LineTo(topLeftX, 0));
        path2d.addCommand(new LineTo(topRightX, 0));
        path2d.addCommand(new LineTo(width, height));
        path2d.addCommand(new ClosePath());
        list.add(path2d);
        return list;
    }

    @Override
	public final void onSizeChanged() {
        // maxAdj is the adj that insets a top corner by half the width, so after clamping the two
        // top corners can at most meet.
        maxAdj = (50000.0 * width) / Math.min(width, height);

        double clampedAdj1 = adj1 < 0 ? 0 : adj1 > maxAdj ? maxAdj : adj1;
        double clampedAdj2 = adj2 < 0 ? 0 : adj2 > maxAdj ? maxAdj : adj2;
        // Calculate shape
        inset = (Math.min(width, height) * clampedAdj1) / 200000.0;

        topLeftX = (Math.min(width, height) * clampedAdj1) / 100000.0;
        topRightX = 0 + width - ((Math.min(width, height) * clampedAdj2) / 100000.0);
        midX = (width + topRightX) / 2;

        // Calculate text rect
        double x1 = width / 3.0;
        double y1 = height / 3.0;
        // Each text edge moves in by up to a third of the box as its adj nears maxAdj, and the top
        // uses the larger of the two. Example: 400 by 200 with the defaults gives maxAdj 100000,
        // top corners at 50 and 350, and text rect (33, 16, 366, 200) after the int casts.
        rectLeft = x1 * clampedAdj1 / maxAdj;
        double maxAdj2 = Math.max(clampedAdj1, clampedAdj2);
        rectTop = y1 * maxAdj2 / maxAdj;
        rectRight = 0 + width - ((x1 * clampedAdj2) / maxAdj);
    }
}

/*
 * Outlines a plus-shaped cross by cutting a square of side armWidth from each corner of the box,
 * and picks a text rectangle along the longer arm. onSizeChanged derives every coordinate from adj
 * and the inherited width and height into fields that buildCommands and createShape read, so it
 * has to run before them.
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

public class CrossGeometry2 extends PathBase {
    private double adj;
    private double armWidth, innerRight, innerBottom;
    private double rectLeft, rectTop, rectRight, rectBottom;

    public CrossGeometry2(double adj) {
        this();
        this.adj = adj;
    }

    public CrossGeometry2() {
        this.adj = 25000.0;
    }

    @SuppressWarnings("rawtypes")
	public CrossGeometry2(Map adjs) {
        Double vl;
        this.adj = 25000.0;
        // A non-Double value makes this cast throw ClassCastException; a missing key keeps 25000.
        vl = (Double) adjs.get("adj");
        if (vl != null) {
            adj = vl.doubleValue();
        }

    }

    @Override
	public final Rect2 createShape() {
        return new Rect2((int) rectLeft, (int) rectTop, (int) rectRight, (int) rectBottom);
    }

    @Override
	public final List buildCommands() {
        Path2 path2d;
        List list = new ArrayList();
        path2d = new Path2();

        // Walks the twelve vertices of the cross; for example 400 by 200 at adj 25000 gives
        // armWidth 50, innerRight 350 and innerBottom 150.
        path2d.addCommand(new MoveTo(0, armWidth));
        path2d.addCommand(new LineTo(armWidth, armWidth)); //inner top left
        path2d.addCommand(new LineTo(armWidth, 0));
        path2d.addCommand(new LineTo(innerRight, 0));
        path2d.addCommand(new LineTo(innerRight, armWidth));
        path2d.addCommand(new LineTo(width, armWidth));
        path2d.addCommand(new LineTo(width, innerBottom));
        path2d.addCommand(new LineTo(innerRight, innerBottom));
        path2d.addCommand(new LineTo(innerRight, height));
        path2d.addCommand(new LineTo(armWidth, height));
        path2d.addCommand(new LineTo(armWidth, innerBottom)); //inner bottom left
        path2d.addCommand(new LineTo(0, innerBottom));
        path2d.addCommand(new ClosePath());

        list.add(path2d);
        return list;
    }

    @Override
	public final void onSizeChanged() {

        // Clamping to 0..50000 keeps armWidth at most half the shorter side, so opposite notches
        // can at most meet.
        double clampedAdj = adj < 0 ? 0 : adj > 50000 ? 50000 : adj;

        // Calculate
        armWidth = (Math.min(width, height) * clampedAdj) / 100000.0;
        innerRight = 0.0 + width - armWidth;
        innerBottom = 0.0 + height - armWidth;

        // Calculate text rect
        double widthMinusHeight = width - height;
        // A wider-than-tall box gets the full-width horizontal bar, (0, 50, 400, 150) in the
        // example; a tall or exactly square box takes the other branch and gets the full-height
        // vertical bar.
        rectLeft = widthMinusHeight > 0 ? (0) : (armWidth);
        rectRight = widthMinusHeight > 0 ? (width) : innerRight;
        rectTop = widthMinusHeight > 0 ? armWidth : 0;
        rectBottom = widthMinusHeight > 0 ? (innerBottom) : (height);
    }
}

/*
 * Outlines four arrows pointing left, up, right and down from a shared central cross, with a text
 * rectangle along the horizontal shaft. adj1 sets the shaft width, adj2 the head half-width and
 * adj3 the head length, each as a share of the shorter side; onSizeChanged clamps them against
 * each other and stores every vertex in fields that buildCommands and createShape read, so it must
 * run first.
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

public class StarGeometry extends PathBase {
    private double adj1, adj2, adj3, maxAdj1, maxAdj3;
    private double leftInnerX, leftOuterX, rightInnerX, rightOuterX, farRightX;
    private double topInnerY, sideY, bottomInnerY;
    private double notchSize;
    private double rectLeft, rectTop, rectRight, rectBottom;

    public StarGeometry(double adj1, double adj2, double adj3) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
    }

    public StarGeometry() {
        this.adj1 = 22500.0;
        this.adj2 = 22500.0;
        this.adj3 = 22500.0;
    }

    @SuppressWarnings("rawtypes")
	public StarGeometry(Map adjs) {
        Double vl1, vl2, vl3;
        this.adj1 = 22500.0;
        this.adj2 = 22500.0;
        this.adj3 = 22500.0;
        // Each key is read on its own; a missing one keeps 22500 and a non-Double value throws
        // ClassCastException.
        vl1 = (Double) adjs.get("adj1");
        if (vl1 != null) {
            adj1 = vl1.doubleValue();
        }

        vl2 = (Double) adjs.get("adj2");
        if (vl2 != null) {
            adj2 = vl2.doubleValue();
        }

        vl3 = (Double) adjs.get("adj3");
        if (vl3 != null) {
            adj3 = vl3.doubleValue();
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

        // Traces 24 vertices, visiting the left, top, right and bottom tips in that order; between
        // two tips it passes a head corner, a shaft joint at the head base, the inner corner where
        // two shafts meet, another shaft joint and another head corner.
        path2d.addCommand(new MoveTo(0.0, height / 2.0)); //center left
        path2d.addCommand(new LineTo(notchSize, topInnerY));
        // rectTop and rectBottom double as the horizontal shaft's edges and the text rectangle's
        // top and bottom.
        path2d.addCommand(new LineTo(notchSize, rectTop));
        path2d.addCommand(new LineTo(leftInnerX, rectTop));
        path2d.addCommand(new LineTo(leftInnerX, notchSize));
        path2d.addCommand(new LineTo(leftOuterX, notchSize));
        path2d.addCommand(new LineTo(width / 2.0, 0.0)); //top center
        path2d.addCommand(new LineTo(rightOuterX, notchSize));
        path2d.addCommand(new LineTo(rightInnerX, notchSize));
        path2d.addCommand(new LineTo(rightInnerX, rectTop));
        path2d.addCommand(new LineTo(farRightX, rectTop));
        path2d.addCommand(new LineTo(farRightX, topInnerY));
        path2d.addCommand(new LineTo(width, height / 2.0)); // center right
        path2d.addCommand(new LineTo(farRightX, sideY));
        path2d.addCommand(new LineTo(farRightX, rectBottom));
        path2d.addCommand(new LineTo(rightInnerX, rectBottom));
        path2d.addCommand(new LineTo(rightInnerX, bottomInnerY));
        path2d.addCommand(new LineTo(rightOuterX, bottomInnerY));
        path2d.addCommand(new LineTo(width / 2.0, height)); //bottom center
        path2d.addCommand(new LineTo(leftOuterX, bottomInnerY));
        path2d.addCommand(new LineTo(leftInnerX, bottomInnerY));
        path2d.addCommand(new LineTo(leftInnerX, rectBottom));
        path2d.addCommand(new LineTo(notchSize, rectBottom));
        path2d.addCommand(new LineTo(notchSize, sideY));
        path2d.addCommand(new ClosePath());
        list.add(path2d);
        return list;
    }

    @Override
	public final void onSizeChanged() {

        // adj2 is clamped first because it bounds adj1: maxAdj1 = 2 × adj2 compares a full shaft
        // width with a head half-width, so the shaft is never wider than the head.
        double clampedAdj2 = adj2 < 0 ? 0 : adj2 > 50000 ? 50000 : adj2;

        maxAdj1 = (2 * clampedAdj2) / 1.0;

        double clampedAdj1 = adj1 < 0 ? 0 : adj1 > maxAdj1 ? maxAdj1 : adj1;

        //max notch
        maxAdj3 = (100000.0 - maxAdj1) * 1.0 / 2;
        double clampedAdj3 = adj3 < 0 ? 0 : adj3 > (maxAdj3) ? (maxAdj3) : adj3;

        // Calculate
        notchSize = (Math.min(width, height) * clampedAdj3 / 100000.0);

        // Head half-widths from adj2 divide by 100000 while shaft half-widths from adj1 divide by
        // 200000, because adj1 measures the whole shaft width.
        leftOuterX = 0 + width / 2.0 - ((Math.min(width, height) * clampedAdj2) / 100000.0);
        rightOuterX = 0 + width / 2.0 + (Math.min(width, height) * clampedAdj2) / 100000.0;

        leftInnerX = 0 + width / 2.0 - ((Math.min(width, height) * clampedAdj1) / 200000);
        rightInnerX = 0 + width / 2.0 + ((Math.min(width, height) * clampedAdj1) / 200000);

        farRightX = 0 + width - notchSize;

        topInnerY = 0 + height / 2.0 - ((Math.min(width, height) * clampedAdj2) / 100000.0);
        sideY = 0 + height / 2.0 + (Math.min(width, height) * clampedAdj2) / 100000.0;
        rectTop = 0 + height / 2.0 - ((Math.min(width, height) * clampedAdj1) / 200000);
        rectBottom = 0 + height / 2 + (Math.min(width, height) * clampedAdj1) / 200000;

        bottomInnerY = 0 + height - notchSize;

        // text rect
        rectLeft = (((Math.min(width, height) * clampedAdj1) / 200000) * notchSize) / ((Math.min(width, height) * clampedAdj2) / 100000.0);
        rectRight = 0 + width - (((Math.min(width, height) * clampedAdj1) / 200000) * notchSize) / ((Math.min(width, height) * clampedAdj2) / 100000.0);
    }
}

/*
 * Outlines the box with all four corners cut off by equal diagonal snips and an inset text
 * rectangle, both driven by adj as a share of the shorter side. onSizeChanged fills the fields
 * that buildCommands and createShape read, so it runs first.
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

public class SnipCornerGeometry extends PathBase {
    private double adj;
    private double lowerY, rightSnipX, snipSize, textInset, textRight, textBottom;

    public SnipCornerGeometry(double adj) {
        this();
        this.adj = adj;
    }

    public SnipCornerGeometry() {
        this.adj = 29289.0;
    }

    @SuppressWarnings("rawtypes")
	public SnipCornerGeometry(Map adjs) {
        Double vl;
        this.adj = 29289.0;
        // A non-Double value makes this cast throw ClassCastException; a missing key keeps 29289.
        vl = (Double) adjs.get("adj");
        if (vl != null) {
            adj = vl.doubleValue();
        }

    }

    @Override
	public final Rect2 createShape() {
        return new Rect2((int) textInset, (int) textInset, (int) textRight, (int) textBottom);
    }

    @Override
	public final List buildCommands() {
        Path2 path2d;
        List list = new ArrayList();
        path2d = new Path2();
        path2d.addCommand(new MoveTo(0.0, snipSize));
        path2d.addCommand(new LineTo(snipSize, 0.0));
        path2d.addCommand(new LineTo(rightSnipX, 0.0));
        path2d.addCommand(new LineTo(width, snipSize));
        path2d.addCommand(new LineTo(width, lowerY));
        path2d.addCommand(new LineTo(rightSnipX, height));
        path2d.addCommand(new LineTo(snipSize, height));
        path2d.addCommand(new LineTo(0.0, lowerY));
        path2d.addCommand(new ClosePath());
        list.add(path2d);
        return list;
    }

    @Override
	public final void onSizeChanged() {

        // At the 50000 cap a snip is half the shorter side, so the two snips on each short side
        // meet.
        double clampedAdj = adj < 0 ? 0 : adj > 50000 ? 50000 : adj;
        // Calculate shape
        snipSize = (Math.min(width, height) * clampedAdj) / 100000.0;
        rightSnipX = 0.0 + width - snipSize;
        lowerY = 0.0 + height - snipSize;

        // Calculate text rect
        textInset = 1.0 * snipSize / 2;
        textRight = 0.0 + width - textInset;
        textBottom = 0.0 + height - textInset;
    }
}

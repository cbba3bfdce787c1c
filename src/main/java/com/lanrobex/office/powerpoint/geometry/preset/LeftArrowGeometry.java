/*
 * Outlines an arrow whose head points at the middle of the right edge and whose tail end has a
 * V-shaped notch, with the text rectangle between notch tip and head base. adj1 sets body
 * thickness as a share of height and adj2 head length as a share of the shorter side;
 * onSizeChanged stores the derived points that buildCommands and createShape read, so it runs
 * first.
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

public class LeftArrowGeometry extends PathBase {
    private double adj1;
    private double bodyTop, bodyBottom, bodyRight, headX;
    private double adj2, maxAdj, rectRight;

    public LeftArrowGeometry(double adj1, double adj2) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    public LeftArrowGeometry() {
        this.adj1 = 50000.0;
        this.adj2 = 50000.0;
    }

    @SuppressWarnings("rawtypes")
	public LeftArrowGeometry(Map adjs) {
        Double vl1, vl2;
        this.adj1 = 50000.0;
        this.adj2 = 50000.0;
        // Each key is read on its own; a missing one keeps its 50000 default and a non-Double
        // value throws ClassCastException.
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
        return new Rect2((int) headX, (int) bodyTop, (int) rectRight, (int) bodyBottom);
    }

    @Override
	public final List buildCommands() {
        Path2 path2d;
        List list = new ArrayList();
        path2d = new Path2();
        path2d.addCommand(new MoveTo(0.0, bodyTop));
        path2d.addCommand(new LineTo(bodyRight, bodyTop));
        path2d.addCommand(new LineTo(bodyRight, 0.0));
        path2d.addCommand(new LineTo(width, height / 2.0));
        path2d.addCommand(new LineTo(bodyRight, height));
        path2d.addCommand(new LineTo(bodyRight, bodyBottom));
        path2d.addCommand(new LineTo(0.0, bodyBottom));
        path2d.addCommand(new LineTo(headX, height / 2.0));
        path2d.addCommand(new ClosePath());
        list.add(path2d);
        return list;
    }

    @Override
	public final void onSizeChanged() {
        // maxAdj is the adj2 at which the head length equals the full width, whatever the aspect
        // ratio.
        maxAdj = (100000.0 * width) / Math.min(width, height);

        double clampedAdj1 = adj1 < 0 ? 0 : adj1 > 100000 ? 100000 : adj1;
        double clampedAdj2 = adj2 < 0 ? 0 : adj2 > maxAdj ? maxAdj : adj2;
        // Calculate shape
        bodyRight = 0.0 + width - ((Math.min(width, height) * clampedAdj2) / 100000.0);
        bodyTop = height / 2.0 + 0 - ((height * clampedAdj1) / 200000.0);
        bodyBottom = height / 2.0 + ((height * clampedAdj1) / 200000.0) - 0;
        // headX scales the head length by the half body thickness over half the height, so the
        // notch edges run parallel to the head's sloped edges. Example: 400 by 200 with defaults
        // gives head length 100, bodyRight 300, body from 50 to 150, headX 50 and text rect (50,
        // 50, 350, 150).
        headX = (((height * clampedAdj1) / 200000.0) * ((Math.min(width, height) * clampedAdj2) / 100000.0)) / (height / 2.0);
        rectRight = 0.0 + width - headX;
    }
}

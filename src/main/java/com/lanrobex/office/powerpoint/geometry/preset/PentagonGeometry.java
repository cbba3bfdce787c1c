/*
 * Outlines a five-vertex shape inscribed in an ellipse centred horizontally in the box, with hf
 * and vf stretching that ellipse's radii, and a text rectangle from the lower vertices up to a
 * computed top. onSizeChanged stores the vertex coordinates that buildCommands and createShape
 * read, so it runs first.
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

public class PentagonGeometry extends PathBase {
    private double hf, vf;
    private double leftX, leftY, rightX, textTop, bottomLeftX, bottomRightX, bottomY;

    public PentagonGeometry(double hf, double vf) {
        this();
        this.hf = hf;
        this.vf = vf;
    }

    public PentagonGeometry() {
        this.hf = 105146.0;
        this.vf = 110557.0;
    }

    @SuppressWarnings("rawtypes")
	public PentagonGeometry(Map adjs) {
        Double vl1, vl2;
        this.hf = 105146.0;
        this.vf = 110557.0;
        // hf and vf are read independently; missing keys keep their defaults and a non-Double
        // value throws ClassCastException.
        vl1 = (Double) adjs.get("hf");
        if (vl1 != null) {
            hf = vl1.doubleValue();
        }
        vl2 = (Double) adjs.get("vf");
        if (vl2 != null) {
            vf = vl2.doubleValue();
        }
    }

    @Override
	public final Rect2 createShape() {
        return new Rect2((int) bottomLeftX, (int) textTop, (int) bottomRightX, (int) bottomY);
    }

    @Override
	public final List buildCommands() {
        Path2 path2d;
        List list = new ArrayList();
        path2d = new Path2();
        path2d.addCommand(new MoveTo(leftX, leftY));
        path2d.addCommand(new LineTo(width / 2.0, 0.0));
        path2d.addCommand(new LineTo(rightX, leftY));
        path2d.addCommand(new LineTo(bottomRightX, bottomY));
        path2d.addCommand(new LineTo(bottomLeftX, bottomY));
        path2d.addCommand(new ClosePath());

        list.add(path2d);
        return list;
    }

    @Override
	public final void onSizeChanged() {

        // Calculate
        double a = height / 2.0 * vf / 100000.0;
        double b = width / 2.0 * hf / 100000.0;
        double c = height / 2.0 * vf / 100000.0;
        // Vertices sit at 18° and 306° around the ellipse. Example: 200 by 200 with the defaults
        // gives radii 105.15 and 110.56, side vertices at x 0 and 200 with y ≈ 76.4, and lower
        // vertices at x ≈ 38.2 and 161.8 with y ≈ 200.
        leftX = 0.0 + width / 2.0 - b * Math.cos(Math.toRadians(18));
        bottomLeftX = 0.0 + width / 2.0 - b * Math.cos(Math.toRadians(306));
        bottomRightX = 0.0 + width / 2.0 + b * Math.cos(Math.toRadians(306));
        rightX = 0 + width / 2.0 + b * Math.cos(Math.toRadians(18));
        leftY = 0.0 + c - a * Math.sin(Math.toRadians(18));
        bottomY = 0.0 + c - a * Math.sin(Math.toRadians(306));
        // textTop scales leftY by cos 306° / cos 18°, about 0.618, giving ≈ 47.2 in the example
        // above.
        textTop = leftY * (b * Math.cos(Math.toRadians(306))) / (b * Math.cos(Math.toRadians(18)));
    }
}

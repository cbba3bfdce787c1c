/*
 * Builds a rectangle with a vertical accent line and a two-segment leader line, all as drawing
 * commands scaled to the current width and height. Six adjust values, each a fraction of the size
 * in 100000ths, come from the defaults, the six-argument constructor or a parameter map.
 * onSizeChanged turns them into three points, and buildCommands reads those points, so it reflects
 * the size at the last onSizeChanged call. The result is three paths: a filled but unstroked
 * rectangle, an unfilled accent path and an unfilled leader polyline.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccentCallout2Shape extends PathBase {
    /**
     * Odd-numbered adjusts scale the height and even-numbered ones the width, in 100000ths;
     * negative values or values above 100000 put points outside the box, e.g. adj2 -8333 puts x1
     * left of 0.
     */
    private double adj1 = 18750.0D;
    private double adj2 = -8333.0D;
    private double adj3 = 18750.0D;
    private double adj4 = -16667.0D;
    private double adj5 = 112500.0D;
    private double adj6 = -46667.0D;
    private double x1;
    private double y1;
    private double x2;
    private double y2;
    private double x3;
    private double y3;

    /**
     * Stores all six adjusts as given; no clamping happens here or in onSizeChanged.
     */
    public AccentCallout2Shape(double adj1, double adj2, double adj3, double adj4, double adj5, double adj6) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
        this.adj4 = adj4;
        this.adj5 = adj5;
        this.adj6 = adj6;
    }

    public AccentCallout2Shape() {
    }

    /**
     * Reads keys adj1 to adj6, and a missing key keeps the default; each value present must be a
     * Double or the cast throws ClassCastException.
     */
    public AccentCallout2Shape(Map params) {
        this();

        Double adj_v;
        adj_v = (Double) params.get("adj1");
        if (adj_v != null) {
            this.adj1 = adj_v.doubleValue();
        }
        adj_v = (Double) params.get("adj2");
        if (adj_v != null) {
            this.adj2 = adj_v.doubleValue();
        }
        adj_v = (Double) params.get("adj3");
        if (adj_v != null) {
            this.adj3 = adj_v.doubleValue();
        }
        adj_v = (Double) params.get("adj4");
        if (adj_v != null) {
            this.adj4 = adj_v.doubleValue();
        }
        adj_v = (Double) params.get("adj5");
        if (adj_v != null) {
            this.adj5 = adj_v.doubleValue();
        }
        adj_v = (Double) params.get("adj6");
        if (adj_v != null) {
            this.adj6 = adj_v.doubleValue();
        }
    }

    @Override
    public final Rect2 createShape() {
        // The text rectangle is the whole box, with width and height truncated to int.
        return new Rect2(0, 0, (int) this.width, (int) this.height);
    }

    @Override
    public final List buildCommands() {
        List list = new ArrayList();

        Path2 fillPath;
        (fillPath = new Path2()).setExtrusionOk(false);

        // The body is fill only, so no outline is drawn around it.
        fillPath.setStroke(false);
        fillPath.addCommand(new MoveTo(0.0D, 0.0D));
        fillPath.addCommand(new LineTo(this.width, 0.0D));
        fillPath.addCommand(new LineTo(this.width, this.height));
        fillPath.addCommand(new LineTo(0.0D, this.height));
        fillPath.addCommand(new ClosePath());
        list.add(fillPath);

        Path2 accentPath;
        (accentPath = new Path2()).setExtrusionOk(false);

        // Both accent commands use x1, at the top and at the bottom of the box, and the path has
        // no fill.
        accentPath.setFill(FillMode.None);
        accentPath.addCommand(new MoveTo(this.x1, 0.0D));
        accentPath.addCommand(new ClosePath());
        accentPath.addCommand(new LineTo(this.x1, this.height));
        list.add(accentPath);

        Path2 calloutPath;
        (calloutPath = new Path2()).setExtrusionOk(false);

        calloutPath.setFill(FillMode.None);
        // The leader runs from (x1,y1) through (x2,y2) to (x3,y3) and is left open.
        calloutPath.addCommand(new MoveTo(this.x1, this.y1));
        calloutPath.addCommand(new LineTo(this.x2, this.y2));
        calloutPath.addCommand(new LineTo(this.x3, this.y3));
        list.add(calloutPath);

        return list;
    }

    @Override
    public final void onSizeChanged() {
        // Example with width 400, height 200 and the defaults: y1 = 200*18750/100000 = 37.5, x1 =
        // 400*-8333/100000 ≈ -33.3, y3 = 225 and x3 ≈ -186.7, so the leader ends below and to the
        // left of the box.
        this.y1 = (this.height * this.adj1 / 100000.0D);
        this.x1 = (this.width * this.adj2 / 100000.0D);
        this.y2 = (this.height * this.adj3 / 100000.0D);
        this.x2 = (this.width * this.adj4 / 100000.0D);
        this.y3 = (this.height * this.adj5 / 100000.0D);
        this.x3 = (this.width * this.adj6 / 100000.0D);
    }
}

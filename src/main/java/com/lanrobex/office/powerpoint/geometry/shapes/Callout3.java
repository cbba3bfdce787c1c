/*
 * Builds a rectangle with a bent leader line running through four points, all taken from eight
 * adjust values. A constructor sets the raw adj values, from defaults, a positional list or a map.
 * update() then scales them by the inherited w and h into x1..y4. getPaths and getAdjustHandles
 * only read those coordinates, so update() must run after w and h are set and before either call.
 * Connection sites and the text rectangle depend on w and h alone.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Callout with a three-segment leader through four points, each point taken from one adj pair
 * (adj1/adj2 through adj7/adj8). Fractions are in 1/100000 of h for y and of w for x.
 */
public class Callout3 extends Geometry {
    public static final String NAME_ADJ1 = "adj1";

    public static final String NAME_ADJ2 = "adj2";

    public static final String NAME_ADJ3 = "adj3";

    public static final String NAME_ADJ4 = "adj4";

    public static final String NAME_ADJ5 = "adj5";

    public static final String NAME_ADJ6 = "adj6";

    public static final String NAME_ADJ7 = "adj7";

    public static final String NAME_ADJ8 = "adj8";

    /**
     * With the defaults y1 equals y2, so the first leader segment runs horizontally left from x1 ≈
     * -33.3 to x2 ≈ -66.7 when w = 400.
     */
    public static final double ADJ1 = 18750d;

    public static final double ADJ2 = -8333d;

    public static final double ADJ3 = 18750d;

    /**
     * This equals ADJ6, so with the defaults the second segment is vertical, dropping from y =
     * 0.1875h to the bottom edge.
     */
    public static final double ADJ4 = -16667d;

    /**
     * At 100000 the third point lies exactly on the bottom edge.
     */
    public static final double ADJ5 = 100000d;

    public static final double ADJ6 = -16667d;

    /**
     * A value above 100000 puts the end point below the box: y4 = 1.12963 × h.
     */
    public static final double ADJ7 = 112963d;

    public static final double ADJ8 = -8333d;

    /**
     * The raw adj values are kept unclamped, and update() reads them directly, so negative or very
     * large values move points outside the box rather than being limited.
     */
    private double adj1 = ADJ1;

    private double adj2 = ADJ2;

    private double adj3 = ADJ3;

    private double adj4 = ADJ4;

    private double adj5 = ADJ5;

    private double adj6 = ADJ6;

    private double adj7 = ADJ7;

    private double adj8 = ADJ8;

    /**
     * The coordinates are in the same units as w and h, and they stay 0 until update() assigns
     * them.
     */
    private double x1;

    private double y1;

    private double x2;

    private double y2;

    private double x3;

    private double y3;

    private double x4;

    private double y4;

    /**
     * Arguments alternate between a height fraction and a width fraction for each point, so the
     * first argument sets y1 and the second sets x1.
     */
    public Callout3(double adj1, double adj2, double adj3, double adj4,
            double adj5, double adj6, double adj7, double adj8) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
        this.adj4 = adj4;
        this.adj5 = adj5;
        this.adj6 = adj6;
        this.adj7 = adj7;
        this.adj8 = adj8;
    }

    public Callout3() {
    }

    /**
     * Absent keys keep their defaults, and a null map throws NullPointerException.
     */
    public Callout3(Map<String, Double> adjs) {
        this();
        Double value = null;
        value = adjs.get(NAME_ADJ1);
        if (value != null) {
            adj1 = value;
        }
        value = adjs.get(NAME_ADJ2);
        if (value != null) {
            adj2 = value;
        }
        value = adjs.get(NAME_ADJ3);
        if (value != null) {
            adj3 = value;
        }
        value = adjs.get(NAME_ADJ4);
        if (value != null) {
            adj4 = value;
        }
        value = adjs.get(NAME_ADJ5);
        if (value != null) {
            adj5 = value;
        }
        value = adjs.get(NAME_ADJ6);
        if (value != null) {
            adj6 = value;
        }
        value = adjs.get(NAME_ADJ7);
        if (value != null) {
            adj7 = value;
        }
        value = adjs.get(NAME_ADJ8);
        if (value != null) {
            adj8 = value;
        }
    }

    /**
     * There are four handles, in leader-point order. They read fields that update() sets and are 0
     * before it runs.
     */
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
        XYAdjustHandle xyHandle;
        // Each handle's refX is the even-numbered adj and its refY the odd-numbered one, which
        // mirrors the x = w·even and y = h·odd formulas in update().
        xyHandle = new XYAdjustHandle(x1, y1);
        xyHandle.setRefX(adj2);
        // -0x7FFFFFFF is -2147483647, one above Integer.MIN_VALUE, so the range is symmetric.
        xyHandle.setMinX(-0x7FFFFFFF);
        xyHandle.setMaxX(0x7FFFFFFF);
        xyHandle.setRefY(adj1);
        xyHandle.setMinY(-0x7FFFFFFF);
        xyHandle.setMaxY(0x7FFFFFFF);
        handles.add(xyHandle);
        xyHandle = new XYAdjustHandle(x2, y2);
        xyHandle.setRefX(adj4);
        xyHandle.setMinX(-0x7FFFFFFF);
        xyHandle.setMaxX(0x7FFFFFFF);
        xyHandle.setRefY(adj3);
        xyHandle.setMinY(-0x7FFFFFFF);
        xyHandle.setMaxY(0x7FFFFFFF);
        handles.add(xyHandle);
        xyHandle = new XYAdjustHandle(x3, y3);
        xyHandle.setRefX(adj6);
        xyHandle.setMinX(-0x7FFFFFFF);
        xyHandle.setMaxX(0x7FFFFFFF);
        xyHandle.setRefY(adj5);
        xyHandle.setMinY(-0x7FFFFFFF);
        xyHandle.setMaxY(0x7FFFFFFF);
        handles.add(xyHandle);
        xyHandle = new XYAdjustHandle(x4, y4);
        xyHandle.setRefX(adj8);
        xyHandle.setMinX(-0x7FFFFFFF);
        xyHandle.setMaxX(0x7FFFFFFF);
        xyHandle.setRefY(adj7);
        xyHandle.setMinY(-0x7FFFFFFF);
        xyHandle.setMaxY(0x7FFFFFFF);
        handles.add(xyHandle);
        return handles;
    }

    /**
     * Sites sit on the box edge midpoints only, not on the leader end.
     */
    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
        // The sites are the midpoints of the right, bottom, left and top edges, with the angle
        // growing by a quarter turn (5400000) each time.
        sites.add(new ConnectionSite(0, w, h / 2));
        sites.add(new ConnectionSite(5400000, w / 2, h));
        sites.add(new ConnectionSite(10800000, 0, h / 2));
        sites.add(new ConnectionSite(16200000, w / 2, 0));
        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The casts truncate, so w = 400.7 gives a width of 400. The leader never shrinks the text
        // area.
        return new Rectangle(0, 0, (int) w, (int) h);
    }

    @Override
    public void update() {
        // With w = 400, h = 200 and the defaults, y3 = 200 and y4 ≈ 225.9. Since ADJ8 equals ADJ2,
        // x4 equals x1 ≈ -33.3, so the end sits straight below the start.
        y1 = h * adj1 / 100000;
        // The division is in double arithmetic. A negative adj, such as the default adj2 = -8333,
        // gives a negative coordinate: x1 = 400 × -8333 / 100000 ≈ -33.3.
        x1 = w * adj2 / 100000;
        y2 = h * adj3 / 100000;
        x2 = w * adj4 / 100000;
        y3 = h * adj5 / 100000;
        x3 = w * adj6 / 100000;
        y4 = h * adj7 / 100000;
        x4 = w * adj8 / 100000;
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;
        path = new CommonPath();
        path.setExtrusionOk(false);
        // The box is filled but not stroked, so only the leader path draws a visible line.
        path.setStroke(false);
        path.addCommand(new MoveToCommand(0, 0));
        path.addCommand(new LineToCommand(w, 0));
        path.addCommand(new LineToCommand(w, h));
        path.addCommand(new LineToCommand(0, h));
        path.addCommand(new CloseCommand());
        paths.add(path);

        // The leader path is open and unfilled, drawn through all four points in order.
        path = new CommonPath();
        path.setExtrusionOk(false);
        path.setFill(CommonPath.Fill.None);
        // If update() has not run, all four points are (0, 0) and the leader collapses to the
        // origin.
        path.addCommand(new MoveToCommand(x1, y1));
        path.addCommand(new LineToCommand(x2, y2));
        path.addCommand(new LineToCommand(x3, y3));
        path.addCommand(new LineToCommand(x4, y4));

        paths.add(path);

        // The list always holds two paths, the box first and the leader second.
        return paths;
    }
}

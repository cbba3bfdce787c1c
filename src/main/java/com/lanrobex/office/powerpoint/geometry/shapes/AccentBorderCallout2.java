/*
 * Models a rectangular callout with an accent bar and a two-segment leader line. The shape is
 * driven by six adjust values that default, come from constructor arguments or are read from a
 * name-keyed map. update() scales each (y, x) pair into one of the points (x1, y1), (x2, y2) and
 * (x3, y3), using h for odd-numbered values and w for even-numbered ones, in units of 1/100000.
 * getPaths and getAdjustHandles read those points, so update() has to run after any change to the
 * size or to an adjust value. Otherwise they use stale coordinates, or 0.0 before the first call.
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
 * Bordered callout shape with a vertical accent bar and a two segment
 * callout line.
 */
public class AccentBorderCallout2 extends Geometry {
    public static final String NAME_ADJ1 = "adj1";
    public static final String NAME_ADJ2 = "adj2";
    public static final String NAME_ADJ3 = "adj3";
    public static final String NAME_ADJ4 = "adj4";
    public static final String NAME_ADJ5 = "adj5";
    public static final String NAME_ADJ6 = "adj6";

    /**
     * With h = 200 and w = 300 these give (x1, y1) = (-24.999, 37.5), (x2, y2) = (-50.001, 37.5)
     * and (x3, y3) = (-140.001, 225).
     */
    public static final double ADJ1 = 18750;
    public static final double ADJ2 = -8333;
    public static final double ADJ3 = 18750;
    public static final double ADJ4 = -16667;
    public static final double ADJ5 = 112500;
    public static final double ADJ6 = -46667;

    private double adj1 = ADJ1;
    private double adj2 = ADJ2;
    private double adj3 = ADJ3;
    private double adj4 = ADJ4;
    private double adj5 = ADJ5;
    private double adj6 = ADJ6;

    /**
     * The three leader points are filled in by update() and stay 0.0 until it runs.
     */
    private double x1;
    private double y1;
    private double x2;
    private double y2;
    private double x3;
    private double y3;

    /**
     * Values are stored as given without any range check, so a point can fall outside the box.
     */
    public AccentBorderCallout2(double adj1, double adj2, double adj3, double adj4, double adj5, double adj6) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
        this.adj4 = adj4;
        this.adj5 = adj5;
        this.adj6 = adj6;
    }

    public AccentBorderCallout2() {
    }

    /**
     * A key that is missing or maps to null keeps its default, and unknown keys are ignored;
     * passing a null map throws NullPointerException at the first get.
     */
    public AccentBorderCallout2(Map<String, Double> adjs) {
        this();
        Double value = null;
        value = adjs.get(NAME_ADJ1);
        if (null != value) {
            this.adj1 = value;
        }
        value = adjs.get(NAME_ADJ2);
        if (null != value) {
            this.adj2 = value;
        }
        value = adjs.get(NAME_ADJ3);
        if (null != value) {
            this.adj3 = value;
        }
        value = adjs.get(NAME_ADJ4);
        if (null != value) {
            this.adj4 = value;
        }

        value = adjs.get(NAME_ADJ5);
        if (null != value) {
            this.adj5 = value;
        }

        value = adjs.get(NAME_ADJ6);
        if (null != value) {
            this.adj6 = value;
        }

    }

    /**
     * The handles are listed in the same order as the leader points. Because each adjust pair puts
     * the y fraction first, refX reads the even-numbered value and refY the odd-numbered one. The
     * bounds of plus or minus Integer.MAX_VALUE leave the handles unconstrained.
     */
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
        XYAdjustHandle xyah = null;

        xyah = new XYAdjustHandle(x1, y1);
        xyah.setRefX(this.adj2);
        xyah.setMinX(-Integer.MAX_VALUE);
        xyah.setMaxX(Integer.MAX_VALUE);
        xyah.setRefY(this.adj1);
        xyah.setMinY(-Integer.MAX_VALUE);
        xyah.setMaxY(Integer.MAX_VALUE);
        handles.add(xyah);

        xyah = new XYAdjustHandle(x2, y2);
        xyah.setRefX(this.adj4);
        xyah.setMinX(-Integer.MAX_VALUE);
        xyah.setMaxX(Integer.MAX_VALUE);
        xyah.setRefY(this.adj3);
        xyah.setMinY(-Integer.MAX_VALUE);
        xyah.setMaxY(Integer.MAX_VALUE);
        handles.add(xyah);

        xyah = new XYAdjustHandle(x3, y3);
        xyah.setRefX(this.adj6);
        xyah.setMinX(-Integer.MAX_VALUE);
        xyah.setMaxX(Integer.MAX_VALUE);
        xyah.setRefY(this.adj5);
        xyah.setMinY(-Integer.MAX_VALUE);
        xyah.setMaxY(Integer.MAX_VALUE);
        handles.add(xyah);

        return handles;
    }

    /**
     * Sites are placed at the edge midpoints in the order right, bottom, left, top, with the angle
     * rising by 5400000 each step.
     */
    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
        sites.add(new ConnectionSite(0, this.w, this.h / 2.0));
        sites.add(new ConnectionSite(5400000, this.w / 2.0, this.h));
        sites.add(new ConnectionSite(10800000, 0, this.h / 2.0));
        sites.add(new ConnectionSite(16200000, this.w / 2.0, 0));
        return sites;
    }

    /**
     * The full box is used as the text area, with w and h truncated to int.
     */
    @Override
    public Rectangle getTextRectangle() {
        return new Rectangle(0, 0, (int) this.w, (int) this.h);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;

        // Filled and outlined body rectangle covering (0, 0) to (w, h).
        path = new CommonPath();
        path.setExtrusionOk(false);
        path.addCommand(new MoveToCommand(0, 0));
        path.addCommand(new LineToCommand(this.w, 0));
        path.addCommand(new LineToCommand(this.w, this.h));
        path.addCommand(new LineToCommand(0, this.h));
        path.addCommand(new CloseCommand());
        paths.add(path);

        // Unfilled accent bar at x = x1, spanning from y 0 to y h.
        path = new CommonPath();
        path.setExtrusionOk(false);
        path.setFill(CommonPath.Fill.None);
        path.addCommand(new MoveToCommand(x1, 0));
        path.addCommand(new CloseCommand());
        path.addCommand(new LineToCommand(x1, this.h));
        paths.add(path);

        // Unfilled polyline through the three points. Under the defaults it runs horizontally left
        // at y = 37.5, then down-left to the tip at (-140.001, 225).
        path = new CommonPath();
        path.setExtrusionOk(false);
        path.setFill(CommonPath.Fill.None);
        path.addCommand(new MoveToCommand(x1, y1));
        path.addCommand(new LineToCommand(x2, y2));
        path.addCommand(new LineToCommand(x3, y3));
        paths.add(path);

        return paths;
    }

    @Override
    public void update() {
        // Each point is the size times the adjust value over 100000; for example, w = 300 and adj6
        // -46667 give x3 = -140.001.
        y1 = this.h * this.adj1 / 100000.0;
        x1 = this.w * this.adj2 / 100000.0;
        y2 = this.h * this.adj3 / 100000.0;
        x2 = this.w * this.adj4 / 100000.0;
        y3 = this.h * this.adj5 / 100000.0;
        x3 = this.w * this.adj6 / 100000.0;
    }

}

/*
 * Draws a callout made of a box and a two-segment leader line through three points, each point set
 * by a pair of adjust values in 1/100000ths of the height and width. The constructors store six
 * adjust values. update() scales them by the inherited w and h into x1..y3. getPaths() and
 * getAdjustHandles() read those points, so update() must run first or every point sits at 0. The
 * box is filled without an outline, and the leader is stroked without a fill.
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

public class Callout2 extends Geometry {

    public static final String NAME_ADJ1 = "adj1";

    public static final String NAME_ADJ2 = "adj2";

    public static final String NAME_ADJ3 = "adj3";

    public static final String NAME_ADJ4 = "adj4";

    public static final String NAME_ADJ5 = "adj5";

    public static final String NAME_ADJ6 = "adj6";

    /**
     * ADJ1 and ADJ3 are equal, so with the defaults the first segment is horizontal. With w = 300
     * and h = 200, the first two points are (-24.999, 37.5) and (-50.001, 37.5), and the third
     * point is (-140.001, 225), below and left of the box.
     */
    public static final double ADJ1 = 18750d;

    public static final double ADJ2 = -8333d;

    public static final double ADJ3 = 18750d;

    public static final double ADJ4 = -16667d;

    public static final double ADJ5 = 112500d;

    public static final double ADJ6 = -46667d;

    /**
     * Odd-numbered values scale h and even-numbered values scale w, as update() shows.
     */
    private double adj1 = ADJ1;

    private double adj2 = ADJ2;

    private double adj3 = ADJ3;

    private double adj4 = ADJ4;

    private double adj5 = ADJ5;

    private double adj6 = ADJ6;

    /**
     * (x1, y1), (x2, y2) and (x3, y3) are the leader's vertices in drawing order.
     */
    private double x1;

    private double y1;

    private double x2;

    private double y2;

    private double x3;

    private double y3;

    /**
     * One handle per vertex, each built from the last update(). The ±0x7FFFFFFF limits put no
     * practical bound on dragging.
     */
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
        XYAdjustHandle xyHandle;
        xyHandle = new XYAdjustHandle(x1, y1);
        xyHandle.setRefX(adj2);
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
        // The third handle follows adj6 in x and adj5 in y.
        xyHandle = new XYAdjustHandle(x3, y3);
        xyHandle.setRefX(adj6);
        xyHandle.setMinX(-0x7FFFFFFF);
        xyHandle.setMaxX(0x7FFFFFFF);
        xyHandle.setRefY(adj5);
        xyHandle.setMinY(-0x7FFFFFFF);
        xyHandle.setMaxY(0x7FFFFFFF);
        handles.add(xyHandle);
        return handles;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
        sites.add(new ConnectionSite(0, w, h / 2));
        sites.add(new ConnectionSite(5400000, w / 2, h));
        sites.add(new ConnectionSite(10800000, 0, h / 2));
        sites.add(new ConnectionSite(16200000, w / 2, 0));
        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The text area is the whole box; the leader lies outside it, and the (int) casts truncate
        // fractions.
        return new Rectangle(0, 0, (int) w, (int) h);
    }

    @Override
    public void update() {
        // Each coordinate is size * adj / 100000, so 100000 equals the full height or width and
        // negative values fall before the box's origin.
        y1 = h * adj1 / 100000;
        x1 = w * adj2 / 100000;
        y2 = h * adj3 / 100000;
        x2 = w * adj4 / 100000;
        y3 = h * adj5 / 100000;
        x3 = w * adj6 / 100000;
    }

    /**
     * The six values are stored as given, with no range check.
     */
    public Callout2(double adj1, double adj2, double adj3, double adj4,
            double adj5, double adj6) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
        this.adj4 = adj4;
        this.adj5 = adj5;
        this.adj6 = adj6;
    }

    public Callout2() {
    }

    /**
     * A key overrides its default only when it maps to a non-null value; absent keys keep the
     * defaults. The map itself must not be null.
     */
    public Callout2(Map<String, Double> adjs) {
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
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;
        path = new CommonPath();
        path.setExtrusionOk(false);
        // First path: the box, filled with no outline.
        path.setStroke(false);
        path.addCommand(new MoveToCommand(0, 0));
        path.addCommand(new LineToCommand(w, 0));
        path.addCommand(new LineToCommand(w, h));
        path.addCommand(new LineToCommand(0, h));
        path.addCommand(new CloseCommand());
        paths.add(path);
        path = new CommonPath();
        path.setExtrusionOk(false);
        // Second path: the leader, drawn as an open polyline from x1,y1 to x2,y2 to x3,y3 with no
        // fill.
        path.setFill(CommonPath.Fill.None);
        path.addCommand(new MoveToCommand(x1, y1));
        path.addCommand(new LineToCommand(x2, y2));
        path.addCommand(new LineToCommand(x3, y3));
        paths.add(path);
        return paths;
    }

}

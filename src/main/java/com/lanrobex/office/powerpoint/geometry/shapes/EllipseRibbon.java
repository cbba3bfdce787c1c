/*
 * Builds a ribbon whose top and bottom edges bow downward along parabolas: a central band between
 * x2 and x5, with end pieces out to 0 and w that are notched at w/8 and x6. update() clamps the
 * three adjustments, derives the coordinates and Bézier control points, and stores them in fields
 * the getters read, so it must run after w or h changes and before them. getPaths() returns three
 * layers over the same points: an unstroked fill of the outline, an unstroked DarkenLess fill
 * between the curves through y3 and y7, and an unfilled stroke of the outline plus four vertical
 * lines.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.QuadBezToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EllipseRibbon extends Geometry {

    public static final String NAME_ADJ1 = "adj1";
    public static final String NAME_ADJ2 = "adj2";
    public static final String NAME_ADJ3 = "adj3";

    public static final double ADJ1 = 25000.0;
    public static final double ADJ2 = 50000.0;
    public static final double ADJ3 = 12500.0;

    /**
     * 缎带的高度，单位是100000分之一的比例。
     */
    private double adj1 = ADJ1;

    /**
     * 中间部分的宽度，单位是100000分之一的比例。
     */
    private double adj2 = ADJ2;

    /**
     * 弧线弯曲的高度，单位是100000分之一的比例。
     */
    private double adj3 = ADJ3;

    /**
     * q1 ends up as the band thickness h*a1/100000. update() first uses it as a temporary for
     * x3*x3/w and then overwrites it, so only the second value reaches the getters.
     */
    private double q1;
    private double x2;
    private double y8;
    private double minAdj3;
    /**
     * a1 is kept as a field because it is the upper limit of the adj3 handle.
     */
    private double a1;
    private double y2;
    private double x6;
    private double x5;
    private double y6;
    private double cx1;
    private double cy1;
    private double x3;
    private double y1;
    private double y3;
    private double cy3;
    private double x4;
    private double cx2;
    private double rh;
    private double cx5;
    private double cy4;
    private double y5;
    private double cy6;
    private double cx4;
    private double y7;
    private double cy7;

    public EllipseRibbon(double adj1, double adj2, double adj3) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
    }

    public EllipseRibbon() {
    }

    /**
     * Keys missing from adjs keep their defaults, and a null map throws NullPointerException.
     */
    public EllipseRibbon(Map<String, Double> adjs) {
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
    }

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<>();

        XYAdjustHandle xyah = null;

        xyah = new XYAdjustHandle(w / 2, q1);
        xyah.setRefY(adj1);
        xyah.setMinY(0);
        xyah.setMaxY(100000);
        handles.add(xyah);

        xyah = new XYAdjustHandle(x2, h);
        xyah.setRefX(adj2);
        xyah.setMinX(25000);
        xyah.setMaxX(75000);
        handles.add(xyah);

        // This handle sits dy1 above the bottom edge, and its range is taken from the last
        // update().
        xyah = new XYAdjustHandle(0, y8);
        xyah.setRefY(adj3);
        xyah.setMinY(minAdj3);
        xyah.setMaxY(a1);
        handles.add(xyah);

        return handles;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<>();

        sites.add(new ConnectionSite(16200000, w / 2, q1));
        sites.add(new ConnectionSite(10800000, w / 8, y2));
        sites.add(new ConnectionSite(5400000, w / 2, h));
        sites.add(new ConnectionSite(0, x6, y2));

        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        return new Rectangle((int) x2, (int) q1, (int) x5, (int) y6);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<>();

        CommonPath path = null;

        path = new CommonPath();
        path.setExtrusionOk(false);
        path.setStroke(false);

        // The outline follows the top parabola from (0,0) through the notch corners to (w,0),
        // drops down the right end to rh, and follows the lower curves (the upper ones shifted
        // down by rh) back to (0,rh) via the notch at w/8. The third path repeats this command
        // list, so the two must be changed together.
        path.addCommand(new MoveToCommand(0.0, 0.0));
        path.addCommand(new QuadBezToCommand(cx1, cy1, x3, y1));
        path.addCommand(new LineToCommand(x2, y3));
        path.addCommand(new QuadBezToCommand(w / 2, cy3, x5, y3));
        path.addCommand(new LineToCommand(x4, y1));
        path.addCommand(new QuadBezToCommand(cx2, cy1, w, 0.0));
        path.addCommand(new LineToCommand(x6, y2));
        path.addCommand(new LineToCommand(w, rh));
        path.addCommand(new QuadBezToCommand(cx5, cy4, x5, y5));
        path.addCommand(new LineToCommand(x5, y6));
        path.addCommand(new QuadBezToCommand(w / 2, cy6, x2, y6));
        path.addCommand(new LineToCommand(x2, y5));
        path.addCommand(new QuadBezToCommand(cx4, cy4, 0.0, rh));
        path.addCommand(new LineToCommand(w / 8, y2));
        path.addCommand(new CloseCommand());

        paths.add(path);

        path = new CommonPath();
        path.setExtrusionOk(false);
        // This region is bounded by the middle curve through y3 and the curve through y7 between
        // x3 and x4, and gets a DarkenLess fill.
        path.setFill(CommonPath.Fill.DarkenLess);
        path.setStroke(false);

        path.addCommand(new MoveToCommand(x3, y7));
        path.addCommand(new LineToCommand(x3, y1));
        path.addCommand(new LineToCommand(x2, y3));
        path.addCommand(new QuadBezToCommand(w / 2, cy3, x5, y3));
        path.addCommand(new LineToCommand(x4, y1));
        path.addCommand(new LineToCommand(x4, y7));
        path.addCommand(new QuadBezToCommand(w / 2, cy7, x3, y7));
        path.addCommand(new CloseCommand());

        paths.add(path);

        path = new CommonPath();
        path.setExtrusionOk(false);
        path.setFill(CommonPath.Fill.None);

        path.addCommand(new MoveToCommand(0.0, 0.0));
        path.addCommand(new QuadBezToCommand(cx1, cy1, x3, y1));
        path.addCommand(new LineToCommand(x2, y3));
        path.addCommand(new QuadBezToCommand(w / 2, cy3, x5, y3));
        path.addCommand(new LineToCommand(x4, y1));
        path.addCommand(new QuadBezToCommand(cx2, cy1, w, 0.0));
        path.addCommand(new LineToCommand(x6, y2));
        path.addCommand(new LineToCommand(w, rh));
        path.addCommand(new QuadBezToCommand(cx5, cy4, x5, y5));
        path.addCommand(new LineToCommand(x5, y6));
        path.addCommand(new QuadBezToCommand(w / 2, cy6, x2, y6));
        path.addCommand(new LineToCommand(x2, y5));
        path.addCommand(new QuadBezToCommand(cx4, cy4, 0.0, rh));
        path.addCommand(new LineToCommand(w / 8, y2));
        path.addCommand(new CloseCommand());

        // These open subpaths stroke the vertical edges at x2, x5, x3 and x4, which the filled
        // outline does not draw as lines.
        path.addCommand(new MoveToCommand(x2, y5));
        path.addCommand(new LineToCommand(x2, y3));

        path.addCommand(new MoveToCommand(x5, y3));
        path.addCommand(new LineToCommand(x5, y5));

        path.addCommand(new MoveToCommand(x3, y1));
        path.addCommand(new LineToCommand(x3, y7));

        path.addCommand(new MoveToCommand(x4, y7));
        path.addCommand(new LineToCommand(x4, y1));

        paths.add(path);

        return paths;
    }

    @Override
    public void update() {
        double dy1;
        double dy3;
        double dx2;
        double a2;
        double a3;
        double q2;
        double q3;
        double q4;
        double q5;
        double f1;
        double q6;
        double q7;
        double q8;
        double q9;
        double q10;
        double q11;
        double q12;

        // a3 ranges from minAdj3 to a1. minAdj3 = max(0, 1.5*a1 - 50000) never exceeds a1 because
        // a1 is at most 100000. For a1=25000 it is 0; for a1=80000 it is 70000.
        a1 = adj1 < 0 ? 0 : adj1 > 100000 ? 100000 : adj1;
        a2 = adj2 < 25000 ? 25000 : adj2 > 75000 ? 75000 : adj2;
        q10 = 100000 - a1;
        q11 = q10 * 1.0 / 2;
        q12 = a1 + 0.0 - q11;
        minAdj3 = Math.max(0, q12);
        a3 = adj3 < minAdj3 ? minAdj3 : adj3 > a1 ? a1 : adj3;
        // With w=800, h=400 and the defaults, x2=200, x3=300, x4=500, x5=600 and x6=700. Also
        // dy1=50, f1=0.25, y1=46.875, q1=100, y3=87.5, cy3=112.5, rh=300, y2=171.875, y6=387.5,
        // y7=96.875, cy7=103.125 and y8=350.
        dx2 = w * a2 / 200000;
        x2 = w / 2 + 0.0 - dx2;
        x3 = x2 + w / 8 - 0.0;
        x4 = w + 0.0 - x3;
        x5 = w + 0.0 - x2;
        x6 = w + 0.0 - w / 8;
        dy1 = h * a3 / 100000;
        // f1 makes the top edge the parabola y = f1*x*(w-x)/w, which is 0 at x=0 and x=w and dy1
        // at w/2. y1 is its height at x3.
        f1 = 4 * dy1 / w;
        q1 = x3 * x3 / w;
        q2 = x3 + 0.0 - q1;
        y1 = f1 * q2 / 1.0;
        // The control point (x3/2, f1*x3/2) is where the parabola's tangents at x=0 and x=x3 meet.
        // The quadratic Bézier from (0,0) to (x3,y1) therefore follows the parabola exactly, and
        // cx2 mirrors it on the right.
        cx1 = x3 * 1.0 / 2;
        cy1 = f1 * cx1 / 1.0;
        cx2 = w + 0.0 - cx1;
        // From here q1 is the band thickness, and dy3 is how far the middle curve sits below the
        // top parabola.
        q1 = h * a1 / 100000;
        dy3 = q1 + 0.0 - dy1;
        q3 = x2 * x2 / w;
        q4 = x2 + 0.0 - q3;
        q5 = f1 * q4 / 1.0;
        y3 = q5 + dy3 - 0.0;
        // cy3 = 2*(dy1+dy3) - y3 puts the middle curve's midpoint at dy1+dy3, the top parabola's
        // peak shifted down by dy3. cy7 below does the same for the curve through y7, whose
        // midpoint lands at q1.
        q6 = dy1 + dy3 - y3;
        q7 = q6 + dy1 - 0.0;
        cy3 = q7 + dy3 - 0.0;
        // rh shifts the upper curves down to form the bottom edge: y5, y6, cy4 and cy6 are their
        // upper counterparts plus rh. y2 places the notch points halfway between 7/8 of dy1 and
        // rh.
        rh = h + 0.0 - q1;
        q8 = dy1 * 14 / 16;
        y2 = (q8 + rh) / 2;
        y5 = q5 + rh - 0.0;
        y6 = y3 + rh - 0.0;
        cx4 = x2 * 1.0 / 2;
        q9 = f1 * cx4 / 1.0;
        cy4 = q9 + rh - 0.0;
        cx5 = w + 0.0 - cx4;
        cy6 = cy3 + rh - 0.0;
        y7 = y1 + dy3 - 0.0;
        cy7 = q1 + q1 - y7;
        y8 = h + 0.0 - dy1;
    }
}

/*
 * Builds a callout: a full-width box from the top down to y2, with a narrower shaft and an
 * arrowhead below it that ends at (w/2, h). update() clamps the four adjustments in dependency
 * order and caches every coordinate and handle limit in fields. The path, handle, connection-site
 * and text-box getters only read those fields, so update() must run after w or h changes and
 * before them.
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

public class DownArrowCallout extends Geometry {

    public static final String NAME_ADJ1 = "adj1";
    public static final String NAME_ADJ2 = "adj2";
    public static final String NAME_ADJ3 = "adj3";
    public static final String NAME_ADJ4 = "adj4";

    public static final double ADJ1 = 25000.0;
    public static final double ADJ2 = 25000.0;
    public static final double ADJ3 = 25000.0;
    public static final double ADJ4 = 64977.0;

    /**
     * 箭身的宽度，单位是100000分之一的比例。
     */
    private double adj1 = ADJ1;

    /**
     * 箭头宽度的1/2，单位是100000分之一的比例。
     */
    private double adj2 = ADJ2;

    /**
     * 箭头垂直方向的长度，单位是100000分之一的比例。
     */
    private double adj3 = ADJ3;

    /**
     * 矩形主体的高度，单位是100000分之一的比例。
     */
    private double adj4 = ADJ4;

    private double x2;
    private double y3;
    private double maxAdj1;
    private double x1;
    private double maxAdj2;

    private double maxAdj3;
    private double y2;

    private double maxAdj4;
    private double y1;
    private double x3;
    private double x4;

    public DownArrowCallout(double adj1, double adj2, double adj3, double adj4) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
        this.adj4 = adj4;
    }

    public DownArrowCallout() {
    }

    /**
     * Keys absent from adjs keep their defaults, and a null map throws NullPointerException.
     */
    public DownArrowCallout(Map<String, Double> adjs) {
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
    }

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<>();

        XYAdjustHandle xyah = null;

        xyah = new XYAdjustHandle(x2, x2);
        xyah.setRefX(adj1);
        xyah.setMinX(0);
        xyah.setMaxX(maxAdj1);
        handles.add(xyah);

        xyah = new XYAdjustHandle(x1, x1);
        xyah.setRefX(adj2);
        xyah.setMinX(0);
        xyah.setMaxX(maxAdj2);
        handles.add(xyah);

        xyah = new XYAdjustHandle(w, w);
        xyah.setRefY(adj3);
        xyah.setMinY(0);
        xyah.setMaxY(maxAdj3);
        handles.add(xyah);

        xyah = new XYAdjustHandle(0, 0);
        xyah.setRefY(adj4);
        xyah.setMinY(0);
        xyah.setMaxY(maxAdj4);
        handles.add(xyah);

        return handles;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<>();

        sites.add(new ConnectionSite(16200000, w / 2, 0));
        // y1 is half of y2, so the two side sites sit at the vertical middle of the box.
        sites.add(new ConnectionSite(10800000, 0, y1));
        sites.add(new ConnectionSite(5400000, w / 2, h));
        sites.add(new ConnectionSite(0, w, y1));

        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // Text is confined to the box above the shaft, from the top edge down to y2.
        return new Rectangle(0, 0, (int) w, (int) y2);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<>();

        CommonPath path = null;

        path = new CommonPath();

        // The outline crosses the top edge, goes down the right side to y2, traces the shaft (x3,
        // x2) and head (x4, x1) around the tip at (w/2, h), then returns up the left side.
        path.addCommand(new MoveToCommand(0.0, 0.0));
        path.addCommand(new LineToCommand(w, 0.0));
        path.addCommand(new LineToCommand(w, y2));
        path.addCommand(new LineToCommand(x3, y2));
        path.addCommand(new LineToCommand(x3, y3));
        path.addCommand(new LineToCommand(x4, y3));
        path.addCommand(new LineToCommand(w / 2, h));
        path.addCommand(new LineToCommand(x1, y3));
        path.addCommand(new LineToCommand(x2, y3));
        path.addCommand(new LineToCommand(x2, y2));
        path.addCommand(new LineToCommand(0.0, y2));
        path.addCommand(new CloseCommand());

        paths.add(path);

        return paths;
    }

    @Override
    public void update() {
        double a1;
        double a2;
        double a3;
        double a4;
        double dx1;
        double dx2;
        double dy3;

        // a2 is clamped first because it bounds a1. maxAdj2 keeps the head half-width dx1 at most
        // w/2: when w > h it is 50000*w/h, and dx1 = h*a2/100000. maxAdj1 = 2*a2 keeps the shaft
        // half-width dx2 = min(w,h)*a1/200000 no wider than dx1.
        maxAdj2 = 50000 * w / Math.min(w, h);
        a2 = adj2 < 0 ? 0 : adj2 > maxAdj2 ? maxAdj2 : adj2;
        maxAdj1 = a2 * 2 / 1.0;
        a1 = adj1 < 0 ? 0 : adj1 > maxAdj1 ? maxAdj1 : adj1;

        // a3 is clamped before a4 because maxAdj4 reserves room for the head. q2 expresses dy3 as
        // a share of h, so y2 = h*a4/100000 can never pass below y3.
        maxAdj3 = 100000 * h / Math.min(w, h);
        a3 = adj3 < 0 ? 0 : adj3 > maxAdj3 ? maxAdj3 : adj3;
        double q2 = a3 * Math.min(w, h) / h;
        maxAdj4 = 100000 - q2;
        a4 = adj4 < 0 ? 0 : adj4 > maxAdj4 ? maxAdj4 : adj4;

        // With w=100, h=200 and the defaults, dx1=25 and dx2=12.5, so x1=25, x2=37.5, x3=62.5 and
        // x4=75. dy3=25 gives y3=175, and a4=64977 gives y2=129.954 and y1=64.977.
        dx1 = Math.min(w, h) * a2 / 100000;
        dx2 = Math.min(w, h) * a1 / 200000;
        x1 = w / 2 + 0.0 - dx1;
        x2 = w / 2 + 0.0 - dx2;
        x3 = w / 2 + dx2 - 0.0;
        x4 = w / 2 + dx1 - 0.0;
        dy3 = Math.min(w, h) * a3 / 100000;
        y3 = h + 0.0 - dy3;
        y2 = h * a4 / 100000;
        y1 = y2 * 1.0 / 2;
    }
}

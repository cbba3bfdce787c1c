/*
 * Draws a cylinder. A single adjust value sets the height of its elliptical caps as a fraction of
 * the shorter side. update() clamps that value, derives the cap geometry y1, y2 and y3, and sets
 * the upper bound maxAdj. The handle, the connection sites, the text rectangle and the paths all
 * read these fields, so update() must run after w and h are set. Three paths make up the shape:
 * the body is filled, the top face gets a lightened fill, and the outline is stroked.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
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

public class Can extends Geometry {
    public static final String NAME_ADJ = "adj";

    /**
     * With w = 100 and h = 200, the default gives y1 = 100 * 25000 / 200000 = 12.5, a cap height
     * of y2 = 25 and y3 = 187.5.
     */
    public static final double ADJ = 25000d;

    /**
     * Kept unclamped; only update() limits a working copy of it.
     */
    private double adj = ADJ;

    public Can(double adj) {
        this();
        this.adj = adj;
    }

    public Can() {
    }

    public Can(Map<String, Double> adjs) {
        this();
        Double value = null;
        value = adjs.get(NAME_ADJ);
        if (value != null) {
            adj = value;
        }
    }

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
        XYAdjustHandle xyHandle;
        xyHandle = new XYAdjustHandle(w / 2, w / 2);
        // The y range runs from 0 to maxAdj as of the last update(), and maxAdj is 0 before
        // update() has run.
        xyHandle.setRefY(adj);
        xyHandle.setMinY(0);
        xyHandle.setMaxY(maxAdj);
        handles.add(xyHandle);
        return handles;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
        // The first site sits at the bottom of the top cap (y2), facing up.
        sites.add(new ConnectionSite(16200000, w / 2, y2));
        sites.add(new ConnectionSite(10800000, 0, h / 2));
        sites.add(new ConnectionSite(5400000, w / 2, h));
        sites.add(new ConnectionSite(0, w, h / 2));
        return sites;
    }

    /**
     * maxAdj is the largest usable adj. y1 is half the cap height and the vertical radius of both
     * ellipses, y2 is the full cap height, and y3 is h - y1, the middle line of the bottom
     * ellipse.
     */
    private double maxAdj, y2, y3, y1;

    @Override
    public Rectangle getTextRectangle() {
        // Spans the full width and uses y2 and y3 for its vertical extent, so text stays between
        // the top cap and the bottom curve.
        return new Rectangle(0, (int) y2, (int) w, (int) y3);
    }

    @Override
    public void update() {
        // The bound keeps the cap at most half the height. With w = 100 and h = 200, maxAdj =
        // 100000, which gives y1 = 50 = h/4 and y2 = 100 = h/2. If w or h is 0, this double
        // division yields Infinity or NaN rather than throwing.
        maxAdj = 50000 * h / Math.min(w, h);
        double nAdj = adj;
        // Negative values flatten the caps to 0 and values above maxAdj are cut to it; the stored
        // adj is not changed.
        if (nAdj < 0) {
            nAdj = 0;
        } else if (nAdj > maxAdj) {
            nAdj = maxAdj;
        }

        // half the height of the elliptical cap
        y1 = Math.min(w, h) * nAdj / 200000;
        // The cap is as tall as the top ellipse, two radii.
        y2 = y1 * 2 - 0;
        // The *2/2 terms cancel, so this is h - y1 and the bottom ellipse's lowest point touches
        // h.
        y3 = h * 2 / 2 - y1 * 2 / 2;

    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;
        path = new CommonPath();
        path.setExtrusionOk(false);
        path.setStroke(false);
        // Body path: starts at the left end of the top ellipse's middle line, arcs to its right
        // end, runs down the right side to y3, arcs back across the bottom, and closes up the left
        // side. It is filled with no outline.
        path.addCommand(new MoveToCommand(0, y1));
        path.addCommand(new ArcToCommand(w / 2, y1, 10800000, -10800000));
        path.addCommand(new LineToCommand(w, y3));
        path.addCommand(new ArcToCommand(w / 2, y1, 0, 10800000));
        path.addCommand(new CloseCommand());
        paths.add(path);
        path = new CommonPath();
        path.setExtrusionOk(false);
        // Top face: two half-ellipse arcs make a full ellipse at the top, filled lighter than the
        // body and not stroked.
        path.setFill(CommonPath.Fill.Lighten);

        path.setStroke(false);
        path.addCommand(new MoveToCommand(0, y1));
        path.addCommand(new ArcToCommand(w / 2, y1, 10800000, 10800000));
        path.addCommand(new ArcToCommand(w / 2, y1, 0, 10800000));
        path.addCommand(new CloseCommand());
        paths.add(path);

        path = new CommonPath();
        path.setExtrusionOk(false);
        // Outline path, stroked only. It traces the whole top ellipse from (w, y1), then the right
        // side, the bottom arc and the left side back to (0, y1), and is left unclosed.
        path.setFill(CommonPath.Fill.None);
        path.addCommand(new MoveToCommand(w, y1));
        path.addCommand(new ArcToCommand(w / 2, y1, 0, 10800000));
        path.addCommand(new ArcToCommand(w / 2, y1, 10800000, 10800000));

        path.addCommand(new LineToCommand(w, y3));
        path.addCommand(new ArcToCommand(w / 2, y1, 0, 10800000));
        path.addCommand(new LineToCommand(0, y1));
        paths.add(path);

        return paths;
    }

}

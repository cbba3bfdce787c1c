/*
 * Describes a smiley face drawn as four paths over one ellipse. In order: a filled ellipse with no
 * stroke, two small ellipses with a darker fill, an unfilled quadratic mouth curve, and the
 * ellipse again as an unfilled outline. One adjust value bends the mouth: update() clamps it to
 * ±4653 and shifts the curve's ends up and its control point down around a fixed baseline, or the
 * reverse for negative values. All other points are fixed fractions of w and h. update() must run
 * after sizing and before the getters read its fields.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.QuadBezToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SmileyFace extends Geometry {
    public final static String NAME_ADJ = "adj";
    /**
     * The default equals the clamp maximum in update(), so by default the mouth bends as far as
     * allowed.
     */
    public final static double ADJ = 4653;

    private double adj = ADJ;

    private double x1;
    private double x2;
    private double x3;
    private double x4;
    private double y1;
    private double y2;
    private double y4;
    private double y5;
    private double il;
    private double it;
    private double ir;
    private double ib;
    private double wR;
    private double hR;


    public SmileyFace(double adj) {
        this();
        this.adj = adj;
    }

    public SmileyFace() {
    }

    public SmileyFace(Map<String, Double> adjs) {
        this();
        Double value = null;
        value = adjs.get(NAME_ADJ);
        if (value != null) {
            adj = value;
        }
    }

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<>();

        // The handle's reference is Y, limited to the same ±4653 as update(). It is built from w /
        // 2 for both arguments.
        XYAdjustHandle xyah = new XYAdjustHandle(w / 2, w / 2);
        xyah.setRefY(adj);
        xyah.setMinY(-4653);
        xyah.setMaxY(4653);
        handles.add(xyah);

        return handles;
    }

    /**
     * Eight sites: the four edge midpoints plus the four 45-degree points on the ellipse, taken
     * from il, it, ir and ib as computed in update().
     */
    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<>();

        // p == 16200000
        sites.add(new ConnectionSite(16200000, w / 2, 0));

        // p == 16200000
        sites.add(new ConnectionSite(16200000, il, it));

        // p == 10800000
        sites.add(new ConnectionSite(10800000, 0, h / 2));

        // p == 5400000
        sites.add(new ConnectionSite(5400000, il, ib));

        // p == 5400000
        sites.add(new ConnectionSite(5400000, w / 2, h));

        // p == 5400000
        sites.add(new ConnectionSite(5400000, ir, ib));

        // p == 0
        sites.add(new ConnectionSite(0, w, h / 2));

        // p == 16200000
        sites.add(new ConnectionSite(16200000, ir, it));

        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The corners of this box are the 45-degree points on the ellipse, so the box lies
        // inscribed in it for any w and h.
        return new Rectangle((int) il, (int) it, (int) ir, (int) ib);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<>();
        CommonPath path = null;

        path = new CommonPath();
        // The ellipse is filled but not stroked here; its outline comes from the last path.
        path.setExtrusionOk(false);
        path.setStroke(false);
        path.addCommand(new MoveToCommand(0, h / 2));
        path.addCommand(new ArcToCommand(w / 2, h / 2, 10800000, 21600000));
        path.addCommand(new CloseCommand());
        paths.add(path);

        path = new CommonPath();
        path.setExtrusionOk(false);
        // Both small ellipses share one path. Each starts with its own MoveTo, so no line joins
        // them.
        path.setFill(CommonPath.Fill.DarkenLess);
        path.addCommand(new MoveToCommand(x2, y1));
        path.addCommand(new ArcToCommand(wR, hR, 10800000, 21600000));
        path.addCommand(new MoveToCommand(x3, y1));
        path.addCommand(new ArcToCommand(wR, hR, 10800000, 21600000));
        paths.add(path);

        path = new CommonPath();
        path.setExtrusionOk(false);
        path.setFill(CommonPath.Fill.None);
        // The mouth runs from (x1, y2) to (x4, y2) with control point (w/2, y5). It is left open
        // and unfilled.
        path.addCommand(new MoveToCommand(x1, y2));
        path.addCommand(new QuadBezToCommand(w / 2, y5, x4, y2));
        paths.add(path);

        path = new CommonPath();
        path.setFill(CommonPath.Fill.None);
        // Repeats the ellipse with no fill, added after the other paths, so this is the outline.
        path.addCommand(new MoveToCommand(0, h / 2));
        path.addCommand(new ArcToCommand(w / 2, h / 2, 10800000, 21600000));
        path.addCommand(new CloseCommand());
        paths.add(path);

        return paths;
    }

    @Override
    public void update() {
        // Example with h = 100 and adj = 4653: y3 ≈ 76.46 and dy2 = 4.653, so the ends sit at y2 ≈
        // 71.81, y4 ≈ 81.11, and dy3 = 9.306 puts the control point at y5 ≈ 90.42, below the ends.
        // A negative adj mirrors this upward.
        double a = adj < -4653 ? -4653 : (adj > 4653 ? 4653 : adj);

        x1 = w * 4969 / 21699;
        x2 = w * 6215 / 21600;
        x3 = w * 13135 / 21600;
        x4 = w * 16640 / 21600;
        y1 = h * 7570 / 21600;
        double y3 = h * 16515 / 21600;
        double dy2 = h * a / 100000;
        y2 = y3 - dy2;
        y4 = y3 + dy2;
        double dy3 = h * a / 50000;
        y5 = y4 + dy3;
        // idx and idy are the half-axes times cos and sin of 45 degrees, giving the diagonal
        // points on the ellipse. For example, w = 200 gives idx ≈ 70.71, il ≈ 29.29 and ir ≈
        // 170.71.
        double idx = w / 2 * Math.cos(Math.toRadians(45));
        double idy = h / 2 * Math.sin(Math.toRadians(45));
        il = w / 2 - idx;
        ir = w / 2 + idx;
        it = h / 2 - idy;
        ib = h / 2 + idy;
        // wR and hR are the radii passed to both small-ellipse arcs, about 5.2% of w and h.
        wR = w * 1125 / 21600;
        hR = h * 1125 / 21600;
    }

}

/*
 * Builds a horizontal double-headed arrow callout: a central box with a shaft and arrowhead on
 * each side, traced as one closed polygon. Four adjust values in 1/100000 units come from
 * defaults, arguments or a name-keyed map. update() clamps them against the inherited w and h and
 * stores derived coordinates in fields, which the path, handle and text methods only read, so
 * update() must run before them.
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

public class LeftRightArrowCallout extends Geometry {

    public static final String NAME_ADJ1 = "adj1";

    public static final String NAME_ADJ2 = "adj2";

    public static final String NAME_ADJ3 = "adj3";

    public static final String NAME_ADJ4 = "adj4";

    /**
     * Defaults, applied by the no-argument constructor that the other constructors call first.
     */
    public final static double ADJ1 = 25000;
    public final static double ADJ2 = 25000;
    public final static double ADJ3 = 25000;
    public final static double ADJ4 = 48123;

    private double adj1;
    private double adj2;
    private double adj3;
    private double adj4;
    /**
     * Written only by update(): x1 and x4 are the inner ends of the heads, x2 and x3 the box
     * sides, y1 and y4 the head wings, y2 and y3 the shaft edges.
     */
    private double x1;
    private double y2;
    private double maxAdj1;
    private double y1;
    private double maxAdj2;
    private double maxAdj3;
    private double x2;
    private double maxAdj4;
    private double x3;
    private double x4;
    private double y4;
    private double y3;

    public LeftRightArrowCallout(double adj1, double adj2, double adj3, double adj4) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
        this.adj4 = adj4;
    }

    public LeftRightArrowCallout() {
        adj1 = ADJ1;
        adj2 = ADJ2;
        adj3 = ADJ3;
        adj4 = ADJ4;
    }

    /**
     * Keys absent from the map, or mapped to null, keep the defaults set by this().
     */
    public LeftRightArrowCallout(Map<String, Double> adjs) {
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

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = null;

        sites = new ArrayList<ConnectionSite>();

        // Midpoints of the top, left, bottom and right edges.
        sites.add(new ConnectionSite(16200000D, w / 2, 0));
        sites.add(new ConnectionSite(10800000D, 0, h / 2));
        sites.add(new ConnectionSite(5400000D, w / 2, h));
        sites.add(new ConnectionSite(0, w, h / 2));

        return sites;
    }

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = null;

        handles = new ArrayList<AdjustHandle>();

        XYAdjustHandle xyah = null;

        // Each handle sits on the point it drags, with its unclamped adjust value as reference and
        // limits from the last update(); the first two move vertically, the last two horizontally.
        xyah = new XYAdjustHandle(x1, y2);
        xyah.setRefY(adj1);
        xyah.setMinY(0);
        xyah.setMaxY(maxAdj1);
        handles.add(xyah);

        xyah = new XYAdjustHandle(0, y1);
        xyah.setRefY(adj2);
        xyah.setMinY(0);
        xyah.setMaxY(maxAdj2);
        handles.add(xyah);

        xyah = new XYAdjustHandle(x1, 0);
        xyah.setRefX(adj3);
        xyah.setMinX(0);
        xyah.setMaxX(maxAdj3);
        handles.add(xyah);

        xyah = new XYAdjustHandle(x2, h);
        xyah.setRefX(adj4);
        xyah.setMinX(0);
        xyah.setMaxX(maxAdj4);
        handles.add(xyah);

        return handles;
    }

    @Override
    public Rectangle getTextRectangle() {
        // Uses the box columns x2 and x3 and the full height, truncated to int.
        return new Rectangle((int) x2, 0, (int) x3, (int) h);
    }

    @Override
    public List<CommonPath> getPaths() {

        List<CommonPath> paths = null;

        CommonPath path = null;

        paths = new ArrayList<CommonPath>();

        path = new CommonPath();
        // Starts at the left tip, runs over the upper half through the box top to the right tip,
        // then back along the mirrored lower half.
        path.addCommand(new MoveToCommand(0, h / 2));
        path.addCommand(new LineToCommand(x1, y1));
        path.addCommand(new LineToCommand(x1, y2));
        path.addCommand(new LineToCommand(x2, y2));
        path.addCommand(new LineToCommand(x2, 0));
        path.addCommand(new LineToCommand(x3, 0));
        path.addCommand(new LineToCommand(x3, y2));
        path.addCommand(new LineToCommand(x4, y2));
        path.addCommand(new LineToCommand(x4, y1));
        path.addCommand(new LineToCommand(w, h / 2));
        path.addCommand(new LineToCommand(x4, y4));
        path.addCommand(new LineToCommand(x4, y3));
        path.addCommand(new LineToCommand(x3, y3));
        path.addCommand(new LineToCommand(x3, h));
        path.addCommand(new LineToCommand(x2, h));
        path.addCommand(new LineToCommand(x2, y3));
        path.addCommand(new LineToCommand(x1, y3));
        path.addCommand(new LineToCommand(x1, y4));
        path.addCommand(new CloseCommand());

        paths.add(path);

        return paths;

    }

    @Override
    public void update() {
        // Limits cascade: the shaft (adj1) can be at most twice the head half-width a2, and the
        // box width adj4 shrinks as heads lengthen via q2. E.g. w=200, h=100 with defaults:
        // a2=25000, maxAdj1=50000, maxAdj3=100000, q2=25000, maxAdj4=75000.
        maxAdj2 = 50000 * h / Math.min(w, h);
        double a2 = adj2 < 0 ? 0 : adj2 > maxAdj2 ? maxAdj2 : adj2;

        maxAdj1 = a2 * 2 / 1;
        double a1 = adj1 < 0 ? 0 : adj1 > maxAdj1 ? maxAdj1 : adj1;

        maxAdj3 = 50000 * w / Math.min(w, h);
        double a3 = adj3 < 0 ? 0 : adj3 > maxAdj3 ? maxAdj3 : adj3;

        double q2 = a3 * Math.min(w, h) / (w / 2);

        maxAdj4 = 100000 - q2;
        double a4 = adj4 < 0 ? 0 : adj4 > maxAdj4 ? maxAdj4 : adj4;

        // dy1 is the head half-width, dy2 the shaft half-width; in the example 25 and 12.5, giving
        // y1 to y4 of 25, 37.5, 62.5, 75.
        double dy1 = Math.min(w, h) * a2 / 100000;
        double dy2 = Math.min(w, h) * a1 / 200000;

        y1 = h / 2 + 0 - dy1;
        y2 = h / 2 + 0 - dy2;
        y3 = h / 2 + dy2 - 0;
        y4 = h / 2 + dy1 - 0;

        // Head length scales with the shorter side: x1=25, x4=175 in the example; the box is
        // centred with width w*a4/100000, so x2≈51.88, x3≈148.12.
        x1 = Math.min(w, h) * a3 / 100000;
        x4 = w + 0 - x1;

        double dx2 = w * a4 / 200000;
        x2 = w / 2 + 0 - dx2;
        x3 = w / 2 + dx2 - 0;

    }

}

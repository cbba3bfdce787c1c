/*
 * Builds a right-pointing block arrow: a shaft between y1 and y2 joined to a triangular head that
 * runs from x1 to the tip (w, h/2). update clamps the two adjust values and derives x1, x2, y1, y2
 * and the bound maxAdj2. The handle, connection-site, text and path methods read those fields, so
 * update must run first; before it does, all of them are 0. getPaths returns one closed polygon
 * with seven vertices.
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
 * RightArrow
 * @category Geometry
 */

public class RightArrow extends Geometry {

    public final static String NAME_ADJ1 = "adj1";
    public final static String NAME_ADJ2 = "adj2";

    /**
     * adj1 sets the shaft thickness as a share of h, and adj2 sets the head length as a share of
     * min(w, h); in both, 100000 means the whole.
     */
    public final static double ADJ1 = 50000;
    public final static double ADJ2 = 50000;

    /**
     * Stored unclamped; update clamps them only into locals.
     */
    private double adj1 = ADJ1;
    private double adj2 = ADJ2;

    //x
    private double x1;
    private double x2;

    //y
    private double y1;
    private double y2;

    //max
    private double maxAdj2;

    /**
     * Instantiate a {@link RightArrow}
     * with default values.
     */
    public RightArrow() {
        super();
    }

    /**
     * Instantiate a {@link RightArrow}
     * with specified adjust values.
     *
     * @param adj1 - (0%; 100%); default == 50%
     * @param adj2 - (0%; MAX); default == 50%
     */
    public RightArrow(double adj1, double adj2) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    /**
     * Instantiate a {@link RightArrow}
     * with specified adjust values map.
     *
     * @param adjs - adjust values map
     */
    public RightArrow(Map<String, Double> adjs) {
        // A null map throws NullPointerException. A missing or null entry keeps the default.
        this();
        Double value = null;
        if((value = adjs.get(NAME_ADJ1)) != null) {
            adj1 = value;
        }
        if((value = adjs.get(NAME_ADJ2)) != null) {
            adj2 = value;
        }
    }

    /**
     * The second handle's upper bound is whatever maxAdj2 the last update produced.
     */
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
        XYAdjustHandle xyah = new XYAdjustHandle(0, 0);
        xyah.setRefY(adj1);
        xyah.setMinY(0);
        xyah.setMaxY(100000);
        handles.add(xyah);

        xyah = new XYAdjustHandle(x1, x1);
        xyah.setRefX(adj2);
        xyah.setMinX(0);
        xyah.setMaxX(maxAdj2);
        handles.add(xyah);
        return handles;
    }


    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
        // Angles are degrees times 60000. The sites are the top and bottom of the head base at x1,
        // the left edge midpoint, and the tip.
        sites.add(new ConnectionSite(270 * 60000.0, x1, 0));
        sites.add(new ConnectionSite(180 * 60000.0, 0, h / 2));
        sites.add(new ConnectionSite(90 * 60000.0, x1, h));
        sites.add(new ConnectionSite(0, w, h / 2));
        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // x2 is where the head's slanted edge crosses y1, so the box ends at the head's edge
        // rather than at x1 or w.
        return new Rectangle(0, (int)y1, (int)x2, (int)y2);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;

        path = new CommonPath();

        path.addCommand(new MoveToCommand(0, y1));
        path.addCommand(new LineToCommand(x1, y1));
        path.addCommand(new LineToCommand(x1, 0));
        path.addCommand(new LineToCommand(w, h / 2));
        path.addCommand(new LineToCommand(x1, h));
        path.addCommand(new LineToCommand(x1, y2));
        path.addCommand(new LineToCommand(0, y2));
        path.addCommand(new CloseCommand());

        paths.add(path);

        return paths;
    }

    @Override
    public void update() {
        // With min(w, h) in the divisor, adj2 = maxAdj2 makes dx1 = w and x1 = 0, so the head can
        // span the whole width. If min(w, h) is 0, this floating-point division yields Infinity or
        // NaN instead of throwing.
        maxAdj2 = 100000.0 * w / Math.min(w, h);

        // get modifiers
        //adj1 (0%; 100%)
        double a1 = adj1 < 0 ? 0 : (adj1 > 100000 ? 100000 : adj1);
        //adj2 (0%, maxAdj2)
        double a2 = adj2 < 0 ? 0 : (adj2 > maxAdj2 ? maxAdj2 : adj2);

        // calculate formulas
        double dx1 = Math.min(w, h) * a2 / 100000;
        // Example with w = 400, h = 200 and both adjusts at 50000: maxAdj2 = 200000, dx1 = 100, x1
        // = 300, dy1 = 50, y1 = 50, y2 = 150.
        x1 = w * 1 / 1 - dx1;
        double dy1 = h * a1 / 200000;
        y1 = h * 1 / 2 - dy1;
        y2 = h * 1 / 2 + dy1;

        // By similar triangles, the head edge covers dx1 horizontally over h/2 vertically, so at
        // height y1 it lies y1*dx1/(h/2) past x1. The example gives dx2 = 50 and x2 = 350.
        double dx2 = y1 * dx1 / (h / 2);
        x2 = x1 + dx2;
    }
}

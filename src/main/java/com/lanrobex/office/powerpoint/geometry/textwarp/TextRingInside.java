/*
 * Produces two arc guides, one starting at y1 near the top and one at y2 near the bottom, both
 * drawn with the same arc arguments. update() clamps adj, converts it to a ring height dy against
 * the inherited height h, and derives the handle height y and the two start heights from half of
 * dy. getPaths() and getAdjustHandles() read those fields, so update() must run first.
 */
package com.lanrobex.office.powerpoint.geometry.textwarp;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TextRingInside extends Geometry {

    public static final String NAME_ADJ = "adj";

    public static final double ADJ = 60000.0;

    /**
     * Scaled against the height in units of 1/100000. Clamped to 50000..99000 in update().
     */
    private double adj = ADJ;

    /**
     * y is the handle height. y1 and y2 are the start heights of the top and bottom arcs.
     */
    private double y, y1, y2;

    public TextRingInside(double adj) {
        this();
        this.adj = adj;
    }

    public TextRingInside() {
        super();
    }

    /**
     * A map without an "adj" key keeps the default. A null map throws NullPointerException.
     */
    public TextRingInside(Map<String, Double> adjs) {
        this();
        Double value = null;
        value = adjs.get(NAME_ADJ);
        if (value != null) {
            this.adj = value;
        }
    }

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> result;
        XYAdjustHandle xyah;
        result = new ArrayList<AdjustHandle>();
        // The handle sits at the horizontal centre at height y. It drags adj vertically within
        // 50000..99000, the same bounds update() clamps to.
        xyah = new XYAdjustHandle(w / 2.0, y);
        xyah.setRefY(adj);
        xyah.setMinY(50000.0);
        xyah.setMaxY(99000.0);
        result.add(xyah);
        return result;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> result;
        result = new ArrayList<ConnectionSite>();
        return result;
    }

    @Override
    public Rectangle getTextRectangle() {
        return null;
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> result;
        CommonPath path = null;
        result = new ArrayList<CommonPath>();
        path = new CommonPath();
        path.addCommand(new MoveToCommand(0, y1));
        path
                .addCommand(new ArcToCommand(w / 2.0, y1, 10800000.0,
                        21599999.0));
        result.add(path);
        path = new CommonPath();
        // With identical arc arguments, the second path differs from the first only in its
        // starting height y2.
        path.addCommand(new MoveToCommand(0, y2));
        path
                .addCommand(new ArcToCommand(w / 2.0, y1, 10800000.0,
                        21599999.0));
        result.add(path);
        return result;
    }

    @Override
    public void update() {
        double a, dy;
        // The bounds keep y1 between h/4 and 0.495·h and y2 at or below 0.755·h but above 0.505·h,
        // so the top start always stays above the bottom start.
        a = adj < 50000.0 ? 50000.0 : adj > 99000.0 ? 99000.0 : adj;
        dy = a * h / 100000.0;
        this.y = 0 + dy - 0;
        // half the ring height is kept in r; y1 equals it and is the arc height in the paths
        double r = dy * 1.0 / 2.0;
        // With h = 1000 and the default 60000: dy = 600, r = 300, y1 = 300, y2 = 700.
        this.y1 = 0 + r - 0;
        this.y2 = h + 0 - r;
    }

}

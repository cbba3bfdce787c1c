/*
 * Describes a rectangle whose top-right corner is cut by a straight diagonal of size dx1, taken
 * from adj clamped to 0..50000 and scaled against the shorter side. update() sets dx1, the cut's
 * start x1 and the text insets. The handle, text and path getters only read these fields, so
 * update() must run after sizing and before them.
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

public class Snip1Rect extends Geometry {
    public final static String NAME_ADJ = "adj";
    public final static double ADJ = 16667;

    private double adj = ADJ;

    private double x1;
    private double dx1;
    private double it;
    private double ir;

    public Snip1Rect(double adj) {
        this();
        this.adj = adj;
    }

    public Snip1Rect() {
    }

    /**
     * Only a non-null "adj" entry replaces the default, and a null map throws
     * NullPointerException.
     */
    public Snip1Rect(Map<String, Double> adjs) {
        this();
        Double value = null;
        value = adjs.get(NAME_ADJ);
        if (value != null) {
            adj = value;
        }
    }

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<>();

        // The handle is built from x1, where the cut starts on the top edge, and refers to adj
        // within the same 0..50000 range as the clamp.
        XYAdjustHandle xyah = new XYAdjustHandle(x1, x1);
        xyah.setRefX(adj);
        xyah.setMinX(0);
        xyah.setMaxX(50000);
        handles.add(xyah);

        return handles;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<>();

        // p == 0
        sites.add(new ConnectionSite(0, w, h / 2));

        // p == 5400000
        sites.add(new ConnectionSite(5400000, w / 2, h));

        // p == 10800000
        sites.add(new ConnectionSite(10800000, 0, h / 2));

        // p == 16200000
        sites.add(new ConnectionSite(16200000, w / 2, 0));


        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // Left and bottom are the shape's own edges because only the top-right corner is cut. Top
        // and right come from update(), and h is truncated like the rest.
        return new Rectangle(0, (int) it, (int) ir, (int) h);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<>();
        CommonPath path = null;

        path = new CommonPath();
        // A five-point outline, clockwise from the top-left: along the top to x1, diagonally to
        // (w, dx1), down the right edge, across the bottom, and back up.
        path.addCommand(new MoveToCommand(0, 0));
        path.addCommand(new LineToCommand(x1, 0));
        path.addCommand(new LineToCommand(w, dx1));
        path.addCommand(new LineToCommand(w, h));
        path.addCommand(new LineToCommand(0, h));
        path.addCommand(new CloseCommand());
        paths.add(path);

        return paths;
    }

    @Override
    public void update() {
        // With the clamp, dx1 never exceeds half the shorter side, so x1 stays at or right of w/2
        // and the cut cannot reach the left half.
        double a = adj < 0 ? 0 : (adj > 50000 ? 50000 : adj);

        // Example with w = 200, h = 100 and adj = 16667: dx1 ≈ 16.67, x1 ≈ 183.33, it ≈ 8.33 and
        // ir ≈ 191.67. The text box's corner sits at the midpoint of the diagonal.
        dx1 = Math.min(w, h) * a / 100000;
        x1 = w - dx1;
        it = dx1 * 1 / 2;
        ir = (x1 + w) / 2;
    }
}

/*
 * Describes a rectangle with all four corners rounded by one radius x1. x1 is adj clamped to
 * 0..50000 and scaled against the shorter side. update() derives x1, the straight-edge end points
 * x2 and y2, and the text insets from the inherited w and h. The handle, text and path getters
 * only read those fields, so update() must run after sizing and before them.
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

public class RoundRect extends Geometry {
    public final static String NAME_ADJ = "adj";
    /**
     * update() scales this against min(w, h)/100000, so the default radius is about a sixth of the
     * shorter side.
     */
    public final static double ADJ = 16667;

    private double adj = ADJ;

    private double x1;
    private double x2;
    private double y2;
    private double il;
    private double ir;
    private double ib;

    public RoundRect(double adj) {
        this();
        this.adj = adj;
    }

    public RoundRect() {
    }

    /**
     * Only a non-null "adj" entry replaces the default, and a null map throws
     * NullPointerException.
     */
    public RoundRect(Map<String, Double> adjs) {
        this();
        Double value = null;
        value = adjs.get(NAME_ADJ);
        if (value != null) {
            adj = value;
        }
    }

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<>();

        // The handle is built from the radius x1 for both arguments, and its 0..50000 range
        // matches the clamp in update().
        XYAdjustHandle xyah = new XYAdjustHandle(x1, x1);
        xyah.setRefX(adj);
        xyah.setMinX(0);
        xyah.setMaxX(50000);
        handles.add(xyah);

        return handles;
    }

    /**
     * The sites are edge midpoints listed from the top edge around to the right, and the corner
     * radius does not move them.
     */
    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<>();

        // p == 16200000
        sites.add(new ConnectionSite(16200000, w / 2, 0));

        // p == 10800000
        sites.add(new ConnectionSite(10800000, 0, h / 2));

        // p == 5400000
        sites.add(new ConnectionSite(5400000, w / 2, h));

        // p == 0
        sites.add(new ConnectionSite(0, w, h / 2));

        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // One inset il serves as both left and top, and ir and ib mirror it, so the box is
        // centred. The casts truncate, so il = 5.86 becomes 5.
        return new Rectangle((int) il, (int) il, (int) ir, (int) ib);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<>();
        CommonPath path = null;

        path = new CommonPath();
        // Starts on the left edge below the top-left corner and goes clockwise. Each straight
        // segment stops x1 short of a corner, so the arc of radius x1 spans that corner.
        path.addCommand(new MoveToCommand(0, x1));
        path.addCommand(new ArcToCommand(x1, x1, 10800000, 5400000));
        path.addCommand(new LineToCommand(x2, 0));
        path.addCommand(new ArcToCommand(x1, x1, 16200000, 5400000));
        path.addCommand(new LineToCommand(w, y2));
        path.addCommand(new ArcToCommand(x1, x1, 0, 5400000));
        path.addCommand(new LineToCommand(x1, h));
        path.addCommand(new ArcToCommand(x1, x1, 5400000, 5400000));
        path.addCommand(new CloseCommand());
        paths.add(path);

        return paths;
    }

    @Override
    public void update() {
        // Clamping keeps x1 at most half the shorter side, so the two arcs on one side can meet
        // but not cross. adj = -5 acts as 0 and gives square corners.
        double a = adj < 0 ? 0 : (adj > 50000 ? 50000 : adj);

        // Example with w = 300, h = 120 and adj = 16667: x1 ≈ 20.0, x2 ≈ 280.0, y2 ≈ 100.0, il ≈
        // 5.86, ir ≈ 294.14 and ib ≈ 114.14.
        x1 = Math.min(w, h) * a / 100000;
        x2 = w - x1;
        y2 = h - x1;
        il = x1 * 29289 / 100000;
        ir = w - il;
        ib = h - il;
    }

}

/*
 * Describes a rectangle with two diagonally opposite corner pairs cut. lx1, from adj1, sizes the
 * top-left and bottom-right cuts; rx1, from adj2, sizes the top-right and bottom-left cuts. Each
 * is clamped to 0..50000 and scaled against the shorter side. update() derives the cut sizes,
 * their end points and the text insets from w and h. The handle, text and path getters only read
 * them, so update() must run after sizing and before them.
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

public class Snip2DiagRect extends Geometry {
    public final static String NAME_ADJ1 = "adj1";
    public final static String NAME_ADJ2 = "adj2";
    /**
     * ADJ1 of 0 makes lx1 zero, so by default the top-left and bottom-right corners stay square
     * and only the other pair is cut.
     */
    public final static double ADJ1 = 0;
    public final static double ADJ2 = 16667;

    private double adj1 = ADJ1;
    private double adj2 = ADJ2;

    private double lx1;
    private double ly1;
    private double lx2;

    private double rx1;
    private double ry1;
    private double rx2;

    private double il;
    private double ir;
    private double ib;

    public Snip2DiagRect(double adj1, double adj2) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    public Snip2DiagRect() {
    }

    /**
     * Each key is read on its own, and a missing or null value keeps its default. A null map
     * throws NullPointerException.
     */
    public Snip2DiagRect(Map<String, Double> adjs) {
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
    }

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<>();

        // The first handle is built from lx1 and refers to adj1. The second is built from rx2 and
        // refers to adj2. Both use the 0..50000 range of the clamp.
        XYAdjustHandle xyah = new XYAdjustHandle(lx1, lx1);
        xyah.setRefX(adj1);
        xyah.setMinX(0);
        xyah.setMaxX(50000);
        handles.add(xyah);

        xyah = new XYAdjustHandle(rx2, rx2);
        xyah.setRefX(adj2);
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
        // The same inset il is used for left and top, and ir and ib mirror it, so the text box is
        // centred in the shape.
        return new Rectangle((int)il, (int)il, (int)ir, (int)ib);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<>();
        CommonPath path = null;

        path = new CommonPath();
        // Goes clockwise from the end of the top-left cut, alternating straight sides and diagonal
        // cuts. When a cut size is 0, its diagonal shrinks to a single point at the corner.
        path.addCommand(new MoveToCommand(lx1, 0));
        path.addCommand(new LineToCommand(rx2, 0));
        path.addCommand(new LineToCommand(w, rx1));
        path.addCommand(new LineToCommand(w, ly1));
        path.addCommand(new LineToCommand(lx2, h));
        path.addCommand(new LineToCommand(rx1, h));
        path.addCommand(new LineToCommand(0, ry1));
        path.addCommand(new LineToCommand(0, lx1));
        path.addCommand(new CloseCommand());
        paths.add(path);

        return paths;
    }

    @Override
    public void update() {
        // Clamping keeps each cut at most half the shorter side, so two cuts on one side can meet
        // but never cross.
        double a1 = adj1 < 0 ? 0 : (adj1 > 50000 ? 50000 : adj1);
        double a2 = adj2 < 0 ? 0 : (adj2 > 50000 ? 50000 : adj2);

        lx1 = Math.min(w, h) * a1 / 100000;
        lx2 = w - lx1;
        ly1 = h - lx1;
        rx1 = Math.min(w, h) * a2 / 100000;
        rx2 = w - rx1;
        ry1 = h - rx1;
        // il is half the larger cut, which puts the text box's corners on that cut pair's
        // diagonals. For example, w = 200, h = 100, adj1 = 0 and adj2 = 16667 give lx1 = 0, rx1 ≈
        // 16.67, d < 0, dx = rx1, il ≈ 8.33, ir ≈ 191.67 and ib ≈ 91.67.
        double d = lx1 - rx1;
        double dx = d > 0 ? lx1 : rx1;
        il = dx * 1 / 2;
        ir = w - il;
        ib = h - il;


    }
}

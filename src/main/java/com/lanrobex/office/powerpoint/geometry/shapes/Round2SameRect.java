/*
 * Describes a rectangle whose top corners are rounded with radius tx1 and whose bottom corners are
 * rounded with radius bx1. Each radius is its own adjust value taken as a fraction of the shorter
 * side. The constructors only store adj1 and adj2. update() clamps them and derives every corner
 * and text-inset field from the inherited w and h, and the handle, text and path getters only read
 * those fields. So update() must run after the size is set and before any getter, or the derived
 * doubles still hold their default 0.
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

public class Round2SameRect extends Geometry {
    public final static String NAME_ADJ1 = "adj1";
    public final static String NAME_ADJ2 = "adj2";
    /**
     * update() divides these defaults by 100000 and multiplies by min(w, h), so 16667 gives a top
     * radius of about a sixth of the shorter side and ADJ2 of 0 gives a zero bottom radius.
     */
    public final static double ADJ1 = 16667;
    public final static double ADJ2 = 0;

    private double adj1 = ADJ1;
    private double adj2 = ADJ2;

    /**
     * Set only by update(). tx1 and bx1 are the radii, tx2 and by1 are where straight edges end,
     * and tdx, il, ir and ib are the text insets.
     */
    private double tdx;
    private double bx1;
    private double il;
    private double ir;
    private double ib;
    private double tx1;
    private double tx2;
    private double by1;

    public Round2SameRect(double adj1, double adj2) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    public Round2SameRect() {
    }

    /**
     * Only keys present with non-null values override the defaults, so absent keys keep ADJ1 and
     * ADJ2. A null map throws NullPointerException at the first get.
     */
    public Round2SameRect(Map<String, Double> adjs) {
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

        // Each handle is built from one derived coordinate used for both arguments, and its X
        // reference range of 0..50000 matches the clamp in update().
        XYAdjustHandle xyah = new XYAdjustHandle(tx2, tx2);
        xyah.setRefX(adj1);
        xyah.setMinX(0);
        xyah.setMaxX(50000);
        handles.add(xyah);

        xyah = new XYAdjustHandle(bx1, bx1);
        xyah.setRefX(adj2);
        xyah.setMinX(0);
        xyah.setMaxX(50000);
        handles.add(xyah);

        return handles;
    }

    /**
     * Four sites sit at the midpoints of the right, bottom, left and top edges, ordered by angle
     * value from 0. They do not depend on the adjust values.
     */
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
        // The int casts truncate toward zero. tdx keeps the text below the top arcs, and il
        // carries the inset of whichever corner pair is larger.
        return new Rectangle((int)il, (int)tdx, (int)ir, (int)ib);
    }

    @Override
    public List<CommonPath> getPaths() {
        // Traces one closed outline clockwise from the end of the top-left arc: top edge,
        // top-right arc, right edge down to by1, bottom-right arc, bottom edge, bottom-left arc,
        // left edge up to tx1, then the top-left arc. Top arcs use radius tx1 and bottom arcs use
        // bx1, matching where the straight edges stop.
        List<CommonPath> paths = new ArrayList<>();
        CommonPath path = null;

        path = new CommonPath();
        path.addCommand(new MoveToCommand(tx1, 0));
        path.addCommand(new LineToCommand(tx2, 0));
        path.addCommand(new ArcToCommand(tx1, tx1, 16200000, 5400000));
        path.addCommand(new LineToCommand(w, by1));
        path.addCommand(new ArcToCommand(bx1, bx1, 0, 5400000));
        path.addCommand(new LineToCommand(bx1, h));
        path.addCommand(new ArcToCommand(bx1, bx1, 5400000, 5400000));
        path.addCommand(new LineToCommand(0, tx1));
        path.addCommand(new ArcToCommand(tx1, tx1, 10800000, 5400000));
        path.addCommand(new CloseCommand());
        paths.add(path);

        return paths;
    }

    @Override
    public void update() {
        // Clamps each adjust to 0..50000 so no radius exceeds half the shorter side and two arcs
        // on one edge cannot overlap. For example, adj1 = 70000 acts as 50000.
        double a1 = adj1 < 0 ? 0 : (adj1 > 50000 ? 50000 : adj1);
        double a2 = adj2 < 0 ? 0 : (adj2 > 50000 ? 50000 : adj2);

        // Example with w = 200, h = 100, adj1 = 16667 and adj2 = 0: tx1 = 100*16667/100000 =
        // 16.667, tx2 = 183.333, bx1 = 0 and by1 = 100.
        tx1 = Math.min(w, h) * a1 / 100000;
        tx2 = w - tx1;
        bx1 = Math.min(w, h) * a2 / 100000;
        double bx2 = w - bx1;
        by1 = h - bx1;
        double d = tx1 - bx1;
        // Continuing the example, tdx ≈ 4.88 and bdx = 0. Since d > 0, il = 4.88, ir ≈ 195.12 and
        // ib = 100. With equal radii d is 0, and the bottom inset bdx is used.
        tdx = tx1 * 29289 / 100000;
        double bdx = bx1 * 29289 / 100000;
        il = d > 0 ? tdx : bdx;
        ir = w - il;
        ib = h - bdx;
    }

}

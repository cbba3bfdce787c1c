/*
 * Builds the outline of a bent arrow from four adjust values. update clamps them and derives the
 * shaft thickness, head size and bend radii from min(w, h), then caches the results in fields.
 * getPaths, getAdjustHandles and getConnectionSites only read those cached fields, so update must
 * run after w and h are set and before any of them. The adjust values are on a 100000 scale of the
 * shorter side, so 25000 means a quarter of it.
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

/**
 * ppt中的“弯箭头”。OOXML中为“bentArrow”。
 * 
 */
public class BentArrow extends Geometry {
    public static final String NAME_ADJ1 = "adj1";
    public static final String NAME_ADJ2 = "adj2";
    public static final String NAME_ADJ3 = "adj3";
    public static final String NAME_ADJ4 = "adj4";

    public static final double ADJ1 = 25000;
    public static final double ADJ2 = 25000;
    public static final double ADJ3 = 25000;
    public static final double ADJ4 = 43750;

    private double adj1 = ADJ1;
    private double adj2 = ADJ2;
    private double adj3 = ADJ3;
    private double adj4 = ADJ4;

    /**
     * Stores the values as given; clamping into their ranges happens only in update.
     */
    public BentArrow(double adj1, double adj2, double adj3, double adj4) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
        this.adj4 = adj4;
    }

    /**
     * 无参数的构造函数，会使用默认的参数
     */
    public BentArrow() {
    }

    /**
     * 接收adjs的构造函数。
     * @param adjs
     */
    public BentArrow(Map<String, Double> adjs) {
        // A key that is absent or maps to null keeps its default; a null map throws
        // NullPointerException on the first get.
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

    /**
     * Each handle is built from a coordinate cached by update, the adjust value it drives and its
     * limits. The upper limits maxAdj1 and maxAdj4 also come from update, so they follow the
     * current adj2 and shape size.
     */
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

        XYAdjustHandle xyah = null;
        xyah = new XYAdjustHandle(th, th);
        xyah.setRefX(adj1);
        xyah.setMinX(0);
        xyah.setMaxX(maxAdj1);
        handles.add(xyah);

        xyah = new XYAdjustHandle(w, w);
        xyah.setRefY(adj2);
        xyah.setMinY(0);
        xyah.setMaxY(50000);
        handles.add(xyah);

        xyah = new XYAdjustHandle(x4, x4);
        xyah.setRefX(adj3);
        xyah.setMinX(0);
        xyah.setMaxX(50000);
        handles.add(xyah);

        xyah = new XYAdjustHandle(bd, bd);
        xyah.setRefX(adj4);
        xyah.setMinX(0);
        xyah.setMaxX(maxAdj4);
        handles.add(xyah);

        return handles;
    }

    /**
     * The sites sit at the top and bottom corners of the head, (x4, 0) and (x4, y4), under the
     * middle of the shaft at (th2, h), and at the tip (w, aw2).
     */
    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

        sites.add(new ConnectionSite(180 * 90000, x4, 0));

        sites.add(new ConnectionSite(60 * 90000, x4, y4));

        sites.add(new ConnectionSite(60 * 90000, th2, h));

        sites.add(new ConnectionSite(0 * 90000, w, aw2));

        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        return new Rectangle(0, 0, (int) w, (int) h);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();

        CommonPath path = null;

        path = new CommonPath();
        // With w=200, h=100 and the default values, the outline goes up to (0, 56.25), arcs to
        // (43.75, 12.5), runs to the head at x4=175, out to the tip (200, 25), back to (175, 50),
        // in to (43.75, 37.5), arcs down to (25, 56.25), then drops to (25, 100) and closes.
        path.addCommand(new MoveToCommand(0, h));
        path.addCommand(new LineToCommand(0, y5));
        // Angles are degrees times 60000; starting at 180 and sweeping 90, the arc ends at (bd,
        // dh2), because y5 is dh2 + bd.
        path.addCommand(new ArcToCommand(bd, bd, 180 * 60000, 90 * 60000));
        path.addCommand(new LineToCommand(x4, dh2));
        path.addCommand(new LineToCommand(x4, 0));
        path.addCommand(new LineToCommand(w, aw2));
        path.addCommand(new LineToCommand(x4, y4));
        path.addCommand(new LineToCommand(x4, y3));
        path.addCommand(new LineToCommand(x3, y3));
        path.addCommand(new ArcToCommand(bd2, bd2, 270 * 60000, -90 * 60000));
        path.addCommand(new LineToCommand(th, h));
        path.addCommand(new CloseCommand());

        paths.add(path);

        return paths;
    }

    // =============================================
    // Inner Calculation:
    // =============================================
    private double th;
    private double maxAdj1;
    private double y4;
    private double x4;
    private double bd;
    private double maxAdj4;
    private double th2;
    private double aw2;
    private double y5;
    private double dh2;
    private double y3;
    private double x3;
    private double bd2;

    @Override
    public void update() {
        // These locals shadow the fields of the same names, so a plain assignment only sets the
        // local, and each result is published by the explicit this. assignment after it. aw2 and
        // dh2 have no local, so they are written directly.
        double th = 0, aw = 0, ah = 0, th2 = 0, dh = 0, bw = 0, bh = 0;
        double bs = 0, bd = 0, bd3 = 0, x3 = 0, x4 = 0, y3 = 0;
        double y4 = 0, y5 = 0, y6 = 0;

        // 根据adj1, adj2计算的参数：
        double a2F = adj2 < 0 ? 0 : adj2 > 50000 ? 50000 : adj2;
        // adj1 may be at most twice the clamped adj2, which keeps the thickness th within the
        // head's height 2*aw; with adj2=25000, adj1 is capped at 50000.
        double maxAdj1 = a2F * 2.0 / 1.0;
        this.maxAdj1 = maxAdj1;
        double a1F = adj1 < 0 ? 0 : adj1 > maxAdj1 ? maxAdj1 : adj1;

        // 根据adj3, adj1, adj2计算的参数：
        double a3F = adj3 < 0 ? 0 : adj3 > 50000 ? 50000 : adj3;

        th = Math.min(w, h) * a1F / 100000.0;
        this.th = th;
        aw = Math.min(w, h) * a2F / 100000.0;
        aw2 = aw;
        th2 = th * 1.0 / 2;
        this.th2 = th2;
        dh = aw + 0 - th2;// 注意：dh和dh2是一样的
        dh2 = dh;
        ah = Math.min(w, h) * a3F / 100000.0;
        bw = w + 0.0 - ah;
        bh = h + 0.0 - dh;
        // bs is the room left for the bend: w minus the head length, or h minus the gap above the
        // shaft, whichever is smaller. maxAdj4 puts it back on the 100000 scale so bd cannot
        // exceed it; with w=200 and h=100 that gives 87500.
        bs = Math.min(bw, bh);
        this.maxAdj4 = 100000.0 * bs / Math.min(w, h);

        // 根据adj1, adj2, adj4计算的参数：
        double a4F = adj4 < 0 ? 0 : adj4 > maxAdj4 ? maxAdj4 : adj4;

        bd = Math.min(w, h) * a4F / 100000.0;
        this.bd = bd;
        bd3 = bd + 0 - th;
        // If the outer radius bd is smaller than th, the inner radius would be negative, so it is
        // floored at 0 and the inner corner turns square; for example, adj4=10000 with th=25 gives
        // bd=10 and bd2=0.
        this.bd2 = Math.max(bd3, 0);
        x3 = th + this.bd2 - 0;
        this.x3 = x3;
        x4 = w + 0 - ah;
        this.x4 = x4;
        y3 = dh2 + th - 0;
        this.y3 = y3;
        y4 = this.y3 + dh2 - 0;
        this.y4 = y4;
        y5 = dh2 + bd - 0;
        this.y5 = y5;
        y6 = this.y3 + this.bd2 - 0;

    }
}

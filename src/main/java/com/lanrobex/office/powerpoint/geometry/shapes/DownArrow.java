/*
 * Builds a down-pointing block arrow from two adjustment values. update() clamps adj1 and adj2
 * against w and h and caches the derived coordinates in fields, and the path, handle,
 * connection-site and text-box getters only read those fields. update() must therefore run after w
 * or h changes and before any getter, or the getters return stale values or the initial zeros. The
 * outline is one closed path: a shaft from the top edge down to y1, then a triangular head whose
 * tip sits at (w/2, h).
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

public class DownArrow extends Geometry {

    public static final String NAME_ADJ1 = "adj1";
    public static final String NAME_ADJ2 = "adj2";

    public static final double ADJ1 = 50000.0;
    public static final double ADJ2 = 50000.0;

    /**
     * 箭身的宽度，单位是100000分之一的比例。
     */
    private double adj1 = ADJ1;

    /**
     * 箭头垂直方向的长度，单位是100000分之一的比例。
     */
    private double adj2 = ADJ2;

    private double x1;
    private double y1;
    private double maxAdj2;

    private double x2;

    private double y2;

    /**
     * Values are stored as given, not clamped; update() applies the limits each time it runs.
     */
    public DownArrow(double adj1, double adj2) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    public DownArrow() {
    }

    /**
     * Keys missing from adjs keep their defaults, and a null map throws NullPointerException.
     */
    public DownArrow(Map<String, Double> adjs) {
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

        XYAdjustHandle xyah = null;

        xyah = new XYAdjustHandle(x1, x1);
        xyah.setRefX(this.adj1);
        xyah.setMinX(0);
        xyah.setMaxX(100000);
        handles.add(xyah);

        xyah = new XYAdjustHandle(0, 0);
        xyah.setRefY(this.adj2);
        xyah.setMinY(0);
        // maxAdj2 comes from the last update(), so this range follows the current ratio of h to w.
        xyah.setMaxY(maxAdj2);
        handles.add(xyah);

        return handles;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<>();

        sites.add(new ConnectionSite(16200000, w / 2, 0));
        sites.add(new ConnectionSite(10800000, 0, y1));
        sites.add(new ConnectionSite(5400000, w / 2, h));
        sites.add(new ConnectionSite(0, w, y1));

        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The box spans the shaft's width from the top down to y2, where the head's sloped edges
        // cross the shaft sides. Coordinates are truncated to int.
        return new Rectangle((int) x1, 0, (int) x2, (int) y2);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<>();

        CommonPath path = null;

        path = new CommonPath();

        path.addCommand(new MoveToCommand(0.0, y1));
        path.addCommand(new LineToCommand(x1, y1));
        path.addCommand(new LineToCommand(x1, 0.0));
        path.addCommand(new LineToCommand(x2, 0.0));
        path.addCommand(new LineToCommand(x2, y1));
        path.addCommand(new LineToCommand(w, y1));
        path.addCommand(new LineToCommand(w / 2, h));
        path.addCommand(new CloseCommand());

        paths.add(path);

        return paths;
    }

    @Override
    public void update() {
        double a1;
        double a2;
        double dx2;
        double dy2;

        // maxAdj2 is the adj2 that makes the head exactly h long, because dy2 =
        // min(w,h)*a2/100000. For example, w=100 and h=200 give maxAdj2 = 200000. If min(w,h) is
        // 0, the division yields an infinite or NaN value.
        maxAdj2 = 100000 * h / Math.min(w, h);
        a1 = adj1 < 0 ? 0 : adj1 > 100000 ? 100000 : adj1;
        a2 = adj2 < 0 ? 0 : adj2 > maxAdj2 ? maxAdj2 : adj2;
        dy2 = Math.min(w, h) * a2 / 100000;
        y1 = h + 0.0 - dy2;
        // The /200000 halves the shaft width so x1 and x2 sit symmetrically about w/2. With w=100,
        // h=200 and the defaults, dy2=50, y1=150, x1=25 and x2=75.
        dx2 = w * a1 / 200000;
        x1 = w / 2 + 0.0 - dx2;
        x2 = w / 2 + dx2 - 0.0;
        // dy2 is reused here. The left head edge runs from (0,y1) to (w/2,h), so at x = x1 it has
        // dropped x1*dy2/(w/2). In the example, 25*50/50 = 25, which gives y2 = 175.
        dy2 = x1 * dy2 / (w / 2);
        y2 = y1 + dy2 - 0.0;
    }
}

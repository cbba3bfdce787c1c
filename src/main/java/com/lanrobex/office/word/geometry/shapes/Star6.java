/*
 * Builds a six-pointed star inside the w by h box. update() turns adj, hf, w and h into outer-tip
 * and inner-notch coordinates and stores them in fields, and getPaths, getConnectionSites and
 * getTextRectangle only read those fields. The doubles start at 0, so update() must run after the
 * size is set and before any reader runs, and again after adj, hf or the size changes.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Star6 extends Geometry {

    public static final String NAME_ADJ = "adj";
    public static final String NAME_HF = "hf";

    public static final double ADJ = 28868;
    public static final double HF = 115470;

    private double adj, hf, yAdj, x1, x2, sx1, sx2, sx3, sx4, y2, sy1, sy2;

    public Star6(double adj, double hf) {
        this();
        this.adj = adj;
        this.hf = hf;
    }

    public Star6() {
        adj = ADJ;
        hf = HF;
    }

    /**
     * Defaults come from this(), and only keys present in the map override them. A null map throws
     * NullPointerException at the first get.
     */
    public Star6(Map<String, Double> adjs) {
        this();
        Double value = null;
        value = adjs.get(NAME_ADJ);
        if (value != null) {
            this.adj = value;
        }
        value = adjs.get(NAME_HF);
        if (value != null) {
            this.hf = value;
        }
    }

    /**
     * The handle's range of 0 to 50000 matches the clamp in update(), but the handle receives adj
     * as stored, before any clamping.
     */
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
        XYAdjustHandle xyah = null;
        xyah = new XYAdjustHandle(
                w / 2,
                w / 2);
        xyah.setRefY(adj);
        xyah.setMinY(0);
        xyah.setMaxY(50000);
        handles.add(xyah);
        return handles;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
        sites.add(new ConnectionSite(0, x2, h / 4));
        sites.add(new ConnectionSite(0, x2, y2));
        sites.add(new ConnectionSite(5400000, w / 2, h));
        sites.add(new ConnectionSite(10800000, x1, y2));
        sites.add(new ConnectionSite(10800000, x1, h / 4));
        sites.add(new ConnectionSite(16200000, w / 2, 0));
        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The corners are inner-notch coordinates, and each int cast truncates toward zero.
        return new Rectangle((int) sx1, (int) sy1, (int) sx4, (int) sy2);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;

        // Path0
        {
            path = new CommonPath();
            // The path alternates outer tips and inner notches around the star, starting at the
            // upper-left tip and passing through the top tip. Reordering the points would make the
            // outline cross itself.
            path.addCommand(new MoveToCommand(x1, h / 4));
            path.addCommand(new LineToCommand(sx2, sy1));
            path.addCommand(new LineToCommand(w / 2, 0));
            path.addCommand(new LineToCommand(sx3, sy1));
            path.addCommand(new LineToCommand(x2, h / 4));
            path.addCommand(new LineToCommand(sx4, h / 2));
            path.addCommand(new LineToCommand(x2, y2));
            path.addCommand(new LineToCommand(sx3, sy2));
            path.addCommand(new LineToCommand(w / 2, h));
            path.addCommand(new LineToCommand(sx2, sy2));
            path.addCommand(new LineToCommand(x1, y2));
            path.addCommand(new LineToCommand(sx1, h / 2));
            path.addCommand(new CloseCommand());
            paths.add(path);
        }

        return paths;
    }

    @Override
    public void update() {
        // Clamp the adjust value to [0, 50000]
        double a = adj;
        if (adj < 0) {
            a = 0;
        } else if (adj > 50000) {
            a = 50000;
        }
        // Outer points, half width scaled by the horizontal factor
        double swd2 = w / 2 * hf / 100000;
        // With the default hf and w = 200, swd2 ≈ 115.47 and dx1 ≈ 100, so x1 ≈ 0 and x2 ≈ 200,
        // and the side tips reach the box edges.
        double dx1 = swd2 * Math.cos(Math.toRadians(30));
        this.x1 = w / 2 + 0 - dx1;
        this.x2 = w / 2 + dx1 - 0;
        this.y2 = h / 2 + h / 4 - 0;

        // Inner radii
        double iwd2 = swd2 * a / 50000;
        double ihd2 = h / 2 * a / 50000;

        double sdx2 = iwd2 * 1 / 2;

        // a / 50000 runs from 0 to 1, so a = 0 collapses every notch onto the centre and a = 50000
        // pushes the notches out to swd2 and h / 2. With the defaults, w = 200 and h = 100, iwd2 ≈
        // 66.67, so sx1 through sx4 come to about 33.33, 66.67, 133.33 and 166.67.
        this.sx1 = w / 2 + 0 - iwd2;
        this.sx2 = w / 2 + 0 - sdx2;
        this.sx3 = w / 2 + sdx2 - 0;
        this.sx4 = w / 2 + iwd2 - 0;

        // In the same example ihd2 ≈ 28.87 and sdy1 ≈ 25, which gives sy1 ≈ 25 and sy2 ≈ 75.
        double sdy1 = ihd2 * Math.sin(Math.toRadians(60));
        this.sy1 = h / 2 + 0 - sdy1;
        this.sy2 = h / 2 + sdy1 - 0;

        this.yAdj = h / 2 + 0 - ihd2;
    }

}

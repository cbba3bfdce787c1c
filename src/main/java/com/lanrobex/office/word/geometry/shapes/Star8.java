/*
 * Builds an eight-pointed star that fills the w by h box. update() derives four diagonal tips and
 * eight inner notches from adj, w and h, while the other four tips are the edge midpoints, used
 * directly. getPaths, getConnectionSites and getTextRectangle read the fields that update()
 * writes, and those fields stay 0 until it runs, so update() must follow any change of adj or
 * size.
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

public class Star8 extends Geometry {

    public static final String NAME_ADJ = "adj";

    public static final double ADJ = 37500;

    private double adj, yAdj, x1, x2, y1, sx1, sy1, sx2, sy2, sx3, sx4, sy3, sy4, y2;

    public Star8(double adj) {
        this();
        this.adj = adj;
    }

    public Star8() {
        adj = ADJ;
    }

    /**
     * If the map has no "adj" key, ADJ from this() is kept. A null map throws
     * NullPointerException.
     */
    public Star8(Map<String, Double> adjs) {
        this();
        Double value = null;
        value = adjs.get(NAME_ADJ);
        if (value != null) {
            this.adj = value;
        }
    }

    /**
     * The handle's 0 to 50000 range matches the clamp in update(), but it carries adj unclamped.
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
        // There is one site on each of the eight tips: four edge midpoints and four diagonal tips.
        sites.add(new ConnectionSite(0, w, h / 2));
        sites.add(new ConnectionSite(5400000, x2, y2));
        sites.add(new ConnectionSite(5400000, w / 2, h));
        sites.add(new ConnectionSite(5400000, x1, y2));
        sites.add(new ConnectionSite(10800000, 0, h / 2));
        sites.add(new ConnectionSite(16200000, x1, y1));
        sites.add(new ConnectionSite(16200000, w / 2, 0));
        sites.add(new ConnectionSite(16200000, x2, y1));
        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The box runs from the outermost notch column and row on one side to those on the other,
        // and each int cast truncates toward zero.
        return new Rectangle((int) sx1, (int) sy1, (int) sx4, (int) sy4);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;

        // Path0
        {
            // (l, vc) (sx1, sy2) (x1, y1) (sx2, sy1) (wd2, t) (sx3, sy1) (x2,
            // y1) (sx4, sy2) (r, vc) (sx4, sy3) (x2, y2) (sx3, sy4) (wd2, b)
            // (sx2, sy4) (x1, y2) (sx1, sy3) z
            path = new CommonPath();

            // The path starts at the left midpoint and alternates tip and notch, passing through
            // the top, right and bottom midpoints before closing.
            path.addCommand(new MoveToCommand(0, h / 2));
            path.addCommand(new LineToCommand(sx1, sy2));
            path.addCommand(new LineToCommand(x1, y1));
            path.addCommand(new LineToCommand(sx2, sy1));
            path.addCommand(new LineToCommand(w / 2, 0));
            path.addCommand(new LineToCommand(sx3, sy1));
            path.addCommand(new LineToCommand(x2, y1));
            path.addCommand(new LineToCommand(sx4, sy2));
            path.addCommand(new LineToCommand(w, h / 2));
            path.addCommand(new LineToCommand(sx4, sy3));
            path.addCommand(new LineToCommand(x2, y2));
            path.addCommand(new LineToCommand(sx3, sy4));
            path.addCommand(new LineToCommand(w / 2, h));
            path.addCommand(new LineToCommand(sx2, sy4));
            path.addCommand(new LineToCommand(x1, y2));
            path.addCommand(new LineToCommand(sx1, sy3));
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
        // Outer diagonal points
        double dx1 = w / 2 * Math.cos(Math.toRadians(45));
        // The diagonal tips lie at 45 degrees on the ellipse through the four midpoints. For w =
        // 200 and h = 100, x1 ≈ 29.29, x2 ≈ 170.71, y1 ≈ 14.64 and y2 ≈ 85.36.
        this.x1 = w / 2 + 0 - dx1;
        this.x2 = w / 2 + dx1 - 0;
        double dy1 = h / 2 * Math.sin(Math.toRadians(45));
        this.y1 = h / 2 + 0 - dy1;
        this.y2 = h / 2 + dy1 - 0;

        // Inner radii
        double iwd2 = w / 2 * a / 50000;
        // a = 0 collapses the notches onto the centre, while a = 50000 makes iwd2 equal w / 2.
        // With the default adj, w = 200 and h = 100, iwd2 = 75 and ihd2 = 37.5.
        double ihd2 = h / 2 * a / 50000;

        double sdx1 = iwd2 * 92388 / 100000;
        double sdx2 = iwd2 * 38268 / 100000;

        double sdy1 = ihd2 * 92388 / 100000;
        double sdy2 = ihd2 * 38268 / 100000;

        // In that example, sx1 through sx4 come to about 30.71, 71.30, 128.70 and 169.29.
        this.sx1 = w / 2 + 0 - sdx1;
        this.sx2 = w / 2 + 0 - sdx2;
        this.sx3 = w / 2 + sdx2 - 0;
        this.sx4 = w / 2 + sdx1 - 0;

        // In the same example, sy1 through sy4 come to about 15.35, 35.65, 64.35 and 84.65.
        this.sy1 = h / 2 + 0 - sdy1;
        this.sy2 = h / 2 + 0 - sdy2;
        this.sy3 = h / 2 + sdy2 - 0;
        this.sy4 = h / 2 + sdy1 - 0;

        this.yAdj = h / 2 + 0 - ihd2;
    }

}

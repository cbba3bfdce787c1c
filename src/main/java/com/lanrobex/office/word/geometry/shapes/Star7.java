/*
 * Builds a seven-pointed star in the w by h box. update() turns adj, hf, vf, w and h into seven
 * outer tips and seven inner notches stored in fields, which getPaths, getConnectionSites and
 * getTextRectangle then read. The fields stay 0 until update() runs, so update() must follow any
 * change of size or factors and must come before the readers. hf stretches the tips sideways, vf
 * stretches them vertically and also moves the centre row down, and adj sets how far the notches
 * sit from the centre.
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

public class Star7 extends Geometry {

    public static final String NAME_ADJ = "adj";
    public static final String NAME_HF = "hf";
    public static final String NAME_VF = "vf";

    public static final double ADJ = 34601;
    public static final double HF = 102572;
    public static final double VF = 105210;

    private double adj, hf, vf, yAdj, sx1, sy1, sx2, sy2, sx3, sy3, x5, x6, y1, y2, x1, x2, x3, x4, y3, sx4, sx5, sx6, sy4;

    public Star7(double adj, double hf, double vf) {
        this();
        this.adj = adj;
        this.hf = hf;
        this.vf = vf;
    }

    public Star7() {
        adj = ADJ;
        hf = HF;
        vf = VF;
    }

    /**
     * Keys missing from the map keep the defaults set by this(). A null map throws
     * NullPointerException at the first get.
     */
    public Star7(Map<String, Double> adjs) {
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
        value = adjs.get(NAME_VF);
        if (value != null) {
            this.vf = value;
        }
    }

    /**
     * The range of 0 to 50000 mirrors the clamp in update(), but the handle carries adj unclamped.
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
        // There is one site for each of the seven outer tips.
        sites.add(new ConnectionSite(0, x5, y1));
        sites.add(new ConnectionSite(0, x6, y2));
        sites.add(new ConnectionSite(5400000, x4, y3));
        sites.add(new ConnectionSite(5400000, x3, y3));
        sites.add(new ConnectionSite(10800000, x1, y2));
        sites.add(new ConnectionSite(10800000, x2, y1));
        sites.add(new ConnectionSite(16200000, w / 2, 0));
        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The box is spanned by the notch coordinates sx2, sy1, sx5 and sy3, and each int cast
        // truncates toward zero.
        return new Rectangle((int) sx2, (int) sy1, (int) sx5, (int) sy3);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;

        // Path0
        {
            path = new CommonPath();
            // The path starts at the left tip and alternates tip and notch, rising to the top tip
            // at (w / 2, 0). It comes back through the bottom notch at (w / 2, sy4), and this
            // order keeps each notch between its two neighbouring tips.
            path.addCommand(new MoveToCommand(x1, y2));
            path.addCommand(new LineToCommand(sx1, sy2));
            path.addCommand(new LineToCommand(x2, y1));
            path.addCommand(new LineToCommand(sx3, sy1));
            path.addCommand(new LineToCommand(w / 2, 0));
            path.addCommand(new LineToCommand(sx4, sy1));
            path.addCommand(new LineToCommand(x5, y1));
            path.addCommand(new LineToCommand(sx6, sy2));
            path.addCommand(new LineToCommand(x6, y2));
            path.addCommand(new LineToCommand(sx5, sy3));
            path.addCommand(new LineToCommand(x4, y3));
            path.addCommand(new LineToCommand(w / 2, sy4));
            path.addCommand(new LineToCommand(x3, y3));
            path.addCommand(new LineToCommand(sx2, sy3));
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
        // svc is the centre row that every y is measured from, and it equals shd2, so the top tip
        // at y = 0 sits exactly shd2 above it. With the default vf and h = 100, svc ≈ 52.605 and
        // the bottom tips y3 land at about 100.
        double svc = h / 2 * vf / 100000;

        // Half width and height scaled by the horizontal and vertical factors
        double swd2 = w / 2 * hf / 100000;
        double shd2 = h / 2 * vf / 100000;

        // Outer points
        double dx1 = swd2 * 97493 / 100000;
        double dx2 = swd2 * 78183 / 100000;
        double dx3 = swd2 * 43388 / 100000;
        double dy1 = shd2 * 62349 / 100000;
        double dy2 = shd2 * 22252 / 100000;
        double dy3 = shd2 * 90097 / 100000;
        // With the default hf and w = 200, swd2 ≈ 102.572 and dx1 ≈ 100, so x1 ≈ 0 and x6 ≈ 200.
        this.x1 = w / 2 + 0 - dx1;
        this.x2 = w / 2 + 0 - dx2;
        this.x3 = w / 2 + 0 - dx3;
        this.x4 = w / 2 + dx3 - 0;
        this.x5 = w / 2 + dx2 - 0;
        this.x6 = w / 2 + dx1 - 0;
        this.y1 = svc + 0 - dy1;
        this.y2 = svc + dy2 - 0;
        this.y3 = svc + dy3 - 0;

        // Inner points
        double iwd2 = swd2 * a / 50000;
        double ihd2 = shd2 * a / 50000;

        // a / 50000 runs from 0 to 1, so a = 0 puts every notch on (w / 2, svc), and a = 50000
        // makes iwd2 and ihd2 equal to swd2 and shd2.
        double sdx1 = iwd2 * 97493 / 100000;
        double sdx2 = iwd2 * 78183 / 100000;
        double sdx3 = iwd2 * 43388 / 100000;

        this.sx1 = w / 2 + 0 - sdx1;
        this.sx2 = w / 2 + 0 - sdx2;
        this.sx3 = w / 2 + 0 - sdx3;
        this.sx4 = w / 2 + sdx3 - 0;
        this.sx5 = w / 2 + sdx2 - 0;
        this.sx6 = w / 2 + sdx1 - 0;

        // These reuse the tips' factors but pair them with rows differently. For example, notch
        // sx1 shares x1's horizontal offset but sits sdy2 above the centre, while tip x1 sits dy2
        // below it.
        double sdy1 = ihd2 * 90097 / 100000;
        double sdy2 = ihd2 * 22252 / 100000;
        double sdy3 = ihd2 * 62349 / 100000;
        this.sy1 = svc + 0 - sdy1;
        this.sy2 = svc + 0 - sdy2;
        this.sy3 = svc + sdy3 - 0;
        // sy4 is the notch straight below the centre, which the path visits between the bottom
        // tips x4 and x3.
        this.sy4 = svc + ihd2 - 0;
        this.yAdj = svc + 0 - ihd2;
    }

}

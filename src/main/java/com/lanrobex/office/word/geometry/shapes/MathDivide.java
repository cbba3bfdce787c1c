/*
 * Builds a division sign: a horizontal bar centred in the box, with one dot above it and a
 * mirrored dot below it. adj1 sets the bar thickness, adj2 the gap between the bar and the dots,
 * and adj3 the dot radius. update clamps these values and fills the derived coordinate fields that
 * all getters read. Those fields stay 0 until update runs, so it must follow any change to the
 * adjustments, w or h.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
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

public class MathDivide extends Geometry {

    public static final double ADJ1 = 23520;
    public static final double ADJ2 = 5880;
    public static final double ADJ3 = 11760;

    public static final String NAME_ADJ1 = "adj1";
    public static final String NAME_ADJ2 = "adj2";
    public static final String NAME_ADJ3 = "adj3";

    private double adj1 = ADJ1;
    private double adj2 = ADJ2;
    private double adj3 = ADJ3;

    // 由调整值计算出来的
    private double y1, y2, y3, y4, y5;
    private double x1, x2, x3;
    private double maxAdj2, maxAdj3;

    private double rad;

    public MathDivide() {
    }

    public MathDivide(double adj1, double adj2, double adj3) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
    }

    /**
     * A key missing from the map keeps that value's default.
     */
    public MathDivide(Map<String, Double> adjValues) {
        this();
        Double value = null;

        value = adjValues.get(NAME_ADJ1);
        if (value != null) {
            adj1 = value.doubleValue();
        }
        value = adjValues.get(NAME_ADJ2);
        if (value != null) {
            adj2 = value.doubleValue();
        }
        value = adjValues.get(NAME_ADJ3);
        if (value != null) {
            adj3 = value.doubleValue();
        }
    }

    @Override
    public List<AdjustHandle> getAdjustHandles() {
        // The handle refs carry the raw adj values, not the clamped ones. The limits of the second
        // and third handles come from maxAdj2 and maxAdj3 as set by the last update.
        List<AdjustHandle> ahs = new ArrayList<AdjustHandle>();
        XYAdjustHandle xyah = null;

        xyah = new XYAdjustHandle(0, 0);
        xyah.setRefY(adj1);
        xyah.setMinY(1000);
        xyah.setMaxY(36745);
        ahs.add(xyah);

        xyah = new XYAdjustHandle(w, w);
        xyah.setRefY(adj2);
        xyah.setMinY(0);
        xyah.setMaxY(maxAdj2);
        ahs.add(xyah);

        xyah = new XYAdjustHandle(x2, x2);
        xyah.setRefX(adj3);
        xyah.setMinX(1000);
        xyah.setMaxX(maxAdj3);
        ahs.add(xyah);

        return ahs;
    }

    @Override
    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> css = new ArrayList<ConnectionSite>();
        css.add(new ConnectionSite(0, x3, h / 2));
        css.add(new ConnectionSite(5400000, w / 2, y5));
        css.add(new ConnectionSite(10800000, x1, h / 2));
        css.add(new ConnectionSite(16200000, w / 2, y1));
        return css;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The text area is exactly the bar, with each double truncated to int.
        return new Rectangle((int) x1, (int) y3, (int) x3, (int) y4);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> pths = new ArrayList<CommonPath>();
        CommonPath pth = null;

        // circle
        pth = new CommonPath();
        // The first dot starts at its top point y1 and the second at y5 = h - y1, so the two dots
        // mirror each other about h / 2.
        pth.addCommand(new MoveToCommand(w / 2, y1));
        pth.addCommand(new ArcToCommand(rad, rad, 16200000, 21600000));
        pth.addCommand(new CloseCommand());
        // circle
        pth.addCommand(new MoveToCommand(w / 2, y5));
        pth.addCommand(new ArcToCommand(rad, rad, 5400000, 21600000));
        pth.addCommand(new CloseCommand());
        // rect
        pth.addCommand(new MoveToCommand(x1, y3));
        pth.addCommand(new LineToCommand(x3, y3));
        pth.addCommand(new LineToCommand(x3, y4));
        pth.addCommand(new LineToCommand(x1, y4));
        pth.addCommand(new CloseCommand());
        pths.add(pth);

        return pths;
    }

    @Override
    public void update() {
        // a1 = pin(1000, adj1, 36745)
        double a1 = adj1 < 1000 ? 1000 : (adj1 > 36745 ? 36745 : adj1);
        // maxAdj3 is the smaller of two limits: one based on height, which shrinks as the bar gets
        // thicker, and one based on width, 36745 * w / h. With the default a1 = 23520 the height
        // limit is (73490 - 23520) / 4 = 12492.5, so in a square box the default adj3 of 11760 is
        // not clamped.
        double ma1 = 0 - a1;
        double ma3h = (73490 + ma1) / 4;
        double ma3w = 36745 * w / h;
        maxAdj3 = Math.min(ma3h, ma3w);
        // a3 = pin(1000, adj3, maxAdj3)
        double a3 = adj3 < 1000 ? 1000 : (adj3 > maxAdj3 ? maxAdj3 : adj3);
        double m4a3 = -4 * a3 / 1;
        // With a1 = 23520 and a3 = 11760, maxAdj2 is 73490 - 47040 - 23520 = 2930, so the default
        // adj2 of 5880 is clamped to 2930.
        maxAdj2 = 73490 + m4a3 - a1;
        // a2 = pin(0, adj2, maxAdj2)
        double a2 = adj2 < 0 ? 0 : (adj2 > maxAdj2 ? maxAdj2 : adj2);
        double dy1 = h * a1 / 200000;
        double yg = h * a2 / 100000;
        rad = h * a3 / 100000;
        double dx1 = w * 73490.0 / 200000;

        // Worked for w = h = 200000 with the defaults (yg = 5860, rad = 23520): y3 = 76480, y4 =
        // 123520, y2 = 47100, y1 = 23580, y5 = 176420, x1 = 26510, x3 = 173490, x2 = 76480.
        y3 = h / 2 + 0 - dy1;
        y4 = h / 2 + dy1 - 0;
        double a = yg + rad - 0;
        y2 = y3 + 0 - a;
        y1 = y2 + 0 - rad;
        y5 = h + 0 - y1;
        x1 = w / 2 + 0 - dx1;
        x3 = w / 2 + dx1 - 0;
        x2 = w / 2 + 0 - rad;
    }

}

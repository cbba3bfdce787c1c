/*
 * Builds an equals sign: two horizontal bars of equal thickness, placed symmetrically about h / 2.
 * adj1 sets each bar's thickness and adj2 the gap between the bars. update clamps both values and
 * derives the bar edges and centres that the getters read. The derived fields stay 0 until update
 * runs, so it must follow any change to the adjustments, w or h.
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

public class MathEqual extends Geometry {

    public static final double ADJ1 = 23520;
    public static final double ADJ2 = 11760;

    public static final String NAME_ADJ1 = "adj1";
    public static final String NAME_ADJ2 = "adj2";

    private double adj1 = ADJ1;
    private double adj2 = ADJ2;

    // 由调整值计算出来的
    private double y1, y2, y3, y4;
    private double x1, x2;
    private double yC1, yC2;
    private double maxAdj2;

    public MathEqual() {
    }

    public MathEqual(double adj1, double adj2) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    public MathEqual(Map<String, Double> adjValues) {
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
    }

    @Override
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> ahs = new ArrayList<AdjustHandle>();
        XYAdjustHandle xyah = null;

        // The refs carry the unclamped values. The second handle's limit is maxAdj2 from the last
        // update.
        xyah = new XYAdjustHandle(0, 0);
        xyah.setRefY(adj1);
        xyah.setMinY(0);
        xyah.setMaxY(36745);
        ahs.add(xyah);
        xyah = new XYAdjustHandle(w, w);
        xyah.setRefY(adj2);
        xyah.setMinY(0);
        xyah.setMaxY(maxAdj2);
        ahs.add(xyah);

        return ahs;
    }

    @Override
    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> css = new ArrayList<ConnectionSite>();
        // Each bar has a site at its right end x2 and its left end x1, at that bar's vertical
        // centre yC1 or yC2. Two more sites sit at the top and bottom centre.
        css.add(new ConnectionSite(0, x2, yC1));
        css.add(new ConnectionSite(0, x2, yC2));
        css.add(new ConnectionSite(5400000, w / 2, y4));
        css.add(new ConnectionSite(10800000, x1, yC1));
        css.add(new ConnectionSite(10800000, x1, yC2));
        css.add(new ConnectionSite(16200000, w / 2, y1));

        return css;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The text area covers both bars and the gap between them, from (x1, y1) to (x2, y4),
        // truncated to int.
        return new Rectangle((int) x1, (int) y1, (int) x2, (int) y4);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> pths = new ArrayList<CommonPath>();
        CommonPath pth = null;
        pth = new CommonPath();
        pth.addCommand(new MoveToCommand(x1, y1));
        pth.addCommand(new LineToCommand(x2, y1));
        pth.addCommand(new LineToCommand(x2, y2));
        pth.addCommand(new LineToCommand(x1, y2));
        pth.addCommand(new CloseCommand());
        // rect
        pth.addCommand(new MoveToCommand(x1, y3));
        pth.addCommand(new LineToCommand(x2, y3));
        pth.addCommand(new LineToCommand(x2, y4));
        pth.addCommand(new LineToCommand(x1, y4));
        pth.addCommand(new CloseCommand());
        pths.add(pth);

        return pths;
    }

    @Override
    public void update() {
        // cda1 = pin(0, adj1, 36745)
        double cda1 = adj1 < 0 ? 0 : (adj1 > 36745 ? 36745 : adj1);
        double m2a1 = 2 * cda1 / 1;
        // Capping adj2 at 100000 minus twice the bar thickness keeps the total height h * (2 *
        // cda1 + cda2) / 100000 at or below h, so both bars stay inside the box.
        maxAdj2 = 100000 - m2a1;
        // cda2 = pin(0, adj2, maxAdj2)
        double cda2 = adj2 < 0 ? 0 : (adj2 > maxAdj2 ? maxAdj2 : adj2);
        // dy1 is a whole bar thickness, while dy2 is half the gap; this is why the divisors
        // differ.
        double dy1 = h * cda1 / 100000;
        double dy2 = h * cda2 / 200000;
        double dx1 = w * 73490.0 / 200000;

        // Worked for h = 100000 with the defaults: maxAdj2 = 52960, so cda2 stays 11760. Then dy1
        // = 23520 and dy2 = 5880, giving y2 = 44120, y3 = 55880, y1 = 20600 and y4 = 79400.
        y2 = h / 2 + 0 - dy2;
        y3 = h / 2 + dy2 - 0;
        y1 = y2 + 0 - dy1;
        y4 = y3 + dy1 - 0;
        x1 = w / 2 + 0 - dx1;
        x2 = w / 2 + dx1 - 0;
        yC1 = (y1 + y2) / 2;
        yC2 = (y3 + y4) / 2;
    }

}

/*
 * Builds a minus sign: one horizontal bar centred in the box, with its thickness set by adj1.
 * update clamps adj1 and derives the bar edges x1, x2, y1 and y2, which the sites, the text
 * rectangle and the path all read. These fields stay 0 until update runs.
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

public class MathMinus extends Geometry {

    public static final double ADJ1 = 23520;

    public static final String NAME_ADJ1 = "adj1";

    private double adj1 = ADJ1;

    // 由 adj1 计算出来的
    private double y1, y2;
    private double x1, x2;

	public MathMinus() {
    }

    public MathMinus(double adj1) {
        this();
        this.adj1 = adj1;
    }

    public MathMinus(Map<String, Double> adjValues) {
        this();
        Double value = null;

        value = adjValues.get(NAME_ADJ1);
        if (value != null) {
            adj1 = value.doubleValue();
        }
    }

    @Override
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> ahs = new ArrayList<AdjustHandle>();
        XYAdjustHandle xyah = null;

        // The ref is the raw adj1. Its range of 0 to 100000 matches the clamp in update.
        xyah = new XYAdjustHandle(0, 0);
        xyah.setRefY(adj1);
        xyah.setMinY(0);
        xyah.setMaxY(100000);
        ahs.add(xyah);

        return ahs;
    }

    @Override
    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> css = new ArrayList<ConnectionSite>();
        css.add(new ConnectionSite(0, x2, h / 2));
        css.add(new ConnectionSite(5400000, w / 2, y2));
        css.add(new ConnectionSite(10800000, x1, h / 2));
        css.add(new ConnectionSite(16200000, w / 2, y1));

        return css;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The text area is exactly the bar, truncated to int.
        return new Rectangle((int) x1, (int) y1, (int) x2, (int) y2);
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
        pths.add(pth);

        return pths;
    }

    @Override
    public void update() {
        // cda1 = pin(0, adj1, 100000)
        double cda1 = adj1 < 0 ? 0 : (adj1 > 100000 ? 100000 : adj1);
        // dy1 is half the bar thickness, so adj1 = 100000 makes the bar as tall as h. The bar
        // length is fixed at 73490 / 100000 of w. Worked for w = h = 100000 with adj1 = 23520: dy1
        // = 11760, so y1 = 38240 and y2 = 61760; dx1 = 36745, so x1 = 13255 and x2 = 86745.
        double dy1 = h * cda1 / 200000;
        double dx1 = w * 73490.0 / 200000;

        y1 = h / 2 + 0 - dy1;
        y2 = h / 2 + dy1 - 0;
        x1 = w / 2 + 0 - dx1;
        x2 = w / 2 + dx1 - 0;

    }

}

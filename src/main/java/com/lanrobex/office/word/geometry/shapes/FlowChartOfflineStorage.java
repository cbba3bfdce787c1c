/*
 * Describes a downward-pointing triangle with a short horizontal bar near its apex. getPaths
 * returns it as three layers: an unstroked fill, the bar, and an unfilled outline. The connection
 * sites and text box use x4, which update() derives from w, so update() must run before those
 * getters.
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

import java.util.ArrayList;
import java.util.List;

public class FlowChartOfflineStorage extends Geometry {

    /**
     * x4 is three quarters of the width, where the right side crosses half the height.
     */
    private double x4;

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> ahl = new ArrayList<AdjustHandle>();
        return ahl;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> csl = new ArrayList<ConnectionSite>();
        // Sites are listed right, bottom, left, top, so callers that index sites by position get
        // that order.
        csl.add(new ConnectionSite(0.0, x4, h / 2.0));
        csl.add(new ConnectionSite(90.0 * 60000.0, w / 2.0, h));
        csl.add(new ConnectionSite(180.0 * 60000.0, w / 4.0, h / 2.0));
        csl.add(new ConnectionSite(270.0 * 60000.0, w / 2.0, 0.0));
        return csl;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The text box is the upper half between the slanted sides; w=400 and h=200 give 100 to
        // 300 across and 0 to 100 down.
        return new Rectangle((int) (w / 4.0), 0, (int) x4, (int) (h / 2.0));
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> pl = new ArrayList<CommonPath>();
        CommonPath p = null;

        // The fill layer is the triangle with no stroke, so its edges come from the third layer.
        p = new CommonPath();
        p.setExtrusionOk(false);
        p.setWidth(2.0);
        p.setHeight(2.0);
        p.setStroke(false);
        p.addCommand(new MoveToCommand(0.0, 0.0));
        p.addCommand(new LineToCommand(2.0, 0.0));
        p.addCommand(new LineToCommand(1.0, 2.0));
        p.addCommand(new CloseCommand());
        pl.add(p);

        // The bar runs 4/5 of the way down, from 2/5 to 3/5 across. At that height the triangle's
        // sides on the 2 by 2 extent are at 0.8 and 1.2, also 2/5 and 3/5 of the width, so the
        // bar's ends land exactly on the sides.
        p = new CommonPath();
        p.setExtrusionOk(false);
        p.setFill(CommonPath.Fill.None);
        p.setWidth(5.0);
        p.setHeight(5.0);
        p.addCommand(new MoveToCommand(2.0, 4.0));
        p.addCommand(new LineToCommand(3.0, 4.0));
        pl.add(p);

        // The outline layer repeats the triangle unfilled, with extrusionOk set to true.
        p = new CommonPath();
        p.setExtrusionOk(true);
        p.setFill(CommonPath.Fill.None);
        p.setWidth(2.0);
        p.setHeight(2.0);
        p.addCommand(new MoveToCommand(0.0, 0.0));
        p.addCommand(new LineToCommand(2.0, 0.0));
        p.addCommand(new LineToCommand(1.0, 2.0));
        p.addCommand(new CloseCommand());
        pl.add(p);

        return pl;
    }

    @Override
    public void update() {
        x4 = w * 3.0 / 4.0;
    }

}

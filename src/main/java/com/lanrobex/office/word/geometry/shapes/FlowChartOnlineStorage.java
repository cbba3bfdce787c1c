/*
 * Describes a shape with a straight top and bottom and an arc at each side, built as one closed
 * path on a 6 by 6 extent. update() caches x2 from w for the right connection site and the text
 * box, so it must run before those getters.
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

import java.util.ArrayList;
import java.util.List;

public class FlowChartOnlineStorage extends Geometry {

    /**
     * x2 is five sixths of the width, one sixth in from the right, which matches the arcs'
     * horizontal radius of 1 on the 6-wide extent.
     */
    private double x2;

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> ahl = new ArrayList<AdjustHandle>();
        return ahl;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> csl = new ArrayList<ConnectionSite>();
        csl.add(new ConnectionSite(270.0 * 60000.0, w / 2.0, 0.0));
        csl.add(new ConnectionSite(180.0 * 60000.0, 0.0, h / 2.0));
        csl.add(new ConnectionSite(90.0 * 60000.0, w / 2.0, h));
        // The right site is at x2 rather than w, one arc radius in from the right edge.
        csl.add(new ConnectionSite(0.0 * 60000.0, x2, h / 2.0));
        return csl;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The text box runs from w/6 to x2, leaving one arc radius at each side; w=120 gives 20 to
        // 100.
        return new Rectangle((int) (w / 6.0), 0, (int) x2, (int) h);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> pl = new ArrayList<CommonPath>();
        CommonPath p = null;

        p = new CommonPath();
        p.setWidth(6.0);
        p.setHeight(6.0);
        p.addCommand(new MoveToCommand(1.0, 0.0));
        p.addCommand(new LineToCommand(6.0, 0.0));
        // Each arc has radii 1 and 3, and 3 is half the 6-unit height, so each arc spans top to
        // bottom. The right arc sweeps -180 degrees and the left one +180, since they are traced
        // in opposite vertical directions.
        p.addCommand(new ArcToCommand(1.0, 3.0, 270.0 * 60000.0, -180.0 * 60000.0));
        p.addCommand(new LineToCommand(1.0, 6.0));
        p.addCommand(new ArcToCommand(1.0, 3.0, 90.0 * 60000.0, 180.0 * 60000.0));
        p.addCommand(new CloseCommand());
        pl.add(p);

        return pl;
    }

    @Override
    public void update() {
        x2 = w * 5.0 / 6.0;
    }

}

/*
 * Describes a five-sided shape with a square top whose lower sides slope to a point at the bottom
 * centre, with connection sites at the four edge midpoints. Only the text box depends on update(),
 * which caches y1; the connection sites read w and h directly.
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

public class FlowChartOffpageConnector extends Geometry {

    /**
     * y1 is four fifths of the height, where the vertical sides end and the point begins.
     */
    private double y1;

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> ahl = new ArrayList<AdjustHandle>();
        return ahl;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> csl = new ArrayList<ConnectionSite>();
        csl.add(new ConnectionSite(270.0 * 60000.0, w / 2.0, 0.0));
        csl.add(new ConnectionSite(180.0 * 60000.0, 0.0, h / 2.0));
        csl.add(new ConnectionSite(90.0 * 60000.0, w / 2.0, h));
        csl.add(new ConnectionSite(0.0 * 60000.0, w, h / 2.0));
        return csl;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The text box spans the full width and stops at y1, keeping text out of the pointed tip;
        // with h=50, y1=40.
        return new Rectangle(0, 0, (int) w, (int) y1);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> pl = new ArrayList<CommonPath>();
        CommonPath p = null;

        p = new CommonPath();
        p.setWidth(10.0);
        p.setHeight(10.0);
        // On the 10 by 10 extent the sides run down to 8 of 10, matching the 4/5 used for y1,
        // before meeting at (5, 10).
        p.addCommand(new MoveToCommand(0.0, 0.0));
        p.addCommand(new LineToCommand(10.0, 0.0));
        p.addCommand(new LineToCommand(10.0, 8.0));
        p.addCommand(new LineToCommand(5.0, 10.0));
        p.addCommand(new LineToCommand(0.0, 8.0));
        p.addCommand(new CloseCommand());
        pl.add(p);

        return pl;
    }

    @Override
    public void update() {
        y1 = h * 4.0 / 5.0;
    }

}

/*
 * Describes a downward-pointing triangle that spans the full top edge and has its apex at the
 * bottom centre, with four connection sites and a text box. update() computes x2 from w, so it has
 * to run before getConnectionSites or getTextRectangle, which otherwise see x2 = 0.0.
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

public class FlowChartMerge extends Geometry {

    /**
     * x2 is three quarters of the width, where the right slanted side crosses half the height.
     */
    private double x2;

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> ahl = new ArrayList<AdjustHandle>();
        return ahl;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> csl = new ArrayList<ConnectionSite>();
        csl.add(new ConnectionSite(270.0 * 60000.0, w / 2.0, 0.0));
        // The left and right sites at w/4 and x2 lie on the slanted sides at h/2; with w=200 they
        // are 50 and 150.
        csl.add(new ConnectionSite(180.0 * 60000.0, w / 4.0, h / 2.0));
        csl.add(new ConnectionSite(90.0 * 60000.0, w / 2.0, h));
        csl.add(new ConnectionSite(0.0 * 60000.0, x2, h / 2.0));
        return csl;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The text box covers only the upper half, where the triangle is still wide; for w=200 and
        // h=100 it spans 50 to 150 across and 0 to 50 down.
        return new Rectangle((int) (w / 4.0), 0, (int) x2, (int) (h / 2.0));
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> pl = new ArrayList<CommonPath>();
        CommonPath p = null;

        p = new CommonPath();
        p.setWidth(2.0);
        p.setHeight(2.0);
        // The triangle on a 2 by 2 extent runs top-left, top-right, then bottom middle.
        p.addCommand(new MoveToCommand(0.0, 0.0));
        p.addCommand(new LineToCommand(2.0, 0.0));
        p.addCommand(new LineToCommand(1.0, 2.0));
        p.addCommand(new CloseCommand());
        pl.add(p);

        return pl;
    }

    @Override
    public void update() {
        x2 = w * 3.0 / 4.0;
    }

}

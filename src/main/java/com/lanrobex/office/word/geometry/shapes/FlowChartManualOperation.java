/*
 * Describes a flowchart shape drawn as one closed trapezoid, with the full width at the top
 * narrowing toward the bottom, plus four connection sites and a text box taken from the current w
 * and h. update() must run after w or h change and before getConnectionSites or getTextRectangle.
 * Those methods read x3 and x4, which stay 0.0 until update sets them.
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

public class FlowChartManualOperation extends Geometry {

    /**
     * x3 and x4 are the 4/5 and 9/10 points across the width, cached by update().
     */
    private double x3, x4;

    /**
     * The shape has no adjustable parameter, so this returns a new empty list on each call.
     */
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> ahl = new ArrayList<AdjustHandle>();
        return ahl;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> csl = new ArrayList<ConnectionSite>();
        // Sites go top, left, bottom, right. The left site at w/10 and the right one at x4 sit
        // halfway down the slanted sides; for example w=100 gives 10 and 90.
        csl.add(new ConnectionSite(270.0 * 60000.0, w / 2.0, 0.0));
        csl.add(new ConnectionSite(180.0 * 60000.0, w / 10.0, h / 2.0));
        csl.add(new ConnectionSite(90.0 * 60000.0, w / 2.0, h));
        csl.add(new ConnectionSite(0.0 * 60000.0, x4, h / 2.0));
        return csl;
    }

    @Override
    public Rectangle getTextRectangle() {
        // With w=100 and h=50 the text area runs from 20 to x3=80 across and 0 to 50 down; the int
        // casts drop any fraction.
        return new Rectangle((int) (w / 5.0), 0, (int) x3, (int) h);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> pl = new ArrayList<CommonPath>();
        CommonPath p = null;

        p = new CommonPath();
        p.setWidth(5.0);
        p.setHeight(5.0);
        // On the 5 by 5 extent the path covers the whole top edge, then the bottom from 4 back to
        // 1, which is one unit in from each side.
        p.addCommand(new MoveToCommand(0.0, 0.0));
        p.addCommand(new LineToCommand(5.0, 0.0));
        p.addCommand(new LineToCommand(4.0, 5.0));
        p.addCommand(new LineToCommand(1.0, 5.0));
        p.addCommand(new CloseCommand());
        pl.add(p);

        return pl;
    }

    @Override
    public void update() {
        x3 = w * 4.0 / 5.0;
        x4 = w * 9.0 / 10.0;
    }

}

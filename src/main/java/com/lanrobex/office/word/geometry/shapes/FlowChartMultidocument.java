/*
 * Describes a stack of three offset document sheets, each with a wavy lower edge, using fixed
 * coordinates on a 21600 by 21600 extent. getPaths builds three layers. The first is filled and
 * unstroked and holds the three sheet outlines as separate subpaths. The second is unfilled and
 * traces the same outlines, and the third is neither filled nor stroked and traces the combined
 * silhouette. update() scales five of those fixed coordinates to the current w and h so the
 * connection sites and text box match the drawn outline, and it must be called before those
 * getters.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.CubicBezToCommand;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class FlowChartMultidocument extends Geometry {

    /**
     * Horizontal cut points scaled from 21600: x3 is the front sheet's curve control point, x5 is
     * its right edge, and x4 is the middle of the back sheet's top edge, (2972 + 21600) / 2 =
     * 12286.
     */
    private double x3, x4, x5;
    /**
     * y2 is the top of the front sheet and y8 is the height where its wavy bottom starts at the
     * left edge.
     */
    private double y2, y8;

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> ahl = new ArrayList<AdjustHandle>();
        return ahl;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> csl = new ArrayList<ConnectionSite>();
        // The top site sits at x4 rather than w/2 because only the back sheet reaches y = 0, and
        // its top edge spans 2972 to 21600.
        csl.add(new ConnectionSite(270.0 * 60000.0, x4, 0.0));
        csl.add(new ConnectionSite(180.0 * 60000.0, 0.0, h / 2.0));
        // The bottom site is at the front sheet's wave, at x3 across and y8 down, not at the full
        // height.
        csl.add(new ConnectionSite(90.0 * 60000.0, x3, y8));
        csl.add(new ConnectionSite(0.0, w, h / 2.0));
        return csl;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The text box covers the front sheet from its top y2 down to y8 and from 0 to its right
        // edge x5; with h=21600 this is exactly 3675 to 20782.
        return new Rectangle(0, (int) y2, (int) x5, (int) y8);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> pl = new ArrayList<CommonPath>();
        CommonPath p = null;

        p = new CommonPath();
        p.setExtrusionOk(false);
        p.setWidth(21600.0);
        p.setHeight(21600.0);
        p.setStroke(false);
        // The first subpath is the front sheet. It starts at the lower left, curves along the
        // bottom to (18595, 18022), goes up the right side and returns along the top at 3675.
        p.addCommand(new MoveToCommand(0.0, 20782.0));
        p.addCommand(new CubicBezToCommand(9298.0, 23542.0, 9298.0, 18022.0, 18595.0,
                18022.0));
        p.addCommand(new LineToCommand(18595.0, 3675.0));
        p.addCommand(new LineToCommand(0.0, 3675.0));
        p.addCommand(new CloseCommand());
        // The second subpath is the middle sheet, seen only as a strip above and to the right of
        // the front sheet; its lower right corner ends in a short curve back to x = 18595.
        p.addCommand(new MoveToCommand(1532.0, 3675.0));
        p.addCommand(new LineToCommand(1532.0, 1815.0));
        p.addCommand(new LineToCommand(20000.0, 1815.0));
        p.addCommand(new LineToCommand(20000.0, 16252.0));
        p.addCommand(new CubicBezToCommand(19298.0, 16252.0, 18595.0, 16352.0, 18595.0,
                16352.0));
        p.addCommand(new LineToCommand(18595.0, 3675.0));
        p.addCommand(new CloseCommand());
        // The third subpath is the back sheet, built the same way but shifted further up and
        // right.
        p.addCommand(new MoveToCommand(2972.0, 1815.0));
        p.addCommand(new LineToCommand(2972.0, 0.0));
        p.addCommand(new LineToCommand(21600.0, 0.0));
        p.addCommand(new LineToCommand(21600.0, 14392.0));
        p.addCommand(new CubicBezToCommand(20800.0, 14392.0, 20000.0, 14467.0, 20000.0,
                14467.0));
        p.addCommand(new LineToCommand(20000.0, 1815.0));
        p.addCommand(new CloseCommand());
        pl.add(p);

        // This outline layer has no fill. The middle and back subpaths are left open with no
        // CloseCommand, so only the edges not hidden by the sheet in front are traced.
        p = new CommonPath();
        p.setExtrusionOk(false);
        p.setFill(CommonPath.Fill.None);
        p.setWidth(21600.0);
        p.setHeight(21600.0);
        p.addCommand(new MoveToCommand(0.0, 3675.0));
        p.addCommand(new LineToCommand(18595.0, 3675.0));
        p.addCommand(new LineToCommand(18595.0, 18022.0));
        // Because this subpath starts on the top edge, the front sheet's curve runs right to left
        // here, with the fill layer's control points reversed.
        p.addCommand(new CubicBezToCommand(9298.0, 18022.0, 9298.0, 23542.0, 0.0, 20782.0));
        p.addCommand(new CloseCommand());
        p.addCommand(new MoveToCommand(1532.0, 3675.0));
        p.addCommand(new LineToCommand(1532.0, 1815.0));
        p.addCommand(new LineToCommand(20000.0, 1815.0));
        p.addCommand(new LineToCommand(20000.0, 16252.0));
        p.addCommand(new CubicBezToCommand(19298.0, 16252.0, 18595.0, 16352.0, 18595.0,
                16352.0));
        p.addCommand(new MoveToCommand(2972.0, 1815.0));
        p.addCommand(new LineToCommand(2972.0, 0.0));
        p.addCommand(new LineToCommand(21600.0, 0.0));
        p.addCommand(new LineToCommand(21600.0, 14392.0));
        p.addCommand(new CubicBezToCommand(20800.0, 14392.0, 20000.0, 14467.0, 20000.0,
                14467.0));
        pl.add(p);

        // The silhouette layer traces the outer boundary of the whole stack once, as a single
        // closed subpath, with both fill and stroke turned off.
        p = new CommonPath();
        p.setFill(CommonPath.Fill.None);
        p.setWidth(21600.0);
        p.setHeight(21600.0);
        p.setStroke(false);
        p.addCommand(new MoveToCommand(0.0, 20782.0));
        p.addCommand(new CubicBezToCommand(9298.0, 23542.0, 9298.0, 18022.0, 18595.0,
                18022.0));
        p.addCommand(new LineToCommand(18595.0, 16352.0));
        p.addCommand(new CubicBezToCommand(18595.0, 16352.0, 19298.0, 16252.0, 20000.0,
                16252.0));
        p.addCommand(new LineToCommand(20000.0, 14467.0));
        p.addCommand(new CubicBezToCommand(20000.0, 14467.0, 20800.0, 14392.0, 21600.0,
                14392.0));
        p.addCommand(new LineToCommand(21600.0, 0.0));
        p.addCommand(new LineToCommand(2972.0, 0.0));
        p.addCommand(new LineToCommand(2972.0, 1815.0));
        p.addCommand(new LineToCommand(1532.0, 1815.0));
        p.addCommand(new LineToCommand(1532.0, 3675.0));
        p.addCommand(new LineToCommand(0.0, 3675.0));
        p.addCommand(new CloseCommand());
        pl.add(p);

        return pl;
    }

    @Override
    public void update() {
        // Each value is its fixed coordinate times the size over 21600; for example h=216 gives
        // y2=36.75 and y8=207.82.
        y2 = h * 3675.0 / 21600.0;
        y8 = h * 20782.0 / 21600.0;
        x3 = w * 9298.0 / 21600.0;
        x4 = w * 12286.0 / 21600.0;
        x5 = w * 18595.0 / 21600.0;
    }

}

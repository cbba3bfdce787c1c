/*
 * Draws a fixed symbol: a filled square with a plus sign stroked over it. Both paths use their own
 * 10-by-10 coordinate space and do not depend on w or h. That is why update() has nothing to
 * compute, and why the shape has no handles, no connection sites and no text rectangle. getPaths()
 * builds the plus first but inserts the square at the front of the list.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class ChartPlus extends Geometry {

    /**
     * Returns an empty list rather than null, so callers can iterate without checks.
     */
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
        return handles;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // Callers get null here instead of a rectangle and must handle that case.
        return null;
    }

    @Override
    public void update() {
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;
        path = new CommonPath();
        path.setExtrusionOk(false);
        path.setFill(CommonPath.Fill.None);
        // The coordinates below are fixed values from 0 to 10 in the path's own 10-by-10 space,
        // independent of the shape's w and h.
        path.setWidth(10);
        path.setHeight(10);
        // The second MoveTo starts a separate stroke, so the vertical bar at x = 5 and the
        // horizontal bar at y = 5 cross at the centre (5, 5) without a joining segment.
        path.addCommand(new MoveToCommand(5, 0));
        path.addCommand(new LineToCommand(5, 10));
        path.addCommand(new MoveToCommand(0, 5));
        path.addCommand(new LineToCommand(10, 5));
        paths.add(path);

        path = new CommonPath();
        // The square sets no fill and no extrusion flag here, so CommonPath's defaults apply; only
        // the outline is turned off.
        path.setWidth(10);
        path.setHeight(10);
        path.setStroke(false);
        path.addCommand(new MoveToCommand(0, 0));
        path.addCommand(new LineToCommand(0, 10));
        path.addCommand(new LineToCommand(10, 10));
        path.addCommand(new LineToCommand(10, 0));
        path.addCommand(new CloseCommand());
        // Paths are painted in list order: the square goes first so that the plus stays on top.
        paths.add(0, path);

        return paths;
    }
}

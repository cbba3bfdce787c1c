/*
 * Draws a plain rectangle over the whole w by h box with no adjustment values. Every method reads
 * the inherited w and h directly, so update() has nothing to derive and is empty.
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

/**
 * 矩形
 */
public class Rect extends Geometry {

    /**
     * Returns a new empty list on each call, since the shape has no adjustments to drag.
     */
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
        return handles;
    }

    /**
     * Sites sit at the middle of the top, left, bottom and right edges, in that order.
     */
    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
        sites.add(new ConnectionSite(1.62E07, w / 2, 0));
        sites.add(new ConnectionSite(1.08E07, 0, h / 2));
        sites.add(new ConnectionSite(5.4E06, w / 2, h));
        sites.add(new ConnectionSite(0.0, w, h / 2));
        return sites;
    }

    /* (non-Javadoc)
     * @see com.lanrobex.office.powerpoint.geometry.Geometry#getTextRectangle()
     */
    @Override
    public Rectangle getTextRectangle() {
        // Text may use the full box, from the origin to (w, h) cut to whole units.
        return new Rectangle(0, 0, (int) w, (int) h);
    }

    /* (non-Javadoc)
     * @see com.lanrobex.office.powerpoint.geometry.Geometry#getPaths()
     */
    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;

        // The four corners run clockwise from the top-left origin, and the close command draws the
        // left edge back to the start.
        path = new CommonPath();
        path.addCommand(new MoveToCommand(0, 0));
        path.addCommand(new LineToCommand(w, 0));
        path.addCommand(new LineToCommand(w, h));
        path.addCommand(new LineToCommand(0, h));
        path.addCommand(new CloseCommand());
        paths.add(path);
        return paths;
    }

    /* (non-Javadoc)
     * @see com.lanrobex.office.powerpoint.geometry.Geometry#update()
     */
    @Override
    public void update() {

    }

}

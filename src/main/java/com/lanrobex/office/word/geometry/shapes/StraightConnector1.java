/*
 * Describes a straight connector: a single unfilled path from (0, 0) to the opposite corner (w,
 * h), with no adjust handles and no connection sites. Every coordinate is read from w and h at the
 * time it is requested, so update() has nothing to compute.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class StraightConnector1 extends Geometry {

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
        // The text box is the whole w by h area, and the casts truncate the values to int.
        return new Rectangle(0, 0, (int) w, (int) h);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;

        // Path0
        {
            path = new CommonPath();
            // Fill is set to None and no CloseCommand follows, which leaves an open two-point
            // segment.
            path.setFill(CommonPath.Fill.None);
            path.addCommand(new MoveToCommand(0, 0));
            path.addCommand(new LineToCommand(w, h));
            paths.add(path);
        }

        return paths;
    }

    @Override
    public void update() {

    }

}

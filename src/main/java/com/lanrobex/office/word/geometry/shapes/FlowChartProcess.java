/*
 * Describes a plain rectangle: one closed path over the unit square, scaled to the shape, with
 * connection sites at the four edge midpoints and text over the full bounds. Every method reads w
 * and h directly, so update() has nothing to derive.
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

public class FlowChartProcess extends Geometry {

    /**
     * The shape has no adjust handles; a new empty list is built on each call, so a caller that
     * adds to it changes no state held by this object.
     */
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> ret = new ArrayList<AdjustHandle>();
        return ret;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> ret = new ArrayList<ConnectionSite>();
        ret.add(new ConnectionSite(16200000, w/2, 0));
        ret.add(new ConnectionSite(10800000, 0, h/2));
        ret.add(new ConnectionSite(5400000, w/2, h));
        ret.add(new ConnectionSite(0, w, h/2));
        return ret;
    }

    @Override
    public Rectangle getTextRectangle() {
        // Text box covers the whole shape from (0,0) to w and h, truncated to int.
        Rectangle rect = new Rectangle(0, 0, (int)w, (int)h);
        return rect;
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> ret = new ArrayList<CommonPath>();

        CommonPath path = null;

        path = new CommonPath();
        path.setWidth(1);
        path.setHeight(1);
        path.addCommand(new MoveToCommand(0,0));
        path.addCommand(new LineToCommand(1,0));
        path.addCommand(new LineToCommand(1,1));
        path.addCommand(new LineToCommand(0,1));
        path.addCommand(new CloseCommand());
        ret.add(path);

        return ret;
    }

    /**
     * Nothing is derived from w or h here, so this does no work.
     */
    @Override
    public void update() {
    }

}

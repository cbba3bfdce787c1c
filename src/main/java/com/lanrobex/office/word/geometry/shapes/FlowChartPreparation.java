/*
 * Describes a hexagon with pointed left and right ends as one path in a 10-by-10 frame, with four
 * edge-midpoint connection sites and a text box between the slanted ends. update() sets insetRight
 * from w, and getTextRectangle() reads it. update() must therefore run before the text box is
 * used, or its right edge is 0.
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

public class FlowChartPreparation extends Geometry {

    private double insetRight;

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
        // Text spans from w/5 to 4w/5, the x=2 and x=8 corners of the 10-unit path, so it stays
        // off the pointed ends; with w=100 this is 20 to 80.
        Rectangle rect = new Rectangle((int)(w/5), 0, (int)insetRight, (int)h);
        return rect;
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> ret = new ArrayList<CommonPath>();

        CommonPath path = null;

        // Points run (0,5), (2,0), (8,0), (10,5), (8,10), (2,10) and close, so both tips sit at
        // mid-height.
        path = new CommonPath();
        path.setWidth(10);
        path.setHeight(10);
        path.addCommand(new MoveToCommand(0,5));
        path.addCommand(new LineToCommand(2, 0));
        path.addCommand(new LineToCommand(8, 0));
        path.addCommand(new LineToCommand(10,5));
        path.addCommand(new LineToCommand(8,10));
        path.addCommand(new LineToCommand(2,10));
        path.addCommand(new CloseCommand());
        ret.add(path);

        return ret;
    }

    @Override
    public void update() {
        insetRight = w * 4 / 5;
    }

}

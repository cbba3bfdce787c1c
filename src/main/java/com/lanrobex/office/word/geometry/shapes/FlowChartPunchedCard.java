/*
 * Describes a rectangle with its top-left corner cut off, drawn as one path in a 5-by-5 frame with
 * four edge-midpoint connection sites. The text box starts below the cut. No fields are derived,
 * so update() does nothing and every method reads w and h directly.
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

public class FlowChartPunchedCard extends Geometry {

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
        // Top edge h/5 matches the cut depth of 1 unit in the 5-unit frame; with h=50, text starts
        // at y=10.
        Rectangle rect = new Rectangle(0, (int)(h/5), (int)w, (int)h);
        return rect;
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> ret = new ArrayList<CommonPath>();

        CommonPath path = null;

        path = new CommonPath();
        path.setWidth(5);
        path.setHeight(5);
        // The line from (0,1) to (1,0) makes the diagonal cut; the path then follows the top,
        // right and bottom edges and closes up the left side.
        path.addCommand(new MoveToCommand(0,1));
        path.addCommand(new LineToCommand(1, 0));
        path.addCommand(new LineToCommand(5, 0));
        path.addCommand(new LineToCommand(5,5));
        path.addCommand(new LineToCommand(0,5));
        path.addCommand(new CloseCommand());
        ret.add(path);

        return ret;
    }

    @Override
    public void update() {
    }

}

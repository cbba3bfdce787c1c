/*
 * Describes a band with wavy top and bottom edges, drawn as one path in a 20-by-20 frame. update()
 * derives insetBottom and bottom from h, and getConnectionSites() and getTextRectangle() read
 * them. update() must run first, or both values are 0.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class FlowChartPunchedTape extends Geometry {

    /**
     * Y of the bottom connection site, 9h/10, matching y=18 of 20 in the path.
     */
    private double insetBottom;
    /**
     * Bottom edge of the text box, 4h/5.
     */
    private double bottom;

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> ret = new ArrayList<AdjustHandle>();
        return ret;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> ret = new ArrayList<ConnectionSite>();
        // Top and bottom sites sit at h/10 and 9h/10, the y=2 and y=18 ends of the waves, not at 0
        // and h; with h=100 they are 10 and 90.
        ret.add(new ConnectionSite(16200000, w/2, h/10));
        ret.add(new ConnectionSite(10800000, 0, h/2));
        ret.add(new ConnectionSite(5400000, w/2, insetBottom));
        ret.add(new ConnectionSite(0, w, h/2));
        return ret;
    }

    @Override
    public Rectangle getTextRectangle() {
        // Text spans h/5 to 4h/5, 20 to 80 for h=100, keeping clear of both waves.
        Rectangle rect = new Rectangle(0, (int)(h/5), (int)w, (int)bottom);
        return rect;
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> ret = new ArrayList<CommonPath>();

        CommonPath path = null;

        path = new CommonPath();
        path.setWidth(20);
        path.setHeight(20);
        path.addCommand(new MoveToCommand(0,2));
        // Each wave is two ArcTo calls with radii 5 by 2; the second repeats the start value and
        // flips the sign of the fourth argument, so the edge curves one way and then the other.
        path.addCommand(new ArcToCommand(5,2, 43200000/4, -43200000/4));
        path.addCommand(new ArcToCommand(5,2, 43200000/4, 43200000/4));
        // Straight right side down to (20,18); the bottom pair of arcs uses a start of 0, and the
        // close command draws the left side back to (0,2).
        path.addCommand(new LineToCommand(20,18));
        path.addCommand(new ArcToCommand(5,2, 0, -43200000/4));
        path.addCommand(new ArcToCommand(5,2, 0, 43200000/4));
        path.addCommand(new CloseCommand());
        ret.add(path);

        return ret;
    }

    @Override
    public void update() {
        insetBottom = h * 9 / 10;
        bottom = h * 4 / 5;
    }

}

/*
 * Describes a bar with rounded ends, a straight top and bottom joined by half-ellipse caps, drawn
 * as one path in a 21600-by-21600 frame. update() scales fixed fractions of that frame to w and h
 * for the text box, which getTextRectangle() reads. update() must run first, or the box is all
 * zero.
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

public class FlowChartTerminator extends Geometry {

    private double left;
    private double top;
    private double right;
    private double bottom;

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
        Rectangle rect = new Rectangle((int)left,(int)top,(int)right,(int)bottom);
        return rect;
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> ret = new ArrayList<CommonPath>();

        CommonPath path = null;

        path = new CommonPath();
        path.setWidth(21600);
        path.setHeight(21600);
        // Straight edges run from x=3475 to 18125, which is 21600 minus 3475, so both caps are the
        // same width.
        path.addCommand(new MoveToCommand(3475,0));
        path.addCommand(new LineToCommand(18125,0));
        // Each cap is one arc with horizontal radius 3475, the straight-edge inset, and vertical
        // radius 10800, half the frame, so it spans the full height; the right cap starts at
        // 16200000 and the left at 5400000, with the same sweep.
        path.addCommand(new ArcToCommand(3475, 10800, 16200000, 10800000));
        path.addCommand(new LineToCommand(3475, 21600));
        path.addCommand(new ArcToCommand(3475, 10800, 5400000, 10800000));
        path.addCommand(new CloseCommand());
        ret.add(path);

        return ret;
    }

    @Override
    public void update() {
        // Each value is its frame coordinate times the shape size over 21600. Each left/right and
        // top/bottom pair sums to 21600, so the box is centered; with w=h=21600 the box is
        // 1018..20582 by 3163..18437.
        left = w* 1018/21600;
        right = w* 20582/21600;
        top = h* 3163/21600;
        bottom = h* 18437/21600;
    }

}

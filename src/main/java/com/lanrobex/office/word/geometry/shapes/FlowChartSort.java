/*
 * Describes a diamond split by a horizontal line, built as three paths in a 2-by-2 frame. The
 * first is a fill with no stroke, the second the middle line with no fill, and the third the
 * outline with no fill. update() derives the text box's right and bottom edges from w and h, so it
 * must run before getTextRectangle(), or those edges are 0.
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

public class FlowChartSort extends Geometry {

    /**
     * Right edge of the text box, 3w/4.
     */
    private double right;
    /**
     * Bottom edge of the text box, 3h/4.
     */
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
        // The box runs from w/4 to 3w/4 and from h/4 to 3h/4, so its corners touch the diamond's
        // edges; with w=100 and h=80 it spans 25..75 by 20..60.
        Rectangle rect = new Rectangle((int)(w/4),(int)(h/4),(int)right,(int)bottom);
        return rect;
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> ret = new ArrayList<CommonPath>();

        CommonPath path = null;

        path = new CommonPath();
        path.setExtrusionOk(false);
        path.setWidth(2);
        path.setHeight(2);
        path.setStroke(false);
        // Diamond vertices are the edge midpoints (0,1), (1,0), (2,1), (1,2) of the 2-unit frame.
        path.addCommand(new MoveToCommand(0,1));
        path.addCommand(new LineToCommand(1,0));
        path.addCommand(new LineToCommand(2,1));
        path.addCommand(new LineToCommand(1,2));
        path.addCommand(new CloseCommand());
        ret.add(path);

        path = new CommonPath();
        path.setExtrusionOk(false);
        path.setFill(CommonPath.Fill.None);
        path.setWidth(2);
        path.setHeight(2);
        // The line joins the left and right tips at y=1, splitting the diamond in half.
        path.addCommand(new MoveToCommand(0,1));
        path.addCommand(new LineToCommand(2,1));
        ret.add(path);

        path = new CommonPath();
        path.setFill(CommonPath.Fill.None);
        path.setWidth(2);
        path.setHeight(2);
        path.addCommand(new MoveToCommand(0,1));
        path.addCommand(new LineToCommand(1,0));
        path.addCommand(new LineToCommand(2,1));
        path.addCommand(new LineToCommand(1,2));
        path.addCommand(new CloseCommand());
        ret.add(path);

        return ret;
    }

    @Override
    public void update() {
        right = w * 3 / 4;
        bottom = h * 3 / 4;
    }

}

/*
 * Describes a rectangle with two inner vertical bars as three paths scaled to the shape. It also
 * gives four edge-midpoint connection sites and an inset text box. update() derives insetRight
 * from the width w, and getTextRectangle() reads that field. So update() must run after w changes
 * and before the text box is read; until then insetRight is 0. The fill, the bars and the outline
 * are separate paths, so the filled body carries no stroke and the lines carry no fill.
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

public class FlowChartPredefinedProcess extends Geometry {

    /**
     * Right edge of the text box, 7w/8, set only by update().
     */
    private double insetRight;

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> ret = new ArrayList<AdjustHandle>();
        return ret;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> ret = new ArrayList<ConnectionSite>();
        // Sites sit at the midpoints of the top, left, bottom and right edges, in that order, and
        // each side has its own first-argument constant.
        ret.add(new ConnectionSite(16200000, w/2, 0));
        ret.add(new ConnectionSite(10800000, 0, h/2));
        ret.add(new ConnectionSite(5400000, w/2, h));
        ret.add(new ConnectionSite(0, w, h/2));
        return ret;
    }

    @Override
    public Rectangle getTextRectangle() {
        // Left edge w/8 and right edge 7w/8 line up with the two bars, so text stays between them;
        // the int casts truncate, so w=100 gives 12 and 87.
        Rectangle rect = new Rectangle((int)(w/8), 0, (int)insetRight, (int)h);
        return rect;
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> ret = new ArrayList<CommonPath>();

        CommonPath path = null;

        // First path fills the unit square but is not stroked.
        path = new CommonPath();
        path.setExtrusionOk(false);
        path.setWidth(1);
        path.setHeight(1);
        path.setStroke(false);
        path.addCommand(new MoveToCommand(0,0));
        path.addCommand(new LineToCommand(1,0));
        path.addCommand(new LineToCommand(1,1));
        path.addCommand(new LineToCommand(0,1));
        path.addCommand(new CloseCommand());
        ret.add(path);

        // In an 8-by-8 frame, x=1 and x=7 fall at w/8 and 7w/8, the same edges the text box uses;
        // with no fill, this path adds only the two bar lines.
        path = new CommonPath();
        path.setExtrusionOk(false);
        path.setFill(CommonPath.Fill.None);
        path.setWidth(8);
        path.setHeight(8);
        path.addCommand(new MoveToCommand(1,0));
        path.addCommand(new LineToCommand(1,8));
        path.addCommand(new MoveToCommand(7,0));
        path.addCommand(new LineToCommand(7,8));
        ret.add(path);

        path = new CommonPath();
        path.setFill(CommonPath.Fill.None);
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

    @Override
    public void update() {
        insetRight = w * 7 / 8;
    }

}

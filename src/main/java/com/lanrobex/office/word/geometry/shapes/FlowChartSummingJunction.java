/*
 * Describes an ellipse crossed by an X, with coordinates in shape units rather than a scaled
 * frame. update() computes the four points where the ellipse meets its 45-degree diagonals.
 * getPaths() draws the X between those points, getTextRectangle() uses them as the box edges, and
 * getConnectionSites() adds them as four extra sites. All three read those fields, so update()
 * must run after w or h changes. The paths are a fill with no stroke, the cross, then the outline.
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

public class FlowChartSummingJunction extends Geometry {

    /**
     * left and right are the x values, and top and bottom the y values, of the points on the
     * ellipse at 45 degrees from its center.
     */
    private double left;
    private double top;
    private double bottom;
    private double right;

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> ret = new ArrayList<AdjustHandle>();
        return ret;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> ret = new ArrayList<ConnectionSite>();
        // Eight sites alternate between edge midpoints and diagonal points, going from the top
        // midpoint round through the left side; each diagonal point shares the first-argument
        // constant of its top or bottom neighbour.
        ret.add(new ConnectionSite(16200000, w/2, 0));
        ret.add(new ConnectionSite(16200000, left, top));
        ret.add(new ConnectionSite(10800000, 0, h/2));
        ret.add(new ConnectionSite(5400000, left, bottom));
        ret.add(new ConnectionSite(5400000, w/2, h));
        ret.add(new ConnectionSite(5400000, right, bottom));
        ret.add(new ConnectionSite(0, w, h/2));
        ret.add(new ConnectionSite(16200000, right, top));
        return ret;
    }

    @Override
    public Rectangle getTextRectangle() {
        // Text box is the rectangle whose corners are the diagonal points; for w=200 and h=100 it
        // is 29..170 by 14..85 after truncation.
        Rectangle rect = new Rectangle((int)left,(int)top,(int)right,(int)bottom);
        return rect;
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> ret = new ArrayList<CommonPath>();

        CommonPath path = null;

        path = new CommonPath();
        path.setExtrusionOk(false);
        path.setStroke(false);
        // From the left point (0,h/2), four arcs with radii w/2 and h/2 each have sweep 5400000;
        // each start is the previous start plus the sweep, except the third drops to 0 where the
        // sum would be 21600000.
        path.addCommand(new MoveToCommand(0, h/2));
        path.addCommand(new ArcToCommand(w/2, h/2, 16200000 - 5400000, 5400000));
        path.addCommand(new ArcToCommand(w/2, h/2, 16200000, 5400000));
        path.addCommand(new ArcToCommand(w/2, h/2, 0, 5400000));
        path.addCommand(new ArcToCommand(w/2, h/2, 5400000, 5400000));
        path.addCommand(new CloseCommand());
        ret.add(path);

        path = new CommonPath();
        path.setExtrusionOk(false);
        path.setFill(CommonPath.Fill.None);
        // The X joins opposite diagonal points: top-left to bottom-right, then top-right to
        // bottom-left.
        path.addCommand(new MoveToCommand(left, top));
        path.addCommand(new LineToCommand(right, bottom));
        path.addCommand(new MoveToCommand(right, top));
        path.addCommand(new LineToCommand(left, bottom));
        ret.add(path);

        path = new CommonPath();
        path.setFill(CommonPath.Fill.None);
        path.addCommand(new MoveToCommand(0, h/2));
        path.addCommand(new ArcToCommand(w/2, h/2, 16200000 - 5400000, 5400000));
        path.addCommand(new ArcToCommand(w/2, h/2, 16200000, 5400000));
        path.addCommand(new ArcToCommand(w/2, h/2, 0, 5400000));
        path.addCommand(new ArcToCommand(w/2, h/2, 5400000, 5400000));
        path.addCommand(new CloseCommand());
        ret.add(path);

        return ret;
    }

    @Override
    public void update() {
        // cos and sin of 45 degrees are both about 0.7071, so idx and idy are that share of each
        // radius; with w=200 and h=100, idx≈70.71 and idy≈35.36, giving left≈29.29, right≈170.71,
        // top≈14.64 and bottom≈85.36. The + 0 and - 0 terms change nothing.
        double idx = w/2 * Math.cos(Math.toRadians(45));
        double idy = h/2 * Math.sin(Math.toRadians(45));
        left = w/2 + 0 - idx;
        right = w/2 + idx - 0;
        top = h/2 + 0 - idy;
        bottom = h/2 + idy - 0;
    }

}

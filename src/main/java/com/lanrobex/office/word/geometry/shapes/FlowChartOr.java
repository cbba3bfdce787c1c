/*
 * Describes an ellipse filling w by h with a cross through its centre, drawn as three layers: an
 * unstroked fill of the ellipse, the two unfilled cross lines, and an unfilled outline of the
 * ellipse. These paths set no width or height and place their points with w and h directly.
 * update() computes the corners of a rectangle inscribed in the ellipse, and the text box and four
 * diagonal connection sites use them, so update() must run first.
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

public class FlowChartOr extends Geometry {

    /**
     * il, ir, it and ib are the edges of the rectangle whose corners lie on the ellipse at 45
     * degrees of its parameter angle.
     */
    private double il, it, ib, ir;

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> ahl = new ArrayList<AdjustHandle>();
        return ahl;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> csl = new ArrayList<ConnectionSite>();
        csl.add(new ConnectionSite(270.0 * 60000.0, w / 2.0, 0.0));
        // The eight sites go top, upper left, left, lower left, bottom, lower right, right, upper
        // right. The diagonal sites reuse the inscribed corners and take the 270 or 90 direction
        // of the nearer top or bottom.
        csl.add(new ConnectionSite(270.0 * 60000.0, il, it));
        csl.add(new ConnectionSite(180.0 * 60000.0, 0.0, h / 2.0));
        csl.add(new ConnectionSite(90.0 * 60000.0, il, ib));
        csl.add(new ConnectionSite(90.0 * 60000.0, w / 2.0, h));
        csl.add(new ConnectionSite(90.0 * 60000.0, ir, ib));
        csl.add(new ConnectionSite(0.0 * 60000.0, w, h / 2.0));
        csl.add(new ConnectionSite(270.0 * 60000.0, ir, it));
        return csl;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The text box is the inscribed rectangle. For w=200 and h=100 the edges are about 29.3,
        // 14.6, 170.7 and 85.4, truncated to 29, 14, 170 and 85.
        return new Rectangle((int) il, (int) it, (int) ir, (int) ib);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> pl = new ArrayList<CommonPath>();
        CommonPath p = null;

        p = new CommonPath();
        p.setExtrusionOk(false);
        p.setStroke(false);
        // Starting from the left midpoint, four 90 degree arcs with radii w/2 and h/2 trace the
        // full ellipse, one quarter each.
        p.addCommand(new MoveToCommand(0.0, h / 2.0));
        p.addCommand(new ArcToCommand(w / 2.0, h / 2.0, 180.0 * 60000.0, 90.0 * 60000.0));
        p.addCommand(new ArcToCommand(w / 2.0, h / 2.0, 270.0 * 60000.0, 90.0 * 60000.0));
        p.addCommand(new ArcToCommand(w / 2.0, h / 2.0, 0.0 * 60000.0, 90.0 * 60000.0));
        p.addCommand(new ArcToCommand(w / 2.0, h / 2.0, 90.0 * 60000.0, 90.0 * 60000.0));
        p.addCommand(new CloseCommand());
        pl.add(p);

        p = new CommonPath();
        p.setExtrusionOk(false);
        p.setFill(CommonPath.Fill.None);
        // The vertical and then the horizontal diameter, as two separate subpaths.
        p.addCommand(new MoveToCommand(w / 2.0, 0.0));
        p.addCommand(new LineToCommand(w / 2.0, h));
        p.addCommand(new MoveToCommand(0.0, h / 2.0));
        p.addCommand(new LineToCommand(w, h / 2.0));
        pl.add(p);

        p = new CommonPath();
        // The same ellipse again, unfilled and stroked, listed after the cross lines.
        p.setFill(CommonPath.Fill.None);
        p.addCommand(new MoveToCommand(0.0, h / 2.0));
        p.addCommand(new ArcToCommand(w / 2.0, h / 2.0, 180.0 * 60000.0, 90.0 * 60000.0));
        p.addCommand(new ArcToCommand(w / 2.0, h / 2.0, 270.0 * 60000.0, 90.0 * 60000.0));
        p.addCommand(new ArcToCommand(w / 2.0, h / 2.0, 0.0 * 60000.0, 90.0 * 60000.0));
        p.addCommand(new ArcToCommand(w / 2.0, h / 2.0, 90.0 * 60000.0, 90.0 * 60000.0));
        p.addCommand(new CloseCommand());
        pl.add(p);

        return pl;
    }

    @Override
    public void update() {
        // idx and idy are the horizontal and vertical offsets from the centre to a corner; cos and
        // sin of 45 degrees are both about 0.7071.
        double idx = w / 2.0 * Math.cos(Math.toRadians(45.0));
        double idy = h / 2.0 * Math.sin(Math.toRadians(45.0));

        // The + 0.0 and - 0.0 terms change nothing; each edge is the centre plus or minus one
        // offset.
        il = w / 2.0 + 0.0 - idx;
        ir = w / 2.0 + idx - 0.0;
        it = h / 2.0 + 0.0 - idy;
        ib = h / 2.0 + idy - 0.0;
    }

}

/*
 * Describes a right triangle with its right angle at the bottom-left, running from (0,0) down to
 * (0,h) and across to (w,h). It has no adjust values and no handles. update() only sets text
 * insets as fixed twelfths of w and h, which getTextRectangle reads, so update() must run after
 * sizing.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class RtTriangle extends Geometry {

    private double it;
    private double ir;
    private double ib;

    /**
     * Returns an empty list because the shape has no adjustable parameters.
     */
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<>();


        return handles;
    }

    /**
     * Six sites: the three vertices, the midpoints of the left and bottom legs, and (w/2, h/2),
     * which is the midpoint of the hypotenuse.
     */
    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<>();

        // p == 16200000
        sites.add(new ConnectionSite(16200000, 0, 0));

        // p == 10800000
        sites.add(new ConnectionSite(10800000, 0, h / 2));

        // p == 5400000
        sites.add(new ConnectionSite(5400000, 0, h));

        // p == 5400000
        sites.add(new ConnectionSite(5400000, w / 2, h));

        // p == 5400000
        sites.add(new ConnectionSite(5400000, w, h));

        // p == 0
        sites.add(new ConnectionSite(0, w / 2, h / 2));

        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The left inset w/12 is computed here rather than in update(). For example, w = 120 and h
        // = 240 give left 10, top 140, right 70 and bottom 220.
        return new Rectangle((int)(w / 12), (int)it, (int)ir, (int)ib);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<>();

        CommonPath path = null;
        path = new CommonPath();
        // A closed outline through three points: bottom-left, top-left and bottom-right.
        path.addCommand(new MoveToCommand(0, h));
        path.addCommand(new LineToCommand(0, 0));
        path.addCommand(new LineToCommand(w, h));
        path.addCommand(new CloseCommand());
        paths.add(path);

        return paths;
    }

    @Override
    public void update() {
        it = h * 7 / 12;
        ir = w * 7 / 12;
        ib = h * 11 / 12;
    }
}

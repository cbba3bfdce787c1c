/*
 * Draws an ellipse centred at (w/2, h/2) with semi-axes w/2 and h/2, as one closed path of four
 * ArcToCommand steps starting at (0, h/2). update() computes an inner box whose four corners lie
 * on the ellipse. That box is the text rectangle and supplies four of the eight connection sites,
 * so update() must run after w or h changes for them to be current.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class Ellipse extends Geometry {

    private double innerLeft;
    private double innerTop;
    private double innerBottom;
    private double innerRight;

    public Ellipse() {
    }

    /**
     * There are no adjustments, so each call returns a new empty list.
     */
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<>();

        return handles;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<>();

        sites.add(new ConnectionSite(16200000, w / 2, 0));
        sites.add(new ConnectionSite(16200000, innerLeft, innerTop));
        sites.add(new ConnectionSite(10800000, 0, h / 2));
        sites.add(new ConnectionSite(5400000, innerLeft, innerBottom));
        sites.add(new ConnectionSite(5400000, w / 2, h));
        sites.add(new ConnectionSite(5400000, innerRight, innerBottom));
        sites.add(new ConnectionSite(0, w, h / 2));
        sites.add(new ConnectionSite(16200000, innerRight, innerTop));

        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        return new Rectangle((int) innerLeft, (int) innerTop, (int) innerRight, (int) innerBottom);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<>();

        CommonPath path = null;

        path = new CommonPath();

        path.addCommand(new MoveToCommand(0.0, h / 2));
        path.addCommand(new ArcToCommand(w / 2, h / 2, 10800000, 5400000));
        path.addCommand(new ArcToCommand(w / 2, h / 2, 16200000, 5400000));
        path.addCommand(new ArcToCommand(w / 2, h / 2, 0, 5400000));
        path.addCommand(new ArcToCommand(w / 2, h / 2, 5400000, 5400000));
        path.addCommand(new CloseCommand());

        paths.add(path);

        return paths;
    }

    @Override
    public void update() {
        // At 45 degrees cos and sin are both about 0.7071, so each corner (w/2 ± idx, h/2 ± idy)
        // satisfies the ellipse equation as 0.5 + 0.5 = 1. With w=200 and h=100, innerLeft≈29.29,
        // innerRight≈170.71, innerTop≈14.64 and innerBottom≈85.36, which getTextRectangle
        // truncates to 29, 14, 170 and 85.
        double idx = w / 2 * Math.cos(Math.toRadians(45));
        double idy = h / 2 * Math.sin(Math.toRadians(45));

        innerLeft = w / 2 + 0.0 - idx;
        innerRight = w / 2 + idx - 0.0;
        innerTop = h / 2 + 0.0 - idy;
        innerBottom = h / 2 + idy - 0.0;
    }
}

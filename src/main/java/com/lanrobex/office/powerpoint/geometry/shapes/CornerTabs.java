/*
 * Draws four right triangles, one in each corner of the box, each with two legs of length dx, a
 * twentieth of the box diagonal. There are no adjust values, so getAdjustHandles returns an empty
 * list. update() must set dx, x1 and y1 before the other getters read them.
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

public class CornerTabs extends Geometry {
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
        return handles;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
        // The left and right edges each get four sites, at the corners and at the triangles' leg
        // ends; the top and bottom get only the leg ends.
        sites.add(new ConnectionSite(1.08E7, 0, 0));
        sites.add(new ConnectionSite(1.08E7, 0, dx));
        sites.add(new ConnectionSite(1.08E7, 0, y1));
        sites.add(new ConnectionSite(1.08E7, 0, h));
        sites.add(new ConnectionSite(1.62E7, dx, 0));
        sites.add(new ConnectionSite(1.62E7, x1, 0));
        sites.add(new ConnectionSite(5.4E6, dx, h));
        sites.add(new ConnectionSite(5.4E6, x1, h));
        sites.add(new ConnectionSite(0, w, 0));
        sites.add(new ConnectionSite(0, w, dx));
        sites.add(new ConnectionSite(0, w, y1));
        sites.add(new ConnectionSite(0, w, h));
        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // Text fills the space between the triangles.
        return new Rectangle((int) dx, (int) dx, (int) x1, (int) y1);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;
        path = new CommonPath();
        path.addCommand(new MoveToCommand(0, 0));
        path.addCommand(new LineToCommand(dx, 0));
        path.addCommand(new LineToCommand(0, dx));
        path.addCommand(new CloseCommand());
        paths.add(path);
        path = new CommonPath();
        path.addCommand(new MoveToCommand(0, y1));
        path.addCommand(new LineToCommand(dx, h));
        path.addCommand(new LineToCommand(0, h));
        path.addCommand(new CloseCommand());
        paths.add(path);
        path = new CommonPath();
        path.addCommand(new MoveToCommand(x1, 0));
        path.addCommand(new LineToCommand(w, 0));
        path.addCommand(new LineToCommand(w, dx));
        path.addCommand(new CloseCommand());
        paths.add(path);
        path = new CommonPath();
        path.addCommand(new MoveToCommand(w, y1));
        path.addCommand(new LineToCommand(w, h));
        path.addCommand(new LineToCommand(x1, h));
        path.addCommand(new CloseCommand());
        paths.add(path);
        return paths;
    }

    private double dx;
    private double y1;
    private double x1;

    @Override
    public void update() {
        // Example: w = 300, h = 400 gives md = 500, dx = 25, x1 = 275 and y1 = 375. If dx exceeds
        // half of w or h, the triangles overlap.
        double md = Math.sqrt(w * w + h * h + 0);
        dx = 1d * md / 20d;
        y1 = 0 + h - dx;
        x1 = 0 + w - dx;
    }
}

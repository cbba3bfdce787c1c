/*
 * Draws a cube in oblique view: a front rectangle, a darker right face and a lighter top face,
 * each receding by a depth y1 that adj sets in 100000ths of min(w, h). The three face paths are
 * fill-only, with stroke turned off. A fourth unfilled path draws the outer edge and the inner
 * edges on top of them. update() must run first to set the coordinates the getters read.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Cube extends Geometry {
    public static final String NAME_ADJ = "adj";
    public static final double ADJ = 25000d;

    private double adj = ADJ;

    public Cube(double adj) {
        this();
        this.adj = adj;
    }

    public Cube() {
        super();
    }

    public Cube(Map<String, Double> adjs) {
        this();
        Double value = null;
        value = adjs.get(NAME_ADJ);
        if (value != null) {
            this.adj = value;
        }
    }

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
        XYAdjustHandle xyah;
        // The handle's range 0..100000 matches the clamp in update().
        xyah = new XYAdjustHandle(0, 0);
        xyah.setRefY(adj);
        xyah.setMinY(0);
        xyah.setMaxY(100000);
        handles.add(xyah);
        return handles;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
        // Sites: the middle of the top face; the middles of the front face's top, left, bottom and
        // right edges; and the middle of the back right edge.
        sites.add(new ConnectionSite(1.62E7, x3, 0));
        sites.add(new ConnectionSite(1.62E7, x2, y1));
        sites.add(new ConnectionSite(1.08E7, 0, y3));
        sites.add(new ConnectionSite(5.4E6, x2, h));
        sites.add(new ConnectionSite(0, x4, y3));
        sites.add(new ConnectionSite(0, w, y2));
        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // Text goes on the front face.
        return new Rectangle(0, (int) y1, (int) x4, (int) h);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;
        path = new CommonPath();
        path.setExtrusionOk(false);
        path.setStroke(false);
        path.addCommand(new MoveToCommand(0, y1));
        path.addCommand(new LineToCommand(x4, y1));
        path.addCommand(new LineToCommand(x4, h));
        path.addCommand(new LineToCommand(0, h));
        path.addCommand(new CloseCommand());
        paths.add(path);
        path = new CommonPath();
        path.setExtrusionOk(false);
        path.setFill(CommonPath.Fill.DarkenLess);
        path.setStroke(false);
        path.addCommand(new MoveToCommand(x4, y1));
        path.addCommand(new LineToCommand(w, 0));
        path.addCommand(new LineToCommand(w, y4));
        path.addCommand(new LineToCommand(x4, h));
        path.addCommand(new CloseCommand());
        paths.add(path);
        path = new CommonPath();
        path.setExtrusionOk(false);
        path.setFill(CommonPath.Fill.LightenLess);
        path.setStroke(false);
        path.addCommand(new MoveToCommand(0, y1));
        // The top face's back-left corner is at x = y1, so the depth runs equally in x and y.
        path.addCommand(new LineToCommand(y1, 0));
        path.addCommand(new LineToCommand(w, 0));
        path.addCommand(new LineToCommand(x4, y1));
        path.addCommand(new CloseCommand());
        paths.add(path);
        path = new CommonPath();
        path.setExtrusionOk(false);
        path.setFill(CommonPath.Fill.None);
        path.addCommand(new MoveToCommand(0, y1));
        path.addCommand(new LineToCommand(y1, 0));
        path.addCommand(new LineToCommand(w, 0));
        path.addCommand(new LineToCommand(w, y4));
        path.addCommand(new LineToCommand(x4, h));
        path.addCommand(new LineToCommand(0, h));
        path.addCommand(new CloseCommand());
        // After the closed outline, each MoveTo lifts the pen to draw the front's top edge, the
        // edge to the back corner and the front's right edge as open strokes.
        path.addCommand(new MoveToCommand(0, y1));
        path.addCommand(new LineToCommand(x4, y1));
        path.addCommand(new LineToCommand(w, 0));
        path.addCommand(new MoveToCommand(x4, y1));
        path.addCommand(new LineToCommand(x4, h));
        paths.add(path);
        return paths;
    }

    private double y1;
    private double x3;
    private double x2;
    private double y3;
    private double x4;
    private double y2;
    private double y4;

    @Override
    public void update() {
        // Example: w = h = 200 and adj = 25000 give y1 = 50, y4 = 150, y2 = 75, y3 = 125, x4 =
        // 150, x2 = 75 and x3 = 125. adj is clamped to 0..100000, so y1 stays within 0..min(w, h).
        double a = adj < 0 ? 0 : adj > 100000d ? 100000d : adj;
        y1 = Math.min(w, h) * a / 100000d;
        y4 = h + 0 - y1;
        y2 = y4 * (1) / 2d;
        y3 = (y1 + h) / 2d;
        x4 = w + 0 - y1;
        x2 = x4 * (1) / 2d;
        x3 = (y1 + w) / 2d;
    }
}

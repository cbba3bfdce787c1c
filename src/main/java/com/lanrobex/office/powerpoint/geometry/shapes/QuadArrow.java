/*
 * Builds the outline of an arrow with four heads, one pointing to the middle of each side of the
 * shape's w by h box, from three adjustment values. The constructors only store the raw values.
 * update() clamps them and derives every coordinate field from the inherited w and h. getPaths,
 * getTextRectangle and getAdjustHandles then read those fields, so update() must run after w, h or
 * an adjustment changes; before the first call they see zeros. Adjustments are scaled so that
 * 100000 stands for the shorter side of the box.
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

/**
 * 四向箭头
 */
public class QuadArrow extends Geometry {

    public final static String NAME_ADJ1 = "adj1";
    public final static String NAME_ADJ2 = "adj2";
    public final static String NAME_ADJ3 = "adj3";

    public final static double ADJ1 = 22500;
    public final static double ADJ2 = 22500;
    public final static double ADJ3 = 22500;

    private double adj1 = ADJ1;
    private double adj2 = ADJ2;
    private double adj3 = ADJ3;

    /**
     * Stores the values as given, even negative or oversized ones; only update() clamps them.
     */
    public QuadArrow(double adj1, double adj2, double adj3) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
    }

    public QuadArrow() {

    }

    /**
     * A partial map overrides only the keys it holds and leaves the others at their defaults, and
     * a null map throws a NullPointerException on the first get.
     */
    public QuadArrow(Map<String, Double> adjs) {
        this();
        Double value = null;
        if ((value = adjs.get(NAME_ADJ1)) != null) {
            adj1 = value;
        }
        if ((value = adjs.get(NAME_ADJ2)) != null) {
            adj2 = value;
        }
        if ((value = adjs.get(NAME_ADJ3)) != null) {
            adj3 = value;
        }
    }

    /**
     * The bounds come from the last update(): adj1 may reach maxAdj1, adj2 may reach 50000, and
     * adj3 may reach maxAdj3.
     */
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
        XYAdjustHandle xyah = null;

        xyah = new XYAdjustHandle(x3, x3);
        xyah.setRefX(adj1);
        xyah.setMinX(0);
        xyah.setMaxX(maxAdj1);
        handles.add(xyah);

        xyah = new XYAdjustHandle(x2, x2);
        xyah.setRefX(adj2);
        xyah.setMinX(0);
        xyah.setMaxX(50000);
        handles.add(xyah);

        xyah = new XYAdjustHandle(w, w);
        xyah.setRefY(adj3);
        xyah.setMinY(0);
        xyah.setMaxY(maxAdj3);
        handles.add(xyah);
        return handles;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
        sites.add(new ConnectionSite(1.62E07, w / 2, 0));
        sites.add(new ConnectionSite(1.08E07, 0, h / 2));
        sites.add(new ConnectionSite(5.4E06, w / 2, h));
        sites.add(new ConnectionSite(0.0, w, h / 2));
        return sites;
    }

    /* (non-Javadoc)
     * @see com.lanrobex.office.powerpoint.geometry.Geometry#getTextRectangle()
     */
    @Override
    public Rectangle getTextRectangle() {
        // The int casts drop fractions.
        return new Rectangle((int) il, (int) y3, (int) ir, (int) y4);
    }

    /* (non-Javadoc)
     * @see com.lanrobex.office.powerpoint.geometry.Geometry#getPaths()
     */
    @Override
    public List<CommonPath> getPaths() {
        // One closed outline of 24 corners, traced clockwise from the left tip. Each head runs
        // barb, tip, barb, and the shaft edges meet at the inner corners (x3,y3), (x4,y3), (x4,y4)
        // and (x3,y4). x1 also serves as the y of the top head's base, because the head length is
        // the same on every side.
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;

        path = new CommonPath();
        path.addCommand(new MoveToCommand(0, h / 2));
        path.addCommand(new LineToCommand(x1, y2));
        path.addCommand(new LineToCommand(x1, y3));
        path.addCommand(new LineToCommand(x3, y3));
        path.addCommand(new LineToCommand(x3, x1));
        path.addCommand(new LineToCommand(x2, x1));
        path.addCommand(new LineToCommand(w / 2, 0));
        path.addCommand(new LineToCommand(x5, x1));
        path.addCommand(new LineToCommand(x4, x1));
        path.addCommand(new LineToCommand(x4, y3));
        path.addCommand(new LineToCommand(x6, y3));
        path.addCommand(new LineToCommand(x6, y2));
        path.addCommand(new LineToCommand(w, h / 2));
        path.addCommand(new LineToCommand(x6, y5));
        path.addCommand(new LineToCommand(x6, y4));
        path.addCommand(new LineToCommand(x4, y4));
        path.addCommand(new LineToCommand(x4, y6));
        path.addCommand(new LineToCommand(x5, y6));
        path.addCommand(new LineToCommand(w / 2, h));
        path.addCommand(new LineToCommand(x2, y6));
        path.addCommand(new LineToCommand(x3, y6));
        path.addCommand(new LineToCommand(x3, y4));
        path.addCommand(new LineToCommand(x1, y4));
        path.addCommand(new LineToCommand(x1, y5));
        path.addCommand(new CloseCommand());
        paths.add(path);
        return paths;
    }

    private double maxAdj1;
    private double maxAdj3;
    private double il, ir;
    /**
     * x1 is the head length, x2/x5 and y2/y5 are the head barbs, x3/x4 and y3/y4 are the shaft
     * edges, and x6 and y6 are the bases of the right and bottom heads.
     */
    private double x1, x2, x3, x4, x5, x6;
    private double y2, y3, y4, y5, y6;

    /* (non-Javadoc)
     * @see com.lanrobex.office.powerpoint.geometry.Geometry#update()
     */
    @Override
    public void update() {
        double a2 = adj2 < 0 ? 0 : adj2 > 50000 ? 50000 : adj2;
        // dx3 halves a1 while dx2 does not halve a2, so capping a1 at twice a2 keeps the shaft no
        // wider than the head.
        maxAdj1 = a2 * 2.0 / 1.0;
        double a1 = adj1 < 0 ? 0 : adj1 > maxAdj1 ? maxAdj1 : adj1;
        // maxAdj3 works out to 50000 - a2, which keeps head length plus head half-width within
        // half the shorter side so opposite heads never overlap. With the defaults, maxAdj1 =
        // 45000 and maxAdj3 = 27500.
        double q1 = 100000 - maxAdj1;
        maxAdj3 = q1 * 1.0 / 2.0;
        double a3 = adj3 < 0 ? 0 : adj3 > maxAdj3 ? maxAdj3 : adj3;
        // With w = h = 1000 and the defaults, x1 = 225, x2 = 275, x5 = 725, x3 = 387.5, x4 = 612.5
        // and x6 = y6 = 775.
        x1 = Math.min(w, h) * a3 / 100000;
        double dx2 = Math.min(w, h) * a2 / 100000;
        x2 = w / 2 + 0 - dx2;
        x5 = w / 2 + dx2 - 0;
        double dx3 = Math.min(w, h) * a1 / 200000;
        x3 = w / 2 + 0 - dx3;
        x4 = w / 2 + dx3 - 0;
        x6 = w + 0 - x1;
        y2 = h / 2 + 0 - dx2;
        y5 = h / 2 + dx2 - 0;
        y3 = h / 2 + 0 - dx3;
        y4 = h / 2 + dx3 - 0;
        y6 = h + 0 - x1;
        // il is the inset where the shaft edge meets the left head's barb line. With w = h = 1000
        // and the defaults, 112.5 * 225 / 225 = 112.5 and ir = 887.5. If adj2 is at or below 0,
        // dx2 and dx3 are both 0, so il is 0 and ir is w.
        il = dx2 == 0 ? 0 : dx3 * x1 / dx2;
        ir = w + 0 - il;
    }

}

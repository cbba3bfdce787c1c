/*
 * Builds an arrow with four heads whose shafts start from a central box, from four adjustment
 * values. The constructors store the raw values, and update() clamps them in order because each
 * limit depends on the value clamped before it. update() also fills the coordinate fields from the
 * inherited w and h that getPaths, getTextRectangle and getAdjustHandles read, so it must run
 * first. Heads and shafts scale with the shorter side, with 100000 meaning its full length, while
 * the box scales with w and h separately.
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
 * Quad Arrow Callout
 */
public class QuadArrowCallout extends Geometry {

    public final static String NAME_ADJ1 = "adj1";
    public final static String NAME_ADJ2 = "adj2";
    public final static String NAME_ADJ3 = "adj3";
    public final static String NAME_ADJ4 = "adj4";

    public final static double ADJ1 = 18515;
    public final static double ADJ2 = 18515;
    public final static double ADJ3 = 18515;
    public final static double ADJ4 = 48123;

    private double adj1 = ADJ1;
    private double adj2 = ADJ2;
    private double adj3 = ADJ3;
    private double adj4 = ADJ4;

    public QuadArrowCallout(double adj1, double adj2, double adj3, double adj4) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
        this.adj4 = adj4;
    }

    public QuadArrowCallout() {

    }

    /**
     * Only keys present in the map replace the defaults, and nothing is clamped here.
     */
    public QuadArrowCallout(Map<String, Double> adjs) {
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
        if ((value = adjs.get(NAME_ADJ4)) != null) {
            adj4 = value;
        }
    }

    /**
     * The fourth handle's lower bound is a1, the clamped shaft width from the last update(), so
     * the box can never be dragged narrower than the shafts.
     */
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
        XYAdjustHandle xyah = null;

        xyah = new XYAdjustHandle(x4, x4);
        xyah.setRefX(adj1);
        xyah.setMinX(0);
        xyah.setMaxX(maxAdj1);
        handles.add(xyah);

        xyah = new XYAdjustHandle(x3, x3);
        xyah.setRefX(adj2);
        xyah.setMinX(0);
        xyah.setMaxX(50000);
        handles.add(xyah);

        xyah = new XYAdjustHandle(w, w);
        xyah.setRefY(adj3);
        xyah.setMinY(0);
        xyah.setMaxY(maxAdj3);
        handles.add(xyah);

        xyah = new XYAdjustHandle(0, 0);
        xyah.setRefY(adj4);
        xyah.setMinY(a1);
        xyah.setMaxY(maxAdj4);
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
        // The text area is the central box from (x2,y2) to (x7,y7), about 259 to 740 each way for
        // a 1000 square with the defaults.
        return new Rectangle((int) x2, (int) y2, (int) x7, (int) y7);
    }

    /* (non-Javadoc)
     * @see com.lanrobex.office.powerpoint.geometry.Geometry#getPaths()
     */
    @Override
    public List<CommonPath> getPaths() {
        // One closed outline of 32 corners, traced clockwise from the left tip. Between heads it
        // steps from a shaft edge out to a box corner and back, for example (ah,y4) to (x2,y4) to
        // (x2,y2) to (x4,y2), so the box corners stand out between the shafts.
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;

        path = new CommonPath();
        path.addCommand(new MoveToCommand(0, h / 2));
        path.addCommand(new LineToCommand(ah, y3));
        path.addCommand(new LineToCommand(ah, y4));
        path.addCommand(new LineToCommand(x2, y4));
        path.addCommand(new LineToCommand(x2, y2));
        path.addCommand(new LineToCommand(x4, y2));
        path.addCommand(new LineToCommand(x4, ah));
        path.addCommand(new LineToCommand(x3, ah));
        path.addCommand(new LineToCommand(w / 2, 0));
        path.addCommand(new LineToCommand(x6, ah));
        path.addCommand(new LineToCommand(x5, ah));
        path.addCommand(new LineToCommand(x5, y2));
        path.addCommand(new LineToCommand(x7, y2));
        path.addCommand(new LineToCommand(x7, y4));
        path.addCommand(new LineToCommand(x8, y4));
        path.addCommand(new LineToCommand(x8, y3));
        path.addCommand(new LineToCommand(w, h / 2));
        path.addCommand(new LineToCommand(x8, y6));
        path.addCommand(new LineToCommand(x8, y5));
        path.addCommand(new LineToCommand(x7, y5));
        path.addCommand(new LineToCommand(x7, y7));
        path.addCommand(new LineToCommand(x5, y7));
        path.addCommand(new LineToCommand(x5, y8));
        path.addCommand(new LineToCommand(x6, y8));
        path.addCommand(new LineToCommand(w / 2, h));
        path.addCommand(new LineToCommand(x3, y8));
        path.addCommand(new LineToCommand(x4, y8));
        path.addCommand(new LineToCommand(x4, y7));
        path.addCommand(new LineToCommand(x2, y7));
        path.addCommand(new LineToCommand(x2, y5));
        path.addCommand(new LineToCommand(ah, y5));
        path.addCommand(new LineToCommand(ah, y6));
        path.addCommand(new CloseCommand());
        paths.add(path);
        return paths;
    }

    private double ah;
    private double x2, x3, x4, x5, x6, x7, x8;
    private double y2, y3, y4, y5, y6, y7, y8;
    /**
     * a1 is kept as a field because getAdjustHandles uses it as the fourth handle's minimum.
     */
    private double maxAdj1, a1;
    private double maxAdj3;
    private double maxAdj4;

    /* (non-Javadoc)
     * @see com.lanrobex.office.powerpoint.geometry.Geometry#update()
     */
    @Override
    public void update() {
        double a2 = adj2 < 0 ? 0 : adj2 > 50000 ? 50000 : adj2;
        maxAdj1 = a2 * 2.0 / 1.0;
        a1 = adj1 < 0 ? 0 : adj1 > maxAdj1 ? maxAdj1 : adj1;
        // This keeps head length plus head half-width within half the shorter side.
        maxAdj3 = 50000 - a2;
        double a3 = adj3 < 0 ? 0 : adj3 > maxAdj3 ? maxAdj3 : adj3;
        double q2 = a3 * 2.0 / 1.0;
        // The box may fill whatever the two opposite heads leave. Since a3 is at most 50000 - a2,
        // maxAdj4 is at least 2·a2, which is at least a1, so the range a1..maxAdj4 is never empty.
        maxAdj4 = 100000 - q2;
        double a4 = adj4 < a1 ? a1 : adj4 > maxAdj4 ? maxAdj4 : adj4;
        double dx2 = Math.min(w, h) * a2 / 100000;
        double dx3 = Math.min(w, h) * a1 / 200000;
        ah = Math.min(w, h) * a3 / 100000;
        // dx1 and dy1 use w and h rather than the shorter side, so the box stretches with the
        // shape while the heads and shafts do not.
        double dx1 = w * a4 / 200000;
        double dy1 = h * a4 / 200000;
        // With w = h = 1000 and the defaults, maxAdj4 = 62970, so a4 stays 48123. That gives ah =
        // 185.15, x2 = 259.385, x3 = 314.85, x4 = 407.425, x7 = 740.615 and x8 = 814.85.
        x8 = w + 0 - ah;
        x2 = w / 2 + 0 - dx1;
        x7 = w / 2 + dx1 - 0;
        x3 = w / 2 + 0 - dx2;
        x6 = w / 2 + dx2 - 0;
        x4 = w / 2 + 0 - dx3;
        x5 = w / 2 + dx3 - 0;
        y8 = h + 0 - ah;
        y2 = h / 2 + 0 - dy1;
        y7 = h / 2 + dy1 - 0;
        y3 = h / 2 + 0 - dx2;
        y6 = h / 2 + dx2 - 0;
        y4 = h / 2 + 0 - dx3;
        y5 = h / 2 + dx3 - 0;
    }

}

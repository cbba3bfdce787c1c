/*
 * Builds a ribbon banner outline from two adjust values, each scaled so that 100000 stands for all
 * of h or all of w: two end pieces reach from y = 0 down to y4, each has a V notch cut into its
 * outer edge, and shaded fold tabs join them to a central band that runs from y2 to h. The
 * constructors only store adj1 and adj2. update clamps them and derives every coordinate field
 * from w and h. The handle, connection-site, text-rectangle and path methods then read those
 * fields, so update has to run after any size or adjust change; until its first run every field is
 * 0. getPaths returns three layers: a fill without stroke, a darker fill for the fold tabs, and an
 * unfilled outline with fold lines.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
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
 * Ribbon
 * @category Geometry
 */

public class Ribbon extends Geometry {

    /**
     * Keys that the map constructor looks up.
     */
    public final static String NAME_ADJ1 = "adj1";
    public final static String NAME_ADJ2 = "adj2";

    /**
     * Defaults in units where 100000 is all of h or all of w. With adj1 = 16667 the band edge y2
     * sits near h/6, and adj2 = 50000 makes the band half of w wide.
     */
    public final static double ADJ1 = 16667;
    public final static double ADJ2 = 50000;

    /**
     * Raw adjust values as given. They are never range-checked here; update clamps them only into
     * locals, so out-of-range values stay stored.
     */
    private double adj1 = ADJ1;
    private double adj2 = ADJ2;

    //x
    private double x10;
    /**
     * Coordinates set by update, all 0 until it first runs.
     */
    private double x2;
    private double x9;
    private double x3;
    private double x8;
    private double x5;
    private double x6;
    private double x4;
    private double x7;

    //y
    private double y1;
    /**
     * Vertical positions derived from h and the clamped adj1.
     */
    private double y2;
    private double y3;
    private double y4;
    private double y5;
    private double y6;

    //vradius
    private double hR;

    /**
     * Instantiate a {@link Ribbon}
     * with default values.
     */
    public Ribbon() {
        super();
    }

    /**
     * Instantiate a {@link Ribbon}
     * with specified adjust values.
     *
     * @param adj1 - ribbon band height, 0 - 33333
     * @param adj2 - default == 50000 (1/2 width)
     * 1/4 - 3/4 width
     */
    public Ribbon(double adj1, double adj2) {
        // Stores the values without clamping; update later applies the 0..33333 and 25000..75000
        // limits.
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    /**
     * Instantiate a {@link Ribbon}
     * with specified adjust values map.
     *
     * @param adjs - adjust values map
     */
    public Ribbon(Map<String, Double> adjs) {
        // A null map throws NullPointerException at the first get, and a missing or null entry
        // keeps the ADJ1 or ADJ2 default.
        this();
        Double value = null;
        if((value = adjs.get(NAME_ADJ1)) != null) {
            adj1 = value;
        }
        if((value = adjs.get(NAME_ADJ2)) != null) {
            adj2 = value;
        }
    }

    /**
     * The handle limits repeat the clamp ranges used in update, and both positions come from
     * fields that update fills.
     */
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
        XYAdjustHandle xyah = new XYAdjustHandle(w / 2, w / 2);
        xyah.setRefY(adj1);
        xyah.setMinY(0);
        xyah.setMaxY(33333);
        handles.add(xyah);

        xyah = new XYAdjustHandle(x2, x2);
        xyah.setRefX(adj2);
        xyah.setMinX(25000);
        xyah.setMaxX(75000);
        handles.add(xyah);
        return handles;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
        // Angles are degrees times 60000. The sites are the middle of the band edge at y2, the
        // notch points (w/8, y3) and (x10, y3), and the middle of the h edge.
        sites.add(new ConnectionSite(270 * 60000.0, w / 2, y2));
        sites.add(new ConnectionSite(180 * 60000.0, w / 8, y3));
        sites.add(new ConnectionSite(90 * 60000.0, w / 2, h));
        sites.add(new ConnectionSite(0, x10, y3));
        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The casts drop fractions. With w = 320, h = 200, adj1 = 20000 and adj2 = 50000 the
        // arguments are 80, 40, 240 and 200.
        return new Rectangle((int)x2, (int)y2, (int)x9, (int)h);
    }

    @Override
    public List<CommonPath> getPaths() {
        // Three paths in fixed order. The first and third trace an identical outline: the first is
        // filled but not stroked, and the third has no fill and adds fold lines.
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;

        //stroke = false
        path = new CommonPath();
        path.setExtrusionOk(false);
        path.setStroke(false);

        // Every arc uses radii w/32 and hR, and y1 = 2*hR, so the half arc from (x4, 0) lands
        // exactly at (x4, y1). The next half arc lands at y2.
        path.addCommand(new MoveToCommand(0, 0));
        path.addCommand(new LineToCommand(x4, 0));
        path.addCommand(new ArcToCommand(w / 32, hR, 270 * 60000.0, 180 * 60000.0));
        path.addCommand(new LineToCommand(x3, y1));
        path.addCommand(new ArcToCommand(w / 32, hR, 270 * 60000.0, -180 * 60000.0));
        path.addCommand(new LineToCommand(x8, y2));
        path.addCommand(new ArcToCommand(w / 32, hR, 90 * 60000.0, -180 * 60000.0));
        path.addCommand(new LineToCommand(x7, y1));
        path.addCommand(new ArcToCommand(w / 32, hR, 90 * 60000.0, 180 * 60000.0));
        path.addCommand(new LineToCommand(w, 0));
        // The lines to (x10, y3) and back out to (w, y4) cut the right notch. The closing lines
        // through (w/8, y3) cut the matching left notch.
        path.addCommand(new LineToCommand(x10, y3));
        path.addCommand(new LineToCommand(w, y4));
        path.addCommand(new LineToCommand(x9, y4));
        path.addCommand(new LineToCommand(x9, y5));
        // Since y5 = h - hR, the quarter arc centred at (x8, y5) ends at (x8, h), which rounds the
        // band corner. The arc before x2 does the same on the left.
        path.addCommand(new ArcToCommand(w / 32, hR, 0, 90 * 60000.0));
        path.addCommand(new LineToCommand(x3, h));
        path.addCommand(new ArcToCommand(w / 32, hR, 90 * 60000.0, 90 * 60000.0));
        path.addCommand(new LineToCommand(x2, y4));
        path.addCommand(new LineToCommand(0, y4));
        path.addCommand(new LineToCommand(w / 8, y3));
        path.addCommand(new CloseCommand());
        paths.add(path);


        //fill = darken-less, stroke = false
        path = new CommonPath();
        path.setExtrusionOk(false);
        // These are two closed tabs, each running from hR to y2. One lies between x5 and the arc
        // beside x3, and the other between x6 and the arc beside x8.
        path.setFill(CommonPath.Fill.DarkenLess);
        path.setStroke(false);

        path.addCommand(new MoveToCommand(x5, hR));
        path.addCommand(new ArcToCommand(w / 32, hR, 0, 90 * 60000.0));
        path.addCommand(new LineToCommand(x3, y1));
        path.addCommand(new ArcToCommand(w / 32, hR, 270 * 60000.0, -180 * 60000.0));
        path.addCommand(new LineToCommand(x5, y2));
        path.addCommand(new CloseCommand());

        path.addCommand(new MoveToCommand(x6, hR));
        path.addCommand(new ArcToCommand(w / 32, hR, 180 * 60000.0, -90 * 60000.0));
        path.addCommand(new LineToCommand(x8, y1));
        path.addCommand(new ArcToCommand(w / 32, hR, 270 * 60000.0, 180 * 60000.0));
        path.addCommand(new LineToCommand(x6, y2));
        path.addCommand(new CloseCommand());
        paths.add(path);


        //fill = none
        path = new CommonPath();
        path.setExtrusionOk(false);
        path.setFill(CommonPath.Fill.None);

        path.addCommand(new MoveToCommand(0, 0));
        path.addCommand(new LineToCommand(x4, 0));
        path.addCommand(new ArcToCommand(w / 32, hR, 270 * 60000.0, 180 * 60000.0));
        path.addCommand(new LineToCommand(x3, y1));
        path.addCommand(new ArcToCommand(w / 32, hR, 270 * 60000.0, -180 * 60000.0));
        path.addCommand(new LineToCommand(x8, y2));
        path.addCommand(new ArcToCommand(w / 32, hR, 90 * 60000.0, -180 * 60000.0));
        path.addCommand(new LineToCommand(x7, y1));
        path.addCommand(new ArcToCommand(w / 32, hR, 90 * 60000.0, 180 * 60000.0));
        path.addCommand(new LineToCommand(w, 0));
        path.addCommand(new LineToCommand(x10, y3));
        path.addCommand(new LineToCommand(w, y4));
        path.addCommand(new LineToCommand(x9, y4));
        path.addCommand(new LineToCommand(x9, y5));
        path.addCommand(new ArcToCommand(w / 32, hR, 0, 90 * 60000.0));
        path.addCommand(new LineToCommand(x3, h));
        path.addCommand(new ArcToCommand(w / 32, hR, 90 * 60000.0, 90 * 60000.0));
        path.addCommand(new LineToCommand(x2, y4));
        path.addCommand(new LineToCommand(0, y4));
        path.addCommand(new LineToCommand(w / 8, y3));
        path.addCommand(new CloseCommand());

        // Open segments that are not closed: fold lines at x5 and x6 from hR to y2, and at x2 and
        // x9 from y4 up to y6.
        path.addCommand(new MoveToCommand(x5, hR));
        path.addCommand(new LineToCommand(x5, y2));
        path.addCommand(new MoveToCommand(x6, y2));
        path.addCommand(new LineToCommand(x6, hR));
        path.addCommand(new MoveToCommand(x2, y4));
        path.addCommand(new LineToCommand(x2, y6));
        path.addCommand(new MoveToCommand(x9, y6));
        path.addCommand(new LineToCommand(x9, y4));

        paths.add(path);

        return paths;
    }

    /**
     * Clamps adj1 to 0..33333 and adj2 to 25000..75000, then derives every field. Example with w =
     * 320, h = 200, adj1 = 20000, adj2 = 50000: x10 = 280, dx2 = 80, x2 = 80, x9 = 240, x3 = 90,
     * x8 = 230, x5 = 120, x6 = 200, x4 = 110, x7 = 210; y1 = 20, y2 = 40, y4 = 160, y3 = 80, hR =
     * 10, y5 = 190, y6 = 30. An adj2 of 90000 becomes 75000, which makes dx2 = 120 and puts x2 at
     * 40, the same x as the left notch point w/8.
     */
    @Override
    public void update() {
        // get modifiers
        //adj1
        double a1 = adj1 < 0 ? 0 : (adj1 > 33333 ? 33333 : adj1);
        //adj2
        double a2 = adj2 < 25000 ? 25000 : (adj2 > 75000 ? 75000 : adj2);

        // calculate formulas
        x10 = w * 1/ 1 - w * 1 / 8;
        // dx2 is half the band width, so the band is w*a2/100000 wide and centred on w/2.
        double dx2 = w * a2 / 200000;
        x2 = w * 1 / 2 - dx2;
        x9 = w * 1 / 2 + dx2;
        x3 = x2 + w * 1 / 32;
        x8 = x9 - w * 1 / 32;
        x5 = x2 + w * 1 / 8;
        x6 = x9 - w * 1 / 8;
        x4 = x5 - w * 1 / 32;
        x7 = x6 + w * 1 / 32;
        // y1 = 2*hR and y2 = 4*hR. These ratios let the arcs of height 2*hR step exactly from 0 to
        // y1 to y2.
        y1 = h * a1 / 200000;
        y2 = h * a1 / 100000;
        y4 = h * 1/ 1 - y2;
        // y3 is halfway between 0 and y4 and sets the depth of the end notches.
        y3 = y4 * 1/2;
        hR = h * a1 / 400000;
        y5 = h * 1 / 1 - hR;
        y6 = y2 - hR;
    }
}

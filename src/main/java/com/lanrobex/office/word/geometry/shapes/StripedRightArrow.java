/*
 * Builds a right-pointing arrow with two thin stripes in front of its shaft. update() clamps adj1
 * and adj2, derives the shaft height and the head length from them and from min(w, h), and stores
 * the results that the other methods read. adj1 sets the shaft height as a share of h, and adj2
 * sets the head length relative to the shorter side. The fields, including maxAdj2 used by the
 * second handle, stay 0 until update() runs, so update() must run after each change of size or
 * factors.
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
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StripedRightArrow extends Geometry {

    public static final String NAME_ADJ1 = "adj1";
    public static final String NAME_ADJ2 = "adj2";

    public static final double ADJ1 = 50000;
    public static final double ADJ2 = 50000;

    private double adj1, adj2, x5, y1, y2, maxAdj2, x6, x4;

    public StripedRightArrow(double adj1, double adj2) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    public StripedRightArrow() {
        adj1 = ADJ1;
        adj2 = ADJ2;
    }

    /**
     * Keys missing from the map keep the defaults set by this(), and a null map throws
     * NullPointerException.
     */
    public StripedRightArrow(Map<String, Double> adjs) {
        this();
        Double value = null;
        value = adjs.get(NAME_ADJ1);
        if (value != null) {
            this.adj1 = value;
        }
        value = adjs.get(NAME_ADJ2);
        if (value != null) {
            this.adj2 = value;
        }
    }

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
        XYAdjustHandle xyah = null;
        xyah = new XYAdjustHandle(
                /* x */0,
                /* y */0);
        // This handle's range of 0 to 100000 matches the clamp applied to adj1 in update().
        xyah.setRefY(adj1);
        xyah.setMinY(0);
        xyah.setMaxY(100000);
        handles.add(xyah);
        xyah = new XYAdjustHandle(
                /* x */x5,
                /* y */x5);
        // maxAdj2 comes from the most recent update(), so the handle's limit depends on the size
        // at that time.
        xyah.setRefX(adj2);
        xyah.setMinX(0);
        xyah.setMaxX(maxAdj2);
        handles.add(xyah);
        return handles;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
        // The sites are the top and bottom corners of the head base at x5, the middle of the left
        // edge, and the arrow tip.
        sites.add(new ConnectionSite(16200000, x5, 0));
        sites.add(new ConnectionSite(10800000, 0, h / 2));
        sites.add(new ConnectionSite(5400000, x5, h));
        sites.add(new ConnectionSite(0, w, h / 2));
        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The right edge x6 is where the head's slanted edge meets the shaft's top line, so the
        // box never reaches into the head. The casts truncate to int.
        return new Rectangle((int) x4, (int) y1, (int) x6, (int) y2);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;

        // Path0
        {
            // (0, y1) , (min(w, h) / 32, y1) , (min(w, h) / 32, y2) , (0,
            // y2) , z
            path = new CommonPath();
            // The three closed pieces all go into one CommonPath. With min(w, h) = 100, the first
            // stripe spans 0 to 3.125.
            path.addCommand(new MoveToCommand(0, y1));
            path.addCommand(new LineToCommand(Math.min(w, h) / 32, y1));
            path.addCommand(new LineToCommand(Math.min(w, h) / 32, y2));
            path.addCommand(new LineToCommand(0, y2));
            path.addCommand(new CloseCommand());
            // (min(w, h) / 16, y1) , (min(w, h) / 8, y1) , (min(w, h) / 8,
            // y2) , (min(w, h) / 16, y2) , z
            path.addCommand(new MoveToCommand(Math.min(w, h) / 16, y1));
            // In that example the second stripe spans 6.25 to 12.5, and the shaft starts at x4 =
            // 15.625, which leaves gaps of 3.125.
            path.addCommand(new LineToCommand(Math.min(w, h) / 8, y1));
            path.addCommand(new LineToCommand(Math.min(w, h) / 8, y2));
            path.addCommand(new LineToCommand(Math.min(w, h) / 16, y2));
            path.addCommand(new CloseCommand());
            // (x4, y1) , (x5, y1) , (x5, 0) , (r, hd2) , (x5, b) , (x5,
            // y2) , (x4, y2) , z
            path.addCommand(new MoveToCommand(x4, y1));
            path.addCommand(new LineToCommand(x5, y1));
            path.addCommand(new LineToCommand(x5, 0));
            path.addCommand(new LineToCommand(w, h / 2));
            path.addCommand(new LineToCommand(x5, h));
            path.addCommand(new LineToCommand(x5, y2));
            path.addCommand(new LineToCommand(x4, y2));
            path.addCommand(new CloseCommand());
            paths.add(path);
        }

        return paths;
    }

    @Override
    public void update() {
        // Upper bound for adj2, relative to the shorter side
        maxAdj2 = 84375 * w / Math.min(w, h);

        // At a1 = 100000 the shaft fills the full height h, and at 0 it collapses onto the centre
        // row.
        double a1 = adj1;
        if (adj1 < 0) {
            a1 = 0;
        } else if (adj1 > 100000) {
            a1 = 100000;
        }
        // For w = 200 and h = 100, maxAdj2 = 168750, so dx5 can reach 168.75 and x5 never goes
        // left of 31.25. In general x5 stays at or above w * 5 / 32, which is at least x4. If a
        // side is 0, the division yields Infinity or NaN rather than throwing an exception.
        double a2 = adj2;
        if (adj2 < 0) {
            a2 = 0;
        } else if (adj2 > maxAdj2) {
            a2 = maxAdj2;
        }

        // x4 = ss * 5 / 32 = min(w, h) * 5 / 32
        this.x4 = Math.min(w, h) * 5 / 32;
        // x5 = r - ss * a2 / 100000
        double dx5 = Math.min(w, h) * a2 / 100000;
        // With the default a2 and min(w, h) = 100, dx5 = 50, so x5 = 150 for w = 200.
        this.x5 = w + 0 - dx5;
        // y1 = vc - h * a1 / 200000
        // y2 = vc + h * a1 / 200000
        double dy1 = h * a1 / 200000;
        // With the default a1 and h = 100, dy1 = 25, which gives y1 = 25 and y2 = 75.
        this.y1 = h / 2 + 0 - dy1;
        this.y2 = h / 2 + dy1 - 0;
        // x6 = r - dy1 * dx5 / hd2
        double dx6 = dy1 * dx5 / (h / 2);
        // The head edge runs from (x5, 0) to (w, h / 2), and at row y1 it lies dx5 * dy1 / (h / 2)
        // left of w. In the example dx6 = 25 and x6 = 175, and an h of 0 makes this divide by
        // zero.
        this.x6 = w + 0 - dx6;
    }

}

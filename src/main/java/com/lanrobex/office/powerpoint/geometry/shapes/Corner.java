/*
 * Builds an L shape: a column of width x1 up the left side joined to a bar along the bottom from
 * y1 down to h. adj1 sizes the bar and adj2 the column, both in 100000ths of min(w, h). update()
 * clamps them and sets the fields every getter reads, so it must run first.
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

public class Corner extends Geometry {
    public static final String NAME_ADJ1 = "adj1";
    public static final String NAME_ADJ2 = "adj2";
    public static final double ADJ1 = 50000d;
    public static final double ADJ2 = 50000d;

    private double adj1 = ADJ1;
    private double adj2 = ADJ2;

    public Corner(double adj1, double adj2) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    public Corner() {
        super();
    }

    public Corner(Map<String, Double> adjs) {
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
        XYAdjustHandle xyah;
        // The first handle moves up the left edge to set adj1 within 0..maxAdj1; the second moves
        // along the top edge to set adj2 within 0..maxAdj2.
        xyah = new XYAdjustHandle(0, y1);
        xyah.setRefY(adj1);
        xyah.setMinY(0);
        xyah.setMaxY(maxAdj1);
        handles.add(xyah);
        xyah = new XYAdjustHandle(x1, 0);
        xyah.setRefX(adj2);
        xyah.setMinX(0);
        xyah.setMaxX(maxAdj2);
        handles.add(xyah);
        return handles;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
        // Sites sit at the middle of the bar's right end, the bottom edge, the left edge and the
        // column's top.
        sites.add(new ConnectionSite(0, w, cy1));
        sites.add(new ConnectionSite(5.4E6, w / 2, h));
        sites.add(new ConnectionSite(1.08E7, 0, h / 2));
        sites.add(new ConnectionSite(1.62E7, cx1, 0));
        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // Text goes in the bar when w > h, otherwise in the column.
        return new Rectangle(0, (int) textTop, (int) textRight, (int) h);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;
        path = new CommonPath();
        path.addCommand(new MoveToCommand(0, 0));
        path.addCommand(new LineToCommand(x1, 0));
        path.addCommand(new LineToCommand(x1, y1));
        path.addCommand(new LineToCommand(w, y1));
        path.addCommand(new LineToCommand(w, h));
        path.addCommand(new LineToCommand(0, h));
        path.addCommand(new CloseCommand());
        paths.add(path);
        return paths;
    }

    private double y1;
    private double maxAdj1, maxAdj2;
    private double x1;
    private double cx1, cy1;
    private double textTop, textRight;

    @Override
    public void update() {
        // The maxima let each thickness reach the full side: for w = 200 and h = 100, maxAdj1 =
        // 100000 and maxAdj2 = 200000. A zero min(w, h) makes them Infinity or NaN.
        maxAdj1 = 100000d * h / Math.min(w, h);
        maxAdj2 = 100000d * w / Math.min(w, h);
        // For that 200 by 100 box the defaults give x1 = 50, y1 = 50, cx1 = 25 and cy1 = 75, and
        // the text box (0, 50, 200, 100).
        double a1 = adj1 < 0 ? 0 : adj1 > maxAdj1 ? maxAdj1 : adj1;
        double a2 = adj2 < 0 ? 0 : adj2 > maxAdj2 ? maxAdj2 : adj2;
        x1 = Math.min(w, h) * a2 / 100000d;
        double dy1 = Math.min(w, h) * a1 / 100000d;
        y1 = h + 0 - dy1;
        cx1 = x1 * (1) / 2d;
        cy1 = (y1 + h) / 2d;
        double d = w + 0 - h;
        textTop = d > 0 ? y1 : 0;
        textRight = d > 0 ? w : x1;
    }
}

/*
 * Draws a callout made of a box and one leader line whose two ends are set by four adjust values,
 * each in 1/100000ths of the shape's height or width. The constructors only store those values.
 * update() turns them into the coordinates x1, y1, x2 and y2 using the inherited w and h.
 * getPaths() and getAdjustHandles() read those coordinates, so update() has to run after the size
 * is known and before either is used. The box is filled without an outline, and the leader line is
 * stroked without a fill.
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

public class Callout1 extends Geometry {
    public static final String NAME_ADJ1 = "adj1";

    public static final String NAME_ADJ2 = "adj2";

    public static final String NAME_ADJ3 = "adj3";

    public static final String NAME_ADJ4 = "adj4";

    /**
     * Per update(), ADJ1 and ADJ3 scale the height and ADJ2 and ADJ4 scale the width. ADJ3 =
     * 112500 puts the line's end at 1.125h, below the box, and the negative x values put both ends
     * left of the box.
     */
    public static final double ADJ1 = 18750d;

    public static final double ADJ2 = -8333d;

    public static final double ADJ3 = 112500d;

    public static final double ADJ4 = -38333d;

    /**
     * Each instance starts from the defaults, which the constructors then overwrite.
     */
    private double adj1 = ADJ1;

    private double adj2 = ADJ2;

    private double adj3 = ADJ3;

    private double adj4 = ADJ4;

    /**
     * (x1, y1) is where the leader line starts and (x2, y2) is where it ends; update() alone
     * writes them.
     */
    private double x1;

    private double y1;

    private double x2;

    private double y2;

    /**
     * The values are stored without clamping, and update() does not clamp them either.
     */
    public Callout1(double adj1, double adj2, double adj3, double adj4) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
        this.adj4 = adj4;
    }

    public Callout1() {
    }

    /**
     * Only keys that are present with a non-null value override a default; missing keys keep it
     * and other keys are ignored. The map itself must be non-null, since get() is called on it.
     */
    public Callout1(Map<String, Double> adjs) {
        this();
        Double value = null;
        value = adjs.get(NAME_ADJ1);
        if (value != null) {
            adj1 = value;
        }
        value = adjs.get(NAME_ADJ2);
        if (value != null) {
            adj2 = value;
        }
        value = adjs.get(NAME_ADJ3);
        if (value != null) {
            adj3 = value;
        }
        value = adjs.get(NAME_ADJ4);
        if (value != null) {
            adj4 = value;
        }
    }

    /**
     * Handle positions read x1, y1, x2 and y2, which stay 0 until update() has
     * run. The ±0x7FFFFFFF limits leave the handles practically unbounded.
     */
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
        XYAdjustHandle xyHandle;
        xyHandle = new XYAdjustHandle(x1, y1);
        // Each handle ties x to the even adjust value and y to the odd one, the same pairing
        // update() uses.
        xyHandle.setRefX(adj2);
        xyHandle.setMinX(-0x7FFFFFFF);
        xyHandle.setMaxX(0x7FFFFFFF);
        xyHandle.setRefY(adj1);
        xyHandle.setMinY(-0x7FFFFFFF);
        xyHandle.setMaxY(0x7FFFFFFF);
        handles.add(xyHandle);
        xyHandle = new XYAdjustHandle(x2, y2);
        xyHandle.setRefX(adj4);
        xyHandle.setMinX(-0x7FFFFFFF);
        xyHandle.setMaxX(0x7FFFFFFF);
        xyHandle.setRefY(adj3);
        xyHandle.setMinY(-0x7FFFFFFF);
        xyHandle.setMaxY(0x7FFFFFFF);
        handles.add(xyHandle);
        return handles;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
        // Midpoints of the right, bottom, left and top edges, with angles 0, 5400000, 10800000 and
        // 16200000 in that order; the leader line adds no site.
        sites.add(new ConnectionSite(0, w, h / 2));
        sites.add(new ConnectionSite(5400000, w / 2, h));
        sites.add(new ConnectionSite(10800000, 0, h / 2));
        sites.add(new ConnectionSite(16200000, w / 2, 0));
        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The text area is the whole box, and the (int) casts drop any fractional part of w and h.
        return new Rectangle(0, 0, (int) w, (int) h);
    }

    @Override
    public void update() {
        // With h = 200 and w = 400, the defaults give y1 = 200 * 18750 / 100000 = 37.5 and x1 =
        // 400 * -8333 / 100000 = -33.332.
        y1 = h * adj1 / 100000;
        x1 = w * adj2 / 100000;
        y2 = h * adj3 / 100000;
        x2 = w * adj4 / 100000;
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;
        path = new CommonPath();
        // First path: the box, filled but not outlined.
        path.setExtrusionOk(false);
        path.setStroke(false);
        path.addCommand(new MoveToCommand(0, 0));
        path.addCommand(new LineToCommand(w, 0));
        path.addCommand(new LineToCommand(w, h));
        path.addCommand(new LineToCommand(0, h));
        path.addCommand(new CloseCommand());
        paths.add(path);
        path = new CommonPath();
        path.setExtrusionOk(false);
        // Second path: the open leader line, stroked only, because a fill has no area to cover on
        // a single segment.
        path.setFill(CommonPath.Fill.None);
        path.addCommand(new MoveToCommand(x1, y1));
        path.addCommand(new LineToCommand(x2, y2));
        paths.add(path);
        return paths;
    }

}

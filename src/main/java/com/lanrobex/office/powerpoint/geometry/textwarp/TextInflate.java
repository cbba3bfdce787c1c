/*
 * Produces two cubic Bézier guides: the top one bows up past the top edge and the bottom one bows
 * down past the bottom edge, each between endpoints inset by the same distance. update() clamps
 * adj, turns it into a height-scaled inset and stores the endpoint and control-point coordinates
 * in fields. getPaths() reads those fields, so it is only correct after update() has run for the
 * current size and adjust value.
 */
package com.lanrobex.office.powerpoint.geometry.textwarp;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.CubicBezToCommand;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TextInflate extends Geometry {

    public static final String NAME_ADJ = "adj";

    public static final double ADJ = 18750.0;

    /**
     * Scaled against the height h in units of 1/100000. It is clamped to 0..20000 only in
     * update().
     */
    private double adj = ADJ;

    /**
     * Shared control point of the top curve: x at one third of the width, y above the top edge
     * (negative).
     */
    private double x0, y0;

    /**
     * Control point for the right side (x at two thirds of the width) and for the bottom curve (y
     * below the bottom edge).
     */
    private double x1, y1;

    /**
     * Height at which the top curve starts and ends, measured down from the top edge.
     */
    private double ty;

    /**
     * Height at which the bottom curve starts and ends, the mirror of ty.
     */
    private double by;

    public TextInflate(double adj) {
        this();
        this.adj = adj;
    }

    public TextInflate() {
        super();
    }

    /**
     * A map without an "adj" key keeps the default. A null map throws NullPointerException.
     */
    public TextInflate(Map<String, Double> adjs) {
        this();
        Double value = null;
        value = adjs.get(NAME_ADJ);
        if (value != null) {
            this.adj = value;
        }
    }

    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> result;
        XYAdjustHandle xyah;
        result = new ArrayList<AdjustHandle>();
        xyah = new XYAdjustHandle(0, 0);
        // The handle at the top-left corner drags adj vertically within 0..20000, the same bounds
        // update() applies.
        xyah.setRefY(adj);
        xyah.setMinY(0);
        xyah.setMaxY(20000.0);
        result.add(xyah);
        return result;
    }

    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> result;
        result = new ArrayList<ConnectionSite>();
        return result;
    }

    @Override
    public Rectangle getTextRectangle() {
        return null;
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> result;
        CommonPath path = null;
        result = new ArrayList<CommonPath>();
        path = new CommonPath();
        path.addCommand(new MoveToCommand(0, ty));
        path.addCommand(new CubicBezToCommand(x0, y0, x1, y0, w, ty));
        result.add(path);
        path = new CommonPath();
        path.addCommand(new MoveToCommand(0, by));
        path.addCommand(new CubicBezToCommand(x0, y1, x1, y1, w, by));
        result.add(path);
        return result;
    }

    @Override
    public void update() {
        double a, dy, gd0, gd1, gd;
        a = adj < 0 ? 0 : adj > 20000.0 ? 20000.0 : adj;
        dy = a * h / 100000.0;
        // The control points overshoot the box edges by one third of the inset, which sets how
        // strongly the curves bulge.
        gd = dy * 1.0 / 3.0;
        gd0 = 0 - gd;
        // Subtracting the negative gd0 gives h + gd, so the bottom control points mirror the top
        // ones across the box.
        gd1 = h + 0 - gd0;
        // Example: h = 600 and the default 18750 give dy = 112.5 and gd = 37.5. That yields ty =
        // 112.5, by = 487.5, y0 = -37.5 and y1 = 637.5.
        this.ty = 0 + dy - 0;
        this.by = h + 0 - dy;
        this.y0 = 0 + gd0 - 0;
        this.y1 = 0 + gd1 - 0;
        this.x0 = 0 + w / 3.0 - 0;
        this.x1 = w + 0 - w / 3.0;
    }

}

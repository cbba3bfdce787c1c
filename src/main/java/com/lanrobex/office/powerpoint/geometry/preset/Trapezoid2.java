/*
 * Produces one unfilled, open step-shaped polyline. It runs along the top to x, down to by, across
 * to the right edge, then down to the bottom-right corner. computeGuides derives the guides from
 * two adjustments and must run before getPaths.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.PathFillMode;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Trapezoid2 extends ShapeGeometry {
    // Guides
    private double x;
    private double mx;
    private double my;
    private double by;
    // Values
    private double adjustment1 = 50000.0D;
    private double adjustment2 = 50000.0D;

    public Trapezoid2() {
        super();
    }

    public Trapezoid2(double adjustment1, double adjustment2) {
        this();
        this.adjustment1 = adjustment1;
        this.adjustment2 = adjustment2;
    }

    /**
     * A missing or null key keeps its default of 50000. A present value must be a Double, or the
     * cast throws ClassCastException.
     */
    public Trapezoid2(Map guides) {
        this();
        Object tmp;
        tmp = guides.get("adj1");
        if (tmp != null) {
            this.adjustment1 = (Double) tmp;
        }
        tmp = guides.get("adj2");
        if (tmp != null) {
            this.adjustment2 = (Double) tmp;
        }
    }

    @Override
    public final void computeGuides() {
        // x is adjustment1 applied to the width, and by is adjustment2 applied to the height, both
        // in 1/100000 and unclamped. A 200 by 100 box with the defaults gives x = 100 and by = 50.
        x = REF_WIDTH * adjustment1 / 100000D;

        // mx is halfway between x and the right edge, 150 in the example. my is half of by, 25 in
        // the example.
        mx = (x + REF_WIDTH) / 2D;

        by = REF_HEIGHT * adjustment2 / 100000D;

        my = ((+0D) + by) / 2D;
    }

    @Override
    public final Rect2 getBounds() {
        return new Rect2(0, 0, (int) (REF_WIDTH), (int) (REF_HEIGHT));
    }

    @Override
    public final List getPaths() {
        ArrayList paths = new ArrayList();
        {
            PathBuilder path;

            path = new PathBuilder();
            paths.add(path);

            path.setFill(PathFillMode.None);

            path.add(new MoveTo(0D, 0D));

            path.add(new LineTo(x, (+0D)));

            path.add(new LineTo(x, by));

            path.add(new LineTo((REF_WIDTH), by));

            path.add(new LineTo((REF_WIDTH), (REF_HEIGHT)));

        }

        return paths;
    }

}

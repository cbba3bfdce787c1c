/*
 * Draws a rectangle over the whole box, then two unfilled paths placed by eight adjust values. The
 * values are taken as (y, x) pairs in 100000ths of height and width. computeGuides turns the pairs
 * into four points that getPaths reads, so it must run before getPaths; getBounds needs only width
 * and height.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.PathFill;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SnipGeometry extends ShapeGeometry {

    /**
     * Odd-numbered values scale height and even-numbered values scale width. The negative defaults
     * put every point left of the box, and adj7, being over 100000, puts the last point below it.
     */
    private double adj1 = 18750, adj2 = -8333;
    private double adj3 = 18750, adj4 = -16667;
    private double adj5 = 100000, adj6 = -16667;
    private double adj7 = 112963, adj8 = -8333;

    private double x1, x4;
    private double y1, y4;
    private double x2, x3;
    private double y2, y3;

    public SnipGeometry() {
    }

    public SnipGeometry(double adj1, double adj2, double adj3, double adj4, double adj5,
            double adj6, double adj7, double adj8) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
        this.adj4 = adj4;
        this.adj5 = adj5;
        this.adj6 = adj6;
        this.adj7 = adj7;
        this.adj8 = adj8;
    }

    /**
     * A missing key or a null value keeps the default. A non-Double value throws
     * ClassCastException.
     */
    public SnipGeometry(Map m) {
        this();
        Double adj1Val = (Double) m.get("adj1");
        if (adj1Val != null)
            adj1 = adj1Val;
        Double adj2Val = (Double) m.get("adj2");
        if (adj2Val != null)
            adj2 = adj2Val;
        Double adj3Val = (Double) m.get("adj3");
        if (adj3Val != null)
            adj3 = adj3Val;
        Double adj4Val = (Double) m.get("adj4");
        if (adj4Val != null)
            adj4 = adj4Val;
        Double adj5Val = (Double) m.get("adj5");
        if (adj5Val != null)
            adj5 = adj5Val;
        Double adj6Val = (Double) m.get("adj6");
        if (adj6Val != null)
            adj6 = adj6Val;
        Double adj7Val = (Double) m.get("adj7");
        if (adj7Val != null)
            adj7 = adj7Val;
        Double adj8Val = (Double) m.get("adj8");
        if (adj8Val != null)
            adj8 = adj8Val;
    }

    @Override
    public final void computeGuides() {
        // For a 1200 by 800 box the defaults give (x1, y1) = (−99.996, 150), (x2, y2) = (−200.004,
        // 150), (x3, y3) = (−200.004, 800) and (x4, y4) = (−99.996, 903.704).
        y1 = height * adj1 / 100000;
        x1 = width * adj2 / 100000;

        y2 = height * adj3 / 100000;
        x2 = width * adj4 / 100000;

        y3 = height * adj5 / 100000;
        x3 = width * adj6 / 100000;

        y4 = height * adj7 / 100000;
        x4 = width * adj8 / 100000;
    }

    @Override
    public final Rect2 getBounds() {
        // This covers the full box; the int casts drop any fractional part.
        return new Rect2(0, 0, (int) width, (int) height);
    }

    @Override
    public final List getPaths() {
        List paths = new ArrayList();

        PathBuilder path;

        // This path leaves fill and stroke at the builder's defaults, unlike the two unfilled
        // paths after it.
        path = new PathBuilder();
        path.setExtrusionOk(false);
        path.addSegment(new MoveTo(0.0, 0.0));
        path.addSegment(new LineTo(width, 0.0));
        path.addSegment(new LineTo(width, height));
        path.addSegment(new LineTo(0.0, height));
        path.addSegment(new ClosePath());
        paths.add(path);

        path = new PathBuilder();
        path.setExtrusionOk(false);
        path.setFill(PathFill.None);
        path.addSegment(new MoveTo(x1, 0.0));
        path.addSegment(new ClosePath());
        path.addSegment(new LineTo(x1, height));
        paths.add(path);

        path = new PathBuilder();
        path.setExtrusionOk(false);
        path.setFill(PathFill.None);
        // This is an open polyline through the four points. With no ClosePath, (x4, y4) is not
        // joined back to (x1, y1).
        path.addSegment(new MoveTo(x1, y1));
        path.addSegment(new LineTo(x2, y2));
        path.addSegment(new LineTo(x3, y3));
        path.addSegment(new LineTo(x4, y4));
        paths.add(path);

        return paths;
    }

}

/*
 * Draws one closed outline of a bent arrow. A shaft rises from the bottom-left, turns through a
 * rounded corner into a horizontal shaft, and ends in a triangular head at the right edge. The
 * four adjustments come from the defaults, explicit constructor values or an "adj1".."adj4" map,
 * and computeGuides clamps them. computeGuides must run before getPaths, since getPaths only reads
 * the guides it stores. Every adjustment is a fraction of the shorter side, in units of 1/100000.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geometry.ArcTo;
import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Plaque extends ShapeGeometry {
    // Guides
    private double shaftWidth;
    private double maxAdj1;// maxAdj1
    private double y4;// y4
    private double x4;// x4
    private double x1;// x1
    private double maxAdj4;// maxAdj4
    private double halfShaftWidth;
    private double tipY;
    private double y2;// y2
    private double shaftTopY;
    private double y5;// y5
    private double x3;// x3
    private double dx1;// dx1
    // Values
    private double adjustment1 = 25000.0D;
    private double adjustment2 = 25000.0D;
    private double adjustment3 = 25000.0D;
    private double adjustment4 = 43750.0D;

    public Plaque() {
        super();
    }

    public Plaque(double adjustment1, double adjustment2, double adjustment3, double adjustment4) {
        this();
        this.adjustment1 = adjustment1;
        this.adjustment2 = adjustment2;
        this.adjustment3 = adjustment3;
        this.adjustment4 = adjustment4;
    }

    /**
     * A key that is absent or maps to null keeps its default. A present value must be a Double, or
     * the cast throws ClassCastException.
     */
    public Plaque(Map guides) {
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
        tmp = guides.get("adj3");
        if (tmp != null) {
            this.adjustment3 = (Double) tmp;
        }
        tmp = guides.get("adj4");
        if (tmp != null) {
            this.adjustment4 = (Double) tmp;
        }
    }

    @Override
    public final void computeGuides() {
        double a2;
        if (adjustment2 < 0D) {
            a2 = 0D;
        } else if (adjustment2 > 50000D) {
            a2 = 50000D;
        } else {
            a2 = adjustment2;
        }
        // maxAdj1 caps the shaft width at twice tipY, so shaftTopY = tipY - shaftWidth / 2 never
        // drops below 0.
        maxAdj1 = 2D * a2 / 1D;

        double a1;
        if (adjustment1 < 0D) {
            a1 = 0D;
        } else if (adjustment1 > maxAdj1) {
            a1 = maxAdj1;
        } else {
            a1 = adjustment1;
        }

        double a3;
        if (adjustment3 < 0D) {
            a3 = 0D;
        } else if (adjustment3 > 50000D) {
            a3 = 50000D;
        } else {
            a3 = adjustment3;
        }

        // With a 1000 by 600 box and the defaults, shaftWidth = tipY = 150, halfShaftWidth = 75,
        // shaftTopY = 75 and headLength = 150.
        shaftWidth = a1 * Math.min(REF_WIDTH, REF_HEIGHT) / 100000D;
        tipY = a2 * Math.min(REF_WIDTH, REF_HEIGHT) / 100000D;
        halfShaftWidth = shaftWidth * 1D / 2D;
        shaftTopY = tipY + 0D - halfShaftWidth;
        double headLength = Math.min(REF_WIDTH, REF_HEIGHT) * a3 / 100000D;
        // maxAdj4 keeps the outer corner radius within the room left of the head and below the
        // shaft top. Here that is min(850, 525) * 100000 / 600 = 87500, so the default 43750
        // passes and gives x1 = 262.5.
        maxAdj4 = Math.min(REF_WIDTH + 0D - headLength, REF_HEIGHT + 0D - shaftTopY) * 100000D / Math.min(REF_WIDTH, REF_HEIGHT);

        double a4;
        if (adjustment4 < 0D) {
            a4 = 0D;
        } else if (adjustment4 > maxAdj4) {
            a4 = maxAdj4;
        } else {
            a4 = adjustment4;
        }

        x1 = a4 * Math.min(REF_WIDTH, REF_HEIGHT) / 100000D;
        // dx1 is the inner corner radius, the outer radius minus the shaft width, floored at 0
        // when x1 is smaller than the shaft. In the example it is 112.5, which gives x3 = 262.5,
        // x4 = 850, y5 = 225, y4 = 300 and y2 = 337.5.
        dx1 = Math.max(x1 + 0D - shaftWidth, 0D);
        x3 = shaftWidth + dx1 - 0D;
        x4 = REF_WIDTH + 0D - headLength;
        y5 = shaftTopY + shaftWidth - 0D;
        y4 = y5 + shaftTopY - 0D;
        y2 = shaftTopY + x1 - 0D;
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

            // The trace goes up the left side and round the outer corner (start 180°, sweep +90°).
            // It runs along the shaft top to x4, out to the tip at (REF_WIDTH, tipY) and back
            // along the lower edge. It then rounds the inner corner (start 270°, sweep -90°) down
            // to the bottom at shaftWidth.
            path.add(new MoveTo(0D, (REF_HEIGHT)));

            path.add(new LineTo((+0D), y2));

            // arc angles are given in 1/60000 of a degree
            path.add(new ArcTo(x1, x1, ((3D) * 60D + 0D) * 60000D, ((1D) * 60D + 30D) * 60000D));

            path.add(new LineTo(x4, shaftTopY));

            path.add(new LineTo(x4, (+0D)));

            path.add(new LineTo((REF_WIDTH), tipY));

            path.add(new LineTo(x4, y4));

            path.add(new LineTo(x4, y5));

            path.add(new LineTo(x3, y5));

            path.add(new ArcTo(dx1, dx1, ((4D) * 60D + 30D) * 60000D, -((1D) * 60D + 30D) * 60000D));

            path.add(new LineTo(shaftWidth, (REF_HEIGHT)));

            path.add(new ClosePath());

        }

        return paths;
    }

}

/*
 * Builds the drawing commands for a shape made of a rectangle covering the full width and height
 * and a 19-vertex polygon inside it. onSizeChanged derives every polygon vertex from width and
 * height and stores it in fields. buildCommands later reads those fields to emit four Path2
 * objects: the rectangle plus polygon with stroke off, the polygon alone with Darken fill, the
 * polygon traced backwards without fill, and the rectangle outline without fill. onSizeChanged
 * must therefore run after each size change and before buildCommands.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.model.Rect2;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;

import java.util.ArrayList;
import java.util.List;

public class BevelGeometry extends PathBase {
    /**
     * Polygon vertex coordinates in the same units as width and height; xJ pairs with yI at one
     * vertex. All are zero until onSizeChanged first runs.
     */
    private double xA;
    private double yA;
    private double xB;
    private double yB;
    private double xC;
    private double yC;
    private double xD;
    private double yD;
    private double xE;
    private double yE;
    private double xF;
    private double yF;
    private double xG;
    private double yG;
    private double xH;
    private double yH;
    private double xI;
    private double yI;
    private double xJ;

    @Override
    public final Rect2 createShape() {
        // The bounds span the whole shape; the cast truncates fractional sizes, so a width of
        // 200.7 gives 200.
        return new Rect2(0, 0, (int) width, (int) height);
    }

    @Override
    public final List buildCommands() {
        // Each do/while(false) block runs exactly once and only scopes its own path2 variable, so
        // every block can reuse the name.
        List result = new ArrayList<>();
        do {
            // The first path holds two subpaths, the full bounding rectangle and then the polygon,
            // with stroke turned off and no fill mode set.
            Path2 path2 = new Path2();
            path2.setExtrusionOk(false);
            path2.setStroke(false);
            path2.addCommand(new MoveTo(0, 0));
            path2.addCommand(new LineTo(width, 0));
            path2.addCommand(new LineTo(width, height));
            path2.addCommand(new LineTo(0, height));
            path2.addCommand(new ClosePath());
            // The polygon starts at (xA, yA) and visits its vertices in the same order that the
            // second path repeats; both subpaths close back to the start.
            path2.addCommand(new MoveTo(xA, yA));
            path2.addCommand(new LineTo(xA, yB));
            path2.addCommand(new LineTo(xB, yB));
            path2.addCommand(new LineTo(xC, yC));
            path2.addCommand(new LineTo(xD, yC));
            path2.addCommand(new LineTo(xD, yD));
            path2.addCommand(new LineTo(xE, yD));
            path2.addCommand(new LineTo(xE, yE));
            path2.addCommand(new LineTo(xF, yE));
            path2.addCommand(new LineTo(xG, yF));
            path2.addCommand(new LineTo(xH, yF));
            path2.addCommand(new LineTo(xH, yG));
            path2.addCommand(new LineTo(xG, yG));
            path2.addCommand(new LineTo(xI, yH));
            path2.addCommand(new LineTo(xE, yH));
            path2.addCommand(new LineTo(xE, yG));
            path2.addCommand(new LineTo(xJ, yI));
            path2.addCommand(new LineTo(xC, yI));
            path2.addCommand(new LineTo(xB, yA));
            path2.addCommand(new ClosePath());
            result.add(path2);
        } while (false);
        do {
            Path2 path2 = new Path2();
            path2.setExtrusionOk(false);
            // Repeats the polygon alone, unstroked, under Darken fill.
            path2.setFill(FillMode.Darken);
            path2.setStroke(false);
            path2.addCommand(new MoveTo(xA, yA));
            path2.addCommand(new LineTo(xA, yB));
            path2.addCommand(new LineTo(xB, yB));
            path2.addCommand(new LineTo(xC, yC));
            path2.addCommand(new LineTo(xD, yC));
            path2.addCommand(new LineTo(xD, yD));
            path2.addCommand(new LineTo(xE, yD));
            path2.addCommand(new LineTo(xE, yE));
            path2.addCommand(new LineTo(xF, yE));
            path2.addCommand(new LineTo(xG, yF));
            path2.addCommand(new LineTo(xH, yF));
            path2.addCommand(new LineTo(xH, yG));
            path2.addCommand(new LineTo(xG, yG));
            path2.addCommand(new LineTo(xI, yH));
            path2.addCommand(new LineTo(xE, yH));
            path2.addCommand(new LineTo(xE, yG));
            path2.addCommand(new LineTo(xJ, yI));
            path2.addCommand(new LineTo(xC, yI));
            path2.addCommand(new LineTo(xB, yA));
            path2.addCommand(new ClosePath());
            result.add(path2);
        } while (false);
        do {
            Path2 path2 = new Path2();
            path2.setExtrusionOk(false);
            // This path sets no fill and never calls setStroke(false), so it keeps Path2's default
            // stroke; it walks the polygon's vertices in reverse, from (xA, yA) round to (xA, yB).
            path2.setFill(FillMode.None);
            path2.addCommand(new MoveTo(xA, yA));
            path2.addCommand(new LineTo(xB, yA));
            path2.addCommand(new LineTo(xC, yI));
            path2.addCommand(new LineTo(xJ, yI));
            path2.addCommand(new LineTo(xE, yG));
            path2.addCommand(new LineTo(xE, yH));
            path2.addCommand(new LineTo(xI, yH));
            path2.addCommand(new LineTo(xG, yG));
            path2.addCommand(new LineTo(xH, yG));
            path2.addCommand(new LineTo(xH, yF));
            path2.addCommand(new LineTo(xG, yF));
            path2.addCommand(new LineTo(xF, yE));
            path2.addCommand(new LineTo(xE, yE));
            path2.addCommand(new LineTo(xE, yD));
            path2.addCommand(new LineTo(xD, yD));
            path2.addCommand(new LineTo(xD, yC));
            path2.addCommand(new LineTo(xC, yC));
            path2.addCommand(new LineTo(xB, yB));
            path2.addCommand(new LineTo(xA, yB));
            path2.addCommand(new ClosePath());
            result.add(path2);
        } while (false);
        do {
            Path2 path2 = new Path2();
            // Outlines the bounding rectangle with no fill; unlike the other paths it never calls
            // setExtrusionOk.
            path2.setFill(FillMode.None);
            path2.addCommand(new MoveTo(0, 0));
            path2.addCommand(new LineTo(width, 0));
            path2.addCommand(new LineTo(width, height));
            path2.addCommand(new LineTo(0, height));
            path2.addCommand(new ClosePath());
            result.add(path2);
        } while (false);
        return result;
    }

    @Override
    public final void onSizeChanged() {
        // dis is three eighths of the shorter side; for a 200 by 100 shape it is 37.5.
        double dis = Math.min(width, height) * 3 / 8;
        // centerY is the top of a square box lying dis above the vertical middle: 50 - 37.5 = 12.5
        // in the example.
        double centerY = height / 2 + 0 - dis;
        double centerX = height;
        // xA and xH are the left and right edges of that box (62.5 and 137.5 in the example), so
        // the box is centered horizontally.
        xA = width / 2 + 0 - dis;
        xH = width / 2 + dis - 0;
        final double k0 = Math.min(width, height);
        // k1 equals 2 * dis, the box side; every offset below is k1 times a fraction over 21600
        // that is below one, so every vertex stays inside the box.
        final double k1 = k0 * 3 / 4;
        final double k2 = k1 * 1455 / 21600;
        final double k3 = k1 * 1905 / 21600;
        final double k4 = k1 * 2325 / 21600;
        final double k5 = k1 * 16155 / 21600;
        final double k6 = k1 * 17010 / 21600;
        final double k7 = k1 * 19335 / 21600;
        final double k8 = k1 * 19725 / 21600;
        final double k9 = k1 * 20595 / 21600;
        final double k12 = k1 * 5280 / 21600;
        final double k13 = k1 * 5730 / 21600;
        final double k14 = k1 * 6630 / 21600;
        final double k15 = k1 * 7492 / 21600;
        final double k16 = k1 * 9067 / 21600;
        final double k17 = k1 * 9555 / 21600;
        final double k18 = k1 * 13342 / 21600;
        final double k19 = k1 * 14580 / 21600;
        final double k20 = k1 * 15592 / 21600;
        // x offsets are added to xA; with k1 = 75, xB = 62.5 + 75 * 1455 / 21600 ≈ 67.55.
        xB = xA + k2 - 0;
        xJ = xA + k5 - 0;
        xC = xA + k3 - 0;
        xD = xA + k4 - 0;
        xF = xA + k7 - 0;
        xG = xA + k9 - 0;
        xI = xA + k8 - 0;
        xE = xA + k6 - 0;
        // y offsets are added to centerY; in the example yA = 12.5 + 75 * 5280 / 21600 ≈ 30.83,
        // and the largest, yD, is about 12.5 + 54.14 = 66.64.
        yA = centerY + k12 - 0;
        yI = centerY + k13 - 0;
        yC = centerY + k16 - 0;
        yB = centerY + k17 - 0;
        yE = centerY + k18 - 0;
        yF = centerY + k19 - 0;
        yD = centerY + k20 - 0;
        yH = centerY + k15 - 0;
        yG = centerY + k14 - 0;
        double firstX = xB;
    }
}

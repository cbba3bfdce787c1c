/*
 * Draws the same curved band as ThreeAdjustShape flipped top to bottom, so the curved edges bow
 * upward and each y guide is height minus its counterpart there. onSizeChanged clamps the three
 * adjust values and derives every guide from width and height. Both createShape and buildCommands
 * read those guides, so onSizeChanged must run after every resize and before either of them. The
 * layers are an unstroked fill, a fold section shaded with DarkenLess, and a stroked outline with
 * four fold lines.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.CubicBezierTo;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ThreeAdjustMirrorShape extends PathBase {
    //adjust
    private double adj1;
    private double adj2;
    private double adj3;

    //guide
    private double adj1Clamped;
    private double maxAdj;
    private double left;
    private double x2;
    private double y2;
    private double x3;
    private double y3;
    private double x4;
    private double y4;
    private double right;
    private double x5;
    private double x6;
    private double y6;
    private double xRight;
    private double yAlt;
    private double y7;
    private double x7;
    private double y8;
    private double y9;
    private double yRight;
    private double y10;
    private double y11;
    /**
     * gapX is both the vertical offset between the upper and lower curved edges and the bottom of
     * the text rectangle.
     */
    private double gapX;
    private double y5;
    /**
     * gapY holds the curve depth, height * clamped adj3 / 100000.
     */
    private double gapY;

    public ThreeAdjustMirrorShape(double adj1, double adj2, double adj3) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
    }

    /**
     * Only the keys adj1, adj2 and adj3 are read. A missing key keeps its default, and a value
     * that is not a Double fails the cast.
     */
    public ThreeAdjustMirrorShape(Map adjust) {
        this();
        Double d0;
        if ((d0 = (Double) adjust.get("adj1")) != null)
            adj1 = d0;
        Double d1;
        if ((d1 = (Double) adjust.get("adj2")) != null)
            adj2 = d1;
        Double d2;
        if ((d2 = (Double) adjust.get("adj3")) != null)
            adj3 = d2;
    }

    public ThreeAdjustMirrorShape() {
        adj1 = 25000.0D;
        adj2 = 50000.0D;
        adj3 = 12500.0D;
    }

    @Override
    public final Rect2 createShape() {
        // With width 800, height 400 and the default adjust values, this gives 200, 12, 600, 300;
        // the top is truncated from 12.5.
        return new Rect2((int) left, (int) yRight, (int) right, (int) gapX);
    }

    @Override
    public final List buildCommands() {
        List paths = new ArrayList();

        //fill
        Path2 path1 = new Path2();
        path1.setExtrusionOk(false);
        path1.setStroke(false);
        path1.addCommand(new MoveTo(0.0D, height));
        path1.addCommand(new CubicBezierTo(x2, y2, x3, y3));
        path1.addCommand(new LineTo(left, y4));
        path1.addCommand(new CubicBezierTo(width / 2.0D, y5, right, y4));
        path1.addCommand(new LineTo(x4, y3));
        path1.addCommand(new CubicBezierTo(x5, y2, width, height));
        // From the bottom-right corner the outline steps in to the notch at xRight, out to (width,
        // y6), and then back across the upper edge to (0, y6).
        path1.addCommand(new LineTo(xRight, yAlt));
        path1.addCommand(new LineTo(width, y6));
        path1.addCommand(new CubicBezierTo(x6, y7, right, y8));
        path1.addCommand(new LineTo(right, yRight));
        path1.addCommand(new CubicBezierTo(width / 2.0D, y9, left, yRight));
        path1.addCommand(new LineTo(left, y8));
        path1.addCommand(new CubicBezierTo(x7, y7, 0.0D, y6));
        path1.addCommand(new LineTo(width / 8.0D, yAlt));
        path1.addCommand(new ClosePath());
        paths.add(path1);

        //fill darkenLess
        Path2 path2 = new Path2();
        path2.setExtrusionOk(false);
        path2.setFill(FillMode.DarkenLess);
        path2.setStroke(false);
        path2.addCommand(new MoveTo(x3, y11));
        path2.addCommand(new LineTo(x3, y3));
        path2.addCommand(new LineTo(left, y4));
        path2.addCommand(new CubicBezierTo(width / 2.0D, y5, right, y4));
        path2.addCommand(new LineTo(x4, y3));
        path2.addCommand(new LineTo(x4, y11));
        path2.addCommand(new CubicBezierTo(width / 2.0D, y10, x3, y11));
        path2.addCommand(new ClosePath());
        paths.add(path2);

        //stroke
        Path2 path3 = new Path2();
        path3.setExtrusionOk(false);
        path3.setFill(FillMode.None);
        // The stroke follows the fill boundary in the opposite direction, starting with the left
        // notch.
        path3.addCommand(new MoveTo(0.0D, height));
        path3.addCommand(new LineTo(width / 8.0D, yAlt));
        path3.addCommand(new LineTo(0.0D, y6));
        path3.addCommand(new CubicBezierTo(x7, y7, left, y8));
        path3.addCommand(new LineTo(left, yRight));
        path3.addCommand(new CubicBezierTo(width / 2.0D, y9, right, yRight));
        path3.addCommand(new LineTo(right, y8));
        path3.addCommand(new CubicBezierTo(x6, y7, width, y6));
        path3.addCommand(new LineTo(xRight, yAlt));
        path3.addCommand(new LineTo(width, height));
        path3.addCommand(new CubicBezierTo(x5, y2, x4, y3));
        path3.addCommand(new LineTo(right, y4));
        path3.addCommand(new CubicBezierTo(width / 2.0D, y5, left, y4));
        path3.addCommand(new LineTo(x3, y3));
        path3.addCommand(new CubicBezierTo(x2, y2, 0, height));
        path3.addCommand(new ClosePath());
        // Each MoveTo starts an unconnected segment, so the four fold lines at left, right, x3 and
        // x4 are drawn on their own.
        path3.addCommand(new MoveTo(left, y4));
        path3.addCommand(new LineTo(left, y8));
        path3.addCommand(new MoveTo(right, y8));
        path3.addCommand(new LineTo(right, y4));
        path3.addCommand(new MoveTo(x3, y11));
        path3.addCommand(new LineTo(x3, y3));
        path3.addCommand(new MoveTo(x4, y3));
        path3.addCommand(new LineTo(x4, y11));
        paths.add(path3);

        return paths;
    }

    @Override
    public final void onSizeChanged() {
        adj1Clamped = adj1 < 0.0D ? 0.0D : adj1 > 100000.0D ? 100000.0D : adj1;
        // Holding the width adjust to 25000..75000 keeps the middle section between a quarter and
        // three quarters of the width.
        double f0 = adj2 < 25000.0D ? 25000.0D : adj2 > 75000.0D ? 75000.0D : adj2;
        // maxAdj is the lower limit for adj3. An adj1 of 60000 gives 60000 - 20000 = 40000, while
        // the default 25000 gives a negative value that is raised to 0.
        maxAdj = Math.max(0.0D, adj1Clamped + 0.0D - (100000.0D - adj1Clamped) * 1.0D / 2.0D);
        double f1 = adj3 < maxAdj ? maxAdj : adj3 > adj1Clamped ? adj1Clamped : adj3;
        left = 0.0D + width / 2.0D - width * f0 / 200000.0D;
        x3 = width / 8.0D - 0.0D + left;
        x4 = width + 0.0D - x3;
        right = width + 0.0D - left;
        xRight = width + 0.0D - width / 8.0D;
        // gapY is assigned inside this expression and reused later. f2 = 4 * depth / width, which
        // is 0.25 for width 800 and height 400.
        double f2 = 4.0D * (gapY = height * f1 / 100000.0D) / width;
        // y6 briefly holds x3 * x3 / width (112.5 when x3 is 300) for f3, and is overwritten
        // below. Moving that reassignment above this point would change y3.
        y6 = x3 * x3 / width;
        double f3 = f2 * (x3 + 0.0D - y6) / 1.0D;
        // y3 is the curve point above x3: 400 - 46.875 = 353.125.
        y3 = height + 0.0D - f3;
        x2 = x3 * 1.0D / 2.0D;
        double f4 = f2 * x2 / 1.0D;
        y2 = height + 0.0D - f4;
        x5 = width + 0.0D - x2;
        // From here on, y6 is the height of the band's corners measured from the top, 100 in the
        // example.
        y6 = height * adj1Clamped / 100000.0D;
        double f5 = 0.0D + y6 - gapY;
        double f6 = left * left / width;
        double f7 = f2 * (left + 0.0D - f6) / 1.0D;
        double f8 = f5 + f7;
        y4 = height + 0.0D - f8;
        // f9 works out to 2 * (gapY + f5) - f8, which is 112.5 in the example, so y5 is 287.5, the
        // control value of the middle curve.
        double f9 = gapY + f5 - f8 + gapY - 0.0D + f5 - 0.0D;
        y5 = height + 0.0D - f9;
        // gapX is 300 in the example, and each upper-edge guide (y7, y8, yRight, y9) subtracts it
        // on top of its lower-edge value.
        gapX = height + 0.0D - y6;
        double f10 = gapX + gapY * 14.0D / 16.0D;
        // The notch point sits halfway into gapX plus 7/8 of the depth: 400 - (300 + 43.75) / 2 =
        // 228.125.
        yAlt = height + 0.0D - f10 / 2.0D;
        double f11 = f7 + gapX;
        y8 = height + 0.0D - f11;
        double f12 = f8 + gapX;
        yRight = height + 0.0D - f12;
        x7 = left * 1.0D / 2.0D;
        double f13 = x7 * f2 / 1.0D;
        double f14 = f13 + gapX;
        y7 = height + 0.0D - f14;
        x6 = width + 0.0D - x7;
        double f15 = f9 + gapX;
        y9 = height + 0.0D - f15;
        // f16 = f5 + f3 = 96.875 gives y11 = 303.125. y10 reflects f16 about y6: 400 - (200 -
        // 96.875) = 296.875.
        double f16 = f5 + f3;
        y11 = height + 0.0D - f16;
        double f17 = y6 + y6 - f16;
        y10 = height + 0.0D - f17;
    }
}

/*
 * Models a curved band whose top and bottom edges sag along a parabola, with a raised middle
 * section, folds and notched ends. Three adjust values set its shape in units where 100000 is the
 * full height, or the full width for adj2. onSizeChanged clamps those values and derives every
 * guide, and createShape and buildCommands read the guides, so it must run after any resize and
 * before either. buildCommands returns an unstroked fill, a fold section shaded with DarkenLess,
 * and the stroked outline plus four fold lines.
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

public class ThreeAdjustShape extends PathBase {
    //adjust
    private double adj1;
    private double adj2;
    private double adj3;

    //guide
    private double adj1Clamped;
    private double maxAdj;
    private double left;
    private double dxMid;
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
    private double y10;
    private double y11;
    private double bottom;
    private double y5;
    private double gapTop;

    public ThreeAdjustShape(double adj1, double adj2, double adj3) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
    }

    /**
     * Only the keys adj1, adj2 and adj3 are read. A missing key keeps its default, and a value
     * that is not a Double fails the cast.
     */
    public ThreeAdjustShape(Map adjust) {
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

    public ThreeAdjustShape() {
        adj1 = 25000.0D;
        adj2 = 50000.0D;
        adj3 = 12500.0D;
    }

    @Override
    public final Rect2 createShape() {
        // With width 800, height 400 and the default adjust values, this gives 200, 100, 600, 387;
        // the bottom is truncated from 387.5.
        return new Rect2((int) left, (int) dxMid, (int) right, (int) bottom);
    }

    @Override
    public final List buildCommands() {
        List paths = new ArrayList();

        //fill
        Path2 path1 = new Path2();
        path1.setExtrusionOk(false);
        path1.setStroke(false);
        path1.addCommand(new MoveTo(0.0D, 0.0D));
        path1.addCommand(new CubicBezierTo(x2, y2, x3, y3));
        path1.addCommand(new LineTo(left, y4));
        path1.addCommand(new CubicBezierTo(width / 2.0D, y5, right, y4));
        path1.addCommand(new LineTo(x4, y3));
        path1.addCommand(new CubicBezierTo(x5, y2, width, 0.0D));
        path1.addCommand(new LineTo(xRight, yAlt));
        path1.addCommand(new LineTo(width, y6));
        path1.addCommand(new CubicBezierTo(x6, y7, right, y8));
        path1.addCommand(new LineTo(right, bottom));
        path1.addCommand(new CubicBezierTo(width / 2.0D, y9, left, bottom));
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
        // This layer covers the section between the fold lines at x3 and x4, below the middle
        // curve and bounded by the lower curve through y10 and y11.
        path2.addCommand(new MoveTo(x3, y10));
        path2.addCommand(new LineTo(x3, y3));
        path2.addCommand(new LineTo(left, y4));
        path2.addCommand(new CubicBezierTo(width / 2.0D, y5, right, y4));
        path2.addCommand(new LineTo(x4, y3));
        path2.addCommand(new LineTo(x4, y10));
        path2.addCommand(new CubicBezierTo(width / 2.0D, y11, x3, y10));
        path2.addCommand(new ClosePath());
        paths.add(path2);

        //stroke
        Path2 path3 = new Path2();
        path3.setExtrusionOk(false);
        path3.setFill(FillMode.None);
        path3.addCommand(new MoveTo(0.0D, 0.0D));
        path3.addCommand(new CubicBezierTo(x2, y2, x3, y3));
        path3.addCommand(new LineTo(left, y4));
        path3.addCommand(new CubicBezierTo(width / 2.0D, y5, right, y4));
        path3.addCommand(new LineTo(x4, y3));
        path3.addCommand(new CubicBezierTo(x5, y2, width, 0.0D));
        path3.addCommand(new LineTo(xRight, yAlt));
        path3.addCommand(new LineTo(width, y6));
        path3.addCommand(new CubicBezierTo(x6, y7, right, y8));
        path3.addCommand(new LineTo(right, bottom));
        path3.addCommand(new CubicBezierTo(width / 2.0D, y9, left, bottom));
        path3.addCommand(new LineTo(left, y8));
        path3.addCommand(new CubicBezierTo(x7, y7, 0.0D, y6));
        path3.addCommand(new LineTo(width / 8.0D, yAlt));
        path3.addCommand(new ClosePath());
        // After the outline closes, each MoveTo starts an unconnected fold line at left, right, x3
        // or x4.
        path3.addCommand(new MoveTo(left, y8));
        path3.addCommand(new LineTo(left, y4));
        path3.addCommand(new MoveTo(right, y4));
        path3.addCommand(new LineTo(right, y8));
        path3.addCommand(new MoveTo(x3, y3));
        path3.addCommand(new LineTo(x3, y10));
        path3.addCommand(new MoveTo(x4, y10));
        path3.addCommand(new LineTo(x4, y3));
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
        // left is half the width minus half the middle section, so width 800 with f0 50000 gives
        // 200, and right mirrors it at 600.
        left = 0.0D + width / 2.0D - width * f0 / 200000.0D;
        x3 = width / 8.0D - 0.0D + left;
        x4 = width + 0.0D - x3;
        right = width + 0.0D - left;
        xRight = width + 0.0D - width / 8.0D;
        // f2 scales the parabola y = f2 * (x - x * x / width), which is 0 at both sides and
        // deepest at the midpoint, with depth height * f1 / 100000. Width 800 and height 400 give
        // f2 0.25 and depth 50.
        double f2 = 4.0D * (height * f1 / 100000.0D) / width;
        // dxMid first holds x3 * x3 / width (112.5 when x3 is 300). y3 needs that value before
        // dxMid is overwritten below, and y3 comes out as 46.875.
        dxMid = x3 * x3 / width;
        y3 = (x3 + 0.0D - dxMid) * f2 / 1.0D;
        // x2 is half of x3, and y2 = f2 * x2 lies on the parabola's tangent at the left corner,
        // which makes it the control point of the curve to (x3, y3): 150 and 37.5 in the example.
        x2 = x3 * 1.0D / 2.0D;
        y2 = x2 * f2 / 1.0D;
        x5 = width + 0.0D - x2;
        // reused as the top of the text rectangle
        dxMid = height * adj1Clamped / 100000.0D;
        // f3 is height * adj1 / 100000 less the curve depth, and it lowers the middle section's
        // curve: 100 - 50 = 50.
        double f3 = 0.0D + height * adj1Clamped / 100000.0D - height * f1 / 100000.0D;
        double f4 = left + 0.0D - left * left / width;
        double f5 = f4 * f2 / 1.0D + f3;
        y4 = f5 - 0.0D;
        // y5 works out to 2 * (depth + f3) - y4, which is 200 - 87.5 = 112.5 and is the control
        // value of the middle curve.
        y5 = height * f1 / 100000.0D + f3 - f5 + height * f1 / 100000.0D - 0.0D + f3 - 0.0D;
        // f6 offsets the lower edge: y6, y7, y8, bottom and y9 are each the matching upper-edge
        // value plus f6, which is 300 in the example.
        double f6 = 0.0D + height - height * adj1Clamped / 100000.0D;
        // The notch point at xRight and width / 8 sits halfway into f6 plus 7/8 of the depth: (300
        // + 43.75) / 2 = 171.875.
        yAlt = (f6 + height * f1 / 100000.0D * 14.0D / 16.0D) / 2.0D;
        y6 = f6;
        y8 = f4 * f2 / 1.0D + f6 - 0.0D;
        bottom = f5 + f6 - 0.0D;
        x7 = left * 1.0D / 2.0D;
        y7 = x7 * f2 / 1.0D + f6 - 0.0D;
        x6 = width + 0.0D - x7;
        y9 = y5 + f6 - 0.0D;
        // y10 is y3 moved down by f3 (96.875), and y11 reflects it about dxMid (103.125); together
        // they place the lower fold curve.
        y10 = y3 + f3 - 0.0D;
        y11 = dxMid + dxMid - y10;
        gapTop = height + 0.0D - height * f1 / 100000.0D;
    }
}

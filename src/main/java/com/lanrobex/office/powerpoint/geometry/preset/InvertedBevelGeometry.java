/*
 * Builds the same ribbon band as BevelGeometry flipped top to bottom. It uses the same clamping
 * and the same x guides, but each y guide is height minus the matching depth. As a result the
 * tails meet the bottom corners and the central curve rises toward the top. computeGuides fills
 * the guide fields and must run before getBounds or getPaths, which only read them. getPaths
 * returns an unstroked fill, an unstroked DarkenLess fold region, and an unfilled stroke of the
 * outline plus four inner edges.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.CubicToSegment;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.PathFill;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InvertedBevelGeometry extends ShapeGeometry {

    /**
     * These are stored unclamped. computeGuides clamps local copies, so the fields keep whatever
     * the caller supplied.
     */
    private double adj1 = 25000.0, adj2 = 50000.0, adj3 = 12500.0;

    private double clampedAdj1, minAdj3;

    private double innerLeftX, innerRightX;

    private double foldLeftX, foldRightX;

    private double tailRightX;

    private double foldLeftCtrlX, foldRightCtrlX;

    private double outerLeftCtrlX, outerRightCtrlX;

    private double curveDepth;

    private double bandHeight, restHeight;

    private double tailCtrlY, tailNotchY;

    private double foldEndY, foldStartY, foldCtrlY;

    private double centerEdgeY, centerCtrlY, centerInnerY;

    private double farBandY, farCtrlY, outerCtrlY;

    public InvertedBevelGeometry() {
    }

    public InvertedBevelGeometry(double adj1, double adj2, double adj3) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
    }

    /**
     * A missing key or a null value keeps the default. A non-Double value throws
     * ClassCastException, and a null map throws NullPointerException.
     */
    public InvertedBevelGeometry(Map m) {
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
    }

    @Override
    public final void computeGuides() {
        // Clamp adj1 to [0, 100000]
        if (adj1 < 0.0) {
            clampedAdj1 = 0.0;
        } else if (adj1 > 100000.0) {
            clampedAdj1 = 100000.0;
        } else {
            clampedAdj1 = adj1;
        }
        // Clamp adj2 to [25000, 75000]
        double clampedAdj2;
        if (adj2 < 25000.0) {
            clampedAdj2 = 25000.0;
        } else if (adj2 > 75000.0) {
            clampedAdj2 = 75000.0;
        } else {
            clampedAdj2 = adj2;
        }
        // Clamp adj3 to [minAdj3, clampedAdj1]
        double halfRest = (100000.0 - clampedAdj1) * 1.0 / 2.0;
        // At the edge of the range, adj1 = 100000 makes halfRest 0 and minAdj3 100000, so adj3 is
        // forced to 100000 whatever was supplied.
        minAdj3 = Math.max(0.0, clampedAdj1 + 0.0 - halfRest);
        double adj3Clamped;
        if (adj3 < minAdj3) {
            adj3Clamped = minAdj3;
        } else if (adj3 > clampedAdj1) {
            adj3Clamped = clampedAdj1;
        } else {
            adj3Clamped = adj3;
        }

        // Points on x-axis
        double halfBandWidth = clampedAdj2 * width / 200000.0;
        innerLeftX = width / 2.0 + 0.0 - halfBandWidth;
        foldLeftX = innerLeftX + width / 8.0 - 0.0;
        foldRightX = width + 0.0 - foldLeftX;
        innerRightX = width + 0.0 - innerLeftX;
        tailRightX = width + 0.0 - width / 8.0;

        // Curvature of the ribbon, measured from the bottom edge
        curveDepth = height * adj3Clamped / 100000.0;
        double curveFactor = 4.0 * curveDepth / width;
        // bandHeight holds an intermediate value until it is reassigned below
        bandHeight = foldLeftX * foldLeftX / width;
        double foldDepth = (foldLeftX + 0.0 - bandHeight) * curveFactor / 1.0;
        foldEndY = height + 0.0 - foldDepth;
        foldLeftCtrlX = foldLeftX * 1.0 / 2.0;
        double tailCtrlDepth = foldLeftCtrlX * curveFactor / 1.0;
        tailCtrlY = height + 0.0 - tailCtrlDepth;
        foldRightCtrlX = width + 0.0 - foldLeftCtrlX;

        // bandHeight is 100 in the example. The outline also uses it as the y where the tails meet
        // the sides, because height − restHeight equals bandHeight.
        bandHeight = height * clampedAdj1 / 100000.0;
        double bandOffset = bandHeight + 0.0 - curveDepth;
        double innerSquare = innerLeftX * innerLeftX / width;
        double innerCurveDepth = (innerLeftX + 0.0 - innerSquare) * curveFactor / 1.0;
        double centerEdgeDepth = innerCurveDepth + bandOffset - 0.0;
        centerEdgeY = height + 0.0 - centerEdgeDepth;
        // This depth is mirrored about curveDepth + bandOffset: 2·100 − 87.5 = 112.5. That gives
        // centerCtrlY 287.5, against centerEdgeY 312.5.
        double centerCtrlDepth = curveDepth + bandOffset - centerEdgeDepth + curveDepth - 0.0 + bandOffset - 0.0;
        centerCtrlY = height + 0.0 - centerCtrlDepth;
        restHeight = height + 0.0 - bandHeight;
        double tailNotchDepth = (curveDepth * 14.0 / 16.0 + restHeight) / 2.0;
        // 400 − 171.875 = 228.125, so the notches sit above the bottom corners.
        tailNotchY = height + 0.0 - tailNotchDepth;
        centerInnerY = height + 0.0 - (innerCurveDepth + restHeight - 0.0);
        // In the example, centerInnerY is 62.5 and farBandY 12.5. farCtrlY comes to 400 − 412.5 =
        // −12.5, a control point above the box top.
        farBandY = height + 0.0 - (restHeight + centerEdgeDepth - 0.0);
        outerLeftCtrlX = innerLeftX * 1.0 / 2.0;
        double outerCtrlDepth = curveFactor * outerLeftCtrlX / 1.0;
        outerCtrlY = height + 0.0 - (outerCtrlDepth + restHeight - 0.0);
        outerRightCtrlX = width + 0.0 - outerLeftCtrlX;
        farCtrlY = height + 0.0 - (restHeight + centerCtrlDepth - 0.0);
        double foldStartDepth = foldDepth + bandOffset - 0.0;
        foldStartY = height + 0.0 - foldStartDepth;
        // In the example, foldStartY is 303.125 and foldCtrlY is 400 − 103.125 = 296.875.
        foldCtrlY = height + 0.0 - (bandHeight + bandHeight - foldStartDepth);
    }

    @Override
    public final Rect2 getBounds() {
        // Here farBandY is the band's upper y and restHeight its lower one. The example truncates
        // to (200, 12, 600, 300).
        return new Rect2((int) innerLeftX, (int) farBandY, (int) innerRightX, (int) restHeight);
    }

    @Override
    public final List getPaths() {
        List paths = new ArrayList();

        PathBuilder path;

        // Fill path
        path = new PathBuilder();
        path.setExtrusionOk(false);
        path.setStroked(false);
        // The outline starts at the bottom-left tail corner. It follows the rising curve to the
        // fold, crosses the band's lower edge, and returns down the right tail. It then goes along
        // the notch and the upper band edge back to the left notch.
        path.addSegment(new MoveTo(0.0, height));
        path.addSegment(new CubicToSegment(foldLeftCtrlX, tailCtrlY, foldLeftX, foldEndY));
        path.addSegment(new LineTo(innerLeftX, centerEdgeY));
        path.addSegment(new CubicToSegment(width / 2.0, centerCtrlY, innerRightX, centerEdgeY));
        path.addSegment(new LineTo(foldRightX, foldEndY));
        path.addSegment(new CubicToSegment(foldRightCtrlX, tailCtrlY, width, height));
        path.addSegment(new LineTo(tailRightX, tailNotchY));
        path.addSegment(new LineTo(width, bandHeight));
        path.addSegment(new CubicToSegment(outerRightCtrlX, outerCtrlY, innerRightX, centerInnerY));
        path.addSegment(new LineTo(innerRightX, farBandY));
        path.addSegment(new CubicToSegment(width / 2.0, farCtrlY, innerLeftX, farBandY));
        path.addSegment(new LineTo(innerLeftX, centerInnerY));
        path.addSegment(new CubicToSegment(outerLeftCtrlX, outerCtrlY, 0.0, bandHeight));
        path.addSegment(new LineTo(width / 8.0, tailNotchY));
        path.addSegment(new ClosePath());
        paths.add(path);

        // Fold path (Darken less)
        path = new PathBuilder();
        path.setExtrusionOk(false);
        path.setFill(PathFill.DarkenLess);
        path.setStroked(false);
        path.addSegment(new MoveTo(foldLeftX, foldStartY));
        path.addSegment(new LineTo(foldLeftX, foldEndY));
        path.addSegment(new LineTo(innerLeftX, centerEdgeY));
        path.addSegment(new CubicToSegment(width / 2.0, centerCtrlY, innerRightX, centerEdgeY));
        path.addSegment(new LineTo(foldRightX, foldEndY));
        path.addSegment(new LineTo(foldRightX, foldStartY));
        path.addSegment(new CubicToSegment(width / 2.0, foldCtrlY, foldLeftX, foldStartY));
        path.addSegment(new ClosePath());
        paths.add(path);

        // Stroke
        path = new PathBuilder();
        path.setExtrusionOk(false);
        path.setFill(PathFill.None);
        // This walks the fill outline's points in reverse order, going up the left tail first.
        // Each curve keeps the same control point, so the stroked edge coincides with the filled
        // one.
        path.addSegment(new MoveTo(0.0, height));
        path.addSegment(new LineTo(width / 8.0, tailNotchY));
        path.addSegment(new LineTo(0.0, bandHeight));
        path.addSegment(new CubicToSegment(outerLeftCtrlX, outerCtrlY, innerLeftX, centerInnerY));
        path.addSegment(new LineTo(innerLeftX, farBandY));
        path.addSegment(new CubicToSegment(width / 2.0, farCtrlY, innerRightX, farBandY));
        path.addSegment(new LineTo(innerRightX, centerInnerY));
        path.addSegment(new CubicToSegment(outerRightCtrlX, outerCtrlY, width, bandHeight));
        path.addSegment(new LineTo(tailRightX, tailNotchY));
        path.addSegment(new LineTo(width, height));
        path.addSegment(new CubicToSegment(foldRightCtrlX, tailCtrlY, foldRightX, foldEndY));
        path.addSegment(new LineTo(innerRightX, centerEdgeY));
        path.addSegment(new CubicToSegment(width / 2.0, centerCtrlY, innerLeftX, centerEdgeY));
        path.addSegment(new LineTo(foldLeftX, foldEndY));
        path.addSegment(new CubicToSegment(foldLeftCtrlX, tailCtrlY, 0.0, height));
        path.addSegment(new ClosePath());

        // Inner edges of the band and the folds
        path.addSegment(new MoveTo(innerLeftX, centerEdgeY));
        path.addSegment(new LineTo(innerLeftX, centerInnerY));
        path.addSegment(new MoveTo(innerRightX, centerInnerY));
        path.addSegment(new LineTo(innerRightX, centerEdgeY));
        path.addSegment(new MoveTo(foldLeftX, foldStartY));
        path.addSegment(new LineTo(foldLeftX, foldEndY));
        path.addSegment(new MoveTo(foldRightX, foldEndY));
        path.addSegment(new LineTo(foldRightX, foldStartY));

        paths.add(path);

        return paths;
    }

}

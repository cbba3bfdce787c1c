/*
 * Builds a ribbon-like band from three adjust values given in 100000ths of a dimension.
 * computeGuides clamps those values and stores every guide coordinate in fields. getBounds and
 * getPaths only read those fields, so computeGuides has to run first; until it does, each guide is
 * 0.0. getPaths returns three paths in order: an unstroked fill of the whole outline, an unstroked
 * DarkenLess fill between the two fold x values, and an unfilled stroke that retraces the outline
 * and adds four inner edge lines.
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

public class BevelGeometry extends ShapeGeometry {

    /**
     * These are stored unclamped. computeGuides works on clamped copies, so the fields keep
     * whatever the caller supplied.
     */
    private double adj1 = 25000.0, adj2 = 50000.0, adj3 = 12500.0;

    private double clampedAdj1, minAdj3;

    private double innerLeftX, innerRightX;

    private double foldLeftX, foldRightX;

    private double tailRightX;

    private double foldLeftCtrlX, foldRightCtrlX;

    private double outerLeftCtrlX, outerRightCtrlX;

    private double bandHeight, restHeight;

    private double tailCtrlY, tailNotchY, tailBottomY;

    private double foldEndY, foldStartY, foldCtrlY;

    private double centerEdgeY, centerCtrlY, centerInnerY;

    private double farBandY, farCtrlY, outerCtrlY;

    public BevelGeometry() {
    }

    public BevelGeometry(double adj1, double adj2, double adj3) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
    }

    /**
     * A missing key or a null value keeps the default. A value that is not a Double throws
     * ClassCastException, and a null map throws NullPointerException.
     */
    public BevelGeometry(Map m) {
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
        // minAdj3 works out to max(0, 1.5·clampedAdj1 − 50000). That never exceeds clampedAdj1
        // while clampedAdj1 is at most 100000, so the range below is never empty. For adj1 = 80000
        // the range is [70000, 80000].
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

        // Curvature of the ribbon
        double curveDepth = height * adj3Clamped / 100000.0;
        // The top edge follows y = curveFactor·(x − x²/width), which is zero at both sides and
        // curveDepth at mid-width. foldEndY and innerCurveY evaluate this at foldLeftX and
        // innerLeftX, giving 46.875 and 37.5 when curveDepth is 50 and curveFactor is 0.25. A
        // width of 0 makes these double divisions yield Infinity or NaN instead of throwing.
        double curveFactor = 4.0 * curveDepth / width;
        // bandHeight holds an intermediate value until it is reassigned below
        bandHeight = foldLeftX * foldLeftX / width;
        foldEndY = (foldLeftX + 0.0 - bandHeight) * curveFactor / 1.0;
        foldLeftCtrlX = foldLeftX * 1.0 / 2.0;
        // This is the height, at half of foldLeftX, of the curve's tangent through the origin,
        // whose slope is curveFactor: 150 · 0.25 = 37.5.
        tailCtrlY = foldLeftCtrlX * curveFactor / 1.0;
        foldRightCtrlX = width + 0.0 - foldLeftCtrlX;

        // Here bandHeight takes its real value, 100 in the example. bandOffset (50) shifts the
        // curve down, so the band's top edge points sit at the curve value plus 50; for example,
        // centerEdgeY = 37.5 + 50 = 87.5.
        bandHeight = height * clampedAdj1 / 100000.0;
        double bandOffset = bandHeight + 0.0 - curveDepth;
        double innerSquare = innerLeftX * innerLeftX / width;
        double innerCurveY = (innerLeftX + 0.0 - innerSquare) * curveFactor / 1.0;
        centerEdgeY = innerCurveY + bandOffset - 0.0;
        // This mirrors centerEdgeY about curveDepth + bandOffset, which equals bandHeight: 2·100 −
        // 87.5 = 112.5.
        centerCtrlY = curveDepth + bandOffset - centerEdgeY + curveDepth - 0.0 + bandOffset - 0.0;
        restHeight = height + 0.0 - bandHeight;
        // The tail notch sits halfway between 14/16 of curveDepth and restHeight: (43.75 + 300) /
        // 2 = 171.875.
        tailNotchY = (14.0 * curveDepth / 16.0 + restHeight) / 2.0;
        centerInnerY = innerCurveY + restHeight - 0.0;
        // The lower band edge repeats the upper one shifted down by restHeight. In the example,
        // centerInnerY is 337.5, farBandY 387.5, outerCtrlY 325 and farCtrlY 412.5.
        farBandY = centerEdgeY + restHeight - 0.0;
        outerLeftCtrlX = innerLeftX * 1.0 / 2.0;
        outerCtrlY = curveFactor * outerLeftCtrlX / 1.0 + restHeight - 0.0;
        outerRightCtrlX = width + 0.0 - outerLeftCtrlX;
        farCtrlY = centerCtrlY + restHeight - 0.0;
        foldStartY = foldEndY + bandOffset - 0.0;
        // This mirrors foldStartY (96.875) about bandHeight: 200 − 96.875 = 103.125.
        foldCtrlY = bandHeight + bandHeight - foldStartY;
        tailBottomY = height + 0.0 - curveDepth;
    }

    @Override
    public final Rect2 getBounds() {
        // The int casts truncate, so the example gives (200, 100, 600, 387).
        return new Rect2((int) innerLeftX, (int) bandHeight, (int) innerRightX, (int) farBandY);
    }

    @Override
    public final List getPaths() {
        List paths = new ArrayList();

        PathBuilder path;

        // Fill path
        path = new PathBuilder();
        path.setExtrusionOk(false);
        path.setStroked(false);
        path.addSegment(new MoveTo(0.0, 0.0));
        path.addSegment(new CubicToSegment(foldLeftCtrlX, tailCtrlY, foldLeftX, foldEndY));
        path.addSegment(new LineTo(innerLeftX, centerEdgeY));
        path.addSegment(new CubicToSegment(width / 2.0, centerCtrlY, innerRightX, centerEdgeY));
        path.addSegment(new LineTo(foldRightX, foldEndY));
        path.addSegment(new CubicToSegment(foldRightCtrlX, tailCtrlY, width, 0.0));
        // Each tail ends in a V cut. The outline runs from a top corner inward to the notch,
        // width/8 in from that side, then back out to the side at restHeight.
        path.addSegment(new LineTo(tailRightX, tailNotchY));
        path.addSegment(new LineTo(width, restHeight));
        path.addSegment(new CubicToSegment(outerRightCtrlX, outerCtrlY, innerRightX, centerInnerY));
        path.addSegment(new LineTo(innerRightX, farBandY));
        path.addSegment(new CubicToSegment(width / 2.0, farCtrlY, innerLeftX, farBandY));
        path.addSegment(new LineTo(innerLeftX, centerInnerY));
        path.addSegment(new CubicToSegment(outerLeftCtrlX, outerCtrlY, 0.0, restHeight));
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
        path.addSegment(new MoveTo(0.0, 0.0));
        path.addSegment(new CubicToSegment(foldLeftCtrlX, tailCtrlY, foldLeftX, foldEndY));
        path.addSegment(new LineTo(innerLeftX, centerEdgeY));
        path.addSegment(new CubicToSegment(width / 2.0, centerCtrlY, innerRightX, centerEdgeY));
        path.addSegment(new LineTo(foldRightX, foldEndY));
        path.addSegment(new CubicToSegment(foldRightCtrlX, tailCtrlY, width, 0.0));
        path.addSegment(new LineTo(tailRightX, tailNotchY));
        path.addSegment(new LineTo(width, restHeight));
        path.addSegment(new CubicToSegment(outerRightCtrlX, outerCtrlY, innerRightX, centerInnerY));
        path.addSegment(new LineTo(innerRightX, farBandY));
        path.addSegment(new CubicToSegment(width / 2.0, farCtrlY, innerLeftX, farBandY));
        path.addSegment(new LineTo(innerLeftX, centerInnerY));
        path.addSegment(new CubicToSegment(outerLeftCtrlX, outerCtrlY, 0.0, restHeight));
        path.addSegment(new LineTo(width / 8.0, tailNotchY));
        path.addSegment(new ClosePath());

        // Inner edges of the band and the folds
        path.addSegment(new MoveTo(innerLeftX, centerInnerY));
        path.addSegment(new LineTo(innerLeftX, centerEdgeY));
        path.addSegment(new MoveTo(innerRightX, centerEdgeY));
        path.addSegment(new LineTo(innerRightX, centerInnerY));
        path.addSegment(new MoveTo(foldLeftX, foldEndY));
        path.addSegment(new LineTo(foldLeftX, foldStartY));
        path.addSegment(new MoveTo(foldRightX, foldStartY));
        path.addSegment(new LineTo(foldRightX, foldEndY));

        paths.add(path);

        return paths;
    }

}

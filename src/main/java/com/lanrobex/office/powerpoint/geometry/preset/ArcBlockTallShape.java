/*
 * Builds a three-part outline whose point sits on the top edge at endX, with the curved body drawn
 * as arcs of an ellipse whose radii are radiusX and the full height. Three adjust values are read
 * from constructor arguments or an "adj1"/"adj2"/"adj3" map. onSizeChanged clamps them against the
 * current width and height and writes the guide fields, which buildCommands reads without
 * recomputing. Calling buildCommands before onSizeChanged uses zeroed guides. Angles are in
 * 60000ths of a degree, so 5.4E06 is 90 degrees and 1.08E07 is 180.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArcBlockTallShape extends PathBase {

    /**
     * Default adjust values, in 100000ths of the shorter side; they are clamped only in
     * onSizeChanged.
     */
    private double adjust1 = 25000;
    private double adjust2 = 50000;
    private double adjust3 = 25000;
    private double outerArrowX;
    private double arrowBaseY;
    private double clampedAdjust2;
    private double arrowLeftX;
    private double maxAdjust2;
    private double maxAdjust3;
    private double endX;
    private double halfThickness;
    private double shaftMidX;
    private double arrowRightX;
    private double radiusX;
    private double arrowStartAngle;
    private double arrowSweepAngle;
    private double shadeStartAngle;
    private double shadeSwingAngle;
    /**
     * Kept as a field because buildCommands starts the shaded region's top edge at x = thickness.
     */
    private double thickness;
    private double shaftY;
    private double arrowAngle;

    /**
     * Stores the values as given; limits are applied when onSizeChanged runs.
     */
    public ArcBlockTallShape(double adjust1, double adjust2, double adjust3) {
        this.adjust1 = adjust1;
        this.adjust2 = adjust2;
        this.adjust3 = adjust3;
    }

    public ArcBlockTallShape() {
    }

    /**
     * An absent or null key keeps its default, a non-Double value throws ClassCastException, and a
     * null map throws NullPointerException.
     */
    public ArcBlockTallShape(Map presetShapeAdjustmentValueMap) {
        Double adj1Value = (Double) presetShapeAdjustmentValueMap.get("adj1");
        if (adj1Value != null) {
            adjust1 = adj1Value;
        }
        Double adj2Value = (Double) presetShapeAdjustmentValueMap.get("adj2");
        if (adj2Value != null) {
            adjust2 = adj2Value;
        }
        Double adj3Value = (Double) presetShapeAdjustmentValueMap.get("adj3");
        if (adj3Value != null) {
            adjust3 = adj3Value;
        }
    }

    /**
     * The (int) casts truncate, so 99.9 by 50.5 becomes 99 by 50.
     */
    @Override
    public final Rect2 createShape() {
        return new Rect2(0, 0, (int) width, (int) height);
    }

    /**
     * Returns three paths in order: the filled body with no stroke, a DarkenLess-shaded region
     * with no stroke, and an unfilled stroked outline of both.
     */
    @Override
    public final List buildCommands() {
        List pathCommandList = new ArrayList();
        Path2 path2 = new Path2();
        path2.setExtrusionOk(false);
        path2.setStroke(false);
        path2.addCommand(new MoveTo(endX, 0.0));
        path2.addCommand(new LineTo(arrowRightX, arrowBaseY));
        path2.addCommand(new LineTo(outerArrowX, arrowBaseY));
        // The body's two arcs share one ellipse; arrowStartAngle and shadeStartAngle are both
        // measured back from 90 degrees.
        path2.addCommand(new ArcTo(radiusX, height, arrowStartAngle, arrowSweepAngle));
        path2.addCommand(new ArcTo(radiusX, height, shadeStartAngle, shadeSwingAngle));
        path2.addCommand(new LineTo(arrowLeftX, arrowBaseY));
        path2.addCommand(new ClosePath());
        pathCommandList.add(path2);

        Path2 path4 = new Path2();
        path4.setExtrusionOk(false);
        path4.setFill(FillMode.DarkenLess);
        path4.setStroke(false);
        path4.addCommand(new MoveTo(radiusX, height));
        // The shaded region is bounded by two 90-degree arcs, one starting at 90 degrees and one
        // at 180 degrees sweeping backward.
        path4.addCommand(new ArcTo(radiusX, height, 5.4E06, 5.4E06));
        path4.addCommand(new LineTo(thickness, 0.0));
        path4.addCommand(new ArcTo(radiusX, height, 1.08E07, -5.4E06));
        path4.addCommand(new ClosePath());
        pathCommandList.add(path4);

        Path2 path5 = new Path2();
        path5.setExtrusionOk(false);
        path5.setFill(FillMode.None);
        path5.addCommand(new MoveTo(shaftMidX, shaftY));
        path5.addCommand(new ArcTo(radiusX, height, shadeStartAngle, shadeSwingAngle));
        path5.addCommand(new LineTo(arrowLeftX, arrowBaseY));
        path5.addCommand(new LineTo(endX, 0.0));
        path5.addCommand(new LineTo(arrowRightX, arrowBaseY));
        path5.addCommand(new LineTo(outerArrowX, arrowBaseY));
        // Here the sweep is arrowAngle alone, while the filled body above sweeps arrowAngle plus
        // shadeAngle.
        path5.addCommand(new ArcTo(radiusX, height, arrowStartAngle, arrowAngle));
        path5.addCommand(new LineTo(radiusX, height));
        path5.addCommand(new ArcTo(radiusX, height, 5.4E06, 5.4E06));
        path5.addCommand(new LineTo(thickness, 0.0));
        path5.addCommand(new ArcTo(radiusX, height, 1.08E07, -5.4E06));
        pathCommandList.add(path5);

        return pathCommandList;
    }

    // Recomputes the path guides from the current size and adjust values.
    @Override
    public final void onSizeChanged() {
        // arrowWidth is limited to half the width by this bound; a zero width or height divides by
        // zero.
        maxAdjust2 = 50000.0 * width / Math.min(width, height);
        clampedAdjust2 = adjust2 < 0.0 ? 0.0 : adjust2 > maxAdjust2 ? maxAdjust2 : adjust2;
        // adjust1 is capped at 100000 rather than at the clamped adjust2, so arrowOverhang turns
        // negative when thickness exceeds arrowWidth.
        double clampedAdjust1 = adjust1 < 0.0 ? 0.0 : adjust1 > 100000.0 ? 100000.0 : adjust1;
        thickness = Math.min(width, height) * clampedAdjust1 / 100000.0;
        double arrowWidth = Math.min(width, height) * clampedAdjust2 / 100000.0;
        // Example with the defaults at width 200 and height 100: thickness 25, arrowWidth 50,
        // quarterSum 18.75, radiusX 81.25.
        double quarterSum = (thickness + arrowWidth) / 4.0;
        radiusX = width / 2.0 + 0.0 - quarterSum;
        double diameterX = radiusX * 2.0 / 1.0;
        // In the example shaftHeight is about 98.81, so maxAdjust3 is about 98810.
        double shaftHeight = Math.sqrt(diameterX * diameterX / 1.0 + 0.0 - thickness * thickness / 1.0) * height / diameterX;
        maxAdjust3 = 100000.0 * shaftHeight / Math.min(width, height);
        // Capping adjust3 at maxAdjust3 keeps arrowHeight at or below shaftHeight.
        double clampedAdjust3 = adjust3 < 0.0 ? 0.0 : adjust3 > maxAdjust3 ? maxAdjust3 : adjust3;
        double arrowHeight = Math.min(width, height) * clampedAdjust3 / 100000.0;
        double outerRadiusX = radiusX + thickness - 0.0;
        // Example: arrowDx ≈ 78.67, so innerArrowX ≈ 159.92 and outerArrowX = 106.25 + 78.67 ≈
        // 184.92.
        double arrowDx = Math.sqrt(height * height / 1.0 + 0.0 - arrowHeight * arrowHeight / 1.0) * radiusX / height;
        double innerArrowX = radiusX + arrowDx - 0.0;
        outerArrowX = outerRadiusX + arrowDx - 0.0;
        double arrowOverhang = (arrowWidth + 0.0 - thickness) * 1.0 / 2.0;
        // With overhang 12.5, arrowLeftX ≈ 147.42 and arrowRightX ≈ 197.42.
        arrowLeftX = innerArrowX + 0.0 - arrowOverhang;
        arrowRightX = outerArrowX + arrowOverhang - 0.0;
        // The point is half the arrow width in from the right edge (175 in the example), and the
        // head's base lies arrowHeight below the top (25).
        endX = width + 0.0 - arrowWidth * 1.0 / 2.0;
        arrowBaseY = 0.0 + arrowHeight - 0.0;
        // The example gives about 72.37 degrees, roughly 4.342E06.
        this.arrowAngle = 60000.0 * Math.toDegrees(Math.atan2(arrowDx, arrowHeight));
        double arrowAngleCopy = this.arrowAngle;
        shaftY = 0.0 + shaftHeight - 0.0;
        shaftMidX = (radiusX + outerRadiusX) / 2.0;
        halfThickness = thickness * 1.0 / 2.0;
        // With shadeAngle about 432600 in the example, shadeSwingAngle ≈ -3.909E06,
        // arrowStartAngle ≈ 1.058E06, arrowSweepAngle ≈ 4.775E06 and shadeStartAngle ≈ 4.967E06.
        double shadeAngle = 60000.0 * Math.toDegrees(Math.atan2(halfThickness, shaftHeight));
        this.shadeSwingAngle = shadeAngle + 0.0 - this.arrowAngle;
        double shadeSwingAngleCopy = this.shadeSwingAngle;
        arrowStartAngle = 5.4E06 - this.arrowAngle;
        arrowSweepAngle = this.arrowAngle + shadeAngle - 0.0;
        shadeStartAngle = 5.4E06 - shadeAngle;
    }
}

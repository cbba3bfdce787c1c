/*
 * Builds a three-part outline whose point sits on the bottom edge at endX, with the curved body
 * drawn as arcs of an ellipse whose radii are radiusX and the full height. Three adjust values
 * come from constructor arguments or an "adj1"/"adj2"/"adj3" map. onSizeChanged clamps them
 * against the current width and height and stores the guides that buildCommands reads, so it must
 * run after every size change and before buildCommands. Angles are 60000ths of a degree: 5.4E06,
 * 1.08E07 and 1.62E07 are 90, 180 and 270 degrees.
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

public class ArcBlockShape extends PathBase {

    /**
     * Default adjust values, in 100000ths of the shorter side, clamped only inside onSizeChanged.
     */
    private double adjust1 = 25000;
    private double adjust2 = 50000;
    private double adjust3 = 25000;
    private double outerArrowX;
    private double arrowBaseY;
    private double arrowLeftX;
    private double maxAdjust2;
    private double maxAdjust3;
    private double shaftMidX;
    private double halfThickness;
    private double endX;
    private double arrowRightX;
    private double innerArrowX;
    private double radiusX;
    private double arrowEndAngle;
    private double negArrowAngle;
    private double shaftTopX;
    private double arrowAngle;
    private double shaftY;
    private double shadeStartAngle;
    private double shadeSwingAngle;
    private double shadeEndAngle;

    /**
     * Stores the values unclamped; onSizeChanged limits them later.
     */
    public ArcBlockShape(double adjust1, double adjust2, double adjust3) {
        this.adjust1 = adjust1;
        this.adjust2 = adjust2;
        this.adjust3 = adjust3;
    }

    public ArcBlockShape() {
    }

    /**
     * A missing or null key keeps its default, a non-Double value throws ClassCastException, and a
     * null map throws NullPointerException.
     */
    public ArcBlockShape(Map presetShapeAdjustmentValueMap) {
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
     * The (int) casts drop the fractional part of width and height.
     */
    @Override
    public final Rect2 createShape() {
        return new Rect2(0, 0, (int) width, (int) height);
    }

    /**
     * Returns three paths in order: the filled body with no stroke, the DarkenLess-shaded region
     * with no stroke, and an unfilled stroked outline that retraces both.
     */
    @Override
    public final List buildCommands() {
        List pathCommandList = new ArrayList();

        Path2 path2 = new Path2();
        path2.setExtrusionOk(false);
        path2.setStroke(false);
        path2.addCommand(new MoveTo(endX, height));
        path2.addCommand(new LineTo(arrowLeftX, arrowBaseY));
        path2.addCommand(new LineTo(innerArrowX, arrowBaseY));
        // arrowEndAngle is 270 degrees plus arrowAngle and the sweep is its negation, so this arc
        // runs back by exactly arrowAngle and ends at 270 degrees.
        path2.addCommand(new ArcTo(radiusX, height, arrowEndAngle, negArrowAngle));
        path2.addCommand(new LineTo(shaftTopX, 0.0));
        path2.addCommand(new ArcTo(radiusX, height, 1.62E07, arrowAngle));
        path2.addCommand(new LineTo(arrowRightX, arrowBaseY));
        path2.addCommand(new ClosePath());
        pathCommandList.add(path2);

        Path2 path4 = new Path2();
        path4.setExtrusionOk(false);
        path4.setFill(FillMode.DarkenLess);
        path4.setStroke(false);
        path4.addCommand(new MoveTo(shaftMidX, shaftY));
        path4.addCommand(new ArcTo(radiusX, height, shadeStartAngle, shadeSwingAngle));
        path4.addCommand(new LineTo(0.0, height));
        // The shaded region's closing arc starts at 180 degrees and sweeps 90 degrees plus
        // shadeAngle, while the outline below sweeps exactly 90 degrees.
        path4.addCommand(new ArcTo(radiusX, height, 1.08E07, shadeEndAngle));
        path4.addCommand(new ClosePath());
        pathCommandList.add(path4);

        Path2 path5 = new Path2();
        path5.setExtrusionOk(false);
        path5.setFill(FillMode.None);
        path5.addCommand(new MoveTo(shaftMidX, shaftY));
        path5.addCommand(new ArcTo(radiusX, height, shadeStartAngle, shadeSwingAngle));
        path5.addCommand(new LineTo(0.0, height));
        path5.addCommand(new ArcTo(radiusX, height, 1.08E07, 5.4E06));
        path5.addCommand(new LineTo(shaftTopX, 0.0));
        path5.addCommand(new ArcTo(radiusX, height, 1.62E07, arrowAngle));
        path5.addCommand(new LineTo(arrowRightX, arrowBaseY));
        path5.addCommand(new LineTo(endX, height));
        path5.addCommand(new LineTo(arrowLeftX, arrowBaseY));
        path5.addCommand(new LineTo(innerArrowX, arrowBaseY));
        path5.addCommand(new ArcTo(radiusX, height, arrowEndAngle, negArrowAngle));
        pathCommandList.add(path5);

        return pathCommandList;
    }

    // Recomputes the path guides from the current size and adjust values.
    @Override
    public final void onSizeChanged() {
        // maxAdjust2 is 50000 times width over the shorter side, so arrowWidth can reach at most
        // half the width; a zero width or height divides by zero.
        maxAdjust2 = 50000.0 * width / Math.min(width, height);
        double clampedAdjust2 = adjust2 < 0.0 ? 0.0 : adjust2 > maxAdjust2 ? maxAdjust2 : adjust2;
        // adjust1 is capped at 100000, not at the clamped adjust2, so thickness may exceed
        // arrowWidth, and arrowOverhang then becomes negative.
        double clampedAdjust1 = adjust1 < 0.0 ? 0.0 : adjust1 > 100000.0 ? 100000.0 : adjust1;
        double thickness = Math.min(width, height) * clampedAdjust1 / 100000.0;
        double arrowWidth = Math.min(width, height) * clampedAdjust2 / 100000.0;
        // Example with the defaults at width 200 and height 100: thickness 25, arrowWidth 50,
        // radiusX = 100 - 18.75 = 81.25.
        radiusX = width / 2.0 + 0.0 - (thickness + arrowWidth) / 4.0;
        double diameterX = radiusX * 2.0 / 1.0;
        // In the example shaftHeight is sqrt(162.5² - 625) * 100 / 162.5, about 98.81, so
        // maxAdjust3 is about 98810.
        double shaftHeight = Math.sqrt(diameterX * diameterX / 1.0 + 0.0 - thickness * thickness / 1.0) * height / diameterX;
        maxAdjust3 = 100000.0 * shaftHeight / Math.min(width, height);
        // Capping adjust3 at maxAdjust3 keeps arrowHeight at or below shaftHeight.
        double clampedAdjust3 = adjust3 < 0.0 ? 0.0 : adjust3 > maxAdjust3 ? maxAdjust3 : adjust3;
        double arrowHeight = Math.min(width, height) * clampedAdjust3 / 100000.0;
        shaftTopX = radiusX + thickness - 0.0;
        // Example: arrowDx = sqrt(10000 - 625) * 81.25 / 100 ≈ 78.67, so innerArrowX ≈ 159.92 and
        // outerArrowX = 106.25 + 78.67 ≈ 184.92.
        double arrowDx = Math.sqrt(height * height / 1.0 + 0.0 - arrowHeight * arrowHeight / 1.0) * radiusX / height;
        innerArrowX = radiusX + arrowDx - 0.0;
        outerArrowX = shaftTopX + arrowDx - 0.0;
        // With overhang (50 - 25) / 2 = 12.5, arrowLeftX ≈ 147.42 and arrowRightX ≈ 197.42, while
        // endX = 175 and arrowBaseY = 100 - 25 = 75.
        double arrowOverhang = (arrowWidth + 0.0 - thickness) * 1.0 / 2.0;
        arrowLeftX = innerArrowX + 0.0 - arrowOverhang;
        arrowRightX = outerArrowX + arrowOverhang - 0.0;
        endX = width + 0.0 - arrowWidth * 1.0 / 2.0;
        arrowBaseY = height + 0.0 - arrowHeight;
        // The example gives about 72.37 degrees, roughly 4.342E06, so arrowEndAngle is about
        // 2.054E07.
        arrowAngle = 60000.0 * Math.toDegrees(Math.atan2(arrowDx, arrowHeight));
        negArrowAngle = 0.0 - arrowAngle;
        shaftY = height + 0.0 - shaftHeight;
        shaftMidX = (radiusX + shaftTopX) / 2.0;
        halfThickness = thickness * 1.0 / 2.0;
        // In the example shadeAngle is about 7.21 degrees (about 432600), giving shadeStartAngle ≈
        // 1.5767E07, shadeSwingAngle ≈ -4.967E06 and shadeEndAngle ≈ 5.833E06.
        double shadeAngle = 60000.0 * Math.toDegrees(Math.atan2(halfThickness, shaftHeight));
        arrowEndAngle = 1.62E07 + arrowAngle - 0.0;
        shadeStartAngle = 1.62E07 - shadeAngle;
        shadeSwingAngle = shadeAngle + 0.0 - 5.4E06;
        shadeEndAngle = 5.4E06 + shadeAngle - 0.0;
    }
}

/*
 * Builds a three-part outline whose point sits on the left edge at endY, with the curved body
 * drawn as arcs of an ellipse whose radii are the full width and radiusY. Three adjust values come
 * from constructor arguments or an "adj1"/"adj2"/"adj3" map. onSizeChanged clamps them against the
 * current width and height and stores the results as guide fields; buildCommands only reads those
 * fields. onSizeChanged therefore has to run after the size is set and before buildCommands, or
 * every guide is still zero. Angles are in 60000ths of a degree, so 5.4E06 is 90 degrees and
 * 1.62E07 is 270.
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

public class ArcBlockFlippedShape extends PathBase {

    /**
     * Default adjust values, in 100000ths of the shorter side: adjust1 scales thickness, adjust2
     * arrowWidth and adjust3 arrowLength.
     */
    private double adjust1 = 25000;
    private double adjust2 = 50000;
    private double adjust3 = 25000;
    /**
     * Guide fields below are written only by onSizeChanged and hold the values for the size they
     * were last computed at.
     */
    private double arrowBaseX;
    private double innerArrowY;
    private double clampedAdjust2;
    private double arrowTopY;
    private double maxAdjust2;
    private double maxAdjust3;
    private double halfThickness;
    private double endY;
    private double arrowBottomY;
    private double shaftMidY;
    private double radiusY;
    private double arrowAngle;
    private double arrowSwingAngle;
    private double negShadeAngle;
    private double shadeSweepAngle;
    private double outerRadiusY;

    /**
     * Stores the values raw; out-of-range values are clamped only when onSizeChanged runs.
     */
    public ArcBlockFlippedShape(double adjust1, double adjust2, double adjust3) {
        this.adjust1 = adjust1;
        this.adjust2 = adjust2;
        this.adjust3 = adjust3;
    }

    public ArcBlockFlippedShape() {
    }

    /**
     * A key that is absent or mapped to null keeps its default. A value that is not a Double
     * throws ClassCastException, and a null map throws NullPointerException.
     */
    public ArcBlockFlippedShape(Map presetShapeAdjustmentValueMap) {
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
     * The (int) casts truncate toward zero, so a width of 100.7 gives a bounding rectangle 100
     * wide.
     */
    @Override
    public final Rect2 createShape() {
        return new Rect2(0, 0, (int) width, (int) height);
    }

    /**
     * Returns three paths in this order: the filled body with no stroke, a DarkenLess-shaded
     * region with no stroke, and a stroke-only outline with no fill that traces the edges of both.
     */
    @Override
    public final List buildCommands() {
        List pathCommandList = new ArrayList();
        Path2 path2 = new Path2();
        path2.setExtrusionOk(false);
        path2.setStroke(false);
        path2.addCommand(new MoveTo(0.0, endY));
        path2.addCommand(new LineTo(arrowBaseX, arrowTopY));
        path2.addCommand(new LineTo(arrowBaseX, innerArrowY));
        // The two arcs chain on one ellipse; arrowSwingAngle and shadeSweepAngle are both sums of
        // arrowAngle and shadeAngle, so a change to one adjust value moves both arcs.
        path2.addCommand(new ArcTo(this.width, radiusY, arrowAngle, arrowSwingAngle));
        path2.addCommand(new ArcTo(this.width, radiusY, negShadeAngle, shadeSweepAngle));
        path2.addCommand(new LineTo(arrowBaseX, arrowBottomY));
        path2.addCommand(new ClosePath());
        pathCommandList.add(path2);

        Path2 path4 = new Path2();
        path4.setExtrusionOk(false);
        path4.setFill(FillMode.DarkenLess);
        path4.setStroke(false);
        path4.addCommand(new MoveTo(this.width, outerRadiusY));
        // A sweep of -5.4E06 turns 90 degrees in the negative direction, and the second arc then
        // starts at 270 degrees.
        path4.addCommand(new ArcTo(this.width, radiusY, 0.0, -5.4E06));
        path4.addCommand(new LineTo(0.0, 0.0));
        path4.addCommand(new ArcTo(this.width, radiusY, 1.62E07, 5.4E06));
        path4.addCommand(new ClosePath());
        pathCommandList.add(path4);

        Path2 path5 = new Path2();
        path5.setExtrusionOk(false);
        path5.setFill(FillMode.None);
        path5.addCommand(new MoveTo(this.width, outerRadiusY));
        path5.addCommand(new ArcTo(this.width, radiusY, 0.0, -5.4E06));
        path5.addCommand(new LineTo(0.0, 0.0));
        path5.addCommand(new ArcTo(this.width, radiusY, 1.62E07, 5.4E06));
        path5.addCommand(new LineTo(this.width, outerRadiusY));
        path5.addCommand(new ArcTo(this.width, radiusY, 0.0, arrowAngle));
        path5.addCommand(new LineTo(arrowBaseX, arrowBottomY));
        path5.addCommand(new LineTo(0.0, endY));
        path5.addCommand(new LineTo(arrowBaseX, arrowTopY));
        path5.addCommand(new LineTo(arrowBaseX, innerArrowY));
        path5.addCommand(new ArcTo(this.width, radiusY, arrowAngle, arrowSwingAngle));
        pathCommandList.add(path5);

        return pathCommandList;
    }

    // Recomputes the path guides from the current size and adjust values.
    @Override
    public final void onSizeChanged() {
        // With width 100 and height 200 the shorter side is 100, so maxAdjust2 is 100000; a zero
        // width or height divides by zero here.
        maxAdjust2 = 50000.0 * height / Math.min(width, height);
        clampedAdjust2 = adjust2 < 0.0 ? 0.0 : adjust2 > maxAdjust2 ? maxAdjust2 : adjust2;
        // adjust1 is capped at the clamped adjust2, so thickness never exceeds arrowWidth and
        // arrowOverhang stays at or above zero.
        double clampedAdjust1 = adjust1 < 0.0 ? 0.0 : adjust1 > clampedAdjust2 ? clampedAdjust2 : adjust1;
        double thickness = Math.min(width, height) * clampedAdjust1 / 100000.0;
        double arrowWidth = Math.min(width, height) * clampedAdjust2 / 100000.0;
        // Example with the defaults at 100 by 200: thickness 25, arrowWidth 50, and radiusY = 100
        // - 75 / 4 = 81.25.
        radiusY = height / 2.0 + 0.0 - (thickness + arrowWidth) / 4.0;
        double diameterY = radiusY * 2.0 / 1.0;
        // shaftWidth is at most width, so capping adjust3 at maxAdjust3 keeps arrowLength no
        // larger than width; in the example shaftWidth is about 98.81.
        double shaftWidth = Math.sqrt(diameterY * diameterY / 1.0 + 0.0 - thickness * thickness / 1.0) * width / diameterY;
        maxAdjust3 = 100000.0 * shaftWidth / Math.min(width, height);
        double clampedAdjust3 = adjust3 < 0.0 ? 0.0 : adjust3 > maxAdjust3 ? maxAdjust3 : adjust3;
        double arrowLength = Math.min(width, height) * clampedAdjust3 / 100000.0;
        outerRadiusY = radiusY + thickness - 0.0;
        // Example: sqrt(10000 - 625) * 81.25 / 100 gives arrowDy of about 78.67, so innerArrowY is
        // about 159.92 and outerArrowY about 184.92.
        double arrowDy = Math.sqrt(width * width / 1.0 + 0.0 - arrowLength * arrowLength / 1.0) * radiusY / width;
        innerArrowY = radiusY + arrowDy - 0.0;
        double outerArrowY = outerRadiusY + arrowDy - 0.0;
        // With overhang (50 - 25) / 2 = 12.5, arrowTopY is about 147.42 and arrowBottomY about
        // 197.42.
        double arrowOverhang = (arrowWidth + 0.0 - thickness) * 1.0 / 2.0;
        arrowTopY = innerArrowY + 0.0 - arrowOverhang;
        arrowBottomY = outerArrowY + arrowOverhang - 0.0;
        // The point lies half the arrow width above the bottom edge: 200 - 25 = 175 in the
        // example.
        endY = height + 0.0 - arrowWidth * 1.0 / 2.0;
        arrowBaseX = 0.0 + arrowLength - 0.0;
        // atan2 of the vertical and horizontal offsets is converted to degrees and scaled by
        // 60000; the example gives about 72.37 degrees, roughly 4.342E06.
        this.arrowAngle = 60000.0 * Math.toDegrees(Math.atan2(arrowDy, arrowLength));
        double arrowAngleCopy = this.arrowAngle;
        shaftMidY = (radiusY + outerRadiusY) / 2.0;
        halfThickness = thickness * 1.0 / 2.0;
        // In the example shadeAngle is about 7.21 degrees (about 432600), so arrowSwingAngle is
        // about -3.909E06 and shadeSweepAngle about 4.775E06.
        double shadeAngle = 60000.0 * Math.toDegrees(Math.atan2(halfThickness, shaftWidth));
        arrowSwingAngle = shadeAngle + 0.0 - this.arrowAngle;
        shadeSweepAngle = this.arrowAngle + shadeAngle - 0.0;
        negShadeAngle = 0.0 - shadeAngle;
    }
}

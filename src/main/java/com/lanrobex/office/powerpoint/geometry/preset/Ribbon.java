/*
 * Builds one closed outline of straight runs and six elliptical arcs, all sharing half-axes arcW
 * and arcH about the box centre, with coordinates mirrored across both centre lines. The
 * constructors only store adj1 and adj2. onSizeChanged derives every point and angle from them and
 * the size, and buildCommands and createShape only read the results, so onSizeChanged must run
 * after any change and before either.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Ribbon extends PathBase {
    /**
     * adj1 sets bandWidth and adj2 sets notchSize, both as hundred-thousandths of the shorter
     * side. onSizeChanged clamps them to [0, 20000] and [0, 5358].
     */
    private double adj1 = (double) 15000.0F;
    private double adj2 = (double) 3526.0F;
    private double cornerX1;
    private double cornerY1;
    private double cornerX2;
    private double divX;
    private double arcRadiusX;
    private double arcRadiusY;
    private double lowerY;
    private double ratio;
    private double lowerY2;
    private double topLeftX;
    private double topLeftY;
    private double topStartX;
    private double bottomY;
    private double innerLeftX;
    private double innerTopY;
    private double innerRightX;
    private double innerBottomY;
    private double midX;
    private double midY;
    private double arcW;
    private double arcH;
    private double angleA;
    private double angleB;
    private double bottomRightX;
    private double bottomRightY;
    private double angleC;
    private double angleD;
    private double leftX2;
    private double rightX2;
    private double bottomY3;
    private double angleE;
    private double rightX3;
    private double rightX4;
    private double rightX5;
    private double bottomY4;
    private double angleF;
    private double rightX6;
    private double leftY2;
    private double angleG;
    private double angleH;

    public Ribbon(double adj1, double adj2) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    public Ribbon() {
    }

    /**
     * A missing key keeps the default, and a value that is not a Double fails the cast.
     */
    public Ribbon(Map map) {
        this();
        Double value1;
        if ((value1 = (Double) map.get("adj1")) != null) {
            this.adj1 = (double) value1;
        }

        Double value2;
        if ((value2 = (Double) map.get("adj2")) != null) {
            this.adj2 = (double) value2;
        }

    }

    @Override
    public final Rect2 createShape() {
        // The rectangle runs between two mirrored outline points, (topLeftX,topLeftY) and
        // (topStartX,bottomY), truncated to int.
        return new Rect2((int) this.topLeftX, (int) this.topLeftY, (int) this.topStartX, (int) this.bottomY);
    }

    @Override
    public final List buildCommands() {
        List list = new ArrayList();
        Path2 path1;
        (path1 = new Path2()).addCommand(new MoveTo(this.topStartX, this.topLeftY));
        path1.addCommand(new LineTo(this.innerLeftX, this.innerTopY));
        path1.addCommand(new LineTo(this.innerRightX, this.innerBottomY));
        path1.addCommand(new LineTo(this.midX, this.midY));
        path1.addCommand(new ArcTo(this.arcW, this.arcH, this.angleA, this.angleB));
        path1.addCommand(new LineTo(this.innerRightX, this.bottomRightX));
        path1.addCommand(new LineTo(this.innerLeftX, this.bottomRightY));
        path1.addCommand(new LineTo(this.topStartX, this.bottomY));
        path1.addCommand(new ArcTo(this.arcW, this.arcH, this.angleC, this.angleD));
        path1.addCommand(new LineTo(this.leftX2, this.lowerY));
        path1.addCommand(new LineTo(this.rightX2, this.lowerY));
        path1.addCommand(new LineTo(this.cornerX2, this.bottomY3));
        path1.addCommand(new ArcTo(this.arcW, this.arcH, this.angleE, this.angleD));
        path1.addCommand(new LineTo(this.rightX3, this.bottomRightY));
        path1.addCommand(new LineTo(this.rightX4, this.bottomRightX));
        path1.addCommand(new LineTo(this.rightX5, this.bottomY4));
        path1.addCommand(new ArcTo(this.arcW, this.arcH, this.angleF, this.angleB));
        path1.addCommand(new LineTo(this.rightX6, this.innerBottomY));
        path1.addCommand(new LineTo(this.leftY2, this.innerTopY));
        path1.addCommand(new LineTo(this.topLeftX, this.topLeftY));
        path1.addCommand(new ArcTo(this.arcW, this.arcH, this.angleG, this.angleD));
        path1.addCommand(new LineTo(this.rightX2, this.lowerY2));
        path1.addCommand(new LineTo(this.leftX2, this.lowerY2));
        path1.addCommand(new LineTo(this.cornerX1, this.cornerY1));
        path1.addCommand(new ArcTo(this.arcW, this.arcH, this.angleH, this.angleD));
        path1.addCommand(new ClosePath());
        list.add(path1);
        return list;
    }

    @Override
    public final void onSizeChanged() {
        double adj1Value;
        if ((adj1Value = this.adj1) < (double) 0.0F) {
            adj1Value = (double) 0.0F;
        } else if (adj1Value > (double) 20000.0F) {
            adj1Value = (double) 20000.0F;
        }
        double adj2Value;
        if ((adj2Value = this.adj2) < (double) 0.0F) {
            adj2Value = (double) 0.0F;
        } else if (adj2Value > (double) 5358.0F) {
            adj2Value = (double) 5358.0F;
        }
        // For a 100×100 box with the defaults, bandWidth is 15 and notchSize is 3.526, so halfSpan
        // is 9.263 and arcW = arcH = 35.
        double bandWidth = Math.min(this.width, this.height) * adj1Value / 100000.0;
        double notchSize = Math.min(this.width, this.height) * adj2Value / 100000.0;
        double halfSpan = bandWidth * 1.0 / 2.0 + notchSize * 1.0 / 2.0 - 0.0;
        // bandWidth is at most 20% of the shorter side, so arcW and arcH stay positive for any
        // positive size. This keeps the distances divided by below above zero.
        this.arcH = this.height / 2.0 + 0.0 - bandWidth;
        this.arcW = this.width / 2.0 + 0.0 - bandWidth;
        // angles are in 60000ths of a degree
        double spreadAngle = 60000.0 * Math.toDegrees(Math.atan2(halfSpan, this.arcW + 0.0 - this.arcH > 0.0 ? this.arcH : this.arcW));
        double topStartAngle = 1.98E07 - spreadAngle;
        double topEndAngle = 1.98E07 + spreadAngle - 0.0;

        // Every point on the ellipse is found the same way. First the parametric angle θ is turned
        // into a polar angle φ with atan2(arcH·sinθ, arcW·cosθ). Then the radius is
        // arcW·arcH/√((arcH·cosφ)²+(arcW·sinφ)²). atan2 returns (−180°, 180°], so 315.2° in the
        // example comes back as −44.8°.
        double topStartCos = this.arcW * Math.cos(Math.toRadians(topStartAngle / 60000.0));
        double topStartArc = 60000.0 * Math.toDegrees(Math.atan2(this.arcH * Math.sin(Math.toRadians(topStartAngle / 60000.0)), topStartCos));
        double startDx = this.arcH * Math.cos(Math.toRadians(topStartArc / 60000.0));
        double startDy = this.arcW * Math.sin(Math.toRadians(topStartArc / 60000.0));
        double startDist = Math.sqrt(startDx * startDx + startDy * startDy + 0.0);
        double startRadius = this.arcW * this.arcH / startDist;
        double startOffsetX = startRadius * Math.cos(Math.toRadians(topStartArc / 60000.0));
        double startOffsetY = startRadius * Math.sin(Math.toRadians(topStartArc / 60000.0));
        // In the example, equal half-axes make the radius 35, so the top start lands near (50 +
        // 24.8, 50 − 24.7) ≈ (74.8, 25.3).
        this.topStartX = this.width / 2.0 + startOffsetX - 0.0;
        this.topLeftY = this.height / 2.0 + startOffsetY - 0.0;

        double topEndCos = this.arcW * Math.cos(Math.toRadians(topEndAngle / 60000.0));
        this.angleA = 60000.0 * Math.toDegrees(Math.atan2(this.arcH * Math.sin(Math.toRadians(topEndAngle / 60000.0)), topEndCos));
        double endDx = this.arcH * Math.cos(Math.toRadians(this.angleA / 60000.0));
        double endDy = this.arcW * Math.sin(Math.toRadians(this.angleA / 60000.0));
        double endDist = Math.sqrt(endDx * endDx + endDy * endDy + 0.0);
        double endRadius = this.arcW * this.arcH / endDist;
        double endOffsetX = endRadius * Math.cos(Math.toRadians(this.angleA / 60000.0));
        double endOffsetY = endRadius * Math.sin(Math.toRadians(this.angleA / 60000.0));
        this.midX = this.width / 2.0 + endOffsetX - 0.0;
        this.midY = this.height / 2.0 + endOffsetY - 0.0;

        double chordX = this.topStartX + 0.0 - this.midX;
        double chordY = this.topLeftY + 0.0 - this.midY;
        // result is unused
        Math.sqrt(chordX * chordX + chordY * chordY + 0.0);
        // atan2 takes chordX first and chordY second, so the sine below gives the x step and the
        // cosine the y step along the chord from (midX,midY) to (topStartX,topLeftY).
        double chordAngle = 60000.0 * Math.toDegrees(Math.atan2(chordX, chordY));
        double notchDx = notchSize * Math.sin(Math.toRadians(chordAngle / 60000.0));
        double notchDy = notchSize * Math.cos(Math.toRadians(chordAngle / 60000.0));
        // The notch points extend the chord by notchSize beyond each end. The inner points then
        // shift those by bandWidth at right angles to the chord, adding the x step to y and
        // subtracting the y step from x.
        double notchEndX = this.midX + notchDx - 0.0;
        double notchEndY = this.midY + notchDy - 0.0;
        double notchStartX = this.topStartX + 0.0 - notchDx;
        double notchStartY = this.topLeftY + 0.0 - notchDy;
        double bandDx = bandWidth * Math.sin(Math.toRadians(chordAngle / 60000.0));
        double bandDy = bandWidth * Math.cos(Math.toRadians(chordAngle / 60000.0));
        this.innerBottomY = notchEndY + bandDx - 0.0;
        this.innerRightX = notchEndX + 0.0 - bandDy;
        this.innerTopY = notchStartY + bandDx - 0.0;
        this.innerLeftX = notchStartX + 0.0 - bandDy;

        // The point at parametric 270° + spreadAngle gives cornerX1 and cornerY1, and cornerX2
        // takes the same offset on the other side of the vertical centre line. The notch and band
        // are then applied as plain horizontal and vertical shifts from these points.
        double lowerAngle = 1.62E07 + spreadAngle - 0.0;
        double lowerCos = this.arcW * Math.cos(Math.toRadians(lowerAngle / 60000.0));
        this.angleH = 60000.0 * Math.toDegrees(Math.atan2(this.arcH * Math.sin(Math.toRadians(lowerAngle / 60000.0)), lowerCos));
        double lowerDx = this.arcH * Math.cos(Math.toRadians(this.angleH / 60000.0));
        double lowerDy = this.arcW * Math.sin(Math.toRadians(this.angleH / 60000.0));
        double lowerDist = Math.sqrt(lowerDx * lowerDx + lowerDy * lowerDy + 0.0);
        double lowerRadius = this.arcW * this.arcH / lowerDist;
        double lowerOffsetX = lowerRadius * Math.cos(Math.toRadians(this.angleH / 60000.0));
        double lowerOffsetY = lowerRadius * Math.sin(Math.toRadians(this.angleH / 60000.0));
        this.cornerX1 = this.width / 2.0 + lowerOffsetX - 0.0;
        this.cornerY1 = this.height / 2.0 + lowerOffsetY - 0.0;
        this.cornerX2 = this.width / 2.0 + 0.0 - lowerOffsetX;
        this.leftX2 = this.cornerX1 + 0.0 - notchSize;
        this.rightX2 = this.cornerX2 + notchSize - 0.0;
        this.lowerY2 = this.cornerY1 + 0.0 - bandWidth;
        // angleD, the sweep from angleH to the top start's polar angle, serves four of the six
        // arcs. angleB, the sweep from angleA to the polar angle at 30° − spreadAngle, serves the
        // other two.
        this.angleD = topStartArc + 0.0 - this.angleH;

        double rightStartAngle = 1.8E06 - spreadAngle;
        double rightEndAngle = 1.8E06 + spreadAngle - 0.0;
        double rightStartCos = this.arcW * Math.cos(Math.toRadians(rightStartAngle / 60000.0));
        double rightStartArc = 60000.0 * Math.toDegrees(Math.atan2(this.arcH * Math.sin(Math.toRadians(rightStartAngle / 60000.0)), rightStartCos));
        // A value taken as height minus a y, or width minus an x, reflects an already computed
        // point across the horizontal or vertical centre line. Each point is computed once, and
        // its symmetric partners are derived from it.
        this.bottomY4 = this.height + 0.0 - this.midY;
        double rightEndCos = this.arcW * Math.cos(Math.toRadians(rightEndAngle / 60000.0));
        this.angleC = 60000.0 * Math.toDegrees(Math.atan2(this.arcH * Math.sin(Math.toRadians(rightEndAngle / 60000.0)), rightEndCos));
        this.bottomY = this.height + 0.0 - this.topLeftY;
        this.bottomRightY = this.height + 0.0 - this.innerTopY;
        this.bottomRightX = this.height + 0.0 - this.innerBottomY;
        double innerRight = this.innerRightX;
        this.angleB = rightStartArc + 0.0 - this.angleA;

        // The start angles at 90°, 150° and 210° plus spreadAngle become polar angles for the arcs
        // that begin at the mirrored points.
        double leftAngle = 5.4E06 + spreadAngle - 0.0;
        double leftCos = this.arcW * Math.cos(Math.toRadians(leftAngle / 60000.0));
        this.angleE = 60000.0 * Math.toDegrees(Math.atan2(this.arcH * Math.sin(Math.toRadians(leftAngle / 60000.0)), leftCos));
        this.bottomY3 = this.height + 0.0 - this.cornerY1;
        this.lowerY = this.height + 0.0 - this.lowerY2;

        double bottomAngle = 9E06 + spreadAngle - 0.0;
        double bottomCos = this.arcW * Math.cos(Math.toRadians(bottomAngle / 60000.0));
        this.angleF = 60000.0 * Math.toDegrees(Math.atan2(this.arcH * Math.sin(Math.toRadians(bottomAngle / 60000.0)), bottomCos));
        this.rightX5 = this.width + 0.0 - this.midX;
        this.rightX4 = this.width + 0.0 - this.innerRightX;
        this.rightX3 = this.width + 0.0 - this.innerLeftX;

        double sideAngle = 1.26E07 + spreadAngle - 0.0;
        double sideCos = this.arcW * Math.cos(Math.toRadians(sideAngle / 60000.0));
        this.angleG = 60000.0 * Math.toDegrees(Math.atan2(this.arcH * Math.sin(Math.toRadians(sideAngle / 60000.0)), sideCos));
        this.topLeftX = this.width + 0.0 - this.topStartX;
        this.leftY2 = this.width + 0.0 - this.innerLeftX;
        this.rightX6 = this.width + 0.0 - this.innerRightX;
        this.divX = (this.innerLeftX + this.innerRightX) / 2.0;
        this.arcRadiusX = (this.innerTopY + this.innerBottomY) / 2.0;
        this.arcRadiusY = this.height + 0.0 - this.arcRadiusX;
        this.ratio = (this.width + 0.0) / this.divX;
    }
}

/*
 * Builds a 24-pointed star preset as one closed polygon. The polygon alternates 24 outer tips, on
 * the ellipse that touches the middle of each frame edge, with 24 inner vertices on a smaller
 * ellipse sized by the adjust value. calculate reads the inherited width and height and sets every
 * coordinate field. buildCommands and getBounds only read those fields, so calculate must run
 * after the frame size is set and before either of them; otherwise they read zeros or values left
 * from an earlier size. The star is mirror-symmetric, so the other quarters reuse the left half's
 * Y fields and the upper half's X fields instead of storing them twice.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Star24 extends PathBase {
    /**
     * Inner-ellipse size on a scale where 50000 gives the inner radii half the frame. It is stored
     * as given and clamped to 0..50000 only inside calculate, so out-of-range values never reach
     * the geometry.
     */
    private double adjust = 37500.0;
    private double topInnerY;
    /**
     * Rectangle inscribed in the inner ellipse at 45 degrees, which getBounds reports.
     */
    private double rectLeft;
    private double rectTop;
    private double rectRight;
    private double rectBottom;
    /**
     * Left-half vertices, climbing from the left middle tip to just before the top tip. Odd
     * numbers are inner points and even numbers are outer tips. The upper right quarter reuses
     * these Y values.
     */
    private double pt1X;
    private double pt1Y;
    private double pt2X;
    private double pt2Y;
    private double pt3X;
    private double pt3Y;
    private double pt4X;
    private double pt4Y;
    private double pt5X;
    private double pt5Y;
    private double pt6X;
    private double pt6Y;
    private double pt7X;
    private double pt7Y;
    private double pt8X;
    private double pt8Y;
    private double pt9X;
    private double pt9Y;
    private double pt10X;
    private double pt10Y;
    private double pt11X;
    private double pt11Y;
    /**
     * Upper right X values, mirrored from pt11X..pt1X across width / 2. The upper right quarter
     * pairs them with the left-half Y fields, and the lower right quarter pairs them with
     * pt25Y..pt35Y.
     */
    private double pt13X;
    private double pt14X;
    private double pt15X;
    private double pt16X;
    private double pt17X;
    private double pt18X;
    private double pt19X;
    private double pt20X;
    private double pt21X;
    private double pt22X;
    private double pt23X;
    /**
     * Lower-half Y values, mirrored from pt1Y..pt11Y across height / 2.
     */
    private double pt25Y;
    private double pt26Y;
    private double pt27Y;
    private double pt28Y;
    private double pt29Y;
    private double pt30Y;
    private double pt31Y;
    private double pt32Y;
    private double pt33Y;
    private double pt34Y;
    private double pt35Y;

    /**
     * Stores adj unclamped; calculate clamps it when the geometry is computed.
     */
    public Star24(double adj) {
        this();
        this.adjust = adj;
    }

    public Star24() {
    }

    /**
     * Reads only the key "adj". When the key is absent or maps to null, the default 37500 stays. A
     * value of another boxed type throws ClassCastException at the cast, and a null map throws
     * NullPointerException.
     */
    public Star24(Map gd) {
        this();

        Double adj = (Double) gd.get("adj");
        if (adj != null) this.adjust = adj;
    }

    @Override
    public final Rect2 getBounds() {
        // The int casts truncate toward zero, so a rectangle from 234.8 to 765.2 becomes 234 to
        // 765.
        return new Rect2((int) rectLeft, (int) rectTop, (int) rectRight, (int) rectBottom);
    }

    /**
     * Emits one Path2 of 48 straight edges with outer and inner vertices alternating. It starts at
     * the left middle tip, passes the top, right and bottom tips in turn, and ClosePath returns to
     * the start.
     */
    @Override
    public final List buildCommands() {
        List commands = new ArrayList<>();
        Path2 path = new Path2();
        path.addCommand(new MoveTo(0.0, height / 2.0));
        path.addCommand(new LineTo(pt1X, pt1Y));
        path.addCommand(new LineTo(pt2X, pt2Y));
        path.addCommand(new LineTo(pt3X, pt3Y));
        path.addCommand(new LineTo(pt4X, pt4Y));
        path.addCommand(new LineTo(pt5X, pt5Y));
        path.addCommand(new LineTo(pt6X, pt6Y));
        path.addCommand(new LineTo(pt7X, pt7Y));
        path.addCommand(new LineTo(pt8X, pt8Y));
        path.addCommand(new LineTo(pt9X, pt9Y));
        path.addCommand(new LineTo(pt10X, pt10Y));
        path.addCommand(new LineTo(pt11X, pt11Y));

        // Upper right quarter: pt13X..pt23X paired with pt11Y..pt1Y walks back down the same
        // heights the left side climbed, which gives the mirror image.
        path.addCommand(new LineTo(width / 2.0, 0.0));
        path.addCommand(new LineTo(pt13X, pt11Y));
        path.addCommand(new LineTo(pt14X, pt10Y));
        path.addCommand(new LineTo(pt15X, pt9Y));
        path.addCommand(new LineTo(pt16X, pt8Y));
        path.addCommand(new LineTo(pt17X, pt7Y));
        path.addCommand(new LineTo(pt18X, pt6Y));
        path.addCommand(new LineTo(pt19X, pt5Y));
        path.addCommand(new LineTo(pt20X, pt4Y));
        path.addCommand(new LineTo(pt21X, pt3Y));
        path.addCommand(new LineTo(pt22X, pt2Y));
        path.addCommand(new LineTo(pt23X, pt1Y));

        // Lower right quarter runs the right-hand X values back from pt23X to pt13X against the
        // lower Y values.
        path.addCommand(new LineTo(width, height / 2.0));
        path.addCommand(new LineTo(pt23X, pt25Y));
        path.addCommand(new LineTo(pt22X, pt26Y));
        path.addCommand(new LineTo(pt21X, pt27Y));
        path.addCommand(new LineTo(pt20X, pt28Y));
        path.addCommand(new LineTo(pt19X, pt29Y));
        path.addCommand(new LineTo(pt18X, pt30Y));
        path.addCommand(new LineTo(pt17X, pt31Y));
        path.addCommand(new LineTo(pt16X, pt32Y));
        path.addCommand(new LineTo(pt15X, pt33Y));
        path.addCommand(new LineTo(pt14X, pt34Y));
        path.addCommand(new LineTo(pt13X, pt35Y));

        // Lower left quarter closes the ring with the left-hand X values and the lower Y values.
        path.addCommand(new LineTo(width / 2.0, height));
        path.addCommand(new LineTo(pt11X, pt35Y));
        path.addCommand(new LineTo(pt10X, pt34Y));
        path.addCommand(new LineTo(pt9X, pt33Y));
        path.addCommand(new LineTo(pt8X, pt32Y));
        path.addCommand(new LineTo(pt7X, pt31Y));
        path.addCommand(new LineTo(pt6X, pt30Y));
        path.addCommand(new LineTo(pt5X, pt29Y));
        path.addCommand(new LineTo(pt4X, pt28Y));
        path.addCommand(new LineTo(pt3X, pt27Y));
        path.addCommand(new LineTo(pt2X, pt26Y));
        path.addCommand(new LineTo(pt1X, pt25Y));

        path.addCommand(new ClosePath());
        commands.add(path);
        return commands;
    }

    /**
     * Clamps adjust to 0..50000. Outer tips go on the ellipse with radii width / 2 and height / 2
     * at 15-degree steps, and inner points go on that ellipse scaled by adjust / 50000. With
     * adjust 0, every inner point and the bounds rectangle collapse to the centre. With 50000, the
     * inner ellipse has the outer ellipse's radii.
     */
    @Override
    public final void calculate() {
        // Read parameter
        double adjParam = this.adjust < 0.0 ? 0.0 : (this.adjust > 50000.0 ? 50000.0 : this.adjust);

        // Outer points, on the ellipse through the frame edges
        double tileRADIUSx15 = width / 2.0 * Math.cos(Math.toRadians(15.0));
        double tileRADIUSx30 = width / 2.0 * Math.cos(Math.toRadians(30.0));
        double tileRADIUSx45 = width / 2.0 * Math.cos(Math.toRadians(45.0));
        // cos 60 degrees is exactly one half, so width / 2 * cos 60 is written as width / 4. The
        // same holds for sin 30 and height / 4 below.
        double tileRADIUSx60 = width / 4.0;
        double tileRADIUSx75 = width / 2.0 * Math.cos(Math.toRadians(75.0));
        double tileRADIUSy75 = height / 2.0 * Math.sin(Math.toRadians(75.0));
        double tileRADIUSy60 = height / 2.0 * Math.sin(Math.toRadians(60.0));
        double tileRADIUSy45 = height / 2.0 * Math.sin(Math.toRadians(45.0));
        double tileRADIUSy30 = height / 4.0;
        double tileRADIUSy15 = height / 2.0 * Math.sin(Math.toRadians(15.0));
        // Left tips subtract the offsets from the centre and right tips add them. x uses cos and y
        // uses sin of the same angle, so pt2, at 15 degrees, sits just above the left middle tip.
        pt2X = width / 2.0 + 0.0 - tileRADIUSx15;
        pt4X = width / 2.0 + 0.0 - tileRADIUSx30;
        pt6X = width / 2.0 + 0.0 - tileRADIUSx45;
        pt8X = width / 2.0 + 0.0 - tileRADIUSx60;
        pt10X = width / 2.0 + 0.0 - tileRADIUSx75;
        pt14X = width / 2.0 + tileRADIUSx75 - 0.0;
        pt16X = width / 2.0 + tileRADIUSx60 - 0.0;
        pt18X = width / 2.0 + tileRADIUSx45 - 0.0;
        pt20X = width / 2.0 + tileRADIUSx30 - 0.0;
        pt22X = width / 2.0 + tileRADIUSx15 - 0.0;
        pt10Y = height / 2.0 + 0.0 - tileRADIUSy75;
        pt8Y = height / 2.0 + 0.0 - tileRADIUSy60;
        pt6Y = height / 2.0 + 0.0 - tileRADIUSy45;
        pt4Y = height / 2.0 + 0.0 - tileRADIUSy30;
        pt2Y = height / 2.0 + 0.0 - tileRADIUSy15;
        pt26Y = height / 2.0 + tileRADIUSy15 - 0.0;
        pt28Y = height / 2.0 + tileRADIUSy30 - 0.0;
        pt30Y = height / 2.0 + tileRADIUSy45 - 0.0;
        pt32Y = height / 2.0 + tileRADIUSy60 - 0.0;
        pt34Y = height / 2.0 + tileRADIUSy75 - 0.0;

        // Inner points, on the ellipse scaled by the adjust value
        double adjustParameterInnerRect_RADIUS = width / 2.0 * adjParam / 50000.0;
        double adjustParameterInnerRect_RADIUSy = height / 2.0 * adjParam / 50000.0;
        // Fixed fractions out of 100000 set where the inner vertices fall. With width 1000 and
        // adjust 37500, the inner radius is 500 * 37500 / 50000 = 375, and pt1X = 500 - 375 *
        // 99144 / 100000, about 128.2.
        double adjustParameterInnerRect_RADIUSx99 = (adjustParameterInnerRect_RADIUS * 99144.0) / 100000.0;
        double adjustParameterInnerRect_RADIUSx92 = (adjustParameterInnerRect_RADIUS * 92388.0) / 100000.0;
        double adjustParameterInnerRect_RADIUSx80 = (adjustParameterInnerRect_RADIUS * 79335.0) / 100000.0;
        double adjustParameterInnerRect_RADIUSx61 = (adjustParameterInnerRect_RADIUS * 60876.0) / 100000.0;
        double adjustParameterInnerRect_RADIUSx38 = (adjustParameterInnerRect_RADIUS * 38268.0) / 100000.0;
        double adjustParameterInnerRect_RADIUSx13 = (adjustParameterInnerRect_RADIUS * 13053.0) / 100000.0;
        double adjustParameterInnerRect_RADIUSy99 = (adjustParameterInnerRect_RADIUSy * 99144.0) / 100000.0;
        double adjustParameterInnerRect_RADIUSy92 = (adjustParameterInnerRect_RADIUSy * 92388.0) / 100000.0;
        double adjustParameterInnerRect_RADIUSy80 = (adjustParameterInnerRect_RADIUSy * 79335.0) / 100000.0;
        double adjustParameterInnerRect_RADIUSy61 = (adjustParameterInnerRect_RADIUSy * 60876.0) / 100000.0;
        double adjustParameterInnerRect_RADIUSy38 = (adjustParameterInnerRect_RADIUSy * 38268.0) / 100000.0;
        double adjustParameterInnerRect_RADIUSy13 = (adjustParameterInnerRect_RADIUSy * 13053.0) / 100000.0;
        // Inner X values pair with inner Y values taken in the reverse fraction order. So pt1 has
        // the largest X offset and the smallest Y offset, which puts it just above the horizontal
        // axis next to the left tip.
        pt1X = width / 2.0 + 0.0 - adjustParameterInnerRect_RADIUSx99;
        pt3X = width / 2.0 + 0.0 - adjustParameterInnerRect_RADIUSx92;
        pt5X = width / 2.0 + 0.0 - adjustParameterInnerRect_RADIUSx80;
        pt7X = width / 2.0 + 0.0 - adjustParameterInnerRect_RADIUSx61;
        pt9X = width / 2.0 + 0.0 - adjustParameterInnerRect_RADIUSx38;
        pt11X = width / 2.0 + 0.0 - adjustParameterInnerRect_RADIUSx13;
        pt13X = width / 2.0 + adjustParameterInnerRect_RADIUSx13 - 0.0;
        pt15X = width / 2.0 + adjustParameterInnerRect_RADIUSx38 - 0.0;
        pt17X = width / 2.0 + adjustParameterInnerRect_RADIUSx61 - 0.0;
        pt19X = width / 2.0 + adjustParameterInnerRect_RADIUSx80 - 0.0;
        pt21X = width / 2.0 + adjustParameterInnerRect_RADIUSx92 - 0.0;
        pt23X = width / 2.0 + adjustParameterInnerRect_RADIUSx99 - 0.0;
        pt11Y = height / 2.0 + 0.0 - adjustParameterInnerRect_RADIUSy99;
        pt9Y = height / 2.0 + 0.0 - adjustParameterInnerRect_RADIUSy92;
        pt7Y = height / 2.0 + 0.0 - adjustParameterInnerRect_RADIUSy80;
        pt5Y = height / 2.0 + 0.0 - adjustParameterInnerRect_RADIUSy61;
        pt3Y = height / 2.0 + 0.0 - adjustParameterInnerRect_RADIUSy38;
        pt1Y = height / 2.0 + 0.0 - adjustParameterInnerRect_RADIUSy13;
        pt25Y = height / 2.0 + adjustParameterInnerRect_RADIUSy13 - 0.0;
        pt27Y = height / 2.0 + adjustParameterInnerRect_RADIUSy38 - 0.0;
        pt29Y = height / 2.0 + adjustParameterInnerRect_RADIUSy61 - 0.0;
        pt31Y = height / 2.0 + adjustParameterInnerRect_RADIUSy80 - 0.0;
        pt33Y = height / 2.0 + adjustParameterInnerRect_RADIUSy92 - 0.0;
        pt35Y = height / 2.0 + adjustParameterInnerRect_RADIUSy99 - 0.0;

        // Text rectangle inscribed in the inner ellipse
        double shapeFormRADIUSxcosRadian = adjustParameterInnerRect_RADIUS * Math.cos(Math.toRadians(45.0));
        // Offsets of the inner-ellipse point at 45 degrees. With width 1000 and adjust 37500, the
        // x offset is 375 * 0.7071, about 265.2, giving rectLeft 234.8 and rectRight 765.2.
        double shapeFormRADIUSysinRadian = adjustParameterInnerRect_RADIUSy * Math.sin(Math.toRadians(45.0));
        rectLeft = width / 2.0 + 0.0 - shapeFormRADIUSxcosRadian;
        rectTop = height / 2.0 + 0.0 - shapeFormRADIUSysinRadian;
        rectRight = width / 2.0 + shapeFormRADIUSxcosRadian - 0.0;
        rectBottom = height / 2.0 + shapeFormRADIUSysinRadian - 0.0;
        topInnerY = height / 2.0 + 0.0 - adjustParameterInnerRect_RADIUSy;
    }
}

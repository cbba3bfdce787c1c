/*
 * Outlines a rounded rectangle whose straight sides run at x = inset and x = width − inset, with
 * each side bulging out to the box edge at mid-height. onSizeChanged clamps one adjust value to
 * 0..25000 and turns it into inset, a fraction of the shorter side, and offsetH, twice inset. It
 * then places every edge point and a text rectangle from those two values. buildCommands emits a
 * filled, unstroked closed outline and an unfilled stroke path over the same points, and both read
 * fields that are 0.0 until onSizeChanged has run.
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

public class RoundedCornerRectGeometry extends PathBase {

    private double adjust = 8333;

    public RoundedCornerRectGeometry(double adjust) {
        this();
        this.adjust = adjust;
    }

    public RoundedCornerRectGeometry() {
    }

    public RoundedCornerRectGeometry(Map guides) {
        this();

        // A missing "adj" keeps 8333, and a value that is not a Double throws ClassCastException
        // at the cast.
        Double guide = (Double) guides.get("adj");
        if(guide != null)
            adjust = guide;
    }

    private double inset;
    private double innerLeft;
    private double innerRight;
    private double innerBottom;

    private double offsetH;
    private double yMidBottom;
    private double hRight;
    private double xRightEdge;
    private double yTopEdge;
    private double yBottomEdge;

    @Override
    public final Rect2 createShape() {
        // innerLeft fills both of the first two positions, so the left and top insets are equal.
        // The int casts truncate toward zero.
        return new Rect2((int) innerLeft, (int) innerLeft, (int) innerRight, (int) innerBottom);
    }

    @Override
    public final List buildCommands() {
        List commands = new ArrayList();

        {
            Path2 pathTop = new Path2();
            pathTop.setExtrusionOk(false);
            pathTop.setStroke(false);
            // The outline starts on the bottom edge at x = offsetH and arcs round the bottom-left
            // corner up to (inset, height − inset).
            pathTop.addCommand(new MoveTo(offsetH, height));

            pathTop.addCommand(new ArcTo(inset, inset, 90 * 60000.0, 90 * 60000.0));
            pathTop.addCommand(new LineTo(inset, yMidBottom));

            // The negative sweeps reverse the turning direction. These two arcs carry the left
            // side from (inset, yMidBottom) out to x = 0 at height/2, then back to (inset,
            // height/2 − inset).
            pathTop.addCommand(new ArcTo(inset, inset, 0 * 60000.0, -90 * 60000.0));
            pathTop.addCommand(new ArcTo(inset, inset, 90 * 60000.0, -90 * 60000.0));
            pathTop.addCommand(new LineTo(inset, inset));

            pathTop.addCommand(new ArcTo(inset, inset, 6 * 30 * 60000.0, 90 * 60000.0));
            pathTop.addCommand(new LineTo(hRight, 0));

            pathTop.addCommand(new ArcTo(inset, inset, 9 * 30 * 60000.0, 90 * 60000.0));
            pathTop.addCommand(new LineTo(xRightEdge, yTopEdge));

            // These arcs mirror the left-hand pair: from (xRightEdge, yTopEdge) the side reaches x
            // = width at height/2 and returns to x = xRightEdge.
            pathTop.addCommand(new ArcTo(inset, inset, 6 * 30 * 60000.0, -90 * 60000.0));
            pathTop.addCommand(new ArcTo(inset, inset, 9 * 30 * 60000.0, -90 * 60000.0));
            pathTop.addCommand(new LineTo(xRightEdge, yBottomEdge));

            pathTop.addCommand(new ArcTo(inset, inset, 0 * 60000.0, 90 * 60000.0));
            pathTop.addCommand(new ClosePath());
            commands.add(pathTop);
        }
        {
            Path2 pathStroke = new Path2();
            pathStroke.setFill(FillMode.None);
            pathStroke.addCommand(new MoveTo(offsetH, height));

            pathStroke.addCommand(new ArcTo(inset, inset, 90 * 60000.0, 90 * 60000.0));
            pathStroke.addCommand(new LineTo(inset, yMidBottom));

            pathStroke.addCommand(new ArcTo(inset, inset, 0 * 60000.0, -90 * 60000.0));
            pathStroke.addCommand(new ArcTo(inset, inset, 90 * 60000.0, -90 * 60000.0));
            pathStroke.addCommand(new LineTo(inset, inset));

            pathStroke.addCommand(new ArcTo(inset, inset, 6 * 30 * 60000.0, 90 * 60000.0));
            pathStroke.addCommand(new MoveTo(hRight, 0));

            pathStroke.addCommand(new ArcTo(inset, inset, 9 * 30 * 60000.0, 90 * 60000.0));
            pathStroke.addCommand(new LineTo(xRightEdge, yTopEdge));

            pathStroke.addCommand(new ArcTo(inset, inset, 6 * 30 * 60000.0, -90 * 60000.0));
            pathStroke.addCommand(new ArcTo(inset, inset, 9 * 30 * 60000.0, -90 * 60000.0));
            pathStroke.addCommand(new LineTo(xRightEdge, yBottomEdge));

            pathStroke.addCommand(new ArcTo(inset, inset, 0 * 60000.0, 90 * 60000.0));
            commands.add(pathStroke);
        }

        return commands;
    }

    @Override
    public final void onSizeChanged() {
        double gdAdj = adjust;
        // The clamp at 25000 keeps offsetH at most half the shorter side. That keeps the top edge,
        // from offsetH to hRight, and each straight side segment from getting a negative length.
        double gdVal = gdAdj < 0.0 ? 0.0 : gdAdj > 25000.0 ? 25000.0 : gdAdj;
        inset = Math.min(width, height) * gdVal / 100000.0;

        // offsetH is 2 × inset because each corner arc has radius inset and starts from a side
        // that is itself one inset in from the box edge.
        offsetH = Math.min(width, height) * gdVal / 50000.0;

        hRight = width + 0 - offsetH;

        // Example for a 200 by 100 box with 8333: inset ≈ 8.33, offsetH ≈ 16.67 and hRight ≈
        // 183.33. The remaining points are yTopEdge ≈ 41.67, yMidBottom ≈ 58.33, xRightEdge ≈
        // 191.67 and yBottomEdge ≈ 91.67.
        yTopEdge = height / 2.0 + 0.0 - inset;
        yMidBottom = height / 2.0 + inset - 0;
        xRightEdge = width + 0 - inset;
        yBottomEdge = height + 0 - inset;

        // The factor 0.29289 is 1 − √2/2, the distance of a quarter arc's 45-degree point from its
        // corner. innerLeft adds inset because the arcs sit one inset in. The example gives val ≈
        // 2.44, innerLeft ≈ 10.77, innerRight ≈ 189.23 and innerBottom ≈ 97.56.
        double val = (inset * 29289.0 / 100000.0);
        innerLeft = inset + val - 0;
        innerRight = width + 0 - innerLeft;

        innerBottom = height + 0 - val;

    }

}

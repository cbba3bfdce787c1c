/*
 * Draws a rectangle with rounded corners sized by one adjust value. onSizeChanged clamps the
 * adjust to 0..50000 and turns it into inset, a fraction of the shorter side. It then derives the
 * straight-edge end points and a text rectangle from inset. buildCommands emits a filled,
 * unstroked closed outline and a separate unfilled stroke path, both made of quarter arcs and
 * lines that read fields which are 0.0 until onSizeChanged has run.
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

public class RoundRectGeometry extends PathBase {

    private double adjust = 16667;

    public RoundRectGeometry(double adjust) {
        this();
        this.adjust = adjust;
    }

    public RoundRectGeometry() {
    }

    public RoundRectGeometry(Map guides) {
        this();

        // A missing "adj" keeps 16667, and a value that is not a Double throws ClassCastException
        // at the cast.
        Double guide = (Double) guides.get("adj");
        if(guide != null)
            adjust = guide;
    }

    private double inset;
    private double cornerOffset;
    private double innerRight;
    private double innerBottom;
    private double xEdge;
    private double yEdge;

    @Override
    public final Rect2 createShape() {
        // cornerOffset is passed for both leading values and innerRight and innerBottom for the
        // trailing ones. The int casts truncate, so 4.88 becomes 4.
        return new Rect2((int) cornerOffset, (int) cornerOffset,
                            (int) innerRight, (int) innerBottom);
    }

    @Override
    public final List buildCommands() {
        List commands = new ArrayList();

        {
            Path2 pathTop = new Path2();
            pathTop.setExtrusionOk(false);
            pathTop.setStroke(false);
            pathTop.addCommand(new MoveTo(0, inset));
            // Each corner is a 90-degree sweep with inset passed as both radii. The start angles
            // of 180, 270, 0 and 90 degrees take the four corners in turn.
            pathTop.addCommand(new ArcTo(inset, inset, 6 * 30 * 60000.0, 90 * 60000.0));
            pathTop.addCommand(new LineTo(xEdge, 0));

            pathTop.addCommand(new ArcTo(inset, inset, 9 * 30 * 60000.0, 90 * 60000.0));
            pathTop.addCommand(new LineTo(width, yEdge));

            pathTop.addCommand(new ArcTo(inset, inset, 0 * 60000.0, 90 * 60000.0));
            pathTop.addCommand(new LineTo(inset, height));

            pathTop.addCommand(new ArcTo(inset, inset, 90 * 60000.0, 90 * 60000.0));
            pathTop.addCommand(new ClosePath());
            commands.add(pathTop);
        }

        {
            Path2 pathStroke = new Path2();
            pathStroke.setFill(FillMode.None);
            pathStroke.addCommand(new MoveTo(inset, height));
            pathStroke.addCommand(new ArcTo(inset, inset, 90 * 60000.0, 90 * 60000.0));
            pathStroke.addCommand(new LineTo(0, inset));

            pathStroke.addCommand(new ArcTo(inset, inset, 6 * 30 * 60000.0, 90 * 60000.0));
            pathStroke.addCommand(new MoveTo(xEdge, 0));

            pathStroke.addCommand(new ArcTo(inset, inset, 9 * 30 * 60000.0, 90 * 60000.0));
            pathStroke.addCommand(new LineTo(width, yEdge));

            pathStroke.addCommand(new ArcTo(inset, inset, 0 * 60000.0, 90 * 60000.0));
            commands.add(pathStroke);
        }

        return commands;
    }

    @Override
    public final void onSizeChanged() {
        double gdAdj = adjust;
        double gdVal = gdAdj < 0.0 ? 0.0 : gdAdj > 50000.0 ? 50000.0 : gdAdj;
        // The clamp at 50000 keeps inset at most half the shorter side, so two corners sharing
        // that side use at most its full length. Example: 200 by 100 with 16667 gives inset ≈
        // 16.67, xEdge ≈ 183.33 and yEdge ≈ 83.33.
        inset = Math.min(width, height) * gdVal / 100000.0;
        xEdge = width + 0 - inset;
        yEdge = height + 0 - inset;

        // 29289 / 100000 is 1 − √2/2 to five places, which is how far the 45-degree point of a
        // quarter circle sits in from its corner. In the example this gives cornerOffset ≈ 4.88
        // and innerRight ≈ 195.12.
        cornerOffset = (inset * 29289.0 / 100000.0);
        innerRight = width + 0 - cornerOffset;

        innerBottom = height + 0 - cornerOffset;

    }

}

/*
 * Draws a filled, unstroked rectangle over the whole shape and an open two-segment polyline
 * through three points set by six adjust values. Odd-numbered adjusts scale the height into y1 to
 * y3 and even-numbered ones scale the width into x1 to x3, in hundred-thousandths. onSizeChanged
 * fills those point fields and buildCommands reads them, so after a size change onSizeChanged must
 * run before the paths are rebuilt.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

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

public class SixAdjustGeometry extends PathBase {

    /**
     * With the defaults every point lies left of the box, because each even-numbered adjust is
     * negative. The last point also lies below the box, because adjust5 is 112500, over 100000.
     */
    private double adjust1 = 18750;
    private double adjust2 = -8333;
    private double adjust3 = 18750;
    private double adjust4 = -16667;
    private double adjust5 = 112500;
    private double adjust6 = -46667;

    /**
     * Each value is stored as given, with no clamping, so negatives and values over 100000 pass
     * straight into the coordinates.
     */
    public SixAdjustGeometry(double adjust1, double adjust2, double adjust3,
                             double adjust4, double adjust5, double adjust6) {
        this();
        this.adjust1 = adjust1;
        this.adjust2 = adjust2;
        this.adjust3 = adjust3;
        this.adjust4 = adjust4;
        this.adjust5 = adjust5;
        this.adjust6 = adjust6;
    }

    public SixAdjustGeometry() {
    }

    public SixAdjustGeometry(Map guides) {
        this();

        // Missing keys keep their defaults, and keys other than "adj1" to "adj6" are ignored. A
        // present value must be a Double or the cast throws ClassCastException, and a null map
        // throws NullPointerException.
        Double guide = (Double) guides.get("adj1");
        if(guide != null)
            adjust1 = guide;

        guide = (Double) guides.get("adj2");
        if(guide != null)
            adjust2 = guide;

        guide = (Double) guides.get("adj3");
        if(guide != null)
            adjust3 = guide;

        guide = (Double) guides.get("adj4");
        if(guide != null)
            adjust4 = guide;

        guide = (Double) guides.get("adj5");
        if(guide != null)
            adjust5 = guide;

        guide = (Double) guides.get("adj6");
        if(guide != null)
            adjust6 = guide;

    }

    /**
     * These remain 0.0 before onSizeChanged runs, so a polyline built earlier collapses to a point
     * at the origin.
     */
    private double x1;
    private double y1;
    private double x2;
    private double y2;
    private double x3;
    private double y3;

    @Override
    public final Rect2 createShape() {
        // The int casts truncate toward zero, so fractional sizes lose their fraction.
        return new Rect2(0, 0, (int) width, (int) height);
    }

    @Override
    public final List buildCommands() {
        List commands = new ArrayList();
        {
            Path2 pathMain = new Path2();
            pathMain.setExtrusionOk(false);
            pathMain.setStroke(false);
            pathMain.addCommand(new MoveTo(0, 0));
            pathMain.addCommand(new LineTo(width, 0));
            pathMain.addCommand(new LineTo(width, height));
            pathMain.addCommand(new LineTo(0, height));
            pathMain.addCommand(new ClosePath());
            commands.add(pathMain);
        }
        {
            Path2 pathStroke = new Path2();
            pathStroke.setExtrusionOk(false);
            pathStroke.setFill(FillMode.None);

            // There is no ClosePath, so the stroke ends at the third point, and FillMode.None
            // keeps the open run from being filled.
            pathStroke.addCommand(new MoveTo(x1, y1));
            pathStroke.addCommand(new LineTo(x2, y2));
            pathStroke.addCommand(new LineTo(x3, y3));

            commands.add(pathStroke);
        }
        return commands;
    }

    @Override
    public final void onSizeChanged() {
        // Example for a 300 by 80 box: y1 = 15, x1 ≈ −25.0, y2 = 15, x2 ≈ −50.0, y3 = 90 and x3 ≈
        // −140.0. y1 and y2 are equal, so the first segment is horizontal.
        double gdAdj = adjust1;
        y1 = height * gdAdj / 100000.0;

        gdAdj = adjust2;
        x1 = width * gdAdj / 100000.0;

        gdAdj = adjust3;
        y2 = height * gdAdj / 100000.0;

        gdAdj = adjust4;
        x2 = width * gdAdj / 100000.0;

        gdAdj = adjust5;
        y3 = height * gdAdj / 100000.0;

        gdAdj = adjust6;
        x3 = width * gdAdj / 100000.0;

    }

}

/*
 * Draws a filled, unstroked rectangle over the whole shape and one stroked line segment whose
 * endpoints come from four adjust values. adjust1 and adjust3 scale the height into y1 and y2, and
 * adjust2 and adjust4 scale the width into x1 and x2, each in hundred-thousandths. buildCommands
 * reads the point fields that onSizeChanged fills in, so onSizeChanged must run first. Until it
 * does, both endpoints are (0,0).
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

public class FourAdjustGeometry extends PathBase {

    /**
     * With the defaults both endpoints fall left of the box, because adjust2 and adjust4 are
     * negative. The second endpoint also falls below the box, because adjust3 exceeds 100000.
     */
    private double adjust1 = 18750;
    private double adjust2 = -8333;
    private double adjust3 = 112500;
    private double adjust4 = -38333;

    public FourAdjustGeometry(double adjust1, double adjust2, double adjust3,
                              double adjust4) {
        this();
        this.adjust1 = adjust1;
        this.adjust2 = adjust2;
        this.adjust3 = adjust3;
        this.adjust4 = adjust4;
    }

    public FourAdjustGeometry() {
    }

    /**
     * Missing keys keep their defaults. A value under "adj1" to "adj4" that is not a Double throws
     * ClassCastException, and a null map throws NullPointerException.
     */
    public FourAdjustGeometry(Map guides) {
        this();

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

    }

    private double x1;
    private double y1;
    private double x2;
    private double y2;

    @Override
    public final Rect2 createShape() {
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
            pathStroke.addCommand(new MoveTo(x1, y1));
            pathStroke.addCommand(new LineTo(x2, y2));
            // The segment is left open and unfilled, so it is drawn only as a stroke.
            commands.add(pathStroke);
        }
        return commands;
    }

    @Override
    public final void onSizeChanged() {
        // Example for a 200 by 100 box with the defaults: y1 = 18.75, x1 ≈ −16.67, y2 = 112.5 and
        // x2 ≈ −76.67. No value is clamped.
        double gdAdj = adjust1;
        y1 = height * gdAdj / 100000.0;

        gdAdj = adjust2;
        x1 = width * gdAdj / 100000.0;

        gdAdj = adjust3;
        y2 = height * gdAdj / 100000.0;

        gdAdj = adjust4;
        x2 = width * gdAdj / 100000.0;

    }

}

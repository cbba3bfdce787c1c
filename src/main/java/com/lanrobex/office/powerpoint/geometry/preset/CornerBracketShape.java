/*
 * Builds three layers: a filled, unstroked square; two unfilled lines one eighth in from the left
 * and top edges; and an unfilled square outline added last. The text rectangle is the area right
 * of and below those lines. Nothing is computed on resize because createShape reads width and
 * height directly.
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

public class CornerBracketShape extends PathBase {

    @Override
    public final Rect2 createShape() {
        // A width of 80 and height of 40 give the box 10, 5, 80, 40, which starts where the two
        // inner lines cross.
        return new Rect2((int) (width / 8.0D), (int) (height / 8.0D), (int) width, (int) height);
    }

    @Override
    public final List buildCommands() {
        List paths = new ArrayList();
        Path2 path1 = new Path2();
        // Extrusion is turned off for this layer and the line layer, but the outline layer keeps
        // the default.
        path1.setExtrusionOk(false);
        path1.setWidth(1D);
        path1.setHeight(1D);
        path1.setStroke(false);
        path1.addCommand(new MoveTo(0D, 0D));
        path1.addCommand(new LineTo(1D, 0D));
        path1.addCommand(new LineTo(1D, 1D));
        path1.addCommand(new LineTo(0D, 1D));
        path1.addCommand(new ClosePath());
        paths.add(path1);
        Path2 path2 = new Path2();
        path2.setExtrusionOk(false);
        path2.setFill(FillMode.None);
        // In this 8-by-8 coordinate space, lines at 1 fall one eighth of the way across and down.
        // That matches the width / 8, height / 8 corner used by createShape.
        path2.setWidth(8D);
        path2.setHeight(8D);
        path2.addCommand(new MoveTo(1D, 0D));
        path2.addCommand(new LineTo(1D, 8D));
        path2.addCommand(new MoveTo(0D, 1D));
        path2.addCommand(new LineTo(8D, 1D));
        paths.add(path2);
        Path2 path3 = new Path2();
        path3.setFill(FillMode.None);
        path3.setWidth(1D);
        path3.setHeight(1D);
        path3.addCommand(new MoveTo(0D, 0D));
        path3.addCommand(new LineTo(1D, 0D));
        path3.addCommand(new LineTo(1D, 1D));
        path3.addCommand(new LineTo(0D, 1D));
        path3.addCommand(new ClosePath());
        paths.add(path3);
        return paths;
    }

    @Override
    public final void onSizeChanged() {
    }
}

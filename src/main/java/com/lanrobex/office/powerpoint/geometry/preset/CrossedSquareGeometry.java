/*
 * Draws a fixed square with both diagonals. One path is the filled, unstroked closed square and
 * the other is an unfilled stroke path holding the two diagonals. Every coordinate lives in a
 * 10-by-10 space set on each path, so nothing depends on the shape's width or height and
 * onSizeChanged has nothing to compute.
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

public class CrossedSquareGeometry extends PathBase {

    public CrossedSquareGeometry() {
    }

    @Override
    public final Rect2 createShape() {
        return null;
    }

    @Override
    public final List buildCommands() {
        List commands = new ArrayList();
        {
            Path2 pathStroke = new Path2();
            pathStroke.setExtrusionOk(false);
            pathStroke.setFill(FillMode.None);
            pathStroke.setWidth(10.0);
            pathStroke.setHeight(10.0);
            pathStroke.addCommand(new MoveTo(0, 0));
            pathStroke.addCommand(new LineTo(10, 10));
            // The second MoveTo starts a new subpath, so the diagonal from (0,10) to (10,0) is not
            // joined to the end of the first one at (10,10).
            pathStroke.addCommand(new MoveTo(0, 10));
            pathStroke.addCommand(new LineTo(10, 0));

            commands.add(pathStroke);
        }

        {
            Path2 nilPath = new Path2();
            nilPath.setWidth(10.0);
            nilPath.setHeight(10.0);
            nilPath.setStroke(false);
            nilPath.addCommand(new MoveTo(0, 0));
            nilPath.addCommand(new LineTo(0, 10));
            nilPath.addCommand(new LineTo(10, 10));
            nilPath.addCommand(new LineTo(10, 0));
            nilPath.addCommand(new ClosePath());
            // Inserting at index 0 puts the square ahead of the diagonals in the returned list,
            // even though it is built second.
            commands.add(0, nilPath);
        }
        return commands;
    }

    @Override
    public final void onSizeChanged() {
    }

}

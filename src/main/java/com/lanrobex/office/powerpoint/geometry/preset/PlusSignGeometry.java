/*
 * Draws a fixed plus sign over a square. One path is a closed, filled, unstroked 10-by-10 square
 * and the other is an unfilled stroke path with a vertical and a horizontal bar crossing at (5,5).
 * Every coordinate is fixed in the 10-by-10 space set on both paths, so nothing depends on the
 * shape size and onSizeChanged is empty.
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

public class PlusSignGeometry extends PathBase {

    public PlusSignGeometry() {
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
            // The vertical bar runs down the middle column x = 5, from the top edge to the bottom
            // edge.
            pathStroke.addCommand(new MoveTo(5, 0));
            pathStroke.addCommand(new LineTo(5, 10));
            // MoveTo begins a separate subpath, so the horizontal bar is not joined to the
            // vertical bar's end at (5,10).
            pathStroke.addCommand(new MoveTo(0, 5));
            pathStroke.addCommand(new LineTo(10, 5));
            commands.add(pathStroke);
        }

        {
            Path2 pathAll = new Path2();
            pathAll.setWidth(10.0);
            pathAll.setHeight(10.0);
            pathAll.setStroke(false);
            pathAll.addCommand(new MoveTo(0, 0));
            pathAll.addCommand(new LineTo(0, 10));
            pathAll.addCommand(new LineTo(10, 10));
            pathAll.addCommand(new LineTo(10, 0));
            pathAll.addCommand(new ClosePath());
            // Paths are painted in list order: the square goes first so that the plus stays on top.
            commands.add(0, pathAll);
        }

        return commands;
    }

    @Override
    public final void onSizeChanged() {
    }

}

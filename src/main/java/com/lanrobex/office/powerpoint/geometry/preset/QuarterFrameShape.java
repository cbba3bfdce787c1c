/*
 * Outlines a diamond through the midpoints of the four edges and keeps the text in the middle half
 * of the width and height. onSizeChanged stores the right and bottom guides that createShape
 * reads, so it must run first.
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

public class QuarterFrameShape extends PathBase {

    //guide
    private double right;
    private double bottom;

    @Override
    public final Rect2 createShape() {
        // A width of 200 and height of 100 give 50, 25, 150, 75. Left and top are computed here
        // rather than stored.
        return new Rect2((int) (width / 4.0D), (int) (height / 4.0D), (int) right, (int) bottom);
    }

    @Override
    public final List buildCommands() {
        List paths = new ArrayList();
        Path2 path = new Path2();
        path.setWidth(2D);
        path.setHeight(2D);
        path.addCommand(new MoveTo(0D, 1D));
        path.addCommand(new LineTo(1D, 0D));
        path.addCommand(new LineTo(2D, 1D));
        path.addCommand(new LineTo(1D, 2D));
        path.addCommand(new ClosePath());
        paths.add(path);
        return paths;
    }

    @Override
    public final void onSizeChanged() {
        right = 0.0D + width * 3.0D / 4.0D;
        bottom = 0.0D + height * 3.0D / 4.0D;
    }
}

/*
 * Outlines a four-sided tile whose top edge slopes from one fifth of the way down on the left up
 * to the top-right corner. The text sits below the low end of that slope. onSizeChanged does
 * nothing because no guide depends on size.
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

public class PentagonTileShape extends PathBase {

    @Override
    public final Rect2 createShape() {
        // A height of 50 gives a top of 10, level with the left end of the sloped edge.
        return new Rect2(0, (int) (height / 5.0D), (int) width, (int) height);
    }

    @Override
    public final List buildCommands() {
        List paths = new ArrayList();
        Path2 path = new Path2();
        path.setWidth(5D);
        path.setHeight(5D);
        path.addCommand(new MoveTo(0D, 1D));
        path.addCommand(new LineTo(5D, 0D));
        path.addCommand(new LineTo(5D, 5D));
        path.addCommand(new LineTo(0D, 5D));
        path.addCommand(new ClosePath());
        paths.add(path);
        return paths;
    }

    @Override
    public final void onSizeChanged() {
    }
}

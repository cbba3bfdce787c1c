/*
 * Produces one unfilled, open polyline in the reference box. It runs from the top-left corner
 * across to x1, straight down to the bottom, then along the bottom to the right edge.
 * computeGuides sets x1 and must run before getPaths.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.PathFillMode;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SnipCorner extends ShapeGeometry {
    // Guides
    private double x1;
    // Values
    private double adjustment = 50000D;

    public SnipCorner() {
        super();
    }

    public SnipCorner(double adjustment1) {
        this();
        this.adjustment = adjustment1;
    }

    /**
     * A missing or null "adj1" keeps the default of 50000. A present value must be a Double.
     */
    public SnipCorner(Map guides) {
        this();
        Object tmp;
        tmp = guides.get("adj1");
        if (tmp != null) {
            this.adjustment = (Double) tmp;
        }
    }

    @Override
    public final void computeGuides() {
        // x1 is adjustment applied to the width in 1/100000, with no clamping. Width 200 with
        // 50000 gives 100, and values outside 0..100000 place x1 outside the box.
        x1 = REF_WIDTH * adjustment / 100000D;
    }

    @Override
    public final Rect2 getBounds() {
        return new Rect2(0, 0, (int) (REF_WIDTH), (int) (REF_HEIGHT));
    }

    @Override
    public final List getPaths() {
        ArrayList paths = new ArrayList();
        {
            PathBuilder path;

            path = new PathBuilder();
            paths.add(path);

            path.setFill(PathFillMode.None);

            path.add(new MoveTo(0D, 0D));

            path.add(new LineTo(x1, (+0D)));

            path.add(new LineTo(x1, (REF_HEIGHT)));

            path.add(new LineTo((REF_WIDTH), (REF_HEIGHT)));

        }

        return paths;
    }

}

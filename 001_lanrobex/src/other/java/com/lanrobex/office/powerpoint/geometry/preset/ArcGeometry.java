/*
 * Describes one closed outline: from the top-left corner along the top edge to its middle, then an
 * elliptical arc with radii of half the width and half the height, starting at 270 degrees and
 * sweeping 180, then a line to the bottom-left corner. computeGuides must run before getBounds,
 * because getBounds reads only the fields that computeGuides sets.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geometry.ArcTo;
import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.List;

public class ArcGeometry extends ShapeGeometry {

    private double topY, rightX, bottomY;

    @Override
    public final void computeGuides() {
        double midX = width / 2.0;
        double cos = Math.cos(Math.toRadians(45.0));
        double y = height / 2.0 * Math.sin(Math.toRadians(45.0));
        rightX = midX * cos + width / 2.0 - 0.0;
        topY = height / 2.0 + 0.0 - y;
        bottomY = height / 2.0 + y - 0.0;
    }

    @Override
    public final Rect2 getBounds() {
        return new Rect2(0, (int) topY, (int) rightX, (int) bottomY);
    }

    @Override
    public final List getPaths() {
        List paths = new ArrayList();

        PathBuilder path = new PathBuilder();
        path.addSegment(new MoveTo(0.0, 0.0));
        path.addSegment(new LineTo(width / 2.0, 0.0));
        // Angles are in 60000ths of a degree
        path.addSegment(new ArcTo(width / 2.0, height / 2.0, 270 * 60000.0, 180 * 60000.0));
        path.addSegment(new LineTo(0.0, height));
        path.addSegment(new ClosePath());
        paths.add(path);
        return paths;
    }

}

/*
 * Builds a preset figure inside the reference box, whose width and height (REF_WIDTH, REF_HEIGHT)
 * come from ShapeGeometry. computeGuides must run before getBounds and getPaths, because getPaths
 * only reads the guide fields it sets, and those stay 0 until then. getPaths returns four layered
 * paths. The first is an unstroked fill of the whole box that also carries an inner figure. The
 * second is a darkened fill of that figure. The third is an unfilled outline of a related figure.
 * The fourth is an unfilled rectangle around the box.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geometry.ArcTo;
import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.PathFillMode;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.List;

public class Cube extends ShapeGeometry {
    // Guides
    private double midTopY;
    /**
     * These guides are in reference units. The figure lives in a centred square whose side is
     * three quarters of the shorter side, so an 800 by 400 box puts it between x 250..550 and y
     * 50..350.
     */
    private double midBottomY;
    private double midLeftX;
    private double midRightX;
    private double innerTopY;
    private double lowerY;
    private double rightX;
    private double innerUpperY;
    private double innerMidX;
    private double innerCenterX;
    private double innerRightX;
    private double innerRightEdgeX;
    private double arcOffset;
    /**
     * strokeWidth is used only as the radius of the smaller arcs, never as a line width.
     */
    private double strokeWidth;

    @Override
    public final void computeGuides() {
        // halfSize is 3/8 of the shorter side, so the four mid guides frame a centred square. For
        // 800 by 400, halfSize is 150, which gives midTopY 50, midBottomY 350, midLeftX 250 and
        // midRightX 550.
        double halfSize = Math.min(REF_WIDTH, REF_HEIGHT) * 3D / 8D;
        midTopY = REF_HEIGHT / 2D + 0D - halfSize;
        midBottomY = REF_HEIGHT / 2D + halfSize - 0D;
        midLeftX = REF_WIDTH / 2D + 0D - halfSize;
        midRightX = halfSize + REF_WIDTH / 2D - 0D;

        // Each inner guide is the square's top edge (midTopY) or left edge (midLeftX) plus a
        // fraction of its side. With size 300: lowerY = 50 + 225 = 275, innerTopY = 125, rightX =
        // 250 + 262.5 = 512.5, innerMidX = 475, arcOffset = 112.5 and strokeWidth = 37.5.
        double size = Math.min(REF_WIDTH, REF_HEIGHT) * 3D / 4D;
        double sevenEighths = 7D * size / 8D;
        double threeQuarters = 3D * size / 4D;
        double fiveEighths = 5D * size / 8D;
        arcOffset = 3D * size / 8D;
        double quarter = 1D * size / 4D;

        lowerY = midTopY + threeQuarters - 0D;
        innerUpperY = midTopY + fiveEighths - 0D;
        innerTopY = midTopY + quarter - 0D;
        rightX = sevenEighths + midLeftX - 0D;
        innerMidX = midLeftX + threeQuarters - 0D;
        innerCenterX = midLeftX + fiveEighths - 0D;
        innerRightX = midLeftX + arcOffset - 0D;
        innerRightEdgeX = midLeftX + quarter - 0D;
        strokeWidth = size * 1D / 8D;
    }

    @Override
    public final Rect2 getBounds() {
        // The bounds are the whole reference box truncated to int, so a width of 100.7 becomes
        // 100.
        return new Rect2(0, 0, (int) (REF_WIDTH), (int) (REF_HEIGHT));
    }

    @Override
    public final List getPaths() {
        // A new list of new PathBuilder objects is built on every call.
        ArrayList paths = new ArrayList();
        {
            PathBuilder path;

            // The first path has no stroke and no extrusion. After the box rectangle is closed,
            // the inner figure is appended as a second subpath of the same path.
            path = new PathBuilder();
            paths.add(path);
            path.setExtrusionOk(false);
            path.setStroked(false);

            path.add(new MoveTo(0D, 0D));

            path.add(new LineTo((REF_WIDTH), (+0D)));

            path.add(new LineTo((REF_WIDTH), (REF_HEIGHT)));

            path.add(new LineTo((+0D), (REF_HEIGHT)));

            path.add(new ClosePath());

            // The inner figure runs along innerTopY, the centre line and the square's edges,
            // joined by quarter arcs of radius strokeWidth and then arcOffset. The second path
            // repeats the same sequence.
            path.add(new MoveTo(midRightX, innerTopY));

            path.add(new LineTo(innerMidX, midTopY));

            path.add(new LineTo((REF_WIDTH / 2D), innerTopY));

            path.add(new LineTo(innerCenterX, innerTopY));

            path.add(new LineTo(innerCenterX, innerUpperY));

            // arc angles are given in 1/60000 of a degree
            path.add(new ArcTo(strokeWidth, strokeWidth, (0D), ((1D) * 60D + 30D) * 60000D));

            path.add(new LineTo(innerRightX, lowerY));

            path.add(new ArcTo(strokeWidth, strokeWidth, ((1D) * 60D + 30D) * 60000D, ((1D) * 60D + 30D) * 60000D));

            path.add(new LineTo(innerRightEdgeX, innerTopY));

            path.add(new LineTo(midLeftX, innerTopY));

            path.add(new LineTo(midLeftX, innerUpperY));

            // The 180° start with a negative sweep turns this arc, and the next one, in the
            // opposite direction to the two positive-sweep arcs before them.
            path.add(new ArcTo(arcOffset, arcOffset, ((3D) * 60D + 0D) * 60000D, -((1D) * 60D + 30D) * 60000D));

            path.add(new LineTo((REF_WIDTH / 2D), midBottomY));

            path.add(new ArcTo(arcOffset, arcOffset, ((1D) * 60D + 30D) * 60000D, -((1D) * 60D + 30D) * 60000D));

            path.add(new LineTo(rightX, innerTopY));

            path.add(new ClosePath());

        }
        {
            PathBuilder path;

            // The second path is the inner figure alone, filled with PathFillMode.Darken, with no
            // stroke, and listed after the full-box fill.
            path = new PathBuilder();
            paths.add(path);
            path.setExtrusionOk(false);

            path.setFill(PathFillMode.Darken);
            path.setStroked(false);

            path.add(new MoveTo(midRightX, innerTopY));

            path.add(new LineTo(innerMidX, midTopY));

            path.add(new LineTo((REF_WIDTH / 2D), innerTopY));

            path.add(new LineTo(innerCenterX, innerTopY));

            path.add(new LineTo(innerCenterX, innerUpperY));

            path.add(new ArcTo(strokeWidth, strokeWidth, (0D), ((1D) * 60D + 30D) * 60000D));

            path.add(new LineTo(innerRightX, lowerY));

            path.add(new ArcTo(strokeWidth, strokeWidth, ((1D) * 60D + 30D) * 60000D, ((1D) * 60D + 30D) * 60000D));

            path.add(new LineTo(innerRightEdgeX, innerTopY));

            path.add(new LineTo(midLeftX, innerTopY));

            path.add(new LineTo(midLeftX, innerUpperY));

            path.add(new ArcTo(arcOffset, arcOffset, ((3D) * 60D + 0D) * 60000D, -((1D) * 60D + 30D) * 60000D));

            path.add(new LineTo((REF_WIDTH / 2D), midBottomY));

            path.add(new ArcTo(arcOffset, arcOffset, ((1D) * 60D + 30D) * 60000D, -((1D) * 60D + 30D) * 60000D));

            path.add(new LineTo(rightX, innerTopY));

            path.add(new ClosePath());

        }
        {
            PathBuilder path;

            // The third path has no fill and starts at (midRightX, innerTopY). Its arcs swap the
            // radii: arcOffset where the first two paths used strokeWidth, and strokeWidth where
            // they used arcOffset.
            path = new PathBuilder();
            paths.add(path);
            path.setExtrusionOk(false);

            path.setFill(PathFillMode.None);

            path.add(new MoveTo(midRightX, innerTopY));

            path.add(new LineTo(rightX, innerTopY));

            path.add(new LineTo(rightX, innerUpperY));

            path.add(new ArcTo(arcOffset, arcOffset, (0D), ((1D) * 60D + 30D) * 60000D));

            path.add(new LineTo(innerRightX, midBottomY));

            path.add(new ArcTo(arcOffset, arcOffset, ((1D) * 60D + 30D) * 60000D, ((1D) * 60D + 30D) * 60000D));

            path.add(new LineTo(midLeftX, innerTopY));

            path.add(new LineTo(innerRightEdgeX, innerTopY));

            path.add(new LineTo(innerRightEdgeX, innerUpperY));

            path.add(new ArcTo(strokeWidth, strokeWidth, ((3D) * 60D + 0D) * 60000D, -((1D) * 60D + 30D) * 60000D));

            path.add(new LineTo((REF_WIDTH / 2D), lowerY));

            path.add(new ArcTo(strokeWidth, strokeWidth, ((1D) * 60D + 30D) * 60000D, -((1D) * 60D + 30D) * 60000D));

            path.add(new LineTo(innerCenterX, innerTopY));

            path.add(new LineTo((REF_WIDTH / 2D), innerTopY));

            path.add(new LineTo(innerMidX, midTopY));

            path.add(new ClosePath());

        }
        {
            // The fourth path outlines the whole box with no fill. Unlike the other three, it
            // makes no setExtrusionOk call.
            PathBuilder path;

            path = new PathBuilder();
            paths.add(path);

            path.setFill(PathFillMode.None);

            path.add(new MoveTo(0D, 0D));

            path.add(new LineTo((REF_WIDTH), (+0D)));

            path.add(new LineTo((REF_WIDTH), (REF_HEIGHT)));

            path.add(new LineTo((+0D), (REF_HEIGHT)));

            path.add(new ClosePath());

        }

        return paths;
    }

}

/*
 * Builds a preset drawing inside a centred square whose side is three quarters of the reference
 * box's shorter side. getPaths returns four paths. The first is an unstroked fill of the whole box
 * that also carries a six-sided inner figure as a second subpath. The second is a darkened fill of
 * that figure. The third is an unfilled outline of the figure plus three open segments to its
 * right. The fourth is an unfilled rectangle around the box. computeGuides must run first, since
 * the paths only read the guide fields it sets.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.PathFillMode;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.List;

public class Can extends ShapeGeometry {
    // Guides
    private double topY;
    private double bottomY;
    private double leftX;
    private double rightX;
    private double bandY;
    private double upperY;
    private double lowerY;
    private double bottomBandY;
    private double innerLeftX;
    private double innerRightX;
    private double rightInnerX;

    @Override
    public final void computeGuides() {
        // halfSize is 3/8 of the shorter side, which centres the square both horizontally and
        // vertically in the box.
        double halfSize = Math.min(REF_WIDTH, REF_HEIGHT) * 3D / 8D;
        topY = REF_HEIGHT / 2D + 0D - halfSize;
        bottomY = REF_HEIGHT / 2D + halfSize - 0D;
        leftX = REF_WIDTH / 2D + 0D - halfSize;
        rightX = halfSize + REF_WIDTH / 2D - 0D;

        // size (300 in the example) is the square's side. Each inner guide is topY or leftX plus a
        // fixed sixteenth or eighth of it, so the figure scales with the shorter side.
        double size = Math.min(REF_WIDTH, REF_HEIGHT) * 3D / 4D;
        double eighth = 1D * size / 8D;
        double fiveSixteenths = 5D * size / 16D;
        double fiveEighths = 5D * size / 8D;
        double elevenSixteenths = 11D * size / 16D;
        double threeQuarters = 3D * size / 4D;
        double sevenEighths = size * 7D / 8D;

        bandY = eighth + topY - 0D;
        upperY = topY + fiveSixteenths - 0D;
        lowerY = topY + elevenSixteenths - 0D;
        bottomBandY = sevenEighths + topY - 0D;
        innerLeftX = leftX + fiveSixteenths - 0D;
        innerRightX = leftX + fiveEighths - 0D;
        rightInnerX = leftX + threeQuarters - 0D;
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
            path.setExtrusionOk(false);
            path.setStroked(false);

            path.add(new MoveTo(0D, 0D));

            path.add(new LineTo((REF_WIDTH), (+0D)));

            path.add(new LineTo((REF_WIDTH), (REF_HEIGHT)));

            path.add(new LineTo((+0D), (REF_HEIGHT)));

            path.add(new ClosePath());

            // The six-sided figure is a narrow box from leftX to innerLeftX between upperY and
            // lowerY. It widens to the square's full height, topY to bottomY, at innerRightX.
            path.add(new MoveTo(leftX, upperY));

            path.add(new LineTo(leftX, lowerY));

            path.add(new LineTo(innerLeftX, lowerY));

            path.add(new LineTo(innerRightX, bottomY));

            path.add(new LineTo(innerRightX, topY));

            path.add(new LineTo(innerLeftX, upperY));

            path.add(new ClosePath());

        }
        {
            PathBuilder path;

            path = new PathBuilder();
            paths.add(path);
            path.setExtrusionOk(false);

            // The second path is the same figure alone, with PathFillMode.Darken and no stroke.
            path.setFill(PathFillMode.Darken);
            path.setStroked(false);

            path.add(new MoveTo(leftX, upperY));

            path.add(new LineTo(leftX, lowerY));

            path.add(new LineTo(innerLeftX, lowerY));

            path.add(new LineTo(innerRightX, bottomY));

            path.add(new LineTo(innerRightX, topY));

            path.add(new LineTo(innerLeftX, upperY));

            path.add(new ClosePath());

        }
        {
            PathBuilder path;

            path = new PathBuilder();
            paths.add(path);
            path.setExtrusionOk(false);

            path.setFill(PathFillMode.None);

            // The outline traces the figure in the reverse direction of the filled subpaths and is
            // closed before the separate segments begin.
            path.add(new MoveTo(leftX, upperY));

            path.add(new LineTo(innerLeftX, upperY));

            path.add(new LineTo(innerRightX, topY));

            path.add(new LineTo(innerRightX, bottomY));

            path.add(new LineTo(innerLeftX, lowerY));

            path.add(new LineTo(leftX, lowerY));

            path.add(new ClosePath());

            // Each MoveTo starts a new open segment. The three segments run from rightInnerX to
            // rightX and spread apart. In the example they go from y 143.75, 200 and 256.25 at x
            // 475 to y 87.5, 200 and 312.5 at x 550.
            path.add(new MoveTo(rightInnerX, upperY));

            path.add(new LineTo(rightX, bandY));

            path.add(new MoveTo(rightInnerX, (REF_HEIGHT / 2D)));

            path.add(new LineTo(rightX, (REF_HEIGHT / 2D)));

            path.add(new MoveTo(rightInnerX, lowerY));

            path.add(new LineTo(rightX, bottomBandY));

        }
        {
            PathBuilder path;

            path = new PathBuilder();
            paths.add(path);

            // This is an unfilled rectangle over the full box, with no setExtrusionOk call, unlike
            // the other three paths.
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

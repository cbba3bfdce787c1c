/*
 * Draws an elliptical arc inscribed in the reference box, running between two angles, and computes
 * a bounding rectangle for it. computeGuides clamps both angles and derives the sweep, the arc's
 * endpoints and the bounds. getBounds and getPaths only read those fields, so computeGuides must
 * run first. getPaths returns an unstroked fill bounded by the arc and lines through the box
 * centre, followed by an unfilled, unclosed copy of the arc.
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
import java.util.Map;

public class Chord extends ShapeGeometry {
    // Guides
    private double startAngleNorm;
    private double sweepAngle;
    private double x1;
    private double y1;
    private double x2;
    private double y2;
    private double sweepStart;
    private double sweepEnd;
    private double sweepMid;
    private double left;
    private double top;
    private double right;
    private double bottom;
    // Values
    private double angle1 = 16200000D;// 使用圆弧角度表示，1为1/60000度
    /**
     * The defaults, angle1 16200000 (270°) and angle2 0, give a 90° sweep from the top of the
     * ellipse to its right edge.
     */
    private double angle2 = (+0D);

    public Chord() {
        super();
    }

    public Chord(double Angle1, double Angle2) {
        this();
        this.angle1 = Angle1;
        this.angle2 = Angle2;
    }

    /**
     * A key that is absent or maps to null keeps its default. A present value must be a Double, or
     * the cast throws ClassCastException.
     */
    public Chord(Map guides) {
        this();
        Object tmp;
        tmp = guides.get("adj1");
        if (tmp != null) {
            this.angle1 = (Double) tmp;
        }
        tmp = guides.get("adj2");
        if (tmp != null) {
            this.angle2 = (Double) tmp;
        }
    }

    @Override
    public final void computeGuides() {
        double start;
        // Each angle is clamped to 0..21599999, just under the full turn of 21600000.
        if (angle1 < 0D) {
            start = 0D;
        } else if (angle1 > 2.1599999E07) {
            start = 2.1599999E07;
        } else {
            start = angle1;
        }
        startAngleNorm = start;

        double end;
        if (angle2 < 0D) {
            end = 0D;
        } else if (angle2 > 2.1599999E07) {
            end = 2.1599999E07;
        } else {
            end = angle2;
        }

        // a non-positive sweep wraps around the full circle
        double sweep = 0D + end - startAngleNorm;
        if (!(sweep > 0D)) {
            sweep = 2.16E07 + sweep - 0D;
        }
        // For example, the defaults give 0 - 16200000 = -16200000, which wraps to 5400000 (90°).
        // Equal angles give a sweep of a full 21600000.
        sweepAngle = sweep;

        // atan2 of the direction, scaled by the half-width and half-height, turns the polar angle
        // into the ellipse parameter. (x1, y1) is therefore where a ray from the centre at the
        // start angle meets the ellipse. At 270° in an 800 by 400 box that point is (400, 0), and
        // an end angle of 0 gives (800, 200).
        double startSin = REF_WIDTH / 2D * Math.sin(Math.toRadians(startAngleNorm / 60000D));
        double startCos = REF_HEIGHT / 2D * Math.cos(Math.toRadians(startAngleNorm / 60000D));
        double startAngle = Math.atan2(startSin, startCos);
        double endSin = REF_WIDTH / 2D * Math.sin(Math.toRadians(end / 60000D));
        double endCos = REF_HEIGHT / 2D * Math.cos(Math.toRadians(end / 60000D));
        double endAngle = Math.atan2(endSin, endCos);

        x1 = REF_WIDTH / 2D * Math.cos(startAngle) + REF_WIDTH / 2D - 0D;
        y1 = Math.sin(startAngle) * (REF_HEIGHT / 2D) + REF_HEIGHT / 2D - 0D;
        x2 = REF_WIDTH / 2D + REF_WIDTH / 2D * Math.cos(endAngle) - 0D;
        y2 = REF_HEIGHT / 2D + Math.sin(endAngle) * (REF_HEIGHT / 2D) - 0D;

        // the bounds reach an edge of the ellipse when the sweep passes its angle
        double maxX = Math.max(x1, x2);
        // The sweep passes 0° when it exceeds the distance from the start up to 21600000. For the
        // defaults, 5400000 - 5400000 = 0, so maxX stays max(400, 800) = 800.
        if (sweepAngle + 0D - (2.16E07 - startAngleNorm) > 0D) {
            maxX = REF_WIDTH;
        }
        right = maxX;

        // toBottom is the distance from the start to 90°, moved a full turn ahead when the start
        // is at or past 90°. A start exactly at 90° therefore needs a whole turn, and that point
        // is covered by the endpoint max instead.
        double toBottom = 5.4E06 - startAngleNorm;
        if (!(toBottom > 0D)) {
            toBottom = 2.7E07 - startAngleNorm;
        }
        double maxY = Math.max(y1, y2);
        if (sweepAngle + 0D - toBottom > 0D) {
            maxY = REF_HEIGHT;
        }
        bottom = maxY;

        // The same test applies to 180°, where the ellipse reaches the left edge.
        double toLeft = 1.08E07 - startAngleNorm;
        if (!(toLeft > 0D)) {
            toLeft = 3.24E07 - startAngleNorm;
        }
        double minX = Math.min(x1, x2);
        if (sweepAngle + 0D - toLeft > 0D) {
            minX = 0D;
        }
        left = minX;

        // The same test applies to 270°, the top. For the defaults, toTop is 0 and becomes
        // 21600000, so minY = min(0, 200) = 0 comes from the start point itself.
        double toTop = 1.62E07 - startAngleNorm;
        if (!(toTop > 0D)) {
            toTop = 3.78E07 - startAngleNorm;
        }
        double minY = Math.min(y1, y2);
        if (sweepAngle + 0D - toTop > 0D) {
            minY = 0D;
        }
        top = minY;

        sweepStart = startAngleNorm + 0D - 5.4E06;
        sweepEnd = end + 5.4E06 - 0D;
        sweepMid = (sweepStart + sweepEnd) / 2D;
    }

    @Override
    public final Rect2 getBounds() {
        // The bounds are passed as left, top, right and bottom, each truncated to int. The
        // defaults give 400, 0, 800, 200.
        return new Rect2((int) left, (int) top, (int) right, (int) bottom);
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

            // The fill path starts at the arc's start point, follows the arc, then draws a line to
            // the box centre, and ClosePath returns to (x1, y1).
            path.add(new MoveTo(x1, y1));

            path.add(new ArcTo(REF_WIDTH / 2D, REF_HEIGHT / 2D, startAngleNorm, sweepAngle));

            path.add(new LineTo((REF_WIDTH / 2D), (REF_HEIGHT / 2D)));
            path.add(new ClosePath());

        }
        {
            PathBuilder path;

            path = new PathBuilder();
            paths.add(path);

            // The outline path is the same arc with no fill and no ClosePath, so only the curved
            // edge is outlined.
            path.setFill(PathFillMode.None);

            path.add(new MoveTo(x1, y1));

            path.add(new ArcTo(REF_WIDTH / 2D, REF_HEIGHT / 2D, startAngleNorm, sweepAngle));

        }

        return paths;
    }
}

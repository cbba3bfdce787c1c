/*
 * Builds a ring-segment outline: an outer arc on the ellipse that fills the frame, a line inward,
 * and an inner arc back along a smaller ellipse inset by a thickness. Adjust values are angles in
 * 60000ths of a degree, because computeGuides divides them by 60000 before converting to radians,
 * plus a thickness in 100000ths of the short side. computeGuides clamps the adjust values and
 * stores every point, radius, sweep and bound in fields. getBounds and getPaths only read those
 * fields, so computeGuides must run after width and height are set and before either of them is
 * called.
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
import java.util.Map;

public class ArcBlockShape extends ShapeGeometry {

	/**
	 * Start angle: 10800000 is 180 degrees, because the circle is 21600000 units.
	 */
	private double adj1 = 10800000; // 0 <= adj1 < 21600000
	private double adj2 = 0; // 0 <= adj2 < 21600000
	/**
	 * Band thickness as 100000ths of min(width, height), so 25000 makes the band a quarter of the
	 * short side.
	 */
	private double adj3 = 25000; // 0 <= adj3 <= 50000

	private double midAngle;
	private double startAngle;
	private double endAngle;
	private double sweepAngle;
	private double startAngleAdj;
	private double endAngleAdj;
	private double negSweep;

	private double midX1;
	private double midY1;
	private double midX2;
	private double midY2;

	private double pt1X;
	private double pt1Y;
	private double pt2X;
	private double pt2Y;
	
	/**
	 * Radii of the inner ellipse: the half-width and half-height, each reduced by the same
	 * thickness.
	 */
	private double innerRadiusX;
	private double innerRadiusY;

	private double left;
	private double top;
	private double right;
	private double bottom;

	public ArcBlockShape() {
		// intentionally empty
	}

	public ArcBlockShape(double adj1, double adj2, double adj3) {
		this();

		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	/**
	 * Keys that are missing keep their field defaults, and a value that is not a Double throws
	 * ClassCastException at the cast.
	 */
	public ArcBlockShape(Map adjustValues) {
		this();

		Double value = (Double) adjustValues.get("adj1");
		if (value != null)
			this.adj1 = value;
		value = (Double) adjustValues.get("adj2");
		if (value != null)
			this.adj2 = value;
		value = (Double) adjustValues.get("adj3");
		if (value != null)
			this.adj3 = value;
	}

	@Override
	public final void computeGuides() {
		// Clamp the adjust values to their ranges
		double adj1range;
		if (adj1 < 0)
			adj1range = 0;
		else if (adj1 > 21599999)
			adj1range = 21599999;
		else
			adj1range = adj1;

		startAngle = adj1range;

		double adj2range;
		if (adj2 < 0)
			adj2range = 0;
		else if (adj2 > 21599999)
			adj2range = 21599999;
		else
			adj2range = adj2;

		endAngle = adj2range;

		double adj3range;
		if (adj3 < 0)
			adj3range = 0;
		else if (adj3 > 50000)
			adj3range = 50000;
		else
			adj3range = adj3;

		// Sweep runs from start to end and is always positive: start 10800000 and end 0 give
		// -10800000, which wraps to 10800000, and equal angles give a full 21600000.
		double sweep = endAngle + 0 - startAngle;
		if (!(sweep > 0))
			sweep = 21600000 + sweep - 0;

		sweepAngle = sweep;
		negSweep = 0 - sweepAngle;

		// Points on the outer ellipse at the start and end angles
		double startDx = width / 2 * Math.sin(Math.toRadians(startAngle / 60000));
		double startDy = height / 2 * Math.cos(Math.toRadians(startAngle / 60000));
		double endDx = width / 2 * Math.sin(Math.toRadians(endAngle / 60000));
		double endDy = height / 2 * Math.cos(Math.toRadians(endAngle / 60000));

		// pt1 is where the path begins; endX, endY, innerStartX and innerStartY are used only for
		// the bounds and the midpoints.
		pt1X = width / 2 + (width / 2) * Math.cos(Math.atan2(startDx, startDy)) - 0;
		pt1Y = Math.sin(Math.atan2(startDx, startDy)) * (height / 2) + height / 2 - 0;
		double endX = width / 2 + (width / 2) * Math.cos(Math.atan2(endDx, endDy)) - 0;
		double endY = height / 2 + Math.sin(Math.atan2(endDx, endDy)) * (height / 2) - 0;

		// For example adj3 25000 with width 200 and height 100 gives dy 25, so the inner radii are
		// 75 and 25.
		double dy = adj3range * Math.min(width, height) / 100000;
		innerRadiusX = width / 2 + 0 - dy;
		innerRadiusY = height / 2 + 0 - dy;

		// Points on the inner ellipse at the end and start angles
		double innerEndDx = innerRadiusX * Math.sin(Math.toRadians(endAngle / 60000));
		double innerEndDy = innerRadiusY * Math.cos(Math.toRadians(endAngle / 60000));
		double innerStartDx = innerRadiusX * Math.sin(Math.toRadians(startAngle / 60000));
		double innerStartDy = innerRadiusY * Math.cos(Math.toRadians(startAngle / 60000));

		pt2X = width / 2 + innerRadiusX * Math.cos(Math.atan2(innerEndDx, innerEndDy)) - 0;
		pt2Y = Math.sin(Math.atan2(innerEndDx, innerEndDy)) * innerRadiusY + height / 2 - 0;
		double innerStartX = width / 2 + innerRadiusX * Math.cos(Math.atan2(innerStartDx, innerStartDy)) - 0;
		double innerStartY = height / 2 + Math.sin(Math.atan2(innerStartDx, innerStartDy)) * innerRadiusY - 0;

		// Bounds, widened to the frame edge where the sweep passes that side
		double maxX = Math.max(Math.max(pt1X, pt2X), Math.max(endX, innerStartX));
		// The sweep crosses angle 0, the right side, when it is longer than the distance from
		// start to a full circle; start 16200000 with sweep 10800000 exceeds 5400000, so right
		// becomes width.
		if (sweepAngle + 0 - (21600000 - startAngle) > 0)
			maxX = width;
		right = maxX;

		// Distance to the bottom (5400000); a start already past it measures to the next bottom,
		// 5400000 + 21600000 = 27000000.
		double toBottom = 5400000 - startAngle;
		if (!(toBottom > 0))
			toBottom = 27000000 - startAngle;
		double maxY = Math.max(Math.max(pt1Y, pt2Y), Math.max(endY, innerStartY));
		if (sweepAngle + 0 - toBottom > 0)
			maxY = height;
		bottom = maxY;

		double toLeft = 10800000 - startAngle;
		if (!(toLeft > 0))
			toLeft = 32400000 - startAngle;
		double minX = Math.min(Math.min(pt1X, pt2X), Math.min(endX, innerStartX));
		if (sweepAngle + 0 - toLeft > 0)
			minX = 0;
		left = minX;

		double toTop = 16200000 - startAngle;
		if (!(toTop > 0))
			toTop = 37800000 - startAngle;
		double minY = Math.min(Math.min(pt1Y, pt2Y), Math.min(endY, innerStartY));
		if (sweepAngle + 0 - toTop > 0)
			minY = 0;
		top = minY;

		midX1 = (pt1X + innerStartX) / 2;
		midY1 = (pt1Y + innerStartY) / 2;
		midX2 = (pt2X + endX) / 2;
		midY2 = (pt2Y + endY) / 2;

		// Each angle is shifted by a quarter circle, then the two are averaged; the results are
		// only stored.
		startAngleAdj = startAngle + 0 - 5400000;
		endAngleAdj = endAngle + 5400000 - 0;
		midAngle = (startAngleAdj + endAngleAdj) / 2;
	}

	@Override
	public final Rect2 getBounds() {
		// The int casts truncate fractional bounds toward zero.
		return new Rect2((int) left, (int) top, (int) right, (int) bottom);
	}

	@Override
	public final List getPaths() {
		List list = new ArrayList();

		PathBuilder outer = new PathBuilder();
		outer.add(new MoveTo(pt1X, pt1Y));
		outer.add(new ArcTo(width / 2, height / 2, startAngle, sweepAngle));
		outer.add(new LineTo(pt2X, pt2Y));
		// The inner arc runs backwards through the same sweep, from the end angle toward the
		// start, so ClosePath joins it back to pt1.
		outer.add(new ArcTo(innerRadiusX, innerRadiusY, endAngle, negSweep));
		outer.add(new ClosePath());
		list.add(outer);

		return list;
	}
}

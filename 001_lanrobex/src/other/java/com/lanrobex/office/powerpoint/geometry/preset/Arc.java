/*
 * Builds an elliptical arc shape that fills the bounding box, from two angle adjustments.
 * computeGuides clamps the angles, derives the sweep and the two end points, and computes a text
 * box; it reads width and height and must run before getTextRect or getPaths, which only read the
 * fields it sets. getPaths returns two paths. The first is a filled pie slice with no stroke, and
 * the second is the open arc, which is stroked but not filled.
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

public class Arc extends ShapeGeometry {

	/**
	 * Start angle (adj1) and end angle (adj2). The constructors store them unchecked;
	 * computeGuides clamps them.
	 */
	private double adj1 = 2700000;
	private double adj2 = 16200000;

	public Arc() {
	}

	public Arc(double adjustment1, double adjustment2) {
		this();
		adj1 = adjustment1;
		adj2 = adjustment2;
	}

	/**
	 * Each present value must be a Double, or the cast throws ClassCastException. A missing key
	 * keeps the default, and a null map throws NullPointerException.
	 */
	public Arc(Map adjustments) {
		this();
		Double adj1Ref = (Double) adjustments.get("adj1");
		if (adj1Ref != null)
			adj1 = adj1Ref.doubleValue();
		Double adj2Ref = (Double) adjustments.get("adj2");
		if (adj2Ref != null)
			adj2 = adj2Ref.doubleValue();

	}

	private double startAngle;

	private double endAngle;

	private double sweepAngle;

	private double startX;

	private double startY;

	private double endX;

	private double endY;

	private double midX;

	private double midY;

	private double midAngle;

	private double left;

	private double top;

	private double right;

	private double bottom;

	@Override
	public final void computeGuides() {
		// Each angle is clamped to [0, 21599999], just under the full turn of 21600000.
		double adj1Resolved = adj1 < 0.000000 ? 0.000000
				: adj1 > 21599999.000000 ? 21599999.000000 : adj1;
		startAngle = adj1Resolved;
		adj1Resolved = adj2 < 0.000000 ? 0.000000
				: adj2 > 21599999.000000 ? 21599999.000000 : adj2;
		endAngle = adj1Resolved;
		// The sweep runs forward from start to end, wrapping past a full turn. With the defaults
		// 2700000 and 16200000 it is 13500000 (225°). With start 16200000 and end 2700000 the
		// difference is -13500000, so the sweep is 8100000. Equal angles give a difference of 0,
		// which fails the > 0 test, so the sweep is a full 21600000.
		adj1Resolved = 0.0 + endAngle + 0.0 - startAngle > 0.000000 ? 0.0
				+ endAngle + 0.0 - startAngle : 21600000
				+ (endAngle + 0.0 - startAngle) - 0.000000;
		sweepAngle = adj1Resolved;
		// Points on the ellipse at the start and end angles (angles in 60000ths of a degree)
		startX = width / 2. * Math.cos(Math.atan2(width / 2. * Math.sin(Math.toRadians(startAngle / 60000.000000)),
				height / 2. * Math.cos(Math.toRadians(startAngle / 60000.000000)))) + width / 2. - 0.000000;
		// The atan2 in these four lines turns the angle into the ellipse's parametric angle, tan t
		// = (w/h)·tan θ. This puts each point on the ray from the centre at angle θ rather than at
		// parameter θ. For a circle the two are the same.
		startY = height / 2. * Math.sin(Math.atan2(width / 2. * Math.sin(Math.toRadians(startAngle / 60000.000000)),
				height / 2. * Math.cos(Math.toRadians(startAngle / 60000.000000)))) + height / 2. - 0.000000;
		endX = width / 2. * Math.cos(Math.atan2(width / 2. * Math.sin(Math.toRadians(endAngle / 60000.000000)),
				height / 2. * Math.cos(Math.toRadians(endAngle / 60000.000000)))) + width / 2. - 0.000000;
		endY = height / 2. * Math.sin(Math.atan2(width / 2. * Math.sin(Math.toRadians(endAngle / 60000.000000)),
				height / 2. * Math.cos(Math.toRadians(endAngle / 60000.000000)))) + height / 2. - 0.000000;
		midX = (startX + endX) / 2.0;
		midY = (startY + endY) / 2.0;
		midAngle = (1.000000 * sweepAngle) / 2.000000 + startAngle - 10800000;
		// The text box is the rectangle whose corners sit at 45° on the ellipse. For width 200:
		// left = 100 − 100·0.7071 ≈ 29.3 and right ≈ 170.7.
		left = width / 2. + 0.000000 - width / 2.0 * Math.cos(Math.toRadians(45.000000));
		right = width / 2.0 * Math.cos(Math.toRadians(45.000000)) + width / 2. - 0.000000;
		top = height / 2. + 0.000000 - height / 2.0 * Math.sin(Math.toRadians(45.000000));
		bottom = height / 2.0 * Math.sin(Math.toRadians(45.000000)) + height / 2. - 0.000000;
	}

	@Override
	public final Rect2 getTextRect() {
		// The int casts truncate toward zero, so 29.3 and 170.7 become 29 and 170.
		return new Rect2((int) left, (int) top, (int) right, (int) bottom);
	}

	@Override
	public final List getPaths() {
		List paths = new ArrayList();
		PathBuilder path = new PathBuilder();
		// This path is fill only. The outline comes from the second path, so that the closing
		// edges through the centre are never stroked.
		path.setStroke(false);
		path.add(new MoveTo(startX, startY));
		// ArcTo starts from the current point, so the MoveTo to (startX, startY) must come first.
		// The fill runs back through the centre, as a pie slice.
		path.add(new ArcTo(width / 2., height / 2., startAngle, sweepAngle));
		path.add(new LineTo(width / 2., height / 2.));
		path.add(new ClosePath());
		paths.add(path);

		// The outline is the open arc alone.
		path = new PathBuilder();
		path.setFillMode(PathFillMode.None);
		path.add(new MoveTo(startX, startY));
		path.add(new ArcTo(width / 2., height / 2., startAngle, sweepAngle));
		paths.add(path);
		return paths;
	}
}

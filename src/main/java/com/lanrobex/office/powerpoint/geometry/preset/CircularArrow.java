/*
 * Builds a curved arrow: a band between an outer ellipse (radiusX, radiusY) and an inner one
 * (innerX, innerY), running from a start angle to an arrowhead. computeGuides clamps five
 * adjustments and derives the band's radii and the head's points. It finds where the head's base
 * line meets each ellipse by scaling the ellipse to a circle and solving the line–circle
 * intersection. From those points it also gets the two arc sweeps. getTextRect and getPaths only
 * read fields set by computeGuides, so it must run after width and height are set and before them.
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

public class CircularArrow extends ShapeGeometry {
	/**
	 * adj1 and adj5 are in 100000ths of the shorter side. adj2, adj3 and adj4 are angles in
	 * 60000ths of a degree. All five are clamped in computeGuides, not here.
	 */
	private double adj1 = 12500;
	private double adj2 = 1142319;
	private double adj3 = 20457681;
	private double adj4 = 10800000;
	private double adj5 = 12500;

	public CircularArrow() {
	}

	public CircularArrow(double adjustment1, double adjustment2, double adjustment3, double adjustment4, double adjustment5) {
		this();
		this.adj1 = adjustment1;
		this.adj2 = adjustment2;
		this.adj3 = adjustment3;
		this.adj4 = adjustment4;
		this.adj5 = adjustment5;
	}

	/**
	 * Each present value must be a Double, or the cast throws. Missing keys keep their defaults.
	 */
	public CircularArrow(Map adjustments) {
		this();
		Double adjRef = (Double) adjustments.get("adj1");
		if (adjRef != null)
			adj1 = adjRef.doubleValue();
		adjRef = (Double) adjustments.get("adj2");
		if (adjRef != null)
			adj2 = adjRef.doubleValue();
		adjRef = (Double) adjustments.get("adj3");
		if (adjRef != null)
			adj3 = adjRef.doubleValue();
		adjRef = (Double) adjustments.get("adj4");
		if (adjRef != null)
			adj4 = adjRef.doubleValue();
		adjRef = (Double) adjustments.get("adj5");
		if (adjRef != null)
			adj5 = adjRef.doubleValue();
	}

	private double textLeft;

	private double textTop;

	private double textRight;

	private double textBottom;

	private double radiusX;

	private double radiusY;

	private double angleAdj;

	private double sweepAdj;

	private double outerX;

	private double outerY;

	private double innerX;

	private double innerY;

	private double endAngle;

	private double endAdj;

	private double startX;

	private double startY;

	private double arcCenterX;

	private double arcCenterY;

	private double innerCenterX;

	private double innerCenterY;

	private double adjLimit;

	private double tipX;

	private double tipY;

	private double endX;

	private double endY;

	private double angleLow;

	private double pathX;

	private double pathY;

	private double angleAdjusted;

	private double angleHigh;

	private double angleBefore;

	private double angleOpposite;

	private double leftX;

	private double leftY;

	@Override
	public final void computeGuides() {
		double adj5Resolved = adj5 < 0.000000 ? 0.000000 : adj5 > 25000.000000 ? 25000.000000
				: adj5;
		// adj5 is clamped first because its result caps adj1 at twice adj5. With the defaults the
		// cap is 25000, and adj1 = 12500 passes.
		adjLimit = (2.000000 * adj5Resolved) / 1.000000;
		double adj1Resolved = adj1 < 0.000000 ? 0.000000 : adj1 > adjLimit ? adjLimit
				: adj1;
		double adj3Resolved = adj3 < 1.000000 ? 1.000000 : adj3 > 21599999.000000 ? 21599999.000000
				: adj3;
		double adj4Resolved = adj4 < 0.000000 ? 0.000000 : adj4 > 21599999.000000 ? 21599999.000000
				: adj4;
		angleAdj = adj4Resolved;
		// Example, 200×200 with the defaults: adj1Pixels = adj5Pixels = 25 and halfHeadSize =
		// 12.5. That gives radiusX = 87.5 and innerX = 62.5.
		double adj1Pixels = adj1Resolved * Math.min(width, height) / 100000.000000;
		double adj5Pixels = adj5Resolved * Math.min(width, height) / 100000.000000;
		double halfHeadSize = (1.000000 * adj1Pixels) / 2.000000;
		radiusX = width / 2. + halfHeadSize - adj5Pixels;
		radiusY = height / 2. + halfHeadSize - adj5Pixels;
		innerX = radiusX - adj1Pixels;
		innerY = radiusY - adj1Pixels;
		// vw and vh are the mean of the outer and inner radii, the band's centre line. For the
		// example, vw = (87.5 + 62.5)/2 = 75.
		double vw = innerX + halfHeadSize - 0.000000;
		double vh = halfHeadSize + innerY - 0.000000;
		// This is the point on the centre line at angle adj3, using the same ray-preserving atan2
		// mapping as the other ellipse points here. vcx and vcy make it absolute.
		double vx = vw * Math.cos(Math.atan2(vw * Math.sin(Math.toRadians(adj3Resolved / 60000.000000)),
				vh * Math.cos(Math.toRadians(adj3Resolved / 60000.000000))));
		double vy = vh * Math.sin(Math.atan2(vw * Math.sin(Math.toRadians(adj3Resolved / 60000.000000)),
				vh * Math.cos(Math.toRadians(adj3Resolved / 60000.000000))));
		double vcx = width / 2. + vx - 0.000000;
		double vcy = height / 2. + vy - 0.000000;
		double innerMin = Math.min(innerX, innerY);
		double vxSquared = (vx * vx) / 1.000000;
		double vySquared = (vy * vy) / 1.000000;
		double innerMinSquared = (innerMin * innerMin) / 1.000000;
		double squaredDiff = 0.000000 + vxSquared - innerMinSquared;
		double angle = Math.toDegrees(Math.atan2(
				(Math.sqrt(1.000000 - (vySquared - innerMinSquared) * squaredDiff / vxSquared / vySquared) + 1.000000)
						/ (squaredDiff / vx / vy),
				1.000000)) * 60000.000000;
		// These three steps first wrap the angle into (0, 21600000], then measure it from adj3
		// with a forward wrap. Finally, anything above 10800000 is shifted down a full turn, so
		// the result lies in (−10800000, 10800000].
		angle = angle > 0.000000 ? angle : angle + 21600000.000000;
		angle = angle + 0.000000 - adj3Resolved > 0.000000 ? angle
				+ 0.000000 - adj3Resolved : 21600000.000000
				+ (angle + 0.000000 - adj3Resolved) - 0.000000;
		angle = 0.000000 + angle - 10800000.000000 > 0.000000 ? 0.000000
				+ angle - 21600000.000000
				: angle;
		angleLow = Math.abs(angle);
		// The magnitude of that angle, angleLow, is the upper bound for adj2.
		double adj2Resolved = adj2 < 0.000000 ? 0.000000 : adj2 > angleLow ? angleLow
				: adj2;
		// angleAdjusted is not wrapped. The trigonometry below does not need it to be.
		angleAdjusted = adj3Resolved + adj2Resolved - 0.000000;
		double vx1 = vw * Math.sin(Math.toRadians(angleAdjusted / 60000.000000));
		double vy1 = vh * Math.cos(Math.toRadians(angleAdjusted / 60000.000000));
		startX = width / 2. + vw * Math.cos(Math.atan2(vx1,
				vy1)) - 0.000000;
		startY = height / 2. + vh
				* Math.sin(Math.atan2(vx1,
						vy1)) - 0.000000;
		// This is the point on the outer ellipse at angle angleAdj, where the outer arc starts in
		// getPaths.
		double vx2 = radiusX * Math.sin(Math.toRadians(angleAdj / 60000.000000));
		double vy2 = radiusY * Math.cos(Math.toRadians(angleAdj / 60000.000000));
		arcCenterX = width / 2. + radiusX
				* Math.cos(Math.atan2(vx2,
						vy2));
		arcCenterY = height / 2. + radiusY
				* Math.sin(Math.atan2(vx2,
						vy2));
		// topX/topY and tipX/tipY lie adj5Pixels either side of the centre-line point, along
		// direction angleAdjusted. The offset is circular, not elliptical, and the two points fix
		// the head's base line.
		double topX = vcx + adj5Pixels * Math.cos(Math.toRadians(angleAdjusted / 60000.000000));
		double topY = vcy + adj5Pixels * Math.sin(Math.toRadians(angleAdjusted / 60000.000000));
		tipX = vcx - adj5Pixels * Math.cos(Math.toRadians(angleAdjusted / 60000.000000));
		tipY = vcy - adj5Pixels * Math.sin(Math.toRadians(angleAdjusted / 60000.000000));
		double tipOffsetX = tipX + 0.000000 - width / 2.;
		double tipOffsetY = tipY + 0.000000 - height / 2.;
		double topX1 = 0.000000 + topX - width / 2.;
		double topY1 = 0.000000 + topY - height / 2.;

		// Intersection of the arrowhead base line with the outer ellipse, scaled to a circle
		double outerMin = Math.min(radiusX, radiusY);
		// Dividing by each radius and multiplying by outerMin maps the outer ellipse onto a circle
		// of radius outerMin. The line–circle formulas below then apply.
		double sc1 = (tipOffsetX * outerMin) / radiusX;
		double sc2 = (tipOffsetY * outerMin) / radiusY;
		double sc3 = (topX1 * outerMin) / radiusX;
		double sc4 = (topY1 * outerMin) / radiusY;
		double dx1 = 0.0 + sc3 - sc1;
		double dy1 = 0.0 + sc4 - sc2;
		double chord1 = Math.sqrt(dx1 * dx1 + dy1 * dy1 + 0.0);
		double det1 = sc1 * sc4 - sc2 * sc3;
		double chordSquared1 = chord1 * chord1;
		// A negative discriminant means the line misses the circle. It is clamped to 0, so the
		// roots give the nearest point instead of NaN.
		double disc1 = Math.sqrt(Math.max((outerMin * outerMin) * chordSquared1 - det1 * det1,
				0.000000));
		// sign is −1 when dy1 < 0 and +1 otherwise, zero included. It is the sign factor of the x
		// root.
		double sign = -1.000000 * dy1 / 1.000000 > 0.000000 ? -1.000000 : 1.000000;
		double termX1 = sign * dx1 / 1.000000 * disc1 / 1.000000;
		double baseX1 = det1 * dy1 / 1.000000;
		// The two roots follow x = (D·dy ± sign·dx·√disc)/dr² and y = (−D·dx ± |dy|·√disc)/dr²,
		// where D = det1 and dr² = chordSquared1.
		double candidateX1a = (baseX1 + termX1) / chordSquared1;
		double candidateX1b = (baseX1 + 0.000000 - termX1) * 1.000000 / chordSquared1;
		double termY1 = Math.abs(dy1) * disc1 / 1.000000;
		double baseY1 = det1 * dx1 / -1.000000;
		double candidateY1a = (baseY1 + termY1) / chordSquared1;
		double candidateY1b = (baseY1 - termY1) / chordSquared1;
		double distX1a = sc3 - candidateX1a;
		double distX1b = sc3 - candidateX1b;
		double distY1a = sc4 - candidateY1a;
		double distY1b = sc4 - candidateY1b;
		double dist1a = Math.sqrt(distX1a * distX1a + distY1a * distY1a + 0.0);
		double distDiff1 = Math.sqrt(distX1b * distX1b + distY1b * distY1b + 0.0)
				+ 0.000000 - dist1a;
		// The root nearer the top point (sc3, sc4) is kept. If the b root is farther, distDiff1 >
		// 0 and a is chosen.
		double hitX1 = distDiff1 > 0.000000 ? candidateX1a : candidateX1b;
		double hitY1 = distDiff1 > 0.000000 ? candidateY1a : candidateY1b;
		// Scaling back by radius/outerMin returns the hit point to the ellipse's own coordinates.
		double offsetX1 = radiusX * hitX1 / outerMin;
		double offsetY1 = hitY1 * radiusY / outerMin;
		innerCenterX = width / 2. + offsetX1 - 0.000000;
		innerCenterY = height / 2. + offsetY1 - 0.000000;

		// Intersection of the arrowhead base line with the inner ellipse, scaled to a circle
		double sc5 = (tipOffsetX * innerMin) / innerX;
		double sc6 = (tipOffsetY * innerMin) / innerY;
		double sc7 = (topX1 * innerMin) / innerX;
		double sc8 = (topY1 * innerMin) / innerY;
		double dx2 = 0.0 + sc7 - sc5;
		double dy2 = 0.0 + sc8 - sc6;
		double chord2 = Math.sqrt(dx2 * dx2 + dy2 * dy2 + 0.0);
		double det2 = sc5 * sc8 - sc6 * sc7;
		double chordSquared2 = chord2 * chord2;
		double disc2 = Math.sqrt(Math.max(innerMin * innerMin * chordSquared2 - det2 * det2, 0.000000));
		// sign is taken from dy1. dy2 comes from the same two points scaled by positive ratios, so
		// its sign matches whenever the radii are positive.
		double termX2 = sign * dx2 * disc2;
		double baseX2 = det2 * dy2;
		double candidateX2a = (baseX2 + termX2) / chordSquared2;
		double candidateX2b = (baseX2 - termX2) / chordSquared2;
		double termY2 = Math.abs(dy2) * disc2;
		double baseY2 = det2 * dx2 / -1.000000;
		double candidateY2a = (baseY2 + termY2) / chordSquared2;
		double candidateY2b = (baseY2 - termY2) * 1.000000 / chordSquared2;
		double distX2a = sc5 - candidateX2a;
		double distX2b = sc5 - candidateX2b;
		double distY2a = sc6 - candidateY2a;
		double distY2b = sc6 - candidateY2b;
		double dist2a = Math.sqrt(distX2a * distX2a + distY2a * distY2a);
		double distDiff2 = Math.sqrt(distX2b * distX2b + distY2b * distY2b)
				- dist2a;
		// For the inner ellipse the root nearer the tip point (sc5, sc6) is kept.
		double hitX2 = distDiff2 > 0.000000 ? candidateX2a : candidateX2b;
		double hitY2 = distDiff2 > 0.000000 ? candidateY2a : candidateY2b;
		double offsetX2 = innerX * hitX2 / innerMin;
		double offsetY2 = hitY2 * innerY / innerMin;
		outerX = width / 2. + offsetX2 - 0.000000;
		outerY = height / 2. + offsetY2 - 0.000000;
		// endAngle is the true direction of the inner hit point from the centre, wrapped into (0,
		// 21600000].
		endAngle = 60000.000000 * Math.toDegrees(Math.atan2(offsetY2,
				offsetX2));
		endAngle = endAngle > 0.000000 ? endAngle : 21600000.000000
				+ endAngle - 0.000000;
		// endAdj is never positive, so the inner arc runs backward from the hit point. With
		// angleAdj 10800000 and endAngle 1000000, the difference 9800000 becomes −11800000.
		endAdj = angleAdj + 0.000000 - endAngle > 0.000000 ? angleAdj
				+ 0.000000 - endAngle - 21600000.000000
				: angleAdj + 0.000000 - endAngle;
		double dx3 = innerCenterX - outerX;
		double dy3 = innerCenterY - outerY;
		double distance = Math.sqrt(dx3 * dx3 + dy3 * dy3) / 2.000000;
		double bigRadius = distance - adj5Pixels;
		// When the two hit points are more than 2·adj5Pixels apart, bigRadius > 0 and the hits are
		// used. Otherwise the head's base falls back to topX/topY and tipX/tipY.
		pathX = bigRadius > 0.000000 ? innerCenterX : topX;
		pathY = bigRadius > 0.000000 ? innerCenterY : topY;
		leftX = bigRadius > 0.000000 ? outerX : tipX;
		leftY = bigRadius > 0.000000 ? outerY : tipY;
		// The outer hit point's direction is wrapped positive and measured forward from angleAdj.
		// This gives the outer arc's sweep: angleAdj 10800000 and a direction of 20000000 give
		// 9200000.
		double adjyAngle = 60000.000000 * Math.toDegrees(Math.atan2(offsetY1,
				offsetX1));
		adjyAngle = adjyAngle > 0.000000 ? adjyAngle : 21600000.000000
				+ adjyAngle;
		adjyAngle = adjyAngle + 0.000000 - angleAdj > 0.000000 ? adjyAngle + 0.000000 - angleAdj
				: 21600000.000000
						+ (adjyAngle + 0.000000 - angleAdj) - 0.000000;
		sweepAdj = adjyAngle;
		double vx3 = vw * Math.sin(Math.toRadians(angleAdj / 60000.000000));
		double vy3 = vh * Math.cos(Math.toRadians(angleAdj / 60000.000000));
		double vx4 = vw * Math.cos(Math.atan2(vx3,
				vy3));
		double vy4 = vh
				* Math.sin(Math.atan2(vx3,
						vy3));
		endX = width / 2. + vx4 - 0.000000;
		endY = vy4 + height / 2. - 0.000000;
		angleBefore = angleAdj + 0.000000 - 5400000.000000;
		angleHigh = angleAdjusted + 5400000.000000 - 0.000000;
		angleOpposite = (angleAdjusted + 10800000.000000)
				- 0.000000;
		// The text box has its corners at 45° on the outer ellipse. For the example, rx ≈ 61.9, so
		// it spans about 38.1..161.9.
		double rx = radiusX * Math.cos(Math.toRadians(45.000000));
		double ry = radiusY * Math.sin(Math.toRadians(45.000000));
		textLeft = width / 2. - rx;
		textRight = rx + width / 2.;
		textTop = height / 2. + 0.000000 - ry;
		textBottom = height / 2. + ry - 0.000000;
	}

	@Override
	public final Rect2 getTextRect() {
		// The int casts truncate, so 38.1 and 161.9 become 38 and 161.
		return new Rect2((int) textLeft, (int) textTop, (int) textRight,
				(int) textBottom);
	}

	@Override
	public final List getPaths() {
		List paths = new ArrayList();
		PathBuilder path = new PathBuilder();
		// The outline runs along the outer arc, out to the head's base on the outer side, then to
		// the head point at angleAdjusted. From there it goes back to the inner side, then along
		// the inner arc before closing.
		path.add(new MoveTo(arcCenterX, arcCenterY));
		path.add(new ArcTo(radiusX, radiusY, angleAdj, sweepAdj));
		path.add(new LineTo(pathX, pathY));
		path.add(new LineTo(startX, startY));
		// When bigRadius > 0, leftX/leftY equal outerX/outerY, so the next segment has zero
		// length. Otherwise it joins the tip to the inner hit point.
		path.add(new LineTo(leftX, leftY));
		path.add(new LineTo(outerX, outerY));
		path.add(new ArcTo(innerX, innerY, endAngle, endAdj));
		path.add(new ClosePath());
		paths.add(path);
		return paths;
	}
}

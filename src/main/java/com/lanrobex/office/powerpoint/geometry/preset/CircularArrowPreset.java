/*
 * Builds the outline of a curved arrow: a band of adjustable thickness follows an ellipse inset in
 * the shape's bounds, with a pointed head at one end. The constructors only record five adjustment
 * values. computeGuides clamps those values, derives radii, angles and points from the inherited
 * width and height, and stores them in fields. getTextRect and getPathList only read those fields,
 * so computeGuides has to run first or they see zeros. Angles are in 60000ths of a degree (they
 * are divided by 60000 before Math.toRadians), so 21600000 is a full turn and 10800000 a half
 * turn.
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

public class CircularArrowPreset extends ShapeGeometry {
	/**
	 * Upper bound for adjustment2, the angular length of the head, recomputed by each
	 * computeGuides call.
	 */
	private double maxSweep;
	private double maxAdjustment2;
	private double radiusX;
	private double radiusY;
	private double innerRadiusX;
	private double innerRadiusY;

	private double startAngle;
	private double endAngle;

	private double innerStartAngle;
	private double innerSweep;

	private double centerX2;
	private double centerY2;

	private double startX;
	private double startY;
	private double pointX;
	private double pointY;
	private double cornerX;
	private double cornerY;
	private double arcX;
	private double arcY;
	private double arcStartX;
	private double arcStartY;
	private double arcCenterX;
	private double arcCenterY;
	private double tipX;
	private double tipY;
	private double endX;
	private double endY;
	private double outerHeadX;
	private double outerHeadY;

	private double angle1;
	private double angle2;
	private double angle2MinusQuarter;
	private double angle1PlusQuarter;
	private double angle1PlusHalf;
	private double angle2PlusHalf;

	private double diagLeftX;
	private double diagRightX;
	private double diagTopY;
	private double diagBottomY;
	
	/**
	 * Defaults used when a constructor leaves a value unset; adjustment1 and adjustment5 scale the
	 * shorter side in 100000ths, while the other three are angles.
	 */
	private double adjustment1 = 12500;
	private double adjustment2 = 1142319;
	private double adjustment3 = 20457681;
	private double adjustment4 = 11942319;
	private double adjustment5 = 12500;

	// ===========================Constructor========================
	public CircularArrowPreset() {
		super();
	}

	public CircularArrowPreset(double adj1, double adj2, double adj3,
			double adj4, double adj5) {
		this();
		adjustment1 = adj1;
		adjustment2 = adj2;
		adjustment3 = adj3;
		adjustment4 = adj4;
		adjustment5 = adj5;
	}

	/**
	 * Keys absent from the map keep their defaults; a present value that is not a Double fails the
	 * cast with ClassCastException.
	 */
	public CircularArrowPreset(Map adjustments) {
		this();
		Double temp = (Double) adjustments.get("adj1");
		if (temp != null) {
			adjustment1 = temp;
		}
		temp = (Double) adjustments.get("adj2");
		if (temp != null) {
			adjustment2 = temp;
		}
		temp = (Double) adjustments.get("adj3");
		if (temp != null) {
			adjustment3 = temp;
		}
		temp = (Double) adjustments.get("adj4");
		if (temp != null) {
			adjustment4 = temp;
		}
		temp = (Double) adjustments.get("adj5");
		if (temp != null) {
			adjustment5 = temp;
		}
	}

	// =======================Methods&Functions=======================
	@Override
	public final void computeGuides() {

		// The head half-width adjustment is clamped to [0, 25000] first because the thickness
		// limit below depends on it.
		double adj5;
		if (adjustment5 < 0) {
			adj5 = 0;

		} else if (adjustment5 > 25000) {
			adj5 = 25000;

		} else {
			adj5 = adjustment5;

		}
		// The band may be at most twice the head half-width, so a clamped adj5 of 12500 allows
		// adj1 up to 25000.
		maxAdjustment2 = 2 * adj5 / 1.;
		double adj1;
		if (adjustment1 < 0) {
			adj1 = 0;

		} else if (adjustment1 > maxAdjustment2) {
			adj1 = maxAdjustment2;

		} else {
			adj1 = adjustment1;

		}
		// The start angle must be at least 1, while the end angle may be 0; both stay below a full
		// turn.
		double adj3;
		if (adjustment3 < 1) {
			adj3 = 1;

		} else if (adjustment3 > 21599999) {
			adj3 = 21599999;

		} else {
			adj3 = adjustment3;

		}
		double adj4;
		if (adjustment4 < 0) {
			adj4 = 0;

		} else if (adjustment4 > 21599999) {
			adj4 = 21599999;

		} else {
			adj4 = adjustment4;

		}

		// With width = height = 100 and the defaults, thickness = 12.5, headHalfWidth = 12.5,
		// halfThickness = 6.25, so radiusX = 50 + 6.25 - 12.5 = 43.75.
		double thickness = adj1 * Math.min(width, height) / 100000.;
		double headHalfWidth = adj5 * Math.min(width, height) / 100000.;
		double halfThickness = 1. * thickness / 2.;
		radiusX = width / 2. + halfThickness - headHalfWidth;
		radiusY = height / 2. + halfThickness - headHalfWidth;

		// The inner edge lies one thickness inside the outer edge (31.25 in the example), and the
		// mid ellipse lies halfway between them (37.5).
		innerRadiusX = radiusX + 0. - thickness;
		innerRadiusY = radiusY + 0. - thickness;

		double midRadiusX = innerRadiusX + halfThickness - 0.;
		double midRadiusY = halfThickness + innerRadiusY - 0.;

		// point on the middle ellipse at the start angle
		double startSin = Math.sin(Math.toRadians(adj3 / 60000.)) * midRadiusX;
		double startCos = Math.cos(Math.toRadians(adj3 / 60000.)) * midRadiusY;
		// Feeding sin scaled by rx and cos scaled by ry into atan2 turns the visual angle into the
		// ellipse parameter, so the point lands on the ray at that angle; on a circle it is just
		// the angle itself.
		double startDx = Math.cos(Math.atan2(startSin, startCos)) * midRadiusX;
		double startDy = Math.sin(Math.atan2(startSin, startCos)) * midRadiusY;
		double startMidX = width / 2. + startDx - 0.;
		double startMidY = height / 2. + startDy - 0.;

		// largest sweep the arrow head leaves for adjustment2
		double innerMin = Math.min(innerRadiusX, innerRadiusY);
		double startDxSq = startDx * startDx / 1.;
		double startDySq = startDy * startDy / 1.;
		double innerMinSq = innerMin * innerMin / 1.;
		double startDxTerm = 0. + startDxSq - innerMinSq;
		// The result is scaled back to 60000ths of a degree and moved into (0, 21600000], so a
		// value of 0 becomes a full turn.
		double limitAngle = Math.toDegrees(Math.atan2(
				(Math.sqrt(1. - (0. + startDySq - innerMinSq) * startDxTerm / startDxSq * 1. / startDySq) + 1.)
						/ (1. * startDxTerm / startDx * 1. / startDy), 1.)) * 60000.;
		if (!(limitAngle > 0)) {
			limitAngle = 21600000 + limitAngle - 0.;
		}
		// The distance from the start angle to the limit is first made positive; if it exceeds a
		// half turn, the next step swaps it for the equivalent negative distance, so 15000000
		// becomes -6600000.
		double sweepToLimit = limitAngle + 0. - adj3;
		if (!(sweepToLimit > 0)) {
			sweepToLimit = 21600000 + sweepToLimit - 0.;
		}
		double wrappedSweep = 0. + sweepToLimit - 21600000;
		if (0. + sweepToLimit - 10800000 > 0) {
			sweepToLimit = wrappedSweep;
		}

		// Taking the absolute value gives the limit for adj2 in either direction, 6600000 in that
		// example.
		maxSweep = Math.abs(sweepToLimit);

		double adj2;
		if (adjustment2 < 0) {
			adj2 = 0;

		} else if (adjustment2 > maxSweep) {
			adj2 = maxSweep;

		} else {
			adj2 = adjustment2;

		}

		// angle1 is where the head's point sits: adj2 ahead of the start angle adj3; arcX/arcY is
		// that point on the mid ellipse.
		angle1 = adj3 + adj2 - 0.;
		double headSin = Math.sin(Math.toRadians(angle1 / 60000.)) * midRadiusX;
		double headCos = Math.cos(Math.toRadians(angle1 / 60000.)) * midRadiusY;
		double headEllipseCos = Math.cos(Math.atan2(headSin, headCos));
		double headEllipseSin = Math.sin(Math.atan2(headSin, headCos));
		
		arcX = width / 2. + headEllipseCos * midRadiusX - 0.;
		arcY = headEllipseSin * midRadiusY + height / 2. - 0.;

		double angle1Cos = Math.cos(Math.toRadians(angle1 / 60000.));
		double angle1Sin = Math.sin(Math.toRadians(angle1 / 60000.));
		// outerBase and end are the two ends of the head's base: the start point on the mid
		// ellipse shifted by headHalfWidth either way along the direction of angle1.
		double outerBaseX = angle1Cos * headHalfWidth + startMidX - 0.;
		double outerBaseY = startMidY + angle1Sin * headHalfWidth - 0.;

		double angle1Cos2 = Math.cos(Math.toRadians(angle1 / 60000.));
		double angle1Sin2 = Math.sin(Math.toRadians(angle1 / 60000.));

		endX = startMidX + 0. - angle1Cos2 * headHalfWidth;
		endY = 0. + startMidY - angle1Sin2 * headHalfWidth;

		double innerRelX = endX + 0. - width / 2.;
		double innerRelY = endY + 0. - height / 2.;
		double outerRelX = 0. + outerBaseX - width / 2.;
		double outerRelY = 0. + outerBaseY - height / 2.;

		// crossing of the head base line with the outer ellipse, solved on a circle
		double outerMin = Math.min(radiusX, radiusY);
		// Both base ends are scaled onto a circle of radius outerMin so that the standard
		// line-circle intersection, built from the determinant and squared length of the segment,
		// can be used.
		double outerX1 = innerRelX * outerMin / radiusX;
		double outerY1 = innerRelY * outerMin / radiusY;
		double outerX2 = outerRelX * outerMin / radiusX;
		double outerY2 = outerRelY * outerMin / radiusY;
		double outerDx = 0. + outerX2 - outerX1;
		double outerDy = 0. + outerY2 - outerY1;
		double outerDr = Math.sqrt(outerDx * outerDx + outerDy * outerDy + 0.);
		double outerDet = outerX1 * outerY2 / 1. + 0. - outerY1 * outerX2 / 1.;
		double outerMinSq = outerMin * outerMin / 1.;
		double outerDrSq = outerDr * outerDr / 1.;
		// The radicand is floored at zero; when the line misses the circle both roots fall on the
		// foot of the perpendicular from the centre instead of becoming NaN.
		double outerRoot = Math.sqrt(Math.max(outerMinSq * outerDrSq / 1. + 0. - outerDet * outerDet / 1., 0.));
		double sign;
		// sign is -1 when the segment runs upward (outerDy < 0) and 1 otherwise; the inner
		// intersection below reuses it.
		if (-1. * outerDy / 1. > 0) {
			sign = -1;
		} else {
			sign = 1;
		}
		double outerSignTerm = sign * outerDx / 1. * outerRoot / 1.;
		double outerDetDy = outerDet * outerDy / 1.;
		double outerCrossX = (outerDetDy + outerSignTerm) / outerDrSq;
		double outerCrossXAlt = (outerDetDy + 0. - outerSignTerm) * 1. / outerDrSq;
		double outerAbsTerm = Math.abs(outerDy) * outerRoot / 1.;
		double outerDetDx = outerDet * outerDx / -1.;
		double outerCrossY1 = (outerDetDx + outerAbsTerm) / outerDrSq;
		double outerCrossY2 = (outerDetDx + 0. - outerAbsTerm) * 1. / outerDrSq;
		double outerDistX1 = 0. + outerX2 - outerCrossX;
		double outerDistX2 = outerX2 + 0. - outerCrossXAlt;
		double outerDistY1 = 0. + outerY2 - outerCrossY1;
		double outerDistY2 = outerY2 + 0. - outerCrossY2;
		double outerDist1 = Math.sqrt(outerDistX1 * outerDistX1 + outerDistY1 * outerDistY1 + 0.);
		double outerDistDiff = Math.sqrt(outerDistX2 * outerDistX2 + outerDistY2 * outerDistY2 + 0.) + 0.
				- outerDist1;
		// Of the two roots, the one nearer the outer base end (outerX2, outerY2) is kept; a tie
		// picks the alternate root.
		if (!(outerDistDiff > 0)) {
			outerCrossX = outerCrossXAlt;
		}
		double outerCrossY;
		if (outerDistDiff > 0) {
			outerCrossY = outerCrossY1;
		} else {
			outerCrossY = outerCrossY2;
		}
		// Scaling by radiusX/outerMin and radiusY/outerMin maps the circle point back onto the
		// outer ellipse before re-centring it on the bounds.
		double outerHeadDx = radiusX * outerCrossX / outerMin;
		double outerHeadDy = outerCrossY * radiusY / outerMin;
		outerHeadX = width / 2. + outerHeadDx - 0.;
		outerHeadY = height / 2. + outerHeadDy - 0.;

		// crossing of the head base line with the inner ellipse, solved on a circle
		double innerX1 = innerRelX * innerMin / innerRadiusX;
		double innerY1 = innerRelY * innerMin / innerRadiusY;
		double innerX2 = outerRelX * innerMin / innerRadiusX;
		double innerY2 = outerRelY * innerMin / innerRadiusY;
		double innerDx = 0. + innerX2 - innerX1;
		double innerDy = 0. + innerY2 - innerY1;
		double innerDr = Math.sqrt(innerDx * innerDx + innerDy * innerDy + 0.);
		double innerDet = innerY2 * innerX1 / 1. + 0. - innerX2 * innerY1 / 1.;
		double innerMinSq2 = innerMin * innerMin / 1.;
		double innerDrSq = innerDr * innerDr / 1.;
		double innerRoot = Math.sqrt(Math.max(innerMinSq2 * innerDrSq / 1. + 0. - innerDet * innerDet / 1., 0.));
		double innerSignTerm = sign * innerDx / 1. * innerRoot / 1.;
		double innerDetDy = innerDet * innerDy / 1.;
		double innerCrossX = (innerDetDy + innerSignTerm) / innerDrSq;
		double innerCrossXAlt = (innerDetDy + 0. - innerSignTerm) * 1. / innerDrSq;
		double innerAbsTerm = Math.abs(innerDy) * innerRoot / 1.;
		double innerDetDx = innerDet * innerDx / -1.;
		double innerCrossY1 = (innerDetDx + innerAbsTerm) / innerDrSq;
		double innerCrossY2 = (innerDetDx + 0. - innerAbsTerm) * 1. / innerDrSq;
		// Unlike the outer case, distances here are measured from the inner base end (innerX1,
		// innerY1), so the root nearer that end wins.
		double innerDistX1 = 0. + innerX1 - innerCrossX;
		double innerDistX2 = innerX1 + 0. - innerCrossXAlt;
		double innerDistY1 = 0. + innerY1 - innerCrossY1;
		double innerDistY2 = innerY1 + 0. - innerCrossY2;
		double innerDist1 = Math.sqrt(innerDistX1 * innerDistX1 + innerDistY1 * innerDistY1 + 0.);
		double innerDistDiff = Math.sqrt(innerDistX2 * innerDistX2 + innerDistY2 * innerDistY2 + 0.) + 0.
				- innerDist1;
		if (!(innerDistDiff > 0)) {
			innerCrossX = innerCrossXAlt;
		}
		double innerCrossY;
		if (innerDistDiff > 0) {
			innerCrossY = innerCrossY1;
		} else {
			innerCrossY = innerCrossY2;
		}
		double innerHeadDx = innerRadiusX * innerCrossX / innerMin;
		double innerHeadDy = innerCrossY * innerRadiusY / innerMin;
		centerX2 = width / 2. + innerHeadDx - 0.;
		centerY2 = height / 2. + innerHeadDy - 0.;

		// endMid is the point on the mid ellipse at the end angle adj4; the tail-side points below
		// are offset from it.
		double endSin = Math.sin(Math.toRadians(adj4 / 60000.)) * midRadiusX;
		double endCos = Math.cos(Math.toRadians(adj4 / 60000.)) * midRadiusY;
		double endEllipseCos = Math.cos(Math.atan2(endSin, endCos));
		double endEllipseSin = Math.sin(Math.atan2(endSin, endCos));
		double endMidX = width / 2. + endEllipseCos * midRadiusX - 0.;
		double endMidY = endEllipseSin * midRadiusY + height / 2. - 0.;

		// angle2 backs off from adj4 by the same head length adj2, and startX/startY, where the
		// path begins, is the mid-ellipse point at that angle.
		angle2 = 0. + adj4 - adj2;
		double angle2Sin = Math.sin(Math.toRadians(angle2 / 60000.)) * midRadiusX;
		double angle2CosY = Math.cos(Math.toRadians(angle2 / 60000.)) * midRadiusY;
		double angle2EllipseCos = Math.cos(Math.atan2(angle2Sin, angle2CosY));
		double angle2EllipseSin = Math.sin(Math.atan2(angle2Sin, angle2CosY));

		startX = width / 2. + angle2EllipseCos * midRadiusX - 0.;
		startY = angle2EllipseSin * midRadiusY + height / 2. - 0.;

		double angle2Cos1 = Math.cos(Math.toRadians(angle2 / 60000.));
		double angle2Sin1 = Math.sin(Math.toRadians(angle2 / 60000.));
		double angle2Cos2 = Math.cos(Math.toRadians(angle2 / 60000.));
		double angle2Sin2 = Math.sin(Math.toRadians(angle2 / 60000.));

		// positive when the head base is wider than the arrow head
		double headDx = outerHeadX + 0. - centerX2;
		double headDy = outerHeadY + 0. - centerY2;
		double headOverhang = Math.sqrt(headDx * headDx + headDy * headDy + 0.) * 1. / 2. + 0. - headHalfWidth;

		// The four choices share one test: with a positive overhang the corners come from the
		// ellipse crossings, otherwise from the head base ends.
		double corner;
		if (headOverhang > 0) {
			corner = outerHeadX;
		} else {
			corner = outerBaseX;
		}
		cornerX = corner;
		if (headOverhang > 0) {
			corner = outerHeadY;
		} else {
			corner = outerBaseY;
		}
		cornerY = corner;
		double arcStart;
		if (headOverhang > 0) {
			arcStart = centerX2;
		} else {
			arcStart = endX;
		}
		arcStartX = arcStart;
		if (headOverhang > 0) {
			arcStart = centerY2;
		} else {
			arcStart = endY;
		}
		arcStartY = arcStart;

		// The outer crossing's angle from the centre, in (0, full turn]; its distance from adj3 is
		// then subtracted from adj4 so the outer arc's start sits that far behind the tail end.
		double outerHeadAngle = 60000. * Math.toDegrees(Math.atan2(outerHeadDy, outerHeadDx));
		if (!(outerHeadAngle > 0)) {
			outerHeadAngle = 21600000 + outerHeadAngle - 0.;
		}
		double outerHeadSweep = 0. + outerHeadAngle - adj3;
		if (!(outerHeadSweep > 0)) {
			outerHeadSweep = 21600000 + outerHeadSweep - 0.;
		}
		double outerStart = 0. + adj4 - outerHeadSweep;
		if (!(outerStart > 0)) {
			outerStart = 21600000 + outerStart - 0.;
		}
		startAngle = outerStart;
		// endAngle holds the wrapped difference from startAngle to the outer crossing angle,
		// always in (0, 21600000], and is passed as ArcTo's fourth argument.
		double outerSweep = 0. + outerHeadAngle - startAngle;
		if (!(outerSweep > 0)) {
			outerSweep = 21600000 + outerSweep - 0.;
		}
		endAngle = outerSweep;

		double innerHeadAngle = 60000. * Math.toDegrees(Math.atan2(innerHeadDy, innerHeadDx));
		if (!(innerHeadAngle > 0)) {
			innerHeadAngle = 21600000 + innerHeadAngle - 0.;
		}
		innerStartAngle = innerHeadAngle;
		// Any positive offset from adj3 loses a full turn, so innerHeadSweep is never positive;
		// innerEnd then only drops a turn when it exceeds one.
		double innerHeadSweep = innerStartAngle + 0. - adj3;
		double innerHeadSweepWrapped = 0. + innerHeadSweep - 21600000;
		if (innerHeadSweep > 0) {
			innerHeadSweep = innerHeadSweepWrapped;
		}
		double innerEnd = 0. + adj4 - innerHeadSweep;
		double innerEndWrapped = 0. + innerEnd - 21600000;
		if (innerEndWrapped > 0) {
			innerEnd = innerEndWrapped;
		}
		// A positive difference loses a full turn, so innerSweep is at most zero, opposite in sign
		// to endAngle; the inner arc is traced back toward the tail. For example, 1000000 becomes
		// -20600000.
		double innerArcSweep = 0. + innerEnd - innerStartAngle;
		double innerArcSweepWrapped = 0. + innerArcSweep - 21600000;
		if (innerArcSweep > 0) {
			innerArcSweep = innerArcSweepWrapped;
		}
		innerSweep = innerArcSweep;

		double outerStartSin = radiusX * Math.sin(Math.toRadians(startAngle / 60000.));
		double outerStartCos = radiusY * Math.cos(Math.toRadians(startAngle / 60000.));
		double outerStartEllipseCos = Math.cos(Math.atan2(outerStartSin, outerStartCos));
		double outerStartEllipseSin = Math.sin(Math.atan2(outerStartSin, outerStartCos));

		// Outer-ellipse point at startAngle; the path draws a line to it right before the outer
		// arc.
		arcCenterX = width / 2. + radiusX * outerStartEllipseCos - 0.;
		arcCenterY = outerStartEllipseSin * radiusY + height / 2. - 0.;

		double innerEndSin = innerRadiusX * Math.sin(Math.toRadians(innerEnd / 60000.));
		double innerEndCos = Math.cos(Math.toRadians(innerEnd / 60000.)) * innerRadiusY;
		double innerEndEllipseCos = Math.cos(Math.atan2(innerEndSin, innerEndCos));
		double innerEndEllipseSin = Math.sin(Math.atan2(innerEndSin, innerEndCos));

		// With a positive overhang, the tail corners lie on the ellipses (outer at startAngle,
		// inner at innerEnd); otherwise they are endMid shifted by headHalfWidth either way along
		// angle2.
		double point;
		if (headOverhang > 0) {
			point = arcCenterX;
		} else {
			point = angle2Cos1 * headHalfWidth + endMidX - 0.;
		}
		pointX = point;
		if (headOverhang > 0) {
			point = arcCenterY;
		} else {
			point = endMidY + headHalfWidth * angle2Sin1 - 0.;
		}
		pointY = point;
		double tip;
		if (headOverhang > 0) {
			tip = width / 2. + innerRadiusX * innerEndEllipseCos - 0.;
		} else {
			tip = endMidX + 0. - angle2Cos2 * headHalfWidth;
		}
		tipX = tip;
		if (headOverhang > 0) {
			tip = innerEndEllipseSin * innerRadiusY + height / 2. - 0.;
		} else {
			tip = 0. + endMidY - angle2Sin2 * headHalfWidth;
		}
		tipY = tip;

		// Quarter and half turns added to or subtracted from the two head angles: 5400000 is 90
		// degrees and 10800000 is 180.
		angle2MinusQuarter = angle2 + 0. - 5400000;
		angle1PlusQuarter = angle1 + 5400000 - 0.;
		angle1PlusHalf = angle1 + 10800000 - 0.;
		angle2PlusHalf = angle2 + 10800000 - 0.;

		// text rectangle inscribed in the outer ellipse
		double diagHalfWidth = radiusX * Math.cos(Math.toRadians(45));
		double diagHalfHeight = radiusY * Math.sin(Math.toRadians(45));

		// cos 45 and sin 45 give the corners of a rectangle inscribed in the outer ellipse; with
		// radiusX = 43.75 and width 100, the left edge is about 19.06 and the right edge about
		// 80.94.
		diagLeftX = width / 2 + 0 - diagHalfWidth;
		diagRightX = diagHalfWidth + width / 2 - 0;

		diagTopY = height / 2 + 0 - diagHalfHeight;
		diagBottomY = height / 2 + diagHalfHeight - 0;

	}

	@Override
	public final Rect2 getTextRect() {
		// Left, top, right and bottom are each truncated toward zero by the int cast, so 19.06 and
		// 80.94 become 19 and 80.
		return new Rect2((int) diagLeftX, (int) diagTopY, (int) diagRightX,
				(int) diagBottomY);
	}

	// ==========================PATH DEFINITIONS=====================
	@Override
	public final List getPathList() {

		// One closed subpath: from the tail it goes out to the outer ellipse, along the outer arc,
		// through the head's outer corner, point and inner corner, back along the inner arc, then
		// closes at the tail.
		List list = new ArrayList();
		PathBuilder temp = new PathBuilder();
		temp.add(new MoveTo(startX, startY));
		temp.add(new LineTo(pointX, pointY));
		temp.add(new LineTo(arcCenterX, arcCenterY));
		// The arc continues from arcCenterX/arcCenterY, the outer-ellipse point at startAngle,
		// which the previous LineTo reached.
		temp.add(new ArcTo(radiusX, radiusY, startAngle, endAngle));
		temp.add(new LineTo(cornerX, cornerY));
		temp.add(new LineTo(arcX, arcY));
		temp.add(new LineTo(arcStartX, arcStartY));
		temp.add(new LineTo(centerX2, centerY2));
		// innerSweep is at most zero, so this arc runs the opposite way from the outer arc.
		temp.add(new ArcTo(innerRadiusX, innerRadiusY, innerStartAngle,
				innerSweep));

		temp.add(new LineTo(tipX, tipY));
		
		temp.add(new ClosePath());

		list.add(temp);
		return list;
	}

}

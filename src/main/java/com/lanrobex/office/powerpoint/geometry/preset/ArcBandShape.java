/*
 * Builds one closed outline for a band that follows an ellipse centred in the inherited
 * width-by-height box, with a pointed end at each of two angles, plus a text rectangle inside the
 * outer ellipse. onSizeChanged clamps the five adjust values and derives every point, radius and
 * angle into fields. buildCommands and createShape only read those fields, so onSizeChanged has to
 * run after each size or adjust change; before it runs they read zeros. Angles here are in
 * 60000ths of a degree, so 21600000 is a full turn and 10800000 a half turn.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.model.Rect2;
import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArcBandShape extends PathBase {
	/**
	 * adjust1 and adjust5 are fractions of the shorter side in 100000ths (12500 is 12.5%), and
	 * adjust2 to adjust4 are angles in 60000ths of a degree. All of them are clamped in
	 * onSizeChanged before use.
	 */
	private double adjust1 = 12500.0;
	private double adjust2 = 1142319.0;
	private double adjust3 = 20457681.0;
	private double adjust4 = 11942319.0;
	private double adjust5 = 12500.0;
	/**
	 * Derived geometry, written by onSizeChanged and read by buildCommands and createShape, in box
	 * coordinates with the centre at (width/2, height/2).
	 */
	private double arcStartX;
	private double arcStartY;
	private double maxAdjust2;
	private double innerArcX;
	private double innerArcY;
	private double pivotX;
	private double pivotY;
	private double maxAdjust1;
	private double pointX;
	private double pointY;
	private double endX;
	private double endY;
	private double angle2Lower;
	private double ctrlX;
	private double ctrlY;
	private double angle2;
	private double tipX;
	private double tipY;
	private double angle1;
	private double angle1Upper;
	private double tip2X;
	private double tip2Y;
	private double angle1Wrap;
	private double ctrlX2;
	private double ctrlY2;
	private double angle2Wrap;
	private double diagLeftX;
	private double diagTopY;
	private double diagRightX;
	private double diagBottomY;
	private double radiusX;
	private double radiusY;
	private double startAngle;
	private double sweepAngle;
	private double cornerX;
	private double cornerY;
	private double radiusX2;
	private double radiusY2;
	private double endAngle;
	private double sweepAngle2;

	/**
	 * Arguments go in order to adjust1 through adjust5 and are not clamped until onSizeChanged.
	 */
	public ArcBandShape(final double one, final double a2, final double r1, final double r2, final double a3) {
		this();
		this.adjust1 = one;
		this.adjust2 = a2;
		this.adjust3 = r1;
		this.adjust4 = r2;
		this.adjust5 = a3;
	}

	public ArcBandShape() {
	}

	/**
	 * Reads keys "adj1" to "adj5". An absent key or a null value keeps the default, and a value
	 * that is not a Double fails the cast with ClassCastException.
	 */
	public ArcBandShape(final Map arcBandAdjust) {
		this();
		Double d;
		if ((d = (Double) arcBandAdjust.get("adj1")) != null) {
			this.adjust1 = d;
		}
		if ((d = (Double) arcBandAdjust.get("adj2")) != null) {
			this.adjust2 = d;
		}
		if ((d = (Double) arcBandAdjust.get("adj3")) != null) {
			this.adjust3 = d;
		}
		if ((d = (Double) arcBandAdjust.get("adj4")) != null) {
			this.adjust4 = d;
		}
		if ((d = (Double) arcBandAdjust.get("adj5")) != null) {
			this.adjust5 = d;
		}
	}

	@Override
	public final Rect2 createShape() {
		// The corners are the 45° points of the outer ellipse, computed in onSizeChanged and
		// truncated toward zero by the int casts.
		return new Rect2((int) this.diagLeftX, (int) this.diagTopY, (int) this.diagRightX, (int) this.diagBottomY);
	}

	@Override
	public final List buildCommands() {
		final List commandList = new ArrayList<>();

		Path2 workingPath = new Path2();
		{
			// Traced from the apex at angle2: out to the outer ellipse, forward along the outer
			// arc, round the apex arcStart at angle1, in to the inner ellipse, back along the
			// inner arc, then closed. Each ArcTo follows a line ending where that arc starts:
			// innerArc sits on the outer ellipse at startAngle, and corner sits on the inner
			// ellipse at endAngle.
			workingPath.addCommand(new MoveTo(this.endX, this.endY));
			workingPath.addCommand(new LineTo(this.ctrlX, this.ctrlY));
			workingPath.addCommand(new LineTo(this.innerArcX, this.innerArcY));
			workingPath.addCommand(new ArcTo(this.radiusX, this.radiusY, this.startAngle, this.sweepAngle));
			workingPath.addCommand(new LineTo(this.tipX, this.tipY));
			workingPath.addCommand(new LineTo(this.arcStartX, this.arcStartY));
			workingPath.addCommand(new LineTo(this.tip2X, this.tip2Y));
			workingPath.addCommand(new LineTo(this.cornerX, this.cornerY));
			workingPath.addCommand(new ArcTo(this.radiusX2, this.radiusY2, this.endAngle, this.sweepAngle2));
			workingPath.addCommand(new LineTo(this.ctrlX2, this.ctrlY2));
			workingPath.addCommand(new ClosePath());
		}
		commandList.add(workingPath);

		return commandList;
	}

	@Override
	public final void onSizeChanged() {
		final double maxVal = 25000.0;
		double adj5;
		if (this.adjust5 < 0.0) {
			adj5 = 0.0;
		} else if (this.adjust5 > maxVal) {
			adj5 = maxVal;
		} else {
			adj5 = this.adjust5;
		}
		// The band thickness is capped at twice the head offset, so adj5 = 12500 limits adjust1 to
		// 25000.
		this.maxAdjust1 = adj5 * 2.0 / 1.0;
		double adj6;
		if (this.adjust1 < 0.0) {
			adj6 = 0.0;
		} else if (this.adjust1 > this.maxAdjust1) {
			adj6 = this.maxAdjust1;
		} else {
			adj6 = this.adjust1;
		}
		final double minVal = 1.0;
		final double maxAngle = 21599999.0;
		double adj7;
		// adj7 (from adjust3) is kept in [1, 21599999] and adj8 (from adjust4) in [0, 21599999],
		// both just under a full turn.
		if (this.adjust3 < minVal) {
			adj7 = minVal;
		} else if (this.adjust3 > maxAngle) {
			adj7 = maxAngle;
		} else {
			adj7 = this.adjust3;
		}
		double adj8;
		if (this.adjust4 < 0.0) {
			adj8 = 0.0;
		} else if (this.adjust4 > maxAngle) {
			adj8 = maxAngle;
		} else {
			adj8 = this.adjust4;
		}
		// With width = height = 1000 and adj5 = adj6 = 12500: innerR = 125, outerR = 125,
		// midRadius = 62.5, radiusX = 437.5, radiusX2 = 312.5 and rMidX = 375. The outer and inner
		// ellipses are innerR apart, and the mid ellipse lies halfway between them.
		final double innerR = Math.min(this.width, this.height) * adj6 / 100000.0;
		final double outerR = Math.min(this.width, this.height) * adj5 / 100000.0;
		final double midRadius = (innerR * 1.0 / 2.0 + 0.0) / 1.0 + 0.0;
		this.radiusX = this.width / 2.0 + midRadius - outerR;
		this.radiusY = this.height / 2.0 + midRadius - outerR;
		this.radiusX2 = this.radiusX + 0.0 - innerR;
		this.radiusY2 = this.radiusY + 0.0 - innerR;
		final double rMidX = this.radiusX2 + midRadius - 0.0;
		final double rMidY = this.radiusY2 + midRadius - 0.0;
		// atan2(rx·sinθ, ry·cosθ) turns the polar angle θ into the ellipse parameter t, so
		// (rMidX·cos t, rMidY·sin t) lies on the ray at adj7 from the centre. The same conversion
		// is repeated for angle1, adj8, angle2, startAngle and innerStartNorm.
		final double tanA = rMidX * Math.sin(Math.toRadians(adj7 / 60000.0));
		final double tanB = rMidY * Math.cos(Math.toRadians(adj7 / 60000.0));
		final double angle = Math.atan2(tanA, tanB);
		final double circleX = rMidX * Math.cos(angle);
		final double circleY = rMidY * Math.sin(angle);
		final double pivotCandidateX = this.width / 2.0 + circleX - 0.0;
		final double pivotCandidateY = this.height / 2.0 + circleY - 0.0;
		// Largest swing allowed before the arrow leaves the inner ellipse
		final double minR = Math.min(this.radiusX2, this.radiusY2);
		final double circleXSq = circleX * circleX / 1.0;
		final double circleYSq = circleY * circleY / 1.0;
		final double minRSq = minR * minR / 1.0;
		final double diffXSq = circleXSq + 0.0 - minRSq;
		final double tangentAngle = 60000.0 * Math.toDegrees(Math.atan2((1.0
				+ Math.sqrt(1.0 - diffXSq * (circleYSq + 0.0 - minRSq) / circleXSq * 1.0 / circleYSq))
				/ (diffXSq * 1.0 / circleX * 1.0 / circleY), 1.0));
		// Negative atan2 results are lifted by a full turn and measured from adj7. The result is
		// folded to its signed equivalent (more than a half turn loses a full turn) and then made
		// absolute, which keeps maxAdjust2 in [0, 10800000]. For example, tangentSweep 20000000
		// folds to -1600000, giving maxAdjust2 = 1600000.
		final double tangentAngleWrapped = tangentAngle + 21600000.0 - 0.0;
		final double tangentDelta = (tangentAngle > 0.0 ? tangentAngle : tangentAngleWrapped) + 0.0 - adj7;
		final double tangentDeltaWrapped = tangentDelta + 21600000.0 - 0.0;
		final double tangentSweep = tangentDelta > 0.0 ? tangentDelta : tangentDeltaWrapped;
		this.maxAdjust2 = Math.abs(tangentSweep + 0.0 - 10800000.0 > 0.0
				? tangentSweep + 0.0 - 21600000.0 : tangentSweep);
		double arcSwing;
		if (this.adjust2 < 0.0) {
			arcSwing = 0.0;
		} else if (this.adjust2 > this.maxAdjust2) {
			arcSwing = this.maxAdjust2;
		} else {
			arcSwing = this.adjust2;
		}
		// The apex at angle1 sits arcSwing past adj7, where the head's base centre pivotCandidate
		// lies. angle2 below mirrors this at the other end.
		this.angle1 = adj7 + arcSwing - 0.0;
		final double bandMidX = rMidX * Math.sin(Math.toRadians(this.angle1 / 60000.0));
		final double bandMidY = rMidY * Math.cos(Math.toRadians(this.angle1 / 60000.0));
		final double bandAngle = Math.atan2(bandMidX, bandMidY);
		final double bandArcX = rMidX * Math.cos(bandAngle);
		final double bandArcY = rMidY * Math.sin(bandAngle);
		this.arcStartX = this.width / 2.0 + bandArcX - 0.0;
		this.arcStartY = this.height / 2.0 + bandArcY - 0.0;
		// bandStart and point are the head's base corners: pivotCandidate moved outerR forward and
		// back along the direction angle1.
		final double bandStartX = pivotCandidateX + outerR * Math.cos(Math.toRadians(this.angle1 / 60000.0)) - 0.0;
		final double bandStartY = pivotCandidateY + outerR * Math.sin(Math.toRadians(this.angle1 / 60000.0)) - 0.0;
		this.pointX = pivotCandidateX + 0.0 - outerR * Math.cos(Math.toRadians(this.angle1 / 60000.0));
		this.pointY = pivotCandidateY + 0.0 - outerR * Math.sin(Math.toRadians(this.angle1 / 60000.0));
		final double m1X = this.pointX + 0.0 - this.width / 2.0;
		final double m1Y = this.pointY + 0.0 - this.height / 2.0;
		final double m2X = bandStartX + 0.0 - this.width / 2.0;
		final double m2Y = bandStartY + 0.0 - this.height / 2.0;
		// Where the arrowhead base meets the outer ellipse
		final double maxR = Math.min(this.radiusX, this.radiusY);
		// Dividing by the radii maps the outer ellipse to a circle of radius maxR so the
		// line–circle formula applies. It uses D = x1·y2 − x2·y1 and discriminant maxR²·dr² − D²,
		// clamped at 0 before the square root. sgn is −1 only when dy < 0 and 1 when dy is 0. Of
		// the two roots, the one nearer the bandStart end is kept and then scaled back.
		final double scaleX1 = m1X * maxR / this.radiusX;
		final double scaleY1 = m1Y * maxR / this.radiusY;
		final double scaleX2 = m2X * maxR / this.radiusX;
		final double scaleY2 = m2Y * maxR / this.radiusY;
		final double dx = scaleX2 + 0.0 - scaleX1;
		final double dy = scaleY2 + 0.0 - scaleY1;
		final double dr = Math.sqrt(dx * dx + dy * dy + 0.0);
		final double detDiff = scaleX1 * scaleY2 / 1.0 + 0.0 - scaleX2 * scaleY1 / 1.0;
		final double determinant = maxR * maxR / 1.0 * (dr * dr / 1.0) / 1.0 + 0.0 - detDiff * detDiff / 1.0;
		final double sqrtDet = Math.sqrt(Math.max(determinant, 0.0));
		final double sgn = dy * -1.0 / 1.0 > 0.0 ? -1.0 : 1.0;
		final double ix1 = (detDiff * dy / 1.0 + sgn * dx / 1.0 * sqrtDet / 1.0) / (dr * dr / 1.0);
		final double ix2 = (detDiff * dy / 1.0 + 0.0 - sgn * dx / 1.0 * sqrtDet / 1.0) * 1.0 / (dr * dr / 1.0);
		final double iy1 = (detDiff * dx / -1.0 + Math.abs(dy) * sqrtDet / 1.0) / (dr * dr / 1.0);
		final double iy2 = (detDiff * dx / -1.0 + 0.0 - Math.abs(dy) * sqrtDet / 1.0) * 1.0 / (dr * dr / 1.0);
		final double dist1 = Math.sqrt((scaleX2 + 0.0 - ix1) * (scaleX2 + 0.0 - ix1) + (scaleY2 + 0.0 - iy1) * (scaleY2 + 0.0 - iy1) + 0.0);
		final double dist2 = Math.sqrt((scaleX2 + 0.0 - ix2) * (scaleX2 + 0.0 - ix2) + (scaleY2 + 0.0 - iy2) * (scaleY2 + 0.0 - iy2) + 0.0);
		final double cx2 = dist2 + 0.0 - dist1 > 0.0 ? ix1 : ix2;
		final double cy2 = dist2 + 0.0 - dist1 > 0.0 ? iy1 : iy2;
		final double pivotXVal = cx2 * this.radiusX / maxR;
		final double pivotYVal = cy2 * this.radiusY / maxR;
		this.pivotX = this.width / 2.0 + pivotXVal - 0.0;
		this.pivotY = this.height / 2.0 + pivotYVal - 0.0;
		// Where the arrowhead base meets the inner ellipse
		final double m1X2 = m1X * minR / this.radiusX2;
		final double m1Y2 = m1Y * minR / this.radiusY2;
		final double m2X2 = m2X * minR / this.radiusX2;
		final double m2Y2 = m2Y * minR / this.radiusY2;
		final double dx2 = m2X2 + 0.0 - m1X2;
		final double dy2 = m2Y2 + 0.0 - m1Y2;
		final double dr2 = Math.sqrt(dx2 * dx2 + dy2 * dy2 + 0.0);
		final double detDiff2 = m1X2 * m2Y2 / 1.0 + 0.0 - m2X2 * m1Y2 / 1.0;
		final double det2 = minR * minR / 1.0 * (dr2 * dr2 / 1.0) / 1.0 + 0.0
				- detDiff2 * detDiff2 / 1.0;
		final double sqrtDet2 = Math.sqrt(Math.max(det2, 0.0));
		final double ix3 = (detDiff2 * dy2 / 1.0 + sgn * dx2 / 1.0 * sqrtDet2 / 1.0) / (dr2 * dr2 / 1.0);
		final double ix4 = (detDiff2 * dy2 / 1.0 + 0.0 - sgn * dx2 / 1.0 * sqrtDet2 / 1.0) * 1.0 / (dr2 * dr2 / 1.0);
		final double iy3 = (detDiff2 * dx2 / -1.0 + Math.abs(dy2) * sqrtDet2 / 1.0) / (dr2 * dr2 / 1.0);
		final double iy4 = (detDiff2 * dx2 / -1.0 + 0.0 - Math.abs(dy2) * sqrtDet2 / 1.0) * 1.0 / (dr2 * dr2 / 1.0);
		final double dmx1 = Math.sqrt((m1X2 + 0.0 - ix3) * (m1X2 + 0.0 - ix3) + (m1Y2 + 0.0 - iy3) * (m1Y2 + 0.0 - iy3) + 0.0);
		final double dmx2 = Math.sqrt((m1X2 + 0.0 - ix4) * (m1X2 + 0.0 - ix4) + (m1Y2 + 0.0 - iy4) * (m1Y2 + 0.0 - iy4) + 0.0);
		final double cx3 = dmx2 + 0.0 - dmx1 > 0.0 ? ix3 : ix4;
		final double cy3 = dmx2 + 0.0 - dmx1 > 0.0 ? iy3 : iy4;
		final double cornerXVal = cx3 * this.radiusX2 / minR;
		final double cornerYVal = cy3 * this.radiusY2 / minR;
		this.cornerX = this.width / 2.0 + cornerXVal - 0.0;
		this.cornerY = this.height / 2.0 + cornerYVal - 0.0;
		final double endTanA = rMidX * Math.sin(Math.toRadians(adj8 / 60000.0));
		final double endTanB = rMidY * Math.cos(Math.toRadians(adj8 / 60000.0));
		final double endAtan = Math.atan2(endTanA, endTanB);
		final double endMidX = rMidX * Math.cos(endAtan);
		final double endMidY = rMidY * Math.sin(endAtan);
		final double endPointX = this.width / 2.0 + endMidX - 0.0;
		final double endPointY = this.height / 2.0 + endMidY - 0.0;
		// endPoint, the mid-ellipse point at adj8, is the second head's base centre. angle2 = adj8
		// − arcSwing puts the second apex endX the same swing back, and ctrlXVal/ctrl2XVal are
		// endPoint ± outerR along angle2.
		this.angle2 = adj8 + 0.0 - arcSwing;
		final double innerMidX = rMidX * Math.sin(Math.toRadians(this.angle2 / 60000.0));
		final double innerMidY = rMidY * Math.cos(Math.toRadians(this.angle2 / 60000.0));
		final double innerAngle = Math.atan2(innerMidX, innerMidY);
		final double tailArcX = rMidX * Math.cos(innerAngle);
		final double tailArcY = rMidY * Math.sin(innerAngle);
		this.endX = this.width / 2.0 + tailArcX - 0.0;
		this.endY = this.height / 2.0 + tailArcY - 0.0;
		final double ctrlXVal = endPointX + outerR * Math.cos(Math.toRadians(this.angle2 / 60000.0)) - 0.0;
		final double ctrlYVal = endPointY + outerR * Math.sin(Math.toRadians(this.angle2 / 60000.0)) - 0.0;
		final double ctrl2XVal = endPointX + 0.0 - outerR * Math.cos(Math.toRadians(this.angle2 / 60000.0));
		final double ctrl2YVal = endPointY + 0.0 - outerR * Math.sin(Math.toRadians(this.angle2 / 60000.0));
		final double ctrlXDiff = this.pivotX + 0.0 - this.cornerX;
		final double ctrlYDiff = this.pivotY + 0.0 - this.cornerY;
		final double ctrlR = Math.sqrt(ctrlXDiff * ctrlXDiff + ctrlYDiff * ctrlYDiff + 0.0);
		// When half the pivot-to-corner distance exceeds outerR, the path uses the ellipse
		// intersections (pivot, corner, innerArc, innerEnd) as head corners. Otherwise it uses the
		// raw base corners offset by outerR. For example, a distance of 300 with outerR 125 gives
		// 25 > 0, so the intersections are used.
		final double diagString = ctrlR * 1.0 / 2.0 + 0.0 - outerR;
		this.tipX = diagString > 0.0 ? this.pivotX : bandStartX;
		this.tipY = diagString > 0.0 ? this.pivotY : bandStartY;
		this.tip2X = diagString > 0.0 ? this.cornerX : this.pointX;
		this.tip2Y = diagString > 0.0 ? this.cornerY : this.pointY;
		// Start and sweep of the outer arc
		final double pivotAngle = 60000.0 * Math.toDegrees(Math.atan2(pivotYVal, pivotXVal));
		final double pivotAngleWrapped = pivotAngle + 21600000.0 - 0.0;
		final double pivotAngleNorm = pivotAngle > 0.0 ? pivotAngle : pivotAngleWrapped;
		// Each "x > 0 ? x : x + 21600000" lifts atan2's signed range to a positive angle, and 0
		// becomes a full turn. With the default adj7 20457681 and adj8 11942319, a pivotAngleNorm
		// of 21000000 gives pivotDelta 542319, startAngle 11400000 and sweepAngle 9600000: a
		// forward arc of 160° ending at the pivot's angle.
		final double pivotDelta = pivotAngleNorm + 0.0 - adj7;
		final double pivotDeltaWrapped = pivotDelta + 21600000.0 - 0.0;
		final double startRaw = adj8 + 0.0 - (pivotDelta > 0.0 ? pivotDelta : pivotDeltaWrapped);
		final double startWrapped = startRaw + 21600000.0 - 0.0;
		this.startAngle = startRaw > 0.0 ? startRaw : startWrapped;
		final double sweepRaw = pivotAngleNorm + 0.0 - this.startAngle;
		final double sweepWrapped = sweepRaw + 21600000.0 - 0.0;
		this.sweepAngle = sweepRaw > 0.0 ? sweepRaw : sweepWrapped;
		// Start and sweep of the inner arc
		final double cornerAngle = 60000.0 * Math.toDegrees(Math.atan2(cornerYVal, cornerXVal));
		final double cornerAngleWrapped = cornerAngle + 21600000.0 - 0.0;
		this.endAngle = cornerAngle > 0.0 ? cornerAngle : cornerAngleWrapped;
		final double cornerDelta = this.endAngle + 0.0 - adj7;
		final double cornerDeltaUnwrapped = cornerDelta + 0.0 - 21600000.0;
		// Here the shifts go down a full turn instead of up. A positive innerSweep becomes
		// negative, so the inner arc runs from the corner's angle back toward innerStartNorm,
		// opposite to the outer arc.
		final double innerStart = adj8 + 0.0 - (cornerDelta > 0.0 ? cornerDeltaUnwrapped : cornerDelta);
		final double innerStartUnwrapped = innerStart + 0.0 - 21600000.0;
		final double innerStartNorm = innerStartUnwrapped > 0.0 ? innerStartUnwrapped : innerStart;
		final double innerSweep = innerStartNorm + 0.0 - this.endAngle;
		final double innerSweepUnwrapped = innerSweep + 0.0 - 21600000.0;
		this.sweepAngle2 = innerSweep > 0.0 ? innerSweepUnwrapped : innerSweep;
		final double outerTanA = this.radiusX * Math.sin(Math.toRadians(this.startAngle / 60000.0));
		final double outerTanB = this.radiusY * Math.cos(Math.toRadians(this.startAngle / 60000.0));
		final double outerAtan = Math.atan2(outerTanA, outerTanB);
		// innerArc is the outer-ellipse point at startAngle, and innerEnd is the inner-ellipse
		// point at innerStartNorm, where the inner arc finishes.
		this.innerArcX = this.width / 2.0 + this.radiusX * Math.cos(outerAtan) - 0.0;
		this.innerArcY = this.height / 2.0 + this.radiusY * Math.sin(outerAtan) - 0.0;
		final double innerEndTanA = this.radiusX2 * Math.sin(Math.toRadians(innerStartNorm / 60000.0));
		final double innerEndTanB = this.radiusY2 * Math.cos(Math.toRadians(innerStartNorm / 60000.0));
		final double innerEndAtan = Math.atan2(innerEndTanA, innerEndTanB);
		final double innerEndX = this.width / 2.0 + this.radiusX2 * Math.cos(innerEndAtan) - 0.0;
		final double innerEndY = this.height / 2.0 + this.radiusY2 * Math.sin(innerEndAtan) - 0.0;
		this.ctrlX = diagString > 0.0 ? this.innerArcX : ctrlXVal;
		this.ctrlY = diagString > 0.0 ? this.innerArcY : ctrlYVal;
		this.ctrlX2 = diagString > 0.0 ? innerEndX : ctrl2XVal;
		this.ctrlY2 = diagString > 0.0 ? innerEndY : ctrl2YVal;
		// Quarter-turn and half-turn offsets of the two apex angles, kept in fields in the same
		// angle units.
		this.angle2Lower = this.angle2 + 0.0 - 5400000.0;
		this.angle1Upper = this.angle1 + 5400000.0 - 0.0;
		this.angle1Wrap = this.angle1 + 10800000.0 - 0.0;
		this.angle2Wrap = this.angle2 + 10800000.0 - 0.0;
		// cos 45° = sin 45° ≈ 0.7071, so with width 1000 and radiusX 437.5 the rectangle spans x ≈
		// 190.6 to 809.4.
		final double diagHalfX = this.radiusX * Math.cos(Math.toRadians(45.0));
		final double diagHalfY = this.radiusY * Math.sin(Math.toRadians(45.0));
		this.diagLeftX = this.width / 2.0 + 0.0 - diagHalfX;
		this.diagRightX = this.width / 2.0 + diagHalfX - 0.0;
		this.diagTopY = this.height / 2.0 + 0.0 - diagHalfY;
		this.diagBottomY = this.height / 2.0 + diagHalfY - 0.0;
	}
}

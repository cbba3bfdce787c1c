/*
 * Builds a curved arrow: a band between an inner and an outer ellipse that ends in a pointed head.
 * It is driven by five adjustments in units where 100000 is min(width, height) for lengths and
 * 60000 is one degree for angles. Constructors only store the adjustments, taken from arguments or
 * from the map keys "adj1" to "adj5". onSizeChanged clamps them, derives every point and angle,
 * and caches them in fields. buildCommands and createShape only read those fields, so
 * onSizeChanged must run after each resize before either.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MultiAdjustArcShape extends PathBase {

	private double firstAdj = 12500;

	private double secondAdj = -1142319;

	private double thirdAdj = 1142319;

	private double fourthAdj = 10800000;

	private double fifthAdj = 12500;

	private double maxRadius;
	private double arcEndX;
	private double arcEndY;
	private double innerX;
	private double innerY;
	private double sweepAngle;
	private double startAngle;
	private double angleX;
	private double pointAX;
	private double angleA;
	private double pointYX;
	private double pointYY;
	private double leftEdgeX;
	private double topEdgeY;
	private double rightEdgeX;
	private double bottomEdgeY;
	private double rightX;
	private double rightY;
	private double pointUX;
	private double pointUY;
	private double pointKX;
	private double pointKY;
	private double pointFX;
	private double pointFY;
	private double angleN;
	private double angleO;
	private double totalSweep;
	private double sweepRemainder;
	private double outerX;
	private double outerY;
	private double halfWidthX;
	private double halfHeightY;
	private double innerLeftX;
	private double innerTopY;

	public MultiAdjustArcShape(double firstAdj, double secondAdj,
			double thirdAdj, double fourthAdj, double fifthAdj) {
		this();
		this.firstAdj = firstAdj;
		this.secondAdj = secondAdj;
		this.thirdAdj = thirdAdj;
		this.fourthAdj = fourthAdj;
		this.fifthAdj = fifthAdj;
	}

	public MultiAdjustArcShape() {

	}

	public MultiAdjustArcShape(Map<String, Double> adjv) {
		this();
		Double newAdj = adjv.get("adj1");
		if (newAdj != null) {
			firstAdj = newAdj;
		}
		newAdj = adjv.get("adj2");
		if (newAdj != null) {
			secondAdj = newAdj;
		}
		newAdj = adjv.get("adj3");
		if (newAdj != null) {
			thirdAdj = newAdj;
		}
		newAdj = adjv.get("adj4");
		if (newAdj != null) {
			fourthAdj = newAdj;
		}
		newAdj = adjv.get("adj5");
		if (newAdj != null) {
			fifthAdj = newAdj;
		}
	}

	@Override
	public final Rect2 createShape() {
		// The edges are the 45-degree points of the outer ellipse, truncated toward zero by the
		// int casts.
		return new Rect2((int) leftEdgeX, (int) topEdgeY, (int) rightEdgeX, (int) bottomEdgeY);
	}

	@Override
	public final List buildCommands() {
		List<Path2> list = new ArrayList<Path2>();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(pointKX, pointKY));
		path.addCommand(new LineTo(pointFX, pointFY));
		path.addCommand(new ArcTo(innerLeftX, innerTopY, totalSweep,
				sweepRemainder));
		path.addCommand(new LineTo(pointYX, pointYY));
		path.addCommand(new LineTo(arcEndX, arcEndY));
		path.addCommand(new LineTo(pointUX, pointUY));
		path.addCommand(new LineTo(outerX, outerY));
		path.addCommand(new ArcTo(halfWidthX, halfHeightY, angleN, angleO));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}

	@Override
	public final void onSizeChanged() {
		// fifthAdj becomes the head size, capped at 25000, and firstAdj the band thickness, capped
		// at twice that. For example, fifthAdj 40000 is cut to 25000, which allows firstAdj up to
		// 50000.
		double adjustFourth = fifthAdj < 0 ? 0
				: (fifthAdj > 25000 ? 25000 : fifthAdj);
		maxRadius = 1 * 2 * adjustFourth / 1;
		double adjustFirst = firstAdj < 0 ? 0
				: (firstAdj > maxRadius ? maxRadius : firstAdj);
		double adjustSecond = thirdAdj < 1 ? 1
				: (thirdAdj > 21599999 ? 21599999 : thirdAdj);
		double adjustThird = fourthAdj < 0 ? 0
				: (fourthAdj > 21599999 ? 21599999 : fourthAdj);
		double r1 = (adjustFirst * Math.min(width, height)) / 100000;
		double r2 = (adjustFourth * Math.min(width, height)) / 100000;
		double midRadius = r1 * 1 / 2;
		// The outer radii are half the size plus half the band minus r2, and the inner radii are
		// r1 less. Because r1 <= 2 * r2 <= min / 2, the inner radii never drop below zero. Width =
		// height = 200 with the defaults gives r1 = r2 = 25, outer radii 87.5, inner 62.5 and
		// middle 75.
		halfWidthX = ((width / 2 + midRadius) - r2);
		halfHeightY = ((height / 2 + midRadius) - r2);
		innerLeftX = halfWidthX + 0 - r1;
		innerTopY = halfHeightY + 0 - r1;
		double wd2 = (innerLeftX + midRadius) - 0;
		double hd2 = (innerTopY + midRadius) - 0;
		// atan2(wd * sin θ, hd * cos θ) turns a direction θ into the ellipse parameter, so (dx1,
		// dy1) lies on the middle ellipse along that direction. The same pattern gives arcEnd,
		// pointK and pointF; on a circle the parameter equals θ.
		double a1 = Math.atan2(
				wd2 * Math.sin(Math.toRadians(adjustSecond / 60000)),
				hd2 * Math.cos(Math.toRadians(adjustSecond / 60000)));

		double dx1 = wd2 * Math.cos(a1);
		double dy1 = hd2 * Math.sin(a1);
		double x1 = (width / 2 + dx1) - 0;
		double y1 = (height / 2 + dy1) - 0;
		double dr = Math.min(innerLeftX, innerTopY);
		double l1 = ((dx1 * dx1) / 1 + 0 - (dr * dr) / 1);
		double m1 = ((dy1 * dy1) / 1 + 0 - (dr * dr) / 1);
		double dq = l1 * m1 / (dx1 * dx1 / 1) * 1 / (dy1 * dy1 / 1);
		double sqrt_dq = Math.sqrt(1 - dq);
		double s1_d = 1 + sqrt_dq;
		double atan1 = Math.atan2(s1_d / (l1 * 1 / dx1 * 1 / dy1), 1);
		// a2 is the atan result in 60000ths of a degree, shifted into (0, 21600000). Its
		// difference from adjustSecond is folded into (-10800000, 10800000], and sweepAngle is
		// minus its size, the lower bound for adjust2.
		double a2d = 60000 * Math.toDegrees(atan1);
		double a2 = a2d > 0 ? a2d : (a2d + 21600000 - 0);
		double a2p = a2 + 0 - adjustSecond;
		double a3 = a2p > 0 ? a2p : (a2p + 21600000 - 0);
		double a4 = a3 + 0 - 10800000 > 0 ? (a3 + 0 - 21600000) : a3;
		sweepAngle = Math.abs(a4) * -1 / 1;
		// The sign of secondAdj is ignored: minus its size is clamped to [sweepAngle, 0], so
		// startAngle never exceeds adjustSecond. The default -1142319 stays unless sweepAngle is
		// higher.
		double adjust2 = Math.abs(secondAdj) * -1 / 1;
		adjust2 = adjust2 < sweepAngle ? sweepAngle
				: (adjust2 > 0 ? 0 : adjust2);
		startAngle = adjustSecond + adjust2 - 0;

		double wd3 = (innerLeftX + midRadius) - 0;
		double hd3 = (innerTopY + midRadius) - 0;
		double a5 = Math.atan2(
				wd3 * Math.sin(Math.toRadians(startAngle / 60000)),
				hd3 * Math.cos(Math.toRadians(startAngle / 60000)));
		double dx4 = wd3 * Math.cos(a5);
		double dy4 = hd3 * Math.sin(a5);
		arcEndX = (width / 2 + dx4) - 0;
		arcEndY = (height / 2 + dy4) - 0;
		double wd4 = (halfWidthX) - 0;
		double hd4 = (halfHeightY) - 0;
		double a7 = Math.atan2(
				wd4 * Math.sin(Math.toRadians(adjustThird / 60000)),
				hd4 * Math.cos(Math.toRadians(adjustThird / 60000)));
		double dx5 = wd4 * Math.cos(a7);
		double dy5 = hd4 * Math.sin(a7);
		pointKX = (width / 2 + dx5) - 0;
		pointKY = (height / 2 + dy5) - 0;

		double wd5 = (innerLeftX) - 0;
		double hd5 = (innerTopY) - 0;
		double a9 = Math.atan2(
				wd5 * Math.sin(Math.toRadians(adjustThird / 60000)),
				hd5 * Math.cos(Math.toRadians(adjustThird / 60000)));
		double dx7 = wd5 * Math.cos(a9);
		double dy7 = hd5 * Math.sin(a9);
		pointFX = (width / 2 + dx7) - 0;
		pointFY = (height / 2 + dy7) - 0;

		// px and innerX lie r2 to either side of (x1, y1) along direction startAngle, giving two
		// candidate base corners for the head.
		double dx8 = r2 * Math.cos(Math.toRadians(startAngle / 60000));
		double dy8 = r2 * Math.sin(Math.toRadians(startAngle / 60000));
		double px = x1 + dx8 - 0;
		double py = y1 + dy8 - 0;
		double dx10 = r2 * Math.cos(Math.toRadians(startAngle / 60000));
		double dy9 = r2 * Math.sin(Math.toRadians(startAngle / 60000));
		innerX = x1 + 0 - dx10;
		innerY = y1 + 0 - dy9;
		double ix = innerX + 0 - (width / 2);
		double iy = innerY + 0 - (height / 2);
		double ox = px + 0 - (width / 2);
		double oy = py + 0 - (height / 2);

		// intersection of the line through both points with the outer ellipse
		double rx = Math.min(halfWidthX, halfHeightY);
		double ix2 = ix * rx / halfWidthX;
		double iy2 = iy * rx / halfHeightY;
		double ox2 = ox * rx / halfWidthX;
		double oy2 = oy * rx / halfHeightY;
		double dxc = ox2 + 0 - ix2;
		double dyc = oy2 + 0 - iy2;
		double drc = Math.sqrt(dxc * dxc + dyc * dyc + 0);
		double D = ix2 * oy2 / 1 + 0 - ox2 * iy2 / 1;
		double d = rx * rx / 1 * (drc * drc / 1) / 1 + 0 - D * D / 1;
		// A negative discriminant, meaning the line misses the circle, is clamped to 0 so sqrt
		// never yields NaN; the two candidates then coincide.
		double dv = Math.sqrt(Math.max(d, 0));
		// sdy is the sign of dyc, with 0 treated as positive. It is reused for the inner circle
		// because dyi has the same sign, both being positive multiples of oy - iy.
		double sdy = dyc * -1 / 1 > 0 ? -1 : 1;
		double sqx_1 = D * dyc / 1 + sdy * dxc / 1 * dv / 1;
		double sqx1 = sqx_1 / (drc * drc / 1);
		double sqx_2 = D * dyc / 1 + 0 - sdy * dxc / 1 * dv / 1;
		double sqx2 = sqx_2 * 1 / (drc * drc / 1);
		double sqy_1 = D * dxc / -1 + Math.abs(dyc) * dv / 1;
		double sqy1 = sqy_1 / (drc * drc / 1);
		double sqy_2 = D * dxc / -1 + 0 - Math.abs(dyc) * dv / 1;
		double sqy2 = sqy_2 * 1 / (drc * drc / 1);
		double dx_1 = ox2 + 0 - sqx1;
		double dx_2 = ox2 + 0 - sqx2;
		double dy_1 = oy2 + 0 - sqy1;
		double dy_2 = oy2 + 0 - sqy2;
		double ddr1 = Math.sqrt(dx_1 * dx_1 + dy_1 * dy_1 + 0);
		double ddr2 = Math.sqrt(dx_2 * dx_2 + dy_2 * dy_2 + 0);
		// Of the two intersections, the one nearer (ox2, oy2) is kept; the inner search below
		// keeps the one nearer (ix3, iy3).
		double ddx = ddr2 + 0 - ddr1 > 0 ? sqx1 : sqx2;
		double ddy = ddr2 + 0 - ddr1 > 0 ? sqy1 : sqy2;
		double outerPointX = ddx * halfWidthX / rx;
		double outerPointY = ddy * halfHeightY / rx;
		outerX = (width / 2 + outerPointX) - 0;
		outerY = (height / 2 + outerPointY) - 0;

		// intersection of the same line with the inner ellipse
		double ix3 = ix * dr / innerLeftX;
		double iy3 = iy * dr / innerTopY;
		double ox3 = ox * dr / innerLeftX;
		double oy3 = oy * dr / innerTopY;
		double dxi = ox3 + 0 - ix3;
		double dyi = oy3 + 0 - iy3;
		double dri = Math.sqrt(dxi * dxi + dyi * dyi + 0);
		double D1 = ix3 * oy3 / 1 + 0 - ox3 * iy3 / 1;
		double d1 = dr * dr / 1 * (dri * dri / 1) / 1 + 0 - D1 * D1 / 1;
		double dv1 = Math.sqrt(Math.max(d1, 0));
		double sqx_3 = D1 * dyi / 1 + sdy * dxi / 1 * dv1 / 1;
		double sqx3 = sqx_3 / (dri * dri / 1);
		double sqx_4 = D1 * dyi / 1 + 0 - sdy * dxi / 1 * dv1 / 1;
		double sqx4 = sqx_4 * 1 / (dri * dri / 1);
		double sqy_3 = D1 * dxi / -1 + Math.abs(dyi) * dv1 / 1;
		double sqy3 = sqy_3 / (dri * dri / 1);
		double sqy_4 = D1 * dxi / -1 + 0 - Math.abs(dyi) * dv1 / 1;
		double sqy4 = sqy_4 * 1 / (dri * dri / 1);
		double dx_3 = ix3 + 0 - sqx3;
		double dx_4 = ix3 + 0 - sqx4;
		double dy_3 = iy3 + 0 - sqy3;
		double dy_4 = iy3 + 0 - sqy4;
		double ddr3 = Math.sqrt(dx_3 * dx_3 + dy_3 * dy_3 + 0);
		double ddr4 = Math.sqrt(dx_4 * dx_4 + dy_4 * dy_4 + 0);
		double ddx2 = ddr4 + 0 - ddr3 > 0 ? sqx3 : sqx4;
		double ddy2 = ddr4 + 0 - ddr3 > 0 ? sqy3 : sqy4;
		double innerPointX = ddx2 * innerLeftX / dr;
		double innerPointY = ddy2 * innerTopY / dr;
		double px4 = (width / 2 + innerPointX) - 0;
		double py4 = (height / 2 + innerPointY) - 0;
		// The inner arc starts at totalSweep, which equals adjustThird or adjustThird + 21600000,
		// and sweeps back by sop to the intersection angle sa2. A full turn is added wherever an
		// angle would not be positive.
		double sa = 60000 * Math.toDegrees(Math.atan2(innerPointY, innerPointX));
		double sa2 = sa > 0 ? sa : (sa + 21600000 - 0);
		double sop_0 = adjustThird + 0 - sa2;
		double sop = sop_0 > 0 ? sop_0 : (sop_0 + 21600000 - 0);
		totalSweep = sa2 + sop - 0;
		sweepRemainder = 0 - sop;
		double distance_1 = outerX + 0 - px4;
		double distance_2 = outerY + 0 - py4;
		// If half the gap between the outer and inner intersections exceeds r2, the head base uses
		// those intersections; otherwise it uses the r2 corners px and innerX.
		double distance = Math.sqrt(distance_1 * distance_1 + distance_2
				* distance_2 + 0) * 1 / 2 + 0 - r2;
		pointUX = (distance > 0 ? (outerX) : px);
		pointUY = (distance > 0 ? (outerY) : py);
		pointYX = (distance > 0 ? (px4) : innerX);
		pointYY = (distance > 0 ? (py4) : innerY);
		// eop is the outer intersection angle minus adjustThird, pulled to zero or below. The
		// outer arc therefore starts at that intersection (angleN) and sweeps forward by -eop to
		// end at angle adjustThird.
		double ea = 60000 * Math.toDegrees(Math.atan2(outerPointY, outerPointX));
		double ea1 = ea > 0 ? ea : (ea + 21600000 - 0);
		double eop_0 = ea1 + 0 - adjustThird;
		double eop1 = eop_0 + 0 - 21600000;
		double eop = eop_0 > 0 ? eop1 : eop_0;
		angleN = adjustThird + eop - 0;
		angleO = 0 - eop;
		double wd6 = (innerLeftX + midRadius) - 0;
		double hd6 = (innerTopY + midRadius) - 0;
		double a16 = Math.atan2(
				wd6 * Math.sin(Math.toRadians(adjustThird / 60000)),
				hd6 * Math.cos(Math.toRadians(adjustThird / 60000)));
		double dx17 = wd6 * Math.cos(a16);
		double dy17 = hd6 * Math.sin(a16);
		rightX = (width / 2 + dx17) - 0;
		rightY = (height / 2 + dy17) - 0;
		angleA = adjustThird + 5400000 - 0;
		angleX = startAngle + 0 - 5400000;
		pointAX = startAngle + 10800000 - 0;

		// With the 200 x 200 example, xMid = 87.5 * cos 45° ≈ 61.87, giving edges at about 38.13
		// and 161.87.
		double xMid = halfWidthX * Math.cos(Math.toRadians(45));
		double yMid = halfHeightY * Math.sin(Math.toRadians(45));
		leftEdgeX = width / 2 + 0 - xMid;
		rightEdgeX = width / 2 + xMid - 0;
		topEdgeY = height / 2 + 0 - yMid;
		bottomEdgeY = height / 2 + yMid - 0;
	}
}

/*
 * Builds a curved arrow that follows an elliptical band around the centre of a w-by-h box and ends
 * in an arrowhead. onSizeChanged clamps the five adjusts and derives the band's outer, middle and
 * inner ellipses. It then places the arrowhead tip and base and intersects the base line with the
 * outer and inner ellipses. The resulting points, radii and angles are what buildCommands turns
 * into one closed path: outer arc, arrowhead, then inner arc back. Angles are in 60000ths of a
 * degree, adj1 and adj5 in 100000ths of the shorter side, and onSizeChanged must run before
 * buildCommands or createShape.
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

public class CurvedConnector5 extends PathBase {

	private double adj1 = 12500.0;
	private double adj2 = 1142319.0;
	private double adj3 = 20457681.0;
	private double adj4 = 10800000.0;
	private double adj5 = 12500.0;

	public CurvedConnector5(double adj1, double adj2, double adj3, double adj4, double adj5) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
		this.adj5 = adj5;
	}

	public CurvedConnector5() {
		super();
	}

	/**
	 * Keys "adj1" to "adj5" are read; a missing key keeps its default.
	 */
	public CurvedConnector5(Map avLst) {
		this();
		Double adj;
		adj = (Double) avLst.get("adj1");
		if (adj != null) {
			this.adj1 = adj;
		}
		adj = (Double) avLst.get("adj2");
		if (adj != null) {
			this.adj2 = adj;
		}
		adj = (Double) avLst.get("adj3");
		if (adj != null) {
			this.adj3 = adj;
		}
		adj = (Double) avLst.get("adj4");
		if (adj != null) {
			this.adj4 = adj;
		}
		adj = (Double) avLst.get("adj5");
		if (adj != null) {
			this.adj5 = adj;
		}
	}

	@Override
	public final Rect2 createShape() {
		return new Rect2((int) leftX, (int) topY, (int) rightX, (int) bottomY);
	}

	@Override
	public final List buildCommands() {
		List list = new ArrayList();

		Path2 path = new Path2();
		// The outer arc starts at adj4 and sweeps forward by sweepEnd. The lines then visit one
		// base corner, the tip, the other base corner and the inner ellipse point. From there the
		// inner arc runs backward (sweepDelta is never positive) to angle adj4, and ClosePath
		// joins it to the start.
		path.addCommand(new MoveTo(startX, startY));
		path.addCommand(new ArcTo(radiusX, radiusY, adjAngle, sweepEnd));
		path.addCommand(new LineTo(ctrlX3, ctrlY3));
		path.addCommand(new LineTo(ctrlX1, ctrlY1));
		path.addCommand(new LineTo(ctrlX4, ctrlY4));
		path.addCommand(new LineTo(arcCenterX, arcCenterY));
		path.addCommand(new ArcTo(cornerX, cornerY, cornerAngle, sweepDelta));
		path.addCommand(new ClosePath());
		list.add(path);

		return list;
	}

	private double startX;
	private double startY;
	private double baseLen;
	private double ctrlX1;
	private double ctrlY1;
	private double angle1;
	private double midX;
	private double midY;
	private double endX;
	private double endY;
	private double ctrlX2;
	private double ctrlY2;
	private double angleStart;
	private double ctrlX3;
	private double ctrlY3;
	private double angle2;
	private double angleMid;
	private double ctrlX4;
	private double ctrlY4;
	private double angleEnd;
	private double leftX;
	private double topY;
	private double rightX;
	private double bottomY;
	private double radiusX;
	private double radiusY;
	private double adjAngle;
	private double sweepEnd;
	private double arcCenterX;
	private double arcCenterY;
	private double cornerX;
	private double cornerY;
	private double cornerAngle;
	private double sweepDelta;

	@Override
	public final void onSizeChanged() {
		final double w = this.w;
		final double h = this.h;

		double adj5;
		// adj5 is capped at 25000 and adj1 at twice adj5, so the band a1 is never wider than the
		// arrowhead 2 * starta, and r1 = w/2 + a1/2 - starta never exceeds w/2.
		if (this.adj5 < 0.0) {
			adj5 = 0.0;
		} else if (this.adj5 > 25000.0) {
			adj5 = 25000.0;
		} else {
			adj5 = this.adj5;
		}
		baseLen = adj5 * 2.0 / 1.0;
		double adj1;
		if (this.adj1 < 0.0) {
			adj1 = 0.0;
		} else if (this.adj1 > baseLen) {
			adj1 = baseLen;
		} else {
			adj1 = this.adj1;
		}
		double adj3;
		if (this.adj3 < 1.0) {
			adj3 = 1.0;
		} else if (this.adj3 > 21599999.0) {
			adj3 = 21599999.0;
		} else {
			adj3 = this.adj3;
		}
		double adj4;
		if (this.adj4 < 0.0) {
			adj4 = 0.0;
		} else if (this.adj4 > 21599999.0) {
			adj4 = 21599999.0;
		} else {
			adj4 = this.adj4;
		}
		adjAngle = adj4;
		double a1 = Math.min(w, h) * adj1 / 100000.0;
		double starta = Math.min(w, h) * adj5 / 100000.0;
		// With the defaults on a 1000 by 1000 box: starta = 125 and a1 = 125, giving outer radius
		// 437.5, inner 312.5 and middle 375, where the tip lies.
		double r1 = w / 2.0 + 1.0 * a1 / 2.0 - starta;
		double r2 = h / 2.0 + 1.0 * a1 / 2.0 - starta;
		radiusX = r1;
		radiusY = r2;
		double x1 = r1 - a1;
		double y1 = r2 - a1;
		cornerX = x1;
		cornerY = y1;
		double x2 = x1 + 1.0 * a1 / 2.0 - 0.0;
		double y2 = y1 + 1.0 * a1 / 2.0 - 0.0;
		double x3 = x2 * Math.sin(Math.toRadians(adj3 / 60000.0));
		double y3 = y2 * Math.cos(Math.toRadians(adj3 / 60000.0));
		// As in the other presets, atan2 of the scaled sine and cosine gives the ellipse
		// parameter, so (x5, y5) is where a ray at adj3 crosses the middle ellipse.
		double x4 = x2 * Math.cos(Math.atan2(x3, y3));
		double y4 = y2 * Math.sin(Math.atan2(x3, y3));
		double x5 = w / 2.0 + x4 - 0.0;
		double y5 = h / 2.0 + y4 - 0.0;
		double x6 = Math.min(x1, y1);
		double x7 = x4 * x4 / 1.0 + 0.0;
		double y7 = y4 * y4 / 1.0;
		double y6 = x7 + 0.0 - x6 * x6 / 1.0;
		double x9 = 1.0 + Math.sqrt(1.0 - y6 * (y7 - x6 * x6 / 1.0) / x7 / y7);
		double a = x9 / (y6 / x4 / y4);
		double r3 = 60000.0 * Math.toDegrees(Math.atan2(a, 1.0));
		double theta;
		// r3 is made positive, measured from adj3, wrapped into 0..21600000 and folded to its
		// distance from zero, at most 10800000; this angle1 is the upper limit for adj2.
		double b = r3 > 0.0 ? r3 : r3 + 0.0 + 21600000.0;
		double end = r3 > 0.0 ? r3 : b;
		double startx = end + 0.0 - 0.0;
		double starty = startx + 0.0 - adj3;
		double endx = starty > 0.0 ? starty : starty + 21600000.0 - 0.0;
		theta = Math.abs(endx + 0.0 - 10800000.0 > 0.0 ? endx + 0.0 - 21600000.0 : endx);
		angle1 = theta;
		double b2 = adj2 < 0.0 ? 0.0 : adj2 > angle1 ? angle1 : adj2;
		// The tip ctrl1 sits on the middle ellipse at adj3 plus the clamped adj2.
		double adj2Angle = b2 + adj3 - 0.0;
		angle2 = adj2Angle;
		double x11 = x2 * Math.sin(Math.toRadians(adj2Angle / 60000.0));
		double y11 = y2 * Math.cos(Math.toRadians(adj2Angle / 60000.0));
		double x12 = x2 * Math.cos(Math.atan2(x11, y11));
		double y12 = y2 * Math.sin(Math.atan2(x11, y11));
		double x13 = w / 2.0 + x12 - 0.0;
		double y13 = h / 2.0 + y12 - 0.0;
		ctrlX1 = x13;
		ctrlY1 = y13;
		double x14 = r1 * Math.sin(Math.toRadians(adjAngle / 60000.0));
		double y14 = r2 * Math.cos(Math.toRadians(adjAngle / 60000.0));
		double x15 = r1 * Math.cos(Math.atan2(x14, y14));
		double y15 = r2 * Math.sin(Math.atan2(x14, y14));
		double x16 = w / 2.0 + x15 - 0.0;
		double y16 = h / 2.0 + y15 - 0.0;
		startX = x16;
		startY = y16;
		// These two points lie starta on either side of (x5, y5) along direction adj2Angle and
		// serve as the arrowhead base corners.
		double x17 = x5 + starta * Math.cos(Math.toRadians(adj2Angle / 60000.0));
		double y17 = y5 + starta * Math.sin(Math.toRadians(adj2Angle / 60000.0));
		double x18 = x5 - starta * Math.cos(Math.toRadians(adj2Angle / 60000.0));
		double y18 = y5 - starta * Math.sin(Math.toRadians(adj2Angle / 60000.0));
		endX = x18;
		endY = y18;
		double x19 = x18 + 0.0 - w / 2.0;
		double y19 = y18 + 0.0 - h / 2.0;
		double x20 = x17 + 0.0 - w / 2.0;
		double y20 = y17 + 0.0 - h / 2.0;

		// Intersection of the arrow head line with the outer ellipse
		double a2 = Math.min(r1, r2);
		// Scaling x by a2/r1 and y by a2/r2 maps the outer ellipse to a circle of radius a2, where
		// the usual line-circle intersection applies. bsq is clamped at zero so that a line that
		// misses gives both roots at one point instead of NaN.
		double x21 = x19 * a2 / r1;
		double y21 = y19 * a2 / r2;
		double x22 = x20 * a2 / r1;
		double y22 = y20 * a2 / r2;
		double x23 = x22 + 0.0 - x21;
		double y23 = y22 + 0.0 - y21;
		double length = Math.sqrt(x23 * x23 + y23 * y23 + 0.0);
		double dotxy = x21 * y22 - x22 * y21;
		double bsq = a2 * a2 * (length * length) - dotxy * dotxy;
		final double disc = Math.sqrt(Math.max(bsq, 0.0));
		double square = y23 < 0.0 ? -1.0 : 1.0;

		final double dx1 = (dotxy * y23 / 1.0 + square * x23 / 1.0 * disc / 1.0) / (length * length);
		final double dx2 = (dotxy * 1.0 * y23 / 1.0 + 0.0 - square * x23 / 1.0 * disc / 1.0) / (length * length);
		final double dy1 = (dotxy * x23 / -1.0 + Math.abs(y23) * disc / 1.0) / (length * length);
		final double dy2 = (dotxy * 1.0 * x23 / -1.0 - Math.abs(y23) * 1.0 * disc / 1.0) / (length * length);

		double mdx1 = x22 - dx1;
		double mdx2 = x22 - dx2;
		double mdy1 = y22 - dy1;
		double mdy2 = y22 - dy2;

		double dx = Math.sqrt(mdx1 * mdx1 + mdy1 * mdy1 + 0.0);
		double dy = Math.sqrt(mdx2 * mdx2 + mdy2 * mdy2 + 0.0);

		// Of the two roots, the one nearer the scaled x17 end is kept and then scaled back to the
		// ellipse.
		double x24 = dy + 0.0 - dx > 0.0 ? dx1 : dx2;
		double y24 = dy + 0.0 - dx > 0.0 ? dy1 : dy2;
		double x25 = x24 * r1 / a2;
		double y25 = y24 * r2 / a2;
		double x26 = w / 2.0 + x25 - 0.0;
		double y26 = h / 2.0 + y25 - 0.0;
		midX = x26;
		midY = y26;

		// Intersection of the arrow head line with the inner ellipse
		double x36 = x19 * x6 / cornerX;
		// The inner ellipse is handled the same way with circle radius x6, but here the root
		// nearer the x18 end is kept.
		double y36 = y19 * x6 / cornerY;
		double x37 = x20 * x6 / cornerX;
		double y37 = y20 * x6 / cornerY;
		double x38 = x37 + 0.0 - x36;
		double y38 = y37 + 0.0 - y36;
		double length3 = Math.sqrt(x38 * x38 + y38 * y38 + 0.0);
		double dotxy3 = x36 * y37 - x37 * y36;
		double bsq3 = x6 * x6 * (length3 * length3) - dotxy3 * dotxy3;
		final double disc3 = Math.sqrt(Math.max(bsq3, 0.0));
		final double bx3 = (dotxy3 * y38 / 1.0 + square * x38 * disc3) / (length3 * length3);
		final double bx4 = (dotxy3 * y38 / 1.0 - square * x38 * disc3) / (length3 * length3);
		final double by3 = (dotxy3 * x38 / -1.0 + Math.abs(y38) * disc3 / 1.0) / (length3 * length3);
		final double by4 = (dotxy3 * x38 / -1.0 - Math.abs(y38) * 1.0 * disc3) / (1.0 * (length3 * length3));
		final double mbx3 = x36 - bx3;
		final double mbx4 = x36 - bx4;
		final double mby3 = y36 - by3;
		final double mby4 = y36 - by4;

		double bx5 = Math.sqrt(mbx3 * mbx3 + mby3 * mby3);
		double bx6 = Math.sqrt(mbx4 * mbx4 + mby4 * mby4) - bx5;

		double x39 = bx6 > 0.0 ? bx3 : bx4;
		double y39 = bx6 > 0.0 ? by3 : by4;
		double x40 = x39 * cornerX / x6;
		double y40 = y39 * cornerY / x6;
		double x41 = w / 2.0 + x40 - 0.0;
		double y41 = h / 2.0 + y40 - 0.0;
		arcCenterX = x41;
		arcCenterY = y41;
		double x42 = 60000.0 * Math.toDegrees(Math.atan2(y40, x40));
		double b3 = x42 + 21600000.0 - 0.0;
		// A full turn is subtracted when the difference is positive: adj4 10800000 with
		// cornerAngle 9000000 gives 1800000 - 21600000 = -19800000.
		cornerAngle = x42 > 0.0 ? x42 : b3;
		double a4 = adjAngle + 0.0 - cornerAngle;
		sweepDelta = a4 > 0.0 ? a4 - 21600000.0 : a4;
		double x48 = midX - arcCenterX;
		double y48 = midY - arcCenterY;
		double length4 = Math.sqrt(x48 * x48 + y48 * y48);
		double adj5len = length4 / 2.0 - starta;

		// If the two intersection points are more than 2 * starta apart, the arrowhead base uses
		// them; otherwise ctrl3 and ctrl4 fall back to the base corners x17 and x18.
		double export = adj5len > 0.0 ? midX : x17;
		double enpy = adj5len > 0.0 ? midY : y17;
		double expoex = adj5len > 0.0 ? arcCenterX : x18;
		double expoey = adj5len > 0.0 ? arcCenterY : y18;
		ctrlX3 = export;
		ctrlY3 = enpy;
		ctrlX4 = expoex;
		ctrlY4 = expoey;

		double theta3 = 60000.0 * Math.toDegrees(Math.atan2(y25, x25));
		double b5 = theta3 + 21600000.0 - 0.0;
		double end5 = theta3 > 0.0 ? theta3 : b5;
		double a5 = end5 + 0.0 - adjAngle;
		double b6 = a5 + 21600000.0 - 0.0;
		// Negative differences are wrapped by a full turn, so the outer arc always sweeps forward
		// from adj4 to the outer intersection.
		sweepEnd = a5 > 0.0 ? a5 : b6;

		double x49 = x2 * Math.sin(Math.toRadians(adjAngle / 60000.0));
		double y49 = y2 * Math.cos(Math.toRadians(adjAngle / 60000.0));
		double x50 = x2 * Math.cos(Math.atan2(x49, y49));
		double y50 = y2 * Math.sin(Math.atan2(x49, y49));
		double x51 = w / 2.0 + x50 - 0.0;
		double y51 = h / 2.0 + y50 - 0.0;
		ctrlX2 = x51;
		ctrlY2 = y51;
		angleStart = adjAngle + 0.0 - 5400000.0;
		angleMid = adj2Angle + 5400000.0 - 0.0;
		angleEnd = adj2Angle + 10800000.0 - 0.0;

		// createShape's rectangle is inscribed in the outer ellipse at 45 degrees: 190..809 on
		// both axes for the defaults on a 1000 box.
		double x52 = r1 * Math.cos(Math.toRadians(45.0));
		double y52 = r2 * Math.sin(Math.toRadians(45.0));
		leftX = w / 2.0 - x52;
		rightX = w / 2.0 + x52;
		topY = h / 2.0 + 0.0 - y52;
		bottomY = h / 2.0 + y52 - 0.0;
	}
}

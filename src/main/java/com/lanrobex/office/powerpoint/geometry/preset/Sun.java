/*
 * Builds one path of eight closed triangular rays plus a central arc. onSizeChanged clamps adj to
 * 12500..46875 and turns it into fractions of 100000. It then scales those by width or height into
 * the fields that buildCommands and createShape read. A larger adj shrinks x3, which sets the
 * radii passed to the central arc and moves the base corners of every ray.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Sun extends PathBase {

	private double adj = 25000;

	private double xLeftOuter, xRightOuter, xRayLeft, xRayInner, xBaseLeft, xRayOuter,
			xTipInner, xTipLeft, xSunInner, xCenterLeft, xTipOuter, xRayEdge, xRayLow, xRayMid;
	private double yTopOuter, yBottomOuter, yRayTop, yRayInner, yRayBottom, yRayOuter,
			yTipBottom, yTipTop, ySunInner, yTipOuter, yRayLow, yRayMid, yTipInner;

	public Sun(double adj) {
		this();
		this.adj = adj;
	}

	public Sun() {
	}

	public Sun(Map<String, Double> adjustVals) {
		this();
		Double val;
		if ((val = adjustVals.get("adj")) != null) {
			this.adj = val;
		}
	}

	/**
	 * The corners lie at the centre plus or minus x7, which is x3 times the cos 45 factor; adj
	 * 25000 on a 200 x 100 box gives Rect(64, 32, 135, 67).
	 */
	@Override
	public final Rect createShape() {
		return new Rect((int) xLeftOuter, (int) yTopOuter,
				(int) xRightOuter, (int) yBottomOuter);
	}

	@Override
	public final List buildCommands() {
		List commands = new ArrayList();

		Path2 path = new Path2();
		// Rays 1, 3, 5 and 7 start at the right, top, left and bottom edge midpoints; rays 2, 4, 6
		// and 8 start at fixed fractions of the box that ignore adj.
		path.addCommand(new MoveTo(width, height / 2));
		path.addCommand(new LineTo(xRayLeft, yRayOuter));
		path.addCommand(new LineTo(xRayLeft, yRayTop));
		path.addCommand(new ClosePath());
		path.addCommand(new MoveTo(xCenterLeft, yRayMid));
		path.addCommand(new LineTo(xRayMid, yRayLow));
		path.addCommand(new LineTo(xRayLow, yRayBottom));
		path.addCommand(new ClosePath());
		path.addCommand(new MoveTo(width / 2, 0));
		path.addCommand(new LineTo(xRayOuter, yRayInner));
		path.addCommand(new LineTo(xRayEdge, yRayInner));
		path.addCommand(new ClosePath());
		path.addCommand(new MoveTo(xTipLeft, yRayMid));
		path.addCommand(new LineTo(xTipInner, yRayBottom));
		path.addCommand(new LineTo(xTipOuter, yRayLow));
		path.addCommand(new ClosePath());
		path.addCommand(new MoveTo(0, height / 2));
		path.addCommand(new LineTo(xBaseLeft, yRayTop));
		path.addCommand(new LineTo(xBaseLeft, yRayOuter));
		path.addCommand(new ClosePath());
		path.addCommand(new MoveTo(xTipLeft, yTipTop));
		path.addCommand(new LineTo(xTipOuter, yTipOuter));
		path.addCommand(new LineTo(xTipInner, yTipInner));
		path.addCommand(new ClosePath());
		path.addCommand(new MoveTo(width / 2, height));
		path.addCommand(new LineTo(xRayEdge, yTipBottom));
		path.addCommand(new LineTo(xRayOuter, yTipBottom));
		path.addCommand(new ClosePath());
		path.addCommand(new MoveTo(xCenterLeft, yTipTop));
		path.addCommand(new LineTo(xRayLow, yTipInner));
		path.addCommand(new LineTo(xRayMid, yTipOuter));
		path.addCommand(new ClosePath());
		// Because adj + x3 = 50000, the start x equals width / 2 - xSunInner, and the ArcTo
		// receives xSunInner and ySunInner.
		path.addCommand(new MoveTo(xRayInner, height / 2));
		path.addCommand(new ArcTo(xSunInner, ySunInner, 10800000, 21600000));
		path.addCommand(new ClosePath());

		commands.add(path);
		return commands;
	}

	@Override
	public final void onSizeChanged() {
		double adj;
		if (this.adj < 12500) {
			adj = 12500;
		} else if (this.adj > 46875) {
			adj = 46875;
		} else {
			adj = this.adj;
		}

		// Worked for adj 25000: x3 25000, dx1 ≈ 23097, dx2 ≈ 9567, y3 ≈ 26903, y4 ≈ 40433 and x7 ≈
		// 17677, so cx19 ≈ 67677 and cx21 ≈ 32323.
		double x3 = 50000 - adj;

		// cos 22.5, sin 22.5 and cos 45 degrees, scaled by 32768
		double dx1 = x3 * 30274 / 32768;
		double dx2 = x3 * 12540 / 32768;
		double y3 = 50000 - dx1;
		double y4 = 50000 - dx2;
		double x7 = x3 * 23170 / 32768;
		double cx19 = 50000 + x7 - 0;
		double cx21 = 50000 - x7;

		// Each ray's base corners are mirrored about the centre line, because p6 to p9 are 100000
		// minus p1, p3, p4 and p5; with adj 25000, p1 ≈ 20177 and p6 ≈ 79823.
		double p1 = y3 * 3 / 4;
		double p2 = y4 * 3 / 4;
		double p3 = p1 + 3662 - 0;
		double p4 = p2 + 3662 - 0;
		double p5 = p2 + 12500 - 0;
		double p6 = 100000 - p1;
		double p7 = 100000 - p3;
		double p8 = 100000 - p4;
		double p9 = 100000 - p5;

		// These four are fixed fractions of 21600, so the diagonal ray tips stay in place when adj
		// changes.
		xCenterLeft = width * 18436 / 21600;
		yRayMid = height * 3163 / 21600;
		xTipLeft = width * 3163 / 21600;
		yTipTop = height * 18436 / 21600;
		// Each value here is a fraction of 100000 scaled to pixels: x values use width and y
		// values use height, so a box that is not square stretches the sun.
		xRightOuter = width * cx19 / 100000;
		xLeftOuter = width * cx21 / 100000;
		xBaseLeft = width * p1 / 100000;
		xTipOuter = width * p3 / 100000;
		xTipInner = width * p4 / 100000;
		xRayEdge = width * p5 / 100000;
		xRayLeft = width * p6 / 100000;
		xRayMid = width * p7 / 100000;
		xRayLow = width * p8 / 100000;
		xRayOuter = width * p9 / 100000;
		xRayInner = width * adj / 100000;
		xSunInner = width * x3 / 100000;

		ySunInner = height * x3 / 100000;
		yBottomOuter = height * cx19 / 100000;
		yTopOuter = height * cx21 / 100000;
		yRayInner = height * p1 / 100000;
		yRayBottom = height * p3 / 100000;
		yRayLow = height * p4 / 100000;
		yRayTop = height * p5 / 100000;
		yTipBottom = height * p6 / 100000;
		yTipInner = height * p7 / 100000;
		yTipOuter = height * p8 / 100000;
		yRayOuter = height * p9 / 100000;

	}

}

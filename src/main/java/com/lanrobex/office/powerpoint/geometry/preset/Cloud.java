/*
 * Builds one closed path of three arcs and two cubic segments, with the upper-right quarter
 * bulging toward a puff point that adj moves. onSizeChanged clamps adj to 0..200000 and caches the
 * puff point, its midpoint with the centre, and the corners of the shape rectangle; the other two
 * methods only read these.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.CubicBezierTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Cloud extends PathBase {

	public Cloud(double adj) {
		this();
		this.adj = adj;
	}

	public Cloud() {
	}

	public Cloud(Map<String, Double> adjustVals) {
		this();
		Double val;
		if ((val = adjustVals.get("adj")) != null) {
			this.adj = val;
		}
	}

	@Override
	public final Rect createShape() {
		return new Rect((int) xLeft, (int) yTop, (int) xRight, (int) yBottom);
	}

	@Override
	public final List buildCommands() {
		List commands = new ArrayList();

		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, height / 2));
		// Each ArcTo receives width / 2 and height / 2, so the arcs scale with the box; the three
		// calls differ only in their third argument.
		path.addCommand(new ArcTo(width / 2, height / 2, 10800000, 5400000));
		path.addCommand(new CubicBezierTo(xMidPuff, 0, xPuff, yPuff));
		path.addCommand(new CubicBezierTo(width, yMidPuff, width, height / 2));
		path.addCommand(new ArcTo(width / 2, height / 2, 0, 5400000));
		path.addCommand(new ArcTo(width / 2, height / 2, 5400000, 5400000));
		path.addCommand(new ClosePath());

		commands.add(path);
		return commands;
	}

	private double adj = 100000;

	private double xLeft, xRight, xPuff, xMidPuff;
	private double yTop, yBottom, yPuff, yMidPuff;

	@Override
	public final void onSizeChanged() {
		double adj;
		if (this.adj < 0) {
			adj = 0;
		} else if (this.adj > 200000) {
			adj = 200000;
		} else {
			adj = this.adj;
		}

		double dx, dy;
		// The sqrt(2) here cancels the cos 45° below, so xPuff = width / 2 * (1 + adj / 100000).
		// On 200 x 100, adj 100000 gives puff (200, 0) with midpoint (150, 25), and adj 200000
		// gives (300, -50), outside the box.
		dx = width / 2 * Math.sqrt(2) / 1;
		dy = height / 2 * Math.sqrt(2) / 1;
		double dx_ = dx * adj / 100000;
		double dy_ = dy * adj / 100000;
		double dx_cos = dx_ * Math.cos(Math.toRadians(45));
		double dy_sin = dy_ * Math.sin(Math.toRadians(45));
		xPuff = width / 2 + dx_cos - 0;
		yPuff = height / 2 + 0 - dy_sin;
		xMidPuff = (width / 2 + xPuff) / 2;
		yMidPuff = (height / 2 + yPuff) / 2;

		// The rectangle corners are the 45° points of the inscribed ellipse and do not depend on
		// adj; 200 x 100 gives Rect(29, 14, 170, 85).
		dx = width / 2 * Math.cos(Math.toRadians(45));
		dy = height / 2 * Math.sin(Math.toRadians(45));
		xLeft = width / 2 + 0 - dx;
		xRight = width / 2 + dx - 0;
		yTop = height / 2 + 0 - dy;
		yBottom = height / 2 + dy - 0;
	}
}

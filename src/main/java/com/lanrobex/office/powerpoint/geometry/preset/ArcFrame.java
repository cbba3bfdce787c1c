/*
 * Builds an eight-pointed star outline inside the box given by the inherited width and height.
 * onSizeChanged clamps adj and caches every vertex coordinate in fields. buildCommands and
 * createShape only read those fields, so they reflect the size from the most recent onSizeChanged
 * call; before that call the doubles are still 0. The tips lie at 45° steps on the ellipse
 * inscribed in the box, and the notches between them lie at the 22.5° offsets on a smaller ellipse
 * whose size adj sets.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArcFrame extends PathBase {

	/**
	 * Default notch depth: 50000 puts the notches on the tip ellipse, and 0 pulls them all to the
	 * centre.
	 */
	private double adj = 37500;

	private double xOuterLeft, xInnerLeft, xArcLeft, xArcRight, xInnerRight, xOuterRight;
	private double yOuterTop, yInnerTop, yCutTop, yInnerBottomA, yArcBottom, yCutBottom, yOuterBottom;

	public ArcFrame(double adj) {
		this();
		this.adj = adj;
	}

	public ArcFrame() {

	}

	/**
	 * Only the "adj" key is read, and a missing key keeps the default; a null map throws
	 * NullPointerException.
	 */
	public ArcFrame(Map<String, Double> adjustVals) {
		this();
		Double val;
		if ((val = adjustVals.get("adj")) != null) {
			this.adj = val;
		}
	}

	/**
	 * Returns the box around the notch vertices, truncated to int; a 200 x 100 box with adj 37500
	 * gives Rect(30, 15, 169, 84).
	 */
	@Override
	public final Rect createShape() {
		return new Rect((int) xOuterLeft, (int) yOuterTop, (int) xOuterRight, (int) yOuterBottom);
	}

	@Override
	public final List buildCommands() {
		List commands = new ArrayList();

		// Starts at the left midpoint and alternates tip and notch vertices around the box, giving
		// 16 corners in one closed subpath.
		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, height / 2));
		path.addCommand(new LineTo(xOuterLeft, yInnerBottomA));
		path.addCommand(new LineTo(xInnerLeft, yInnerTop));
		path.addCommand(new LineTo(xArcLeft, yOuterTop));
		path.addCommand(new LineTo(width / 2, 0));
		path.addCommand(new LineTo(xArcRight, yOuterTop));
		path.addCommand(new LineTo(xInnerRight, yInnerTop));
		path.addCommand(new LineTo(xOuterRight, yInnerBottomA));
		path.addCommand(new LineTo(width, height / 2));
		path.addCommand(new LineTo(xOuterRight, yArcBottom));
		path.addCommand(new LineTo(xInnerRight, yCutBottom));
		path.addCommand(new LineTo(xArcRight, yOuterBottom));
		path.addCommand(new LineTo(width / 2, height));
		path.addCommand(new LineTo(xArcLeft, yOuterBottom));
		path.addCommand(new LineTo(xInnerLeft, yCutBottom));
		path.addCommand(new LineTo(xOuterLeft, yArcBottom));
		path.addCommand(new ClosePath());
		commands.add(path);

		return commands;
	}

	@Override
	public final void onSizeChanged() {
		// The clamp goes into a local, so the stored adj is kept and a later resize clamps it
		// again.
		double adj;
		if (this.adj < 0) {
			adj = 0;
		} else if (this.adj > 50000) {
			adj = 50000;
		} else {
			adj = this.adj;
		}

		double dx, dy;
		dx = width / 2 * Math.cos(Math.toRadians(45));
		xInnerLeft = width / 2 + 0 - dx;
		xInnerRight = width / 2 + dx - 0;

		dy = height / 2 * Math.sin(Math.toRadians(45));
		yInnerTop = height / 2 + 0 - dy;
		yCutBottom = height / 2 + dy - 0;

		// Half-axes of the notch ellipse: adj 37500 on a 200 x 100 box gives dx 75 and dy 37.5, so
		// xOuterLeft = 100 - 75 * 0.92388 ≈ 30.7.
		dx = width / 2 * adj / 50000;
		dy = height / 2 * adj / 50000;
		// cos and sin of 22.5 degrees, scaled by 100000
		double dx_cos = dx * 92388 / 100000;
		double dx_sin = dx * 38268 / 100000;
		double dy_cos = dy * 92388 / 100000;
		double dy_sin = dy * 38268 / 100000;
		xOuterLeft = width / 2 + 0 - dx_cos;
		xArcLeft = width / 2 + 0 - dx_sin;
		xArcRight = width / 2 + dx_sin - 0;
		xOuterRight = width / 2 + dx_cos - 0;
		yOuterTop = height / 2 + 0 - dy_cos;
		yInnerBottomA = height / 2 + 0 - dy_sin;
		yArcBottom = height / 2 + dy_sin - 0;
		yOuterBottom = height / 2 + dy_cos - 0;
		yCutTop = height / 2 + 0 - dy;
	}

}

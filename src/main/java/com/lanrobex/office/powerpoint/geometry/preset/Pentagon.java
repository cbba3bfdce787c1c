/*
 * Builds a closed outline of two cubic segments joined by four straight edges, starting and ending
 * at the bottom-left corner. onSizeChanged clamps adj1 to 1..75000 and adj2 to 0..maxAdj2, then
 * derives every vertex from them and from min(width, height). buildCommands reads those fields,
 * while createShape returns the whole box.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.CubicBezierTo;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Pentagon extends PathBase {

	private double adj1 = 25000;
	private double adj2 = 16667;

	private double xMidLeft, xBottomLeft, xTop, xCornerA, xRightEdge, xCornerB;
	private double yTop, yCornerA, yCornerB, yMidLeft, yLeftEdge, yBottomRight;
	private double maxAdj2;

	public Pentagon(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Pentagon() {
	}

	public Pentagon(Map<String, Double> adjustVals) {
		this();
		Double val;
		if ((val = adjustVals.get("adj1")) != null) {
			this.adj1 = val;
		}
		if ((val = adjustVals.get("adj2")) != null) {
			this.adj2 = val;
		}
	}

	@Override
	public final Rect createShape() {
		return new Rect(0, 0, (int) width, (int) height);
	}

	@Override
	public final List buildCommands() {
		List commands = new ArrayList();

		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, height));
		path.addCommand(new CubicBezierTo(xCornerA, yCornerB, xRightEdge, yLeftEdge));
		path.addCommand(new LineTo(xBottomLeft, 0));
		path.addCommand(new LineTo(width, yCornerA));
		path.addCommand(new LineTo(xMidLeft, yMidLeft));
		path.addCommand(new LineTo(xTop, yBottomRight));
		path.addCommand(new CubicBezierTo(xCornerB, yTop, 0, height));
		path.addCommand(new ClosePath());

		commands.add(path);
		return commands;
	}

	@Override
	public final void onSizeChanged() {
		// The adj2 limit grows with the aspect ratio, so 200 x 100 gives 140000; a zero height
		// with a non-zero width makes it infinite, and then only the lower bound applies.
		maxAdj2 = 70000 * width / Math.min(width, height);

		double adj1;
		if (this.adj1 < 1) {
			adj1 = 1;
		} else if (this.adj1 > 75000) {
			adj1 = 75000;
		} else {
			adj1 = this.adj1;
		}
		double adj2;
		if (this.adj2 < 0) {
			adj2 = 0;
		} else if (this.adj2 > maxAdj2) {
			adj2 = maxAdj2;
		} else {
			adj2 = this.adj2;
		}

		// Worked for 200 x 100 with the defaults: dy 25, dx 16.667, xRightEdge 183.33, yLeftEdge
		// 12.5, and dx_ ≈ 1.41, using tan(90/14°) ≈ 0.1127.
		double dy = height * adj1 / 100000;
		double dx = Math.min(width, height) * adj2 / 100000;

		xRightEdge = width + 0 - dx;
		yLeftEdge = 0 + Math.min(width, height) / 8 - 0;
		double dx_ = Math.min(width, height) / 8 * Math.tan(Math.toRadians(90.0 / 14));
		xBottomLeft = xRightEdge + 0 - dx_;
		// dx is reused here: xRightEdge must already have taken the adj2-based offset before this
		// line replaces it with the adj1-based shift of 2.82 in the example.
		dx = dy * Math.tan(Math.toRadians(90.0 / 14));
		yBottomRight = yLeftEdge + dy - 0;
		xTop = xRightEdge + dx - 0;
		xMidLeft = xTop + dx_ - 0;
		yMidLeft = yBottomRight + Math.min(width, height) / 8 - 0;
		{
			// These control values depend on adj1 only through yMidLeft and yBottomRight; the
			// example gives yCornerA 20, yCornerB 33.33, xCornerA 33.33 and yTop 45.83.
			yCornerA = 0 + (yMidLeft + 0 - 0) * 1 / 2 - height * 1 / 20;
			yCornerB = height / 6 + height / 6 * 1 / 1 - 0;
			xCornerA = width / 6;
			yTop = yBottomRight + height / 6 * 1 / 2 - 0;
		}

		xCornerB = width / 4;
	}

}

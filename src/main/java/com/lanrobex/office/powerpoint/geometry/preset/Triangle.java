/*
 * Builds a trapezoid whose top edge is inset from both ends by xInset; it becomes a triangle when
 * adj reaches maxAdj. onSizeChanged clamps adj to 0..maxAdj and caches the inset and the corners
 * of the shape rectangle, which buildCommands and createShape read.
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

public class Triangle extends PathBase {

	private double adj = 25000;

	private double xInset, xTipX, xRightEdge, xOffset, xBaseRight, xTipRight;
	private double yTipY;
	private double maxAdj;

	public Triangle(double adj) {
		this();
		this.adj = adj;
	}

	public Triangle() {
	}

	public Triangle(Map<String, Double> adjustVals) {
		this();
		Double val;
		if ((val = adjustVals.get("adj")) != null) {
			this.adj = val;
		}
	}

	@Override
	public final Rect createShape() {
		return new Rect((int) xTipX, (int) yTipY, (int) xTipRight, (int) height);
	}

	@Override
	public final List buildCommands() {
		List commands = new ArrayList();

		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, height));
		path.addCommand(new LineTo(xInset, 0));
		path.addCommand(new LineTo(xBaseRight, 0));
		path.addCommand(new LineTo(width, height));
		path.addCommand(new ClosePath());

		commands.add(path);
		return commands;
	}

	@Override
	public final void onSizeChanged() {
		// At adj = maxAdj, xInset = min * maxAdj / 100000 = width / 2, so the two top corners meet
		// at the centre.
		maxAdj = 50000 * width / Math.min(width, height);

		double adj;
		if (this.adj < 0) {
			adj = 0;
		} else if (this.adj > maxAdj) {
			adj = maxAdj;
		} else {
			adj = this.adj;
		}

		// For 200 x 100 with adj 25000: maxAdj is 100000 and xInset is 25, so the top edge runs
		// from 25 to 175.
		xOffset = Math.min(width, height) * adj / 200000;
		xInset = Math.min(width, height) * adj / 100000;
		xRightEdge = width + 0 - xOffset;
		xBaseRight = width + 0 - xInset;
		// The shape rectangle's inset grows with adj / maxAdj, up to a third of width and height
		// at the limit; the example gives Rect(16, 8, 183, 100).
		xTipX = width / 3 * adj / maxAdj;
		xTipRight = width + 0 - xTipX;
		yTipY = height / 3 * adj / maxAdj;
	}

}

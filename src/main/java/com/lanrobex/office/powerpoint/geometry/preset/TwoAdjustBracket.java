/*
 * Builds a right-pointing arrow with two thin vertical bars behind its tail, as three closed
 * subpaths. adj1 sets the shaft thickness as a fraction of height, and adj2 sets the head length
 * as a fraction of min(width, height), capped at maxAdj2. onSizeChanged caches every coordinate
 * for buildCommands and createShape to read. The bars and the tail depend only on min(width,
 * height).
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

public class TwoAdjustBracket extends PathBase {

	private double adj1 = 50000;
	private double adj2 = 50000;

	private double xLeft, xInnerLeft, xRight, xInnerRight, xRightOuter;
	private double yTop, yBottom;
	private double maxAdj2;

	public TwoAdjustBracket(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public TwoAdjustBracket() {
	}

	public TwoAdjustBracket(Map<String, Double> adjustVals) {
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
		return new Rect((int) xLeft, (int) yTop, (int) xRightOuter, (int) yBottom);
	}

	@Override
	public final List buildCommands() {
		List commands = new ArrayList();

		Path2 path = new Path2();
		// The first bar spans 0 to min/32 and the second min/16 to min/8, both between yTop and
		// yBottom; the shaft starts at 5 min/32, so each gap is min/32.
		path.addCommand(new MoveTo(0, yTop));
		path.addCommand(new LineTo(xInnerLeft, yTop));
		path.addCommand(new LineTo(xInnerLeft, yBottom));
		path.addCommand(new LineTo(0, yBottom));
		path.addCommand(new ClosePath());
		path.addCommand(new MoveTo(xInnerRight, yTop));
		path.addCommand(new LineTo(Math.min(width, height) / 8, yTop));
		path.addCommand(new LineTo(Math.min(width, height) / 8, yBottom));
		path.addCommand(new LineTo(xInnerRight, yBottom));
		path.addCommand(new ClosePath());
		path.addCommand(new MoveTo(xLeft, yTop));
		path.addCommand(new LineTo(xRight, yTop));
		path.addCommand(new LineTo(xRight, 0));
		path.addCommand(new LineTo(width, height / 2));
		path.addCommand(new LineTo(xRight, height));
		path.addCommand(new LineTo(xRight, yBottom));
		path.addCommand(new LineTo(xLeft, yBottom));
		path.addCommand(new ClosePath());

		commands.add(path);
		return commands;
	}

	@Override
	public final void onSizeChanged() {
		// The cap limits dx to 0.84375 * width, so xRight never falls below 5/32 of width, which
		// is at least xLeft.
		maxAdj2 = 84375 * width / Math.min(width, height);
		double adj1;
		if (this.adj1 < 0) {
			adj1 = 0;
		} else if (this.adj1 > 100000) {
			adj1 = 100000;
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

		xLeft = Math.min(width, height) * 5 / 32;
		xInnerLeft = Math.min(width, height) / 32;
		xInnerRight = Math.min(width, height) / 16;
		double dx = Math.min(width, height) * adj2 / 100000;
		xRight = width + 0 - dx;
		// For 200 x 100 with the defaults, dy is 25, so the shaft runs from y 25 to 75, and dx is
		// 50, so the head's base is at x 150.
		double dy = height * adj1 / 200000;
		yTop = height / 2 + 0 - dy;
		yBottom = height / 2 + dy - 0;
		// The head's upper edge runs from (xRight, 0) to (width, height / 2) and crosses y = yTop
		// at width - dy * dx / (height / 2). That makes xRightOuter 175 in the example, and
		// createShape returns Rect(15, 25, 175, 75).
		double dx_ = dy * dx / (height / 2);
		xRightOuter = width + 0 - dx_;
	}

}

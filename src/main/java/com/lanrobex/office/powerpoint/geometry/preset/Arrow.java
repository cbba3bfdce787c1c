/*
 * Draws a triangle whose apex slides along the top edge as adj changes, and reports a band half
 * the width across its lower half as the shape rectangle. onSizeChanged must run before
 * buildCommands or createShape, because those read only the cached x fields.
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

public class Arrow extends PathBase {

	public Arrow(double adj) {
		this();
		this.adj = adj;
	}

	public Arrow() {
	}

	public Arrow(Map<String, Double> adjustVals) {
		this();
		Double val;
		if ((val = adjustVals.get("adj")) != null) {
			this.adj = val;
		}
	}

	/**
	 * At half height the sides pass through xHead / 2 and (xHead + width) / 2, which equal xShaft
	 * and xTail, so the top corners of this rect touch both sides; width 200 with adj 50000 spans
	 * x 50 to 150.
	 */
	@Override
	public final Rect createShape() {
		return new Rect((int) xShaft, (int) (height / 2), (int) xTail, (int) height);
	}

	@Override
	public final List buildCommands() {
		List commands = new ArrayList();

		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, height));
		path.addCommand(new LineTo(xHead, 0));
		path.addCommand(new LineTo(width, height));
		path.addCommand(new ClosePath());

		commands.add(path);
		return commands;
	}

	private double adj = 50000;

	private double xShaft, xHead, xTail;

	@Override
	public final void onSizeChanged() {
		double adj;
		if (this.adj < 0) {
			adj = 0;
		} else if (this.adj > 100000) {
			adj = 100000;
		} else {
			adj = this.adj;
		}

		// adj is a fraction of 100000 of the width, so 50000 centres the apex and 100000 puts it
		// over the right corner.
		xShaft = width * adj / 200000;
		xHead = width * adj / 100000;
		xTail = xShaft + width / 2 - 0;
	}

}

/*
 * Builds an outline of a full-width top bar with a narrower stem hanging from its middle and an
 * arrowhead ending at (width/2, height). onSizeChanged clamps the four adjust values, where
 * several limits depend on an earlier clamped value, and stores the coordinates that buildCommands
 * traces from the top-left corner. createShape returns the bar's box. Every coordinate stays 0
 * until onSizeChanged has run.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CornerTabs extends PathBase {
	private double adjust1 = 25000;
	private double adjust2 = 25000;
	private double adjust3 = 25000;
	private double adjust4 = 64977;
	private double maxAdjust1;
	private double maxAdjust2;
	private double maxAdjust3;
	private double maxAdjust4;
	private double leftX;
	private double rightX;
	private double innerLeftX;
	private double rightInnerX;
	private double bottomY;
	private double heightY;
	private double halfHeight;

	public CornerTabs(double adjust1, double adjust2, double adjust3,
			double adjust4) {
		this();
		this.adjust1 = adjust1;
		this.adjust2 = adjust2;
		this.adjust3 = adjust3;
		this.adjust4 = adjust4;
	}

	public CornerTabs() {
	}

	@SuppressWarnings("rawtypes")
	public CornerTabs(Map parameters) {
		this();
		Double temp;
		if ((temp = (Double) parameters.get("adj1")) != null) {
			adjust1 = temp;
		}
		if ((temp = (Double) parameters.get("adj2")) != null) {
			adjust2 = temp;
		}
		if ((temp = (Double) parameters.get("adj3")) != null) {
			adjust3 = temp;
		}
		if ((temp = (Double) parameters.get("adj4")) != null) {
			adjust4 = temp;
		}
	}

	@Override
	public final Rect2 createShape() {
		return new Rect2(0, 0, (int) width, (int) heightY);
	}

	@Override
	public final List buildCommands() {
		List commands = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, 0));
		path.addCommand(new LineTo(width, 0));
		path.addCommand(new LineTo(width, heightY));
		path.addCommand(new LineTo(rightInnerX, heightY));
		path.addCommand(new LineTo(rightInnerX, bottomY));
		path.addCommand(new LineTo(rightX, bottomY));
		path.addCommand(new LineTo(width / 2.0, height));
		path.addCommand(new LineTo(leftX, bottomY));
		path.addCommand(new LineTo(innerLeftX, bottomY));
		path.addCommand(new LineTo(innerLeftX, heightY));
		path.addCommand(new LineTo(0, heightY));
		path.addCommand(new ClosePath());
		commands.add(path);
		return commands;
	}

	@Override
	public final void onSizeChanged() {
		maxAdjust1 = 50000 * (double) width / Math.min(width, height);
		double a2 = adjust2 < 0 ? 0 : (adjust2 > maxAdjust1 ? maxAdjust1
				: adjust2);
		// The stem half-width d1 divides by 200000 and the head half-width d2 by 100000, so
		// capping a1 at twice a2 keeps d1 <= d2 and the stem no wider than the head.
		maxAdjust2 = a2 * 2 / (double) 1;
		double a1 = adjust1 < 0 ? 0 : (adjust1 > maxAdjust2 ? maxAdjust2
				: adjust1);

		maxAdjust3 = 100000 * (double) height / Math.min(width, height);
		double a3 = adjust3 < 0 ? 0 : (adjust3 > maxAdjust3 ? maxAdjust3
				: adjust3);
		// Capping a4 at 100000 - a3*ss/height keeps heightY = height*a4/100000 at most bottomY =
		// height - d3, so the bar never reaches below the arrowhead's shoulders.
		maxAdjust4 = 100000 - a3 * Math.min(width, height) / (double) height;
		double a4 = adjust4 < 0 ? 0 : (adjust4 > maxAdjust4 ? maxAdjust4
				: adjust4);

		// Example: width 200, height 100 and the defaults give ss = 100, d2 = 25, d1 = 12.5, so
		// the x values run 75, 87.5, 112.5, 125; d3 = 25 gives bottomY = 75, and heightY = 64.977
		// because the 75000 cap is not reached.
		double d2 = Math.min(width, height) * a2 / (double) 100000;
		double d1 = Math.min(width, height) * a1 / (double) 200000;
		leftX = 0 + (double) width / 2 - d2;
		innerLeftX = 0 + (double) width / 2 - d1;
		rightInnerX = 0 + (double) width / 2 + d1;
		rightX = 0 + (double) width / 2 + d2;

		double d3 = Math.min(width, height) * a3 / (double) 100000;
		bottomY = 0 + (double) height - d3;
		heightY = height * a4 / (double) 100000;
		halfHeight = heightY * (double) 1 / (double) 2;
	}

}

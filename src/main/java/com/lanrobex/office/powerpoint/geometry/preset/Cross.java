/*
 * Draws a ring as one Path2: an outer ellipse filling the bounds and an inner ellipse shrunk by
 * armInset on every side. onSizeChanged computes the inset, the inner radii and a box inscribed in
 * the outer ellipse. buildCommands and createShape read those fields, so they depend on
 * onSizeChanged running first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Cross extends PathBase {
	private double adjust = 25000;
	private double armInset;
	private double leftX;
	private double topY;
	private double bottomY;
	private double rightX;
	private double innerTopY;
	private double innerLeftX;

	public Cross(double adjust) {
		this();
		this.adjust = adjust;
	}

	public Cross() {
	}

	@SuppressWarnings("rawtypes")
	public Cross(Map parameters) {
		this();
		Double temp;
		if ((temp = (Double) parameters.get("adj")) != null) {
			adjust = temp;
		}
	}

	@Override
	public final Rect2 createShape() {
		return new Rect2((int) leftX, (int) topY, (int) rightX, (int) bottomY);
	}

	@Override
	public final List buildCommands() {
		List commands = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, height / 2.0));
		// Angles are in 60000ths of a degree, so each 5400000 sweep is a quarter turn; four of
		// them starting at 10800000, the left point, complete the outer ellipse.
		path.addCommand(new ArcTo(width / 2.0, height / 2.0, 10800000, 5400000));
		path.addCommand(new ArcTo(width / 2.0, height / 2.0, 16200000, 5400000));
		path.addCommand(new ArcTo(width / 2.0, height / 2.0, 0, 5400000));
		path.addCommand(new ArcTo(width / 2.0, height / 2.0, 5400000, 5400000));
		path.addCommand(new ClosePath());

		path.addCommand(new MoveTo(armInset, (height / 2.0)));

		// The inner ellipse starts at its left point (armInset, height/2) and uses negative
		// sweeps, so it runs opposite to the outer one and leaves a hole under either fill rule.
		path.addCommand(new ArcTo(innerLeftX, innerTopY, 10800000, -5400000));
		path.addCommand(new ArcTo(innerLeftX, innerTopY, 5400000, -5400000));
		path.addCommand(new ArcTo(innerLeftX, innerTopY, 0, -5400000));
		path.addCommand(new ArcTo(innerLeftX, innerTopY, 16200000, -5400000));
		path.addCommand(new ClosePath());

		commands.add(path);
		return commands;
	}

	@Override
	public final void onSizeChanged() {
		// Clamping to 50000 keeps armInset at most half the shorter side, so both inner radii stay
		// >= 0. Example: width 200, height 100, adj 25000 give armInset 25 and inner radii 75 and
		// 25.
		double _adj = adjust < 0 ? 0 : (adjust > 50000 ? 50000 : adjust);
		armInset = Math.min(width, height) * _adj / (double) 100000;
		innerLeftX = 0 + (double) width / 2 - armInset;
		innerTopY = 0 + (double) height / 2 - armInset;

		// The box corners are the points at 45 degrees on the outer ellipse; for a 100 by 100
		// shape they fall at about 14.64 and 85.36 on each axis.
		double a = (double) width / 2 * Math.cos(Math.toRadians((double) 45));
		double b = (double) height / 2 * Math.sin(Math.toRadians((double) 45));
		leftX = 0 + (double) width / 2 - a;
		rightX = 0 + (double) width / 2 + a;
		topY = 0 + (double) height / 2 - b;
		bottomY = 0 + (double) height / 2 + b;
	}

}

/*
 * Builds a preset elliptical arc in a w-by-h box from two angles given in 60000ths of a degree.
 * onSizeChanged clamps the angles and caches the start point, the sweep and an inner rectangle in
 * fields. buildCommands and createShape only read those fields, so onSizeChanged must run after
 * any size or adjust change and before them, or they see zeros. buildCommands returns a filled pie
 * wedge with no outline, followed by an unfilled open arc.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Arc
 */
public class Arc extends PathBase {

	// The first adjust unit
	private double adj1 = 2700000.0;

	// The second adjust unit
	private double adj2 = 16200000.0;

	public Arc(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Arc() {
		super();
	}

	/**
	 * Only "adj1" and "adj2" are read; a missing key keeps its default, and a value that is not a
	 * Double fails the cast.
	 */
	public Arc(Map avLst) {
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
	}

	/**
	 * The rectangle is inscribed in the ellipse at 45 degrees and truncated to int: w = h = 100
	 * gives (14, 14, 85, 85).
	 */
	@Override
	public final Rect2 createShape() {
		return new Rect2((int) leftX, (int) topY, (int) rightX, (int) bottomY);
	}

	@Override
	public final List buildCommands() {
		List list = new ArrayList();

		// The wedge runs along the arc, back to the centre and closes; stroke is off, so only the
		// second path draws a line.
		Path2 path = new Path2();
		path.setStroke(false);
		path.addCommand(new MoveTo(startX, startY));
		path.addCommand(new ArcTo(w / 2.0, h / 2.0, clampedAdj1, sweep));
		path.addCommand(new LineTo(w / 2.0, h / 2.0));
		path.addCommand(new ClosePath());
		list.add(path);

		// The outline is the open arc alone.
		path = new Path2();
		path.setFill(FillMode.None);
		path.addCommand(new MoveTo(startX, startY));
		path.addCommand(new ArcTo(w / 2.0, h / 2.0, clampedAdj1, sweep));
		list.add(path);

		return list;
	}

	private double startX;
	private double startY;
	private double endX;
	private double endY;
	private double clampedAdj1;
	private double clampedAdj2;
	private double midX;
	private double midY;
	private double midAngle;
	private double leftX;
	private double topY;
	private double rightX;
	private double bottomY;
	private double sweep;

	@Override
	public final void onSizeChanged() {
		final double w = this.w;
		final double h = this.h;

		if (adj1 < 0.0) {
			clampedAdj1 = 0.0;
		} else if (adj1 > 21599999.0) {
			clampedAdj1 = 21599999.0;
		} else {
			clampedAdj1 = adj1;
		}
		if (adj2 < 0.0) {
			clampedAdj2 = 0.0;
		} else if (adj2 > 21599999.0) {
			clampedAdj2 = 21599999.0;
		} else {
			clampedAdj2 = adj2;
		}
		double sweep_;
		// The sweep always runs forward from adj1 to adj2 by wrapping. 2700000 to 16200000 gives
		// 13500000, the reverse gives 8100000, and equal angles give a full 21600000.
		double a = clampedAdj2 + 0.0 - clampedAdj1;
		double b = a + 21600000.0 - 0.0;
		sweep_ = a > 0.0 ? a : b;
		sweep = sweep_;
		double x1 = w / 2.0 * Math.sin(Math.toRadians(clampedAdj1 / 60000.0));
		double y1 = h / 2.0 * Math.cos(Math.toRadians(clampedAdj1 / 60000.0));
		// atan2 of the radius-scaled sine and cosine turns the angle into the ellipse parameter,
		// so the start lies where a ray at adj1 meets the ellipse; for w = h it is the plain
		// circle point at that angle.
		double x2 = w / 2.0 * Math.cos(Math.atan2(x1, y1));
		double y2 = h / 2.0 * Math.sin(Math.atan2(x1, y1));
		double x3 = w / 2.0 * Math.sin(Math.toRadians(clampedAdj2 / 60000.0));
		double y3 = h / 2.0 * Math.cos(Math.toRadians(clampedAdj2 / 60000.0));
		double x4 = w / 2.0 * Math.cos(Math.atan2(x3, y3));
		double y4 = h / 2.0 * Math.sin(Math.atan2(x3, y3));
		startX = w / 2.0 + x2 - 0.0;
		startY = h / 2.0 + y2 - 0.0;
		endX = w / 2.0 + x4 - 0.0;
		endY = h / 2.0 + y4 - 0.0;
		midX = (startX + endX) / 2.0;
		midY = (startY + endY) / 2.0;
		midAngle = clampedAdj1 + sweep * 1.0 / 2.0 - 10800000.0;
		double x5 = w / 2.0 * Math.cos(Math.toRadians(45.0));
		double y5 = h / 2.0 * Math.sin(Math.toRadians(45.0));
		leftX = w / 2.0 + 0.0 - x5;
		rightX = w / 2.0 + x5 - 0.0;
		topY = h / 2.0 + 0.0 - y5;
		bottomY = h / 2.0 + y5 - 0.0;
	}
}

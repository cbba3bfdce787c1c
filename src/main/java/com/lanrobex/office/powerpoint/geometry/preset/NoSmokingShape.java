/*
 * Draws a no-smoking sign: an outer ellipse with two inner holes, each bounded by a part of a
 * smaller ellipse and split from the other by a diagonal bar. onSizeChanged clamps adj to
 * 0..50000, takes the ring and bar thickness from the smaller side, and derives the inner radii,
 * the two hole arcs' angles and start points, and a text rectangle at 45 degrees. buildCommands
 * puts all of this into one path with three closed subpaths, and createShape reads the rectangle.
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

public class NoSmokingShape extends PathBase {
	/**
	 * Ring and bar thickness, in 100000ths of the smaller side.
	 */
	private double adj = 18750.0D;

	private double offset;

	private double leftX;

	private double topY;

	private double rightX;

	private double bottomY;

	private double x1;

	private double y1;

	private double x2;

	private double y2;

	private double cx;

	private double cy;

	private double startAngle;

	private double sweepAngle;

	private double endAngle;

	public NoSmokingShape(final double adj) {
		this();
		this.adj = adj;

	}

	public NoSmokingShape() {

	}

	public NoSmokingShape(final Map params) {
		this();

		Double adj_v;
		adj_v = (Double) params.get("adj");
		if (adj_v != null){
			this.adj = adj_v.doubleValue();
		}
	}

	@Override
	public final Rect2 createShape() {
		final Rect2 rect = new Rect2((int) this.leftX, (int) this.topY,
				(int) this.rightX, (int) this.bottomY);

		return rect;
	}

	@Override
	public final List buildCommands() {
		final List list = new ArrayList();

		final Path2 path = new Path2();

		// Four quarter arcs with half the width and half the height, starting at the left
		// midpoint, trace the outer ellipse.
		path.addCommand(new MoveTo(0.0D, this.height / 2.0D));
		path.addCommand(new ArcTo(this.width / 2.0D, this.height / 2.0D,
				10800000.0D, 5400000.0D));
		path.addCommand(new ArcTo(this.width / 2.0D, this.height / 2.0D,
				16200000.0D, 5400000.0D));
		path.addCommand(new ArcTo(this.width / 2.0D, this.height / 2.0D,
				0.0D, 5400000.0D));
		path.addCommand(new ArcTo(this.width / 2.0D, this.height / 2.0D,
				5400000.0D, 5400000.0D));
		path.addCommand(new ClosePath());
		// The list holds a reference to this same object, so the hole commands added below still
		// end up in the listed path.
		list.add(path);
		// First hole: from (x1,y1) around the inner ellipse (radii cx, cy) by sweepAngle, then
		// closed straight along the bar edge.
		path.addCommand(new MoveTo(this.x1, this.y1));
		path.addCommand(new ArcTo(this.cx, this.cy, this.startAngle,
				this.sweepAngle));
		path.addCommand(new ClosePath());
		// The second hole is the point mirror of the first, starting half a turn later.
		path.addCommand(new MoveTo(this.x2, this.y2));
		path.addCommand(new ArcTo(this.cx, this.cy, this.endAngle,
				this.sweepAngle));
		path.addCommand(new ClosePath());


		return list;
	}

	@Override
	public final void onSizeChanged() {
		final double adj_t;

		if (this.adj < 0.0D) {
			adj_t = 0.0D;
		} else {
			if (this.adj > 50000.0D) {
				adj_t = 50000.0D;
			} else {
				adj_t = this.adj;
			}
		}

		// Example at 100x100 with the default: offset 18.75, so the inner radii cx and cy are both
		// 31.25.
		this.offset = Math.min(this.width, this.height) * adj_t / 100000.0D;
		this.cx = (this.width / 2.0D + 0.0D - this.offset);
		this.cy = (this.height / 2.0D + 0.0D - this.offset);
		// angles are in 60000ths of a degree
		final double diagonalAngle = 60000.0D * Math.toDegrees(Math.atan2(this.height,
				this.width));
		// Inner ellipse radius along the diagonal, from the polar form ab/sqrt((b cos)^2 + (a
		// sin)^2).
		final double diagonalCos = this.cy * Math.cos(Math.toRadians(diagonalAngle / 60000.0D));
		final double diagonalSin = this.cx * Math.sin(Math.toRadians(diagonalAngle / 60000.0D));
		final double diagonalNorm = Math.sqrt(diagonalCos * diagonalCos + diagonalSin * diagonalSin + 0.0D);
		final double diagonalRadius = this.cx * this.cy / diagonalNorm;
		// Half the angle the bar spans at that radius; in the example atan(9.375/31.25) ≈ 16.7
		// degrees.
		final double halfBarAngle = 60000.0D * Math.toDegrees(Math.atan2(this.offset * 1.0D / 2.0D, diagonalRadius));
		// Each hole sweeps half a turn less the bar's angle, with a negative sign: -180 + 33.4 =
		// -146.6 degrees in the example.
		this.sweepAngle = (-10800000.0D + halfBarAngle * 2.0D / 1.0D - 0.0D);
		// The first hole starts at the diagonal angle less half the bar angle, 45 - 16.7 = 28.3
		// degrees in the example; the second starts 180 degrees earlier.
		this.startAngle = (60000.0D * Math.toDegrees(Math.atan2(this.height,
				this.width)) + 0.0D - halfBarAngle);
		this.endAngle = (this.startAngle + 0.0D - 10800000.0D);
		// The start point lies on the inner ellipse at startAngle, found with the same polar
		// radius; x2,y2 mirror it through the centre.
		final double startCos = this.cy * Math.cos(Math.toRadians(this.startAngle / 60000.0D));
		final double startSin = this.cx * Math.sin(Math.toRadians(this.startAngle / 60000.0D));
		final double startNorm = Math.sqrt(startCos * startCos + startSin * startSin + 0.0D);
		final double startRadius = this.cx * this.cy / startNorm;
		final double startDx = startRadius * Math.cos(Math.toRadians(this.startAngle / 60000.0D));
		final double startDy = startRadius * Math.sin(Math.toRadians(this.startAngle / 60000.0D));
		this.x1 = (this.width / 2.0D + startDx - 0.0D);
		this.y1 = (this.height / 2.0D + startDy - 0.0D);
		this.x2 = (this.width / 2.0D + 0.0D - startDx);
		this.y2 = (this.height / 2.0D + 0.0D - startDy);
		// The text rectangle's corners sit on the outer ellipse at 45 degrees, 50 ± 35.36 on each
		// axis for 100x100.
		final double insetX = this.width / 2.0D * Math.cos(Math.toRadians(45.0D));
		final double insetY = this.height / 2.0D * Math.sin(Math.toRadians(45.0D));
		this.leftX = (this.width / 2.0D + 0.0D - insetX);
		this.rightX = (this.width / 2.0D + insetX - 0.0D);
		this.topY = (this.height / 2.0D + 0.0D - insetY);
		this.bottomY = (this.height / 2.0D + insetY - 0.0D);
	}
}

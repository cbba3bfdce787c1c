/*
 * Draws a multiplication sign as one twelve-point closed outline of two crossed bars running along
 * the box diagonals. onSizeChanged clamps adj1 to 0..51965, derives the bar thickness from the
 * smaller side, then places each arm's tip corners and the notches between arms using the
 * diagonal's angle. buildCommands and createShape only read those fields, so they reflect the size
 * at the last onSizeChanged call. The right and bottom points mirror the left and top ones (width
 * minus x, height minus y).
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

public class MathMultiplyShape extends PathBase {
	/**
	 * Bar thickness, in 100000ths of the smaller side.
	 */
	private double adj1 = 23520;
	private double offset;
	private double xOffset;
	private double yOffset;
	private double farX;
	private double farY;
	private double x1;
	private double y1;
	private double x2;
	private double y2;
	private double x3;
	private double x4;
	private double y3;
	private double x5;
	private double x6;
	private double y4;
	private double y5;
	private double x7;

	public MathMultiplyShape(double adj1) {
		this();
		this.adj1 = adj1;

	}

	public MathMultiplyShape() {

	}

	public MathMultiplyShape(Map params) {
		this();

		Double adj_v;
		adj_v = (Double) params.get("adj1");
		if (adj_v != null) {
			adj1 = adj_v.doubleValue();
		}
	}

	@Override
	public final Rect2 createShape() {
		// The text box spans from the corner (x1,y1) to its mirror (x2,y2), truncated to int.
		Rect2 r2 = new Rect2((int) this.x1, (int) this.y1, (int) this.x2,
				(int) this.y2);
		return r2;
	}

	@Override
	public final List buildCommands() {
		List list = new ArrayList();

		Path2 path;
		(path = new Path2()).addCommand(new MoveTo(this.x1, this.x3));
		path.addCommand(new LineTo(this.x4, this.y1));
		// Top notch, where the two upper arms meet on the vertical centre line.
		path.addCommand(new LineTo(this.width / 2.0, this.y3));
		path.addCommand(new LineTo(this.x5, this.y1));
		path.addCommand(new LineTo(this.x2, this.x3));
		path.addCommand(new LineTo(this.x6, this.height / 2.0));
		path.addCommand(new LineTo(this.x2, this.y4));
		path.addCommand(new LineTo(this.x5, this.y2));
		path.addCommand(new LineTo(this.width / 2.0, this.y5));
		path.addCommand(new LineTo(this.x4, this.y2));
		path.addCommand(new LineTo(this.x1, this.y4));
		// Left notch on the horizontal centre line, just before the outline closes back to the
		// start.
		path.addCommand(new LineTo(this.x7, this.height / 2.0));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;

	}

	@Override
	public final void onSizeChanged() {
		double adj_1;

		// Negative values become 0 and values above 51965 become 51965; the same 51965 also sets
		// how much of the diagonal the arms cover.
		if (this.adj1 < 0.0D) {
			adj_1 = 0.0D;
		} else {
			if (this.adj1 > 51965.0D) {
				adj_1 = 51965.0D;
			} else {
				adj_1 = this.adj1;
			}
		}

		// Example at 200x100 with the default: offset = 100*23520/100000 = 23.52.
		this.offset = Math.min(this.width, this.height) * adj_1 / 100000.0D;
		// angles are in 60000ths of a degree
		final double angle = 60000.0D * Math.toDegrees(Math.atan2(this.height,
				this.width));
		final double sin = 1.0D * Math.sin(Math.toRadians(angle / 60000.0D));
		double cos = 1.0D * Math.cos(Math.toRadians(angle / 60000.0D));

		final double tan = 1.0D * Math.tan(Math.toRadians(angle / 60000.0D));

		final double diagonal = Math.sqrt(this.width * this.width
				+ this.height * this.height + 0.0D);

		// The arms cover 51965/100000 of the diagonal, and half of the remainder is the inset of
		// each tip; at 200x100 the diagonal is ≈223.61, half the rest ≈53.70, so xOffset ≈48.03
		// and yOffset ≈24.02.
		final double scaledDiagonal = diagonal * 51965.0D / 100000.0D;
		final double diagonalRest = diagonal + 0.0D - scaledDiagonal;
		this.xOffset = (cos * diagonalRest / 2.0D);
		this.yOffset = (sin * diagonalRest / 2.0D);
		final double halfSinOffset = sin * this.offset / 2.0D;
		final double halfCosOffset = cos * this.offset / 2.0D;
		// Each tip corner is shifted across the diagonal by half the thickness: subtracting sin on
		// x and cos on y gives one corner, adding them gives the other.
		this.x1 = (this.xOffset + 0.0D - halfSinOffset);
		this.x3 = (this.yOffset + halfCosOffset - 0.0D);
		this.x4 = (this.xOffset + halfSinOffset - 0.0D);
		this.y1 = (this.yOffset + 0.0D - halfCosOffset);
		// Follows the upper arm's edge from x4 to the vertical centre line at slope tan, giving
		// the top notch's height.
		this.y3 = (this.y1 + (this.width / 2.0D + 0.0D - this.x4) * tan / 1.0D - 0.0D);
		this.x5 = (this.width + 0.0D - this.x4);
		this.x2 = (this.width + 0.0D - this.x1);
		// Horizontal run along the arm's edge from the tip height x3 down to the centre row, found
		// by dividing by tan.
		final double armDx = (this.height / 2.0D + 0.0D - this.x3) * 1.0D / tan;
		this.x6 = (this.x2 + 0.0D - armDx);
		this.x7 = (this.x1 + armDx - 0.0D);
		// The bottom-side points mirror the top ones about the horizontal centre.
		this.y4 = (this.height + 0.0D - this.x3);
		this.y2 = (this.height + 0.0D - this.y1);
		this.y5 = (this.height + 0.0D - this.y3);
		this.farX = (this.width + 0.0D - this.xOffset);
		this.farY = (this.height + 0.0D - this.yOffset);
	}
}

/*
 * Draws a crescent moon as one closed path: an outer arc joined to an inner arc whose placement
 * sets the crescent's thickness. onSizeChanged clamps adj to 0..87500, takes that fraction of the
 * smaller side as the thickness, and derives the inner arc's radii, start and sweep plus a text
 * rectangle. buildCommands and createShape only read those fields. Sizes are worked out on a
 * square of the smaller side and then stretched to the box.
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

public class MoonShape extends PathBase {
	/**
	 * Crescent thickness, in 100000ths of the smaller side.
	 */
	private double adj = 50000.0D;

	private double leftX;

	private double rightX;

	private double topY;

	private double bottomY;

	private double arcStart;

	private double arcSweep;

	private double arcX;

	private double arcY;

	public MoonShape(final double adj) {
		this();
		this.adj = adj;

	}

	public MoonShape() {

	}

	public MoonShape(final Map params) {
		this();

		Double adj_v;
		adj_v = (Double) params.get("adj");
		if (adj_v != null) {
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

		path.addCommand(new MoveTo(this.width, this.height));
		// The outer ArcTo is given the full width, half the height, 90 degrees and 180 degrees.
		path.addCommand(new ArcTo(this.width, this.height / 2.0D,
				5400000.0D, 10800000.0D));
		path.addCommand(new ArcTo(this.arcX, this.arcY, this.arcStart,
				this.arcSweep));
		path.addCommand(new ClosePath());
		list.add(path);

		return list;
	}

	@Override
	public final void onSizeChanged() {
		final double adj_t;

		// At the upper bound innerSize is still 12.5% of the smaller side, so it stays positive
		// for a box of nonzero size; innerSpan divides by it.
		if (this.adj < 0.0D) {
			adj_t = 0.0D;
		} else {
			if (this.adj > 87500.0D) {
				adj_t = 87500.0D;
			} else {
				adj_t = this.adj;
			}
		}

		// Example at 100x100 with the default: thickness 50, rightX 50, innerSize 50, innerSpan
		// 400 - 50 = 350, innerRightX 300, arcY (175 - 50)*50/100 = 62.5 and arcX (300 - 50)/2 =
		// 125.
		final double thickness = Math.min(this.width, this.height) * adj_t
				/ 100000.0D;
		// Values on the square are stretched to the box: x by width/min and y by (height/2)/min.
		this.rightX = (thickness * this.width / Math.min(this.width,
				this.height));
		final double innerSize = (Math.min(this.width, this.height) + 0.0D - thickness);
		final double innerSpan = (2.0D * (1.0D * (Math.min(this.width,
				this.height) * Math.min(this.width, this.height))
				/ innerSize) + 0.0D - 1.0D * (thickness * thickness)
				/ innerSize);
		final double innerExtent = (innerSpan + 0.0D - thickness);
		final double innerRightX = (innerExtent * this.width / Math.min(
				this.width, this.height));
		this.arcY = (innerSpan * 1.0D / 2.0D + 0.0D - thickness)
				* (this.height / 2.0D) / Math.min(this.width, this.height);
		double heightCopy = this.height;
		double arcYCopy = this.arcY;
		double heightCopy2 = this.height;
		double arcYCopy2 = this.arcY;
		// The text edge is inset by 9598/32768 of the thickness; the square root gives the half
		// height of the chord at that inset.
		final double textInset = thickness * 9598.0D / 32768.0D;
		this.leftX = (textInset * this.width / Math.min(this.width,
				this.height));
		final double remaining = (Math.min(this.width, this.height) + 0.0D - textInset);
		final double halfTextHeight = (Math.sqrt(1.0D
				* (Math.min(this.width, this.height) * Math.min(this.width,
						this.height)) + 0.0D - 1.0D
				* (remaining * remaining))
				* (this.height / 2.0D) / Math.min(this.width, this.height));
		this.topY = (this.height / 2.0D + 0.0D - halfTextHeight);
		this.bottomY = (this.height / 2.0D + halfTextHeight - 0.0D);
		this.arcX = (innerRightX + 0.0D - this.rightX) * 1.0D / 2.0D;
		// Negated distance from the inner arc's centre, rightX + arcX, to the right edge (-75 in
		// the example).
		final double centerDx = ((this.rightX + this.arcX - this.width) * -1.0D / 1.0D);
		// angles are in 60000ths of a degree
		this.arcStart = (60000.0D * Math.toDegrees(Math.atan2(
				this.height / 2.0D * -1.0D / 1.0D, centerDx)));
		// The two atan2 values are the directions from that centre to the top-right and
		// bottom-right corners; subtracting 21600000 (360 degrees) makes the sweep negative, ≈
		// 146.3 - 360 + 146.3 = -67.4 degrees in the example.
		this.arcSweep = (60000.0D * Math.toDegrees(Math.atan2(
				this.height / 2.0D, centerDx)) + 0.0D - 21600000.0D + 0.0D - this.arcStart);
	}

}

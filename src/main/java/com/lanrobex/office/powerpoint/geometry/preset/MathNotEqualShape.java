/*
 * Draws a not-equal sign, two horizontal bars crossed by a slanted slash, as one twenty-point
 * closed outline. onSizeChanged clamps the three adjusts (bar thickness, slash angle, gap between
 * the bars) and derives every corner, with the slash passing through the centre and tilted from
 * vertical by adj2 less 90 degrees. buildCommands and createShape only read the stored fields, so
 * they reflect the size at the last onSizeChanged call. The slash corners in the lower half mirror
 * the upper ones through the centre (width minus x, height minus y).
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

public class MathNotEqualShape extends PathBase {
	/**
	 * Thickness of each bar, in 100000ths of the height.
	 */
	private double adj1 = 23520.0D;

	/**
	 * Slash angle in 60000ths of a degree; 5400000 is 90 degrees, which makes the slash vertical.
	 */
	private double adj2 = 6600000.0D;

	/**
	 * Gap between the two bars, in 100000ths of the height.
	 */
	private double adj3 = 11760.0D;

	private double leftX;

	private double topY;

	private double rightX;

	private double bottomY;

	private double x1;

	private double y1;

	private double x2;

	private double x3;

	private double y2;

	private double x4;

	private double innerTopY;

	private double x5;

	private double x6;

	private double innerBottomY;

	private double x7;

	private double x8;

	private double x9;

	private double x10;

	private double x11;

	private double x12;

	private double y4;

	private double y5;

	private double midTop;

	private double midBottom;

	private double midX1;

	private double midX2;

	private double midY1;

	private double midY2;

	private double maxAdj3;

	public MathNotEqualShape(final double adj1, final double adj2,
			final double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;

	}

	public MathNotEqualShape() {

	}

	/**
	 * Keys adj1 to adj3; a missing key keeps its default.
	 */
	public MathNotEqualShape(final Map params) {
		this();

		Double adj_v;
		adj_v = (Double) params.get("adj1");
		if (adj_v != null)
			this.adj1 = adj_v.doubleValue();
		adj_v = (Double) params.get("adj2");
		if (adj_v != null)
			this.adj2 = adj_v.doubleValue();
		adj_v = (Double) params.get("adj3");
		if (adj_v != null)
			this.adj3 = adj_v.doubleValue();
	}

	@Override
	public final Rect2 createShape() {
		// The text rectangle spans the outer edges of the two bars.
		final Rect2 rect = new Rect2((int) this.leftX, (int) this.topY,
				(int) this.rightX, (int) this.bottomY);
		return rect;
	}

	@Override
	public final List buildCommands() {
		final List list = new ArrayList();

		final Path2 path = new Path2();

		// Traces the top bar to the slash, over the slash's top cap, along the rest of the top
		// bar, in to the slash in the gap, along the bottom bar, over the bottom cap, and back
		// through the gap on the left.
		path.addCommand(new MoveTo(this.leftX, this.topY));
		path.addCommand(new LineTo(this.x1, this.topY));
		// Slash top cap; whether the first corner at y 0 is the left or the right one depends on
		// the sign of tilt (see x2, x3, y1, y2).
		path.addCommand(new LineTo(this.x2, this.y1));
		path.addCommand(new LineTo(this.x3, this.y2));
		path.addCommand(new LineTo(this.x4, this.topY));
		path.addCommand(new LineTo(this.rightX, this.topY));
		path.addCommand(new LineTo(this.rightX, this.innerTopY));
		path.addCommand(new LineTo(this.x5, this.innerTopY));
		path.addCommand(new LineTo(this.x6, this.innerBottomY));
		path.addCommand(new LineTo(this.rightX, this.innerBottomY));
		path.addCommand(new LineTo(this.rightX, this.bottomY));
		path.addCommand(new LineTo(this.x7, this.bottomY));
		path.addCommand(new LineTo(this.x8, this.y4));
		path.addCommand(new LineTo(this.x9, this.y5));
		path.addCommand(new LineTo(this.x10, this.bottomY));
		path.addCommand(new LineTo(this.leftX, this.bottomY));
		path.addCommand(new LineTo(this.leftX, this.innerBottomY));
		path.addCommand(new LineTo(this.x11, this.innerBottomY));
		path.addCommand(new LineTo(this.x12, this.innerTopY));
		path.addCommand(new LineTo(this.leftX, this.innerTopY));
		path.addCommand(new ClosePath());
		list.add(path);

		return list;
	}

	@Override
	public final void onSizeChanged() {
		final double adj1_t;
		final double adj2_t;
		double adj3_t;
		double halfSlashWidth;

		// Clamps adj1 to 0..50000.
		if (this.adj1 < 0.0D) {
			adj1_t = 0.0D;
		} else {
			if (this.adj1 > 50000.0D) {
				adj1_t = 50000.0D;
			} else {
				adj1_t = this.adj1;
			}
		}

		// Clamps adj2 to 4200000..6600000 (70 to 110 degrees), so the slash tilts at most 20
		// degrees either side of vertical.
		if (this.adj2 < 4200000.0D) {
			adj2_t = 4200000.0D;
		} else {
			if (this.adj2 > 6600000.0D) {
				adj2_t = 6600000.0D;
			} else {
				adj2_t = this.adj2;
			}
		}

		// The gap may not exceed what the two bars leave, 100000 - 2*adj1; with adj1 at 23520 the
		// cap is 52960.
		this.maxAdj3 = (100000.0D - adj1_t * 2.0D / 1.0D);
		if (this.adj3 < 0.0D) {
			adj3_t = 0.0D;
		} else {
			if (this.adj3 > this.maxAdj3) {
				adj3_t = this.maxAdj3;
			} else {
				adj3_t = this.adj3;
			}
		}

		// Example at 200x100 with the defaults: barHeight 23.52, halfGap 5.88 and halfWidth 73.49,
		// so the bars span x 26.51..173.49 and y 20.6..44.12 and 55.88..79.4.
		final double barHeight = this.height * adj1_t / 100000.0D;
		final double halfGap = this.height * adj3_t / 200000.0D;
		final double halfWidth = this.width * 73490.0D / 200000.0D;
		this.leftX = (this.width / 2.0D + 0.0D - halfWidth);
		this.rightX = (this.width / 2.0D + halfWidth - 0.0D);
		this.innerTopY = (this.height / 2.0D + 0.0D - halfGap);
		this.innerBottomY = (this.height / 2.0D + halfGap - 0.0D);
		this.topY = (this.innerTopY + 0.0D - barHeight);
		this.bottomY = (this.innerBottomY + barHeight - 0.0D);
		// slash tilt relative to vertical, in 60000ths of a degree
		final double tilt = adj2_t + 0.0D - 5400000.0D;
		// Horizontal offset of the slash over half the height; the default tilt of 1200000 (20
		// degrees) at height 100 gives 50*tan20 ≈ 18.2.
		final double slantDx = this.height / 2.0D
				* Math.tan(Math.toRadians(tilt / 60000.0D));
		// Length of that slanted half, ≈53.21 in the example; scaling barHeight by it over half
		// the height gives the slash's horizontal width (≈25.03), which makes the slash as thick
		// across as the bars are tall.
		final double slantLength = Math.sqrt(slantDx * slantDx
				+ this.height / 2.0D * (this.height / 2.0D) + 0.0D);
		final double slashWidth = slantLength * barHeight
				/ (this.height / 2.0D);
		halfSlashWidth = slashWidth * 1.0D / 2.0D;
		// The slash's left edge at y 0: the centre, shifted right by slantDx and back by half the
		// slash width.
		final double slashLeft = this.width / 2.0D + slantDx
				- halfSlashWidth;
		// Slides the left edge along the slant to each bar edge's y; x falls as y grows.
		this.x1 = (slashLeft + 0.0D - slantDx * this.topY
				/ (this.height / 2.0D));
		this.x12 = (slashLeft + 0.0D - slantDx * this.innerTopY
				/ (this.height / 2.0D));
		this.x11 = (slashLeft + 0.0D - slantDx * this.innerBottomY
				/ (this.height / 2.0D));
		this.x10 = (slashLeft + 0.0D - slantDx * this.bottomY
				/ (this.height / 2.0D));
		final double slashRight = slashLeft + slashWidth - 0.0D;
		// The right-edge crossings are the left ones shifted by the slash width.
		this.x4 = (this.x1 + slashWidth - 0.0D);
		this.x5 = (this.x12 + slashWidth - 0.0D);
		this.x6 = (this.x11 + slashWidth - 0.0D);
		this.x7 = (this.x10 + slashWidth - 0.0D);
		// The cap is a segment of length barHeight square to the slash, running edgeDx across and
		// edgeDy down from its corner at y 0.
		final double edgeDx = barHeight * (this.height / 2.0D)
				/ slantLength;
		final double leftEdgeX = slashLeft + edgeDx - 0.0D;
		final double rightEdgeX = slashRight + 0.0D - edgeDx;
		this.x3 = (tilt > 0.0D ? leftEdgeX : slashRight);
		this.x2 = (tilt > 0.0D ? slashLeft : rightEdgeX);
		final double edgeDy = barHeight * slantDx
				/ slantLength;
		final double negEdgeDy = 0.0D - edgeDy;
		this.y2 = (tilt > 0.0D ? edgeDy : 0.0D);
		this.y1 = (tilt > 0.0D ? 0.0D : negEdgeDy);
		// The bottom cap mirrors the top cap through the centre.
		this.x9 = (this.width + 0.0D - this.x3);
		this.x8 = (this.width + 0.0D - this.x2);
		this.y5 = (this.height + 0.0D - this.y2);
		this.y4 = (this.height + 0.0D - this.y1);
		this.midX1 = ((this.x3 + this.x2) / 2.0D);
		this.midX2 = ((this.x8 + this.x9) / 2.0D);
		this.midY1 = ((this.y2 + this.y1) / 2.0D);
		this.midTop = ((this.topY + this.innerTopY) / 2.0D);
		this.midBottom = ((this.innerBottomY + this.bottomY) / 2.0D);
		this.midY2 = ((this.y4 + this.y5) / 2.0D);
	}
}

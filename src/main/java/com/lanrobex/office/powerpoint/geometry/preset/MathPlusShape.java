/*
 * Draws a plus sign as one twelve-point closed outline centred in the box. onSizeChanged clamps
 * adj1 to 0..73490 and derives the arm ends and the bars' half thickness, which buildCommands and
 * createShape read afterwards. The arms span 73490/100000 of the width and of the height, and the
 * bar thickness scales with the smaller side.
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

public class MathPlusShape extends PathBase {
	private double adj1 = 23520.0D;

	/**
	 * leftX and rightX hold the horizontal arm's ends, innerLeftX and innerRightX the vertical
	 * bar's sides, topY and innerBottomY the horizontal bar's edges, and innerTopY and bottomY the
	 * vertical arm's ends.
	 */
	private double leftX;

	private double innerLeftX;

	private double rightX;

	private double innerRightX;

	private double topY;

	private double innerTopY;

	private double bottomY;

	private double innerBottomY;

	public MathPlusShape(final double adj1) {
		this();
		this.adj1 = adj1;
	}

	public MathPlusShape() {

	}

	public MathPlusShape(final Map params) {
		this();

		Double adj_v;
		adj_v = (Double) params.get("adj1");
		if (adj_v != null)
			this.adj1 = adj_v.doubleValue();
	}

	@Override
	public final Rect2 createShape() {
		// The text rectangle is the horizontal bar, from arm end to arm end.
		final Rect2 rect = new Rect2((int) this.leftX, (int) this.topY,
				(int) this.rightX, (int) this.innerBottomY);
		return rect;
	}

	@Override
	public final List buildCommands() {
		final List list = new ArrayList();

		final Path2 path = new Path2();

		// Traced clockwise from the upper corner of the left arm, turning at each of the twelve
		// corners.
		path.addCommand(new MoveTo(this.leftX, this.topY));
		path.addCommand(new LineTo(this.innerLeftX, this.topY));
		path.addCommand(new LineTo(this.innerLeftX, this.innerTopY));
		path.addCommand(new LineTo(this.innerRightX, this.innerTopY));
		path.addCommand(new LineTo(this.innerRightX, this.topY));
		path.addCommand(new LineTo(this.rightX, this.topY));
		path.addCommand(new LineTo(this.rightX, this.innerBottomY));
		path.addCommand(new LineTo(this.innerRightX, this.innerBottomY));
		path.addCommand(new LineTo(this.innerRightX, this.bottomY));
		path.addCommand(new LineTo(this.innerLeftX, this.bottomY));
		path.addCommand(new LineTo(this.innerLeftX, this.innerBottomY));
		path.addCommand(new LineTo(this.leftX, this.innerBottomY));
		path.addCommand(new ClosePath());
		list.add(path);

		return list;
	}

	@Override
	public final void onSizeChanged() {
		final double adj1_t;

		// Clamping to 73490 keeps the bar no thicker than the arm span on the smaller side.
		if (this.adj1 < 0.0D) {
			adj1_t = 0.0D;
		} else {
			if (this.adj1 > 73490.0D) {
				adj1_t = 73490.0D;
			} else {
				adj1_t = this.adj1;
			}
		}

		// Example at 200x100 with the default: halfWidth 73.49, halfHeight 36.745 and halfBar
		// 100*23520/200000 = 11.76, so the horizontal bar spans x 26.51..173.49 and y
		// 38.24..61.76.
		final double halfWidth = this.width * 73490.0D / 200000.0D;
		final double halfHeight = this.height * 73490.0D / 200000.0D;
		final double halfBar = Math.min(this.width, this.height) * adj1_t
				/ 200000.0D;
		this.leftX = (this.width / 2.0D + 0.0D - halfWidth);
		this.innerLeftX = (this.width / 2.0D + 0.0D - halfBar);
		this.innerRightX = (this.width / 2.0D + halfBar - 0.0D);
		this.rightX = (this.width / 2.0D + halfWidth - 0.0D);
		this.innerTopY = (this.height / 2.0D + 0.0D - halfHeight);
		this.topY = (this.height / 2.0D + 0.0D - halfBar);
		this.innerBottomY = (this.height / 2.0D + halfBar - 0.0D);
		this.bottomY = (this.height / 2.0D + halfHeight - 0.0D);
	}
}

/*
 * Turns two adjustment values into a vertical outline of four quarter-ellipse arcs joined by two
 * vertical lines, plus a text box. calculateGuides clamps the adjustments against the width and
 * height and stores the derived lengths in fields. getTextRect and getPaths only read those
 * fields, so calculateGuides must run first or they see zeros. getPaths returns the same outline
 * twice: once filled and unstroked, once stroked, unfilled and left open.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geometry.ArcTo;
import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.PathFillMode;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CornerBevelGeometry extends ShapeGeometry {
	private double adjustment1 = 8333; // val 8333
	private double adjustment2 = 50000; // val 50000

	private double maxAdjust;
	private double cornerOffset;
	private double cornerInset;
	private double arcCenterY;
	private double textLeft;
	private double textTop;
	private double textBottom;

	public CornerBevelGeometry() {
	}

	public CornerBevelGeometry(final double adj1, final double adj2) {
		this();
		adjustment1 = adj1;
		adjustment2 = adj2;
	}

	/**
	 * Missing keys keep the defaults; a value that is not a Double makes the cast throw
	 * ClassCastException.
	 */
	public CornerBevelGeometry(final Map guideMap) {
		this();

		final Double adj1 = (Double) guideMap.get("adj1");
		if (adj1 != null) {
			adjustment1 = adj1;
		}

		final Double adj2 = (Double) guideMap.get("adj2");
		if (adj2 != null) {
			adjustment2 = adj2;
		}
	}

	@Override
	public final void calculateGuides() {
		// adj2 places the middle point as a fraction of the height in 100000ths. maxAdjust caps
		// adj1 so the arc height is at most half the shorter gap above or below that point: with
		// adj2 50000 on a square, maxAdjust is 25000, giving a quarter of the height.
		final double adj2 = (adjustment2 < 0) ? 0 : ((adjustment2 > 100000) ? 100000 : adjustment2);
		maxAdjust = Math.min(100000 - adj2, adj2) * 1 / 2 * height / Math.min(width, height);

		final double adj1 = (adjustment1 < 0) ? 0 : ((adjustment1 > maxAdjust) ? maxAdjust : adjustment1);
		// On a 1000 by 1000 shape with the defaults, cornerOffset is 83.33, cornerInset 500 and
		// arcCenterY 583.33.
		cornerOffset = adj1 * Math.min(width, height) / 100000;
		cornerInset = adj2 * height / 100000;
		arcCenterY = cornerInset + cornerOffset - 0;

		final double x1 = width / 2;
		final double dx4 = cornerOffset;
		final double a1 = 45;
		// tan1 holds sin 45°, so dy4 is cornerOffset·0.7071. With the example above, textLeft is
		// 1000 − 500·0.7071 ≈ 646.4, textTop ≈ 24.4 and textBottom ≈ 975.6.
		final double tan1 = Math.sin(Math.toRadians(a1));
		final double cos1 = Math.cos(Math.toRadians(a1));
		final double dy4 = dx4 * tan1;
		textLeft = 0 + width - x1 * cos1;
		textTop = 0 + dx4 - dy4;
		final double x2 = 0 + height + dy4 - dx4;
		textBottom = 0 + x2;
	}

	@Override
	public final Rect2 getTextRect() {
		// The int casts drop fractional parts, so the box can shrink by under one unit per edge.
		return new Rect2((int) textLeft, (int) textTop, (int) width, (int) textBottom);
	}

	@Override
	public final List getPaths() {
		final List list = new ArrayList();
		final PathBuilder path1 = new PathBuilder();
		// This path is closed back to (width, height), so stroking it would draw a line down the
		// right edge; outlines come from path2 instead.
		path1.setStroke(false);
		path1.setExtrusionOk(false);
		path1.addCommand(new MoveTo(width, height));
		// Angles are in 60000ths of a degree: 5400000 is 90° and 10800000 is 180°. The radii are
		// width/2 by cornerOffset, and arcCenterY is cornerInset plus one arc height, so the two
		// middle arcs meet at cornerInset.
		path1.addCommand(new ArcTo(width / 2, cornerOffset, 5400000, 5400000));
		path1.addCommand(new LineTo(width / 2, arcCenterY));
		path1.addCommand(new ArcTo(width / 2, cornerOffset, 0, -5400000));
		path1.addCommand(new ArcTo(width / 2, cornerOffset, 5400000, -5400000));
		path1.addCommand(new LineTo(width / 2, cornerOffset));
		path1.addCommand(new ArcTo(width / 2, cornerOffset, 10800000, 5400000));
		path1.addCommand(new ClosePath());
		list.add(path1);
		// Repeats path1's commands with no fill and no ClosePath so only the curve is stroked; a
		// change to one path's commands must be copied to the other.
		final PathBuilder path2 = new PathBuilder();
		path2.setFillMode(PathFillMode.None);
		path2.addCommand(new MoveTo(width, height));
		path2.addCommand(new ArcTo(width / 2, cornerOffset, 5400000, 5400000));
		path2.addCommand(new LineTo(width / 2, arcCenterY));
		path2.addCommand(new ArcTo(width / 2, cornerOffset, 0, -5400000));
		path2.addCommand(new ArcTo(width / 2, cornerOffset, 5400000, -5400000));
		path2.addCommand(new LineTo(width / 2, cornerOffset));
		path2.addCommand(new ArcTo(width / 2, cornerOffset, 10800000, 5400000));
		list.add(path2);
		return list;
	}

}

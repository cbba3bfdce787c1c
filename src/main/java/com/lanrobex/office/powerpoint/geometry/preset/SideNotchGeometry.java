/*
 * Builds a horizontal double-headed arrow outline and a text box from two adjustments: shaft
 * thickness and arrowhead length. calculateGuides clamps them against the width and height and
 * stores the derived coordinates; getTextRect and getPaths only read them, so it must run first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SideNotchGeometry extends ShapeGeometry {
	private double adjustment1 = 50000;
	private double adjustment2 = 50000;

	private double maxAdjust;
	private double leftEdgeX;
	private double rightEdgeX;
	private double lowerY;
	private double upperY;
	private double innerLeftX;
	private double innerRightX;

	public SideNotchGeometry() {
	}

	public SideNotchGeometry(final double adj1, final double adj2) {
		this();
		adjustment1 = adj1;
		adjustment2 = adj2;
	}

	public SideNotchGeometry(final Map maps) {
		this();

		final Double adj1 = (Double) maps.get("adj1");
		if (adj1 != null) {
			adjustment1 = adj1;
		}

		final Double adj2 = (Double) maps.get("adj2");
		if (adj2 != null) {
			adjustment2 = adj2;
		}
	}

	@Override
	public final void calculateGuides() {
		// Caps adj2 so that leftEdgeX never exceeds half the width and the two arrowheads cannot
		// cross.
		maxAdjust = 50000 * width / Math.min(width, height);

		final double adj1 = (adjustment1 < 0) ? 0 : ((adjustment1 > 100000) ? 100000 : adjustment1);
		final double adj2 = (adjustment2 < 0) ? 0 : ((adjustment2 > maxAdjust) ? maxAdjust : adjustment2);
		// Example for a 1000 by 500 shape with the defaults: maxAdjust is 100000, leftEdgeX 250,
		// rightEdgeX 750, upperY 125 and lowerY 375.
		leftEdgeX = adj2 * Math.min(width, height) / 100000;
		rightEdgeX = 0 + width - leftEdgeX;
		final double dy3 = adj1 * height / 200000;
		upperY = 0 + height / 2 - dy3;
		lowerY = 0 + height / 2 + dy3 - 0;
		// The left head's slanted edge runs from (0, height/2) to (leftEdgeX, 0); innerLeftX is
		// where it crosses upperY, 125 in the example, with innerRightX mirrored at 875.
		final double dy1 = upperY * leftEdgeX / (height / 2);
		innerLeftX = 0 + leftEdgeX - dy1;
		innerRightX = 0 + rightEdgeX + dy1 - 0;
	}

	@Override
	public final Rect2 getTextRect() {
		return new Rect2((int) innerLeftX, (int) upperY, (int) innerRightX, (int) lowerY);
	}

	@Override
	public final List getPaths() {
		final List list = new ArrayList();
		final PathBuilder path1 = new PathBuilder();
		// Starts at the left tip, goes round the upper half of both heads and the shaft, then the
		// lower half, closing back at the left tip.
		path1.addCommand(new MoveTo(0, height / 2));
		path1.addCommand(new LineTo(leftEdgeX, 0));
		path1.addCommand(new LineTo(leftEdgeX, upperY));
		path1.addCommand(new LineTo(rightEdgeX, upperY));
		path1.addCommand(new LineTo(rightEdgeX, 0));
		path1.addCommand(new LineTo(width, height / 2));
		path1.addCommand(new LineTo(rightEdgeX, height));
		path1.addCommand(new LineTo(rightEdgeX, lowerY));
		path1.addCommand(new LineTo(leftEdgeX, lowerY));
		path1.addCommand(new LineTo(leftEdgeX, height));
		path1.addCommand(new ClosePath());
		list.add(path1);
		return list;
	}

}

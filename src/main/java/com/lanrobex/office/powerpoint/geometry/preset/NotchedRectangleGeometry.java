/*
 * Builds a right-pointing arrow as one closed polygon: a vertically centered shaft whose height is
 * adj1 of the height, and a triangular head of length adj2 of the shorter side whose tip is at
 * (width, height/2). onSizeChanged sets the fields that buildCommands and createShape read.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NotchedRectangleGeometry extends PathBase {

	private double adj1 = 50000;
	private double adj2 = 50000;

	private double shaftTop;

	private double headBase;

	private double maxAdj2;

	private double textRight;

	private double shaftBottom;

	public NotchedRectangleGeometry(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public NotchedRectangleGeometry() {
	}

	public NotchedRectangleGeometry(Map globalAdjusts) {
		this();

		Double adj;
		adj = (Double) globalAdjusts.get("adj1");
		if (adj != null)
			this.adj1 = adj;

		adj = (Double) globalAdjusts.get("adj2");
		if (adj != null)
			this.adj2 = adj;
	}

	/**
	 * Text area runs from the left edge to textRight, between the shaft edges.
	 */
	@Override
	public final RectF createShape() {
		return new RectF(0, (int) shaftTop, (int) textRight, (int) shaftBottom);
	}

	@Override
	public final List buildCommands() {
		List<Path2> paths = new ArrayList<Path2>();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, shaftTop));
		path.addCommand(new LineTo(headBase, shaftTop));
		path.addCommand(new LineTo(headBase, 0));
		path.addCommand(new LineTo(width, height / 2.0));
		path.addCommand(new LineTo(headBase, height));
		path.addCommand(new LineTo(headBase, shaftBottom));
		path.addCommand(new LineTo(0, shaftBottom));
		path.addCommand(new ClosePath());
		paths.add(path);
		return paths;
	}

	@Override
	public final void onSizeChanged() {
		// maxAdj2 caps headLength at width; for example, with width 200 and height 100 it is
		// 200000, so headLength can reach 200.
		maxAdj2 = 100000.0 * width / Math.min(width, height);
		double clampedAdj1 = adj1 < 0 ? 0 : (adj1 > 100000 ? 100000 : adj1);
		double clampedAdj2 = adj2 < 0 ? 0 : (adj2 > maxAdj2 ? maxAdj2 : adj2);

		double headLength = Math.min(width, height) * clampedAdj2 / 100000;
		headBase = width + 0 - headLength;

		double shaftHalfHeight = height * clampedAdj1 / 200000;
		shaftTop = height / 2.0 + 0 - shaftHalfHeight;
		shaftBottom = height / 2.0 + shaftHalfHeight - 0;

		// how far the text area reaches into the arrow head
		double textInset = shaftTop * headLength / (height / 2.0);
		// Example with width 200, height 100 and defaults: headLength 50, headBase 150, shaftTop
		// 25, and textInset 25*50/50 = 25. textRight is therefore 175, the x where the head's
		// slanted edge crosses shaftTop.
		textRight = headBase + textInset - 0;
	}

}

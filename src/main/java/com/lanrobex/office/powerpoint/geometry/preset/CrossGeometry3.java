/*
 * Builds a four-way arrow as one closed polygon: a tip at the middle of each edge, with shafts
 * leading inward to a central rectangle. onSizeChanged clamps the four adjust values in a chain
 * where each limit depends on the previous result, then sets every coordinate field. buildCommands
 * and createShape read those fields, so they depend on onSizeChanged having run for the current
 * size.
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

public class CrossGeometry3 extends PathBase {

	/**
	 * Defaults as fractions of 100000: adj2 sets the head half-width, adj1 the shaft width and
	 * adj3 the arrow length, all from the shorter side, while adj4 sizes the central rectangle
	 * from width and from height separately.
	 */
	private double adj1 = 18515;
	private double adj2 = 18515;
	private double adj3 = 18515;
	private double adj4 = 48123;

	private double shaftLeft;

	// used both as the x of the left arrow base and the y of the top arrow base
	private double arrowLength;

	private double maxAdj1;

	private double headLeft;

	private double maxAdj3;

	private double calloutTop;

	private double clampedAdj1;

	private double maxAdj4;

	private double calloutLeft;

	private double calloutRight;

	private double calloutBottom;

	private double headTop;

	private double shaftTop;

	private double headRight;

	private double shaftRight;

	private double rightArrowBase;

	private double headBottom;

	private double shaftBottom;

	private double bottomArrowBase;

	public CrossGeometry3(double adj1, double adj2, double adj3, double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}

	public CrossGeometry3() {
	}

	public CrossGeometry3(Map globalAdjusts) {
		this();

		Double adj;
		adj = (Double) globalAdjusts.get("adj1");
		if (adj != null)
			this.adj1 = adj;

		adj = (Double) globalAdjusts.get("adj2");
		if (adj != null)
			this.adj2 = adj;

		adj = (Double) globalAdjusts.get("adj3");
		if (adj != null)
			this.adj3 = adj;

		adj = (Double) globalAdjusts.get("adj4");
		if (adj != null)
			this.adj4 = adj;
	}

	/**
	 * Text area is the central rectangle, with each edge truncated to an int.
	 */
	@Override
	public final RectF createShape() {
		return new RectF((int) calloutLeft, (int) calloutTop, (int) calloutRight, (int) calloutBottom);
	}

	/**
	 * The single path visits the tips in the order left, top, right, bottom, stepping between them
	 * around each head, along the shaft and around a corner of the central rectangle.
	 */
	@Override
	public final List buildCommands() {
		List<Path2> paths = new ArrayList<Path2>();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, height / 2.0));
		path.addCommand(new LineTo(arrowLength, headTop));
		path.addCommand(new LineTo(arrowLength, shaftTop));
		path.addCommand(new LineTo(calloutLeft, shaftTop));
		path.addCommand(new LineTo(calloutLeft, calloutTop));
		path.addCommand(new LineTo(shaftLeft, calloutTop));
		path.addCommand(new LineTo(shaftLeft, arrowLength));
		path.addCommand(new LineTo(headLeft, arrowLength));
		path.addCommand(new LineTo(width / 2.0, 0));
		path.addCommand(new LineTo(headRight, arrowLength));
		path.addCommand(new LineTo(shaftRight, arrowLength));
		path.addCommand(new LineTo(shaftRight, calloutTop));
		path.addCommand(new LineTo(calloutRight, calloutTop));
		path.addCommand(new LineTo(calloutRight, shaftTop));
		path.addCommand(new LineTo(rightArrowBase, shaftTop));
		path.addCommand(new LineTo(rightArrowBase, headTop));
		path.addCommand(new LineTo(width, height / 2.0));
		path.addCommand(new LineTo(rightArrowBase, headBottom));
		path.addCommand(new LineTo(rightArrowBase, shaftBottom));
		path.addCommand(new LineTo(calloutRight, shaftBottom));
		path.addCommand(new LineTo(calloutRight, calloutBottom));
		path.addCommand(new LineTo(shaftRight, calloutBottom));
		path.addCommand(new LineTo(shaftRight, bottomArrowBase));
		path.addCommand(new LineTo(headRight, bottomArrowBase));
		path.addCommand(new LineTo(width / 2.0, height));
		path.addCommand(new LineTo(headLeft, bottomArrowBase));
		path.addCommand(new LineTo(shaftLeft, bottomArrowBase));
		path.addCommand(new LineTo(shaftLeft, calloutBottom));
		path.addCommand(new LineTo(calloutLeft, calloutBottom));
		path.addCommand(new LineTo(calloutLeft, shaftBottom));
		path.addCommand(new LineTo(arrowLength, shaftBottom));
		path.addCommand(new LineTo(arrowLength, headBottom));
		path.addCommand(new ClosePath());
		paths.add(path);
		return paths;
	}

	/**
	 * Clamp chain: adj2 to 0..50000, adj1 to 0..2*adj2, adj3 to 0..50000-adj2, and adj4 to
	 * clampedAdj1..100000-2*adj3. That last range is never empty, because 100000-2*adj3 is at
	 * least 100000-2*(50000-adj2) = 2*adj2, which bounds clampedAdj1. Since adj4 is at least
	 * clampedAdj1, the central rectangle is never narrower than the shaft.
	 */
	@Override
	public final void onSizeChanged() {
		double clampedAdj2 = adj2 < 0 ? 0 : (adj2 > 50000 ? 50000 : adj2);
		maxAdj1 = clampedAdj2 * 2 / 1;

		clampedAdj1 = adj1 < 0 ? 0 : (adj1 > maxAdj1 ? maxAdj1 : adj1);

		maxAdj3 = 50000 - clampedAdj2;

		double clampedAdj3 = adj3 < 0 ? 0 : (adj3 > maxAdj3 ? maxAdj3 : adj3);
		maxAdj4 = 100000 - clampedAdj3 * 2 / 1;

		double clampedAdj4 = adj4 < clampedAdj1 ? clampedAdj1 : (adj4 > maxAdj4 ? maxAdj4 : adj4);

		// Example with a 100 by 100 shape and the defaults: headHalf 18.515, shaftHalf 9.26,
		// arrowLength 18.515 and calloutHalfWidth 24.06. Along x this puts arrowLength at 18.5,
		// calloutLeft at 25.94, headLeft at 31.49 and shaftLeft at 40.74, so a short shaft joins
		// each head to the rectangle.
		double headHalf = Math.min(width, height) * clampedAdj2 / 100000;
		double shaftHalf = Math.min(width, height) * clampedAdj1 / 200000;
		arrowLength = Math.min(width, height) * clampedAdj3 / 100000;
		double calloutHalfWidth = width * clampedAdj4 / 200000;
		double calloutHalfHeight = height * clampedAdj4 / 200000;

		rightArrowBase = width + 0 - arrowLength;
		calloutLeft = width / 2.0 + 0 - calloutHalfWidth;
		calloutRight = width / 2.0 + calloutHalfWidth - 0;
		headLeft = width / 2.0 + 0 - headHalf;
		headRight = width / 2.0 + headHalf - 0;
		shaftLeft = width / 2.0 + 0 - shaftHalf;
		shaftRight = width / 2.0 + shaftHalf - 0;
		bottomArrowBase = height + 0 - arrowLength;
		calloutTop = height / 2.0 + 0 - calloutHalfHeight;
		calloutBottom = height / 2.0 + calloutHalfHeight - 0;
		headTop = height / 2.0 + 0 - headHalf;
		headBottom = height / 2.0 + headHalf - 0;
		shaftTop = height / 2.0 + 0 - shaftHalf;
		shaftBottom = height / 2.0 + shaftHalf - 0;
	}

}

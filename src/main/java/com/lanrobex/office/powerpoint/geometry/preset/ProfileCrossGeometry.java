/*
 * Builds one closed polygon: a box filling the left part of the shape up to calloutRight, and a
 * right-pointing arrow leaving the middle of its right side, with its tip at (width, height/2).
 * onSizeChanged clamps the adjust values so each part fits inside the space the previous one
 * allows, then sets the fields that buildCommands and createShape read.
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

public class ProfileCrossGeometry extends PathBase {

	private double adj1 = 25000;
	private double adj2 = 25000;
	private double adj3 = 25000;
	private double adj4 = 64977;

	private double arrowBase;

	private double shaftTop;

	private double maxAdj1;

	private double headTop;

	private double maxAdj2;

	private double maxAdj3;

	private double calloutRight;

	private double maxAdj4;

	private double calloutCenter;

	private double headBottom;

	private double shaftBottom;

	public ProfileCrossGeometry(double adj1, double adj2, double adj3, double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}

	public ProfileCrossGeometry() {
	}

	public ProfileCrossGeometry(Map globalAdjusts) {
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
	 * Text area is the box only, spanning the full height from x 0 to calloutRight truncated to an
	 * int.
	 */
	@Override
	public final RectF createShape() {
		return new RectF(0, 0, (int) calloutRight, (int) height);
	}

	@Override
	public final List buildCommands() {
		List<Path2> paths = new ArrayList<Path2>();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, 0));
		path.addCommand(new LineTo(calloutRight, 0));
		path.addCommand(new LineTo(calloutRight, shaftTop));
		path.addCommand(new LineTo(arrowBase, shaftTop));
		path.addCommand(new LineTo(arrowBase, headTop));
		path.addCommand(new LineTo(width, height / 2.0));
		path.addCommand(new LineTo(arrowBase, headBottom));
		path.addCommand(new LineTo(arrowBase, shaftBottom));
		path.addCommand(new LineTo(calloutRight, shaftBottom));
		path.addCommand(new LineTo(calloutRight, height));
		path.addCommand(new LineTo(0, height));
		path.addCommand(new ClosePath());

		paths.add(path);
		return paths;
	}

	@Override
	public final void onSizeChanged() {
		// The clamps keep the parts nested: maxAdj2 limits headHalf to height/2, maxAdj1 keeps
		// shaftHalf within headHalf, maxAdj3 limits arrowLength to width, and maxAdj4 keeps
		// calloutRight at or left of arrowBase.
		maxAdj2 = 50000.0 * height / Math.min(width, height);

		double clampedAdj2 = adj2 < 0 ? 0 : (adj2 > maxAdj2 ? maxAdj2 : adj2);

		maxAdj1 = clampedAdj2 * 2 / 1;

		double clampedAdj1 = adj1 < 0 ? 0 : (adj1 > maxAdj1 ? maxAdj1 : adj1);

		maxAdj3 = 100000.0 * width / Math.min(width, height);
		double clampedAdj3 = adj3 < 0 ? 0 : (adj3 > maxAdj3 ? maxAdj3 : adj3);

		maxAdj4 = 100000 - clampedAdj3 * Math.min(width, height) / width;
		double clampedAdj4 = adj4 < 0 ? 0 : (adj4 > maxAdj4 ? maxAdj4 : adj4);

		// Example with width 200, height 100 and defaults: headHalf 25, shaftHalf 12.5,
		// arrowLength 25 and arrowBase 175. maxAdj4 is 100000-25000*100/200 = 87500, so adj4 64977
		// stands and calloutRight is 129.95.
		double headHalf = Math.min(width, height) * clampedAdj2 / 100000;
		double shaftHalf = Math.min(width, height) * clampedAdj1 / 200000;
		headTop = height / 2.0 + 0 - headHalf;
		shaftTop = height / 2.0 + 0 - shaftHalf;
		shaftBottom = height / 2.0 + shaftHalf - 0;
		headBottom = height / 2.0 + headHalf - 0;

		double arrowLength = Math.min(width, height) * clampedAdj3 / 100000;
		arrowBase = width + 0 - arrowLength;
		calloutRight = width * clampedAdj4 / 100000;
		calloutCenter = calloutRight * 1 / 2;
	}

}

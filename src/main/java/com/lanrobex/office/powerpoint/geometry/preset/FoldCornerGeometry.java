/*
 * Produces three paths for a rectangle with its bottom-right corner cut off: a fill without
 * stroke, a shadow triangle over the cut filled with DarkenLess, and an unfilled outline.
 * computeGuides sets the fold and curve points from the size and a clamped adjustment, and must
 * run before getBounds or getPaths.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.PathFillMode;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Cuts out the bottom-right corner of a rectangle to represent a folded corner. The corner fold is a 45 degree angle.
 * 
 */
public class FoldCornerGeometry extends ShapeGeometry {
	private double adjust = 16667;
	private double foldX;
	private double foldY;
	private double curveX;
	private double curveY;

	public FoldCornerGeometry() {
		// nothing
	}

	public FoldCornerGeometry(double adjust) {
		this();
		this.adjust = adjust;
	}

	@SuppressWarnings("unchecked")
	public FoldCornerGeometry(Map values) {
		this();
		// Reads the key "adj"; a value that is not a Double throws ClassCastException, and a
		// missing key keeps 16667.
		final Double adj = (Double) values.get("adj");
		if (adj != null) {
			adjust = adj;
		}
	}

	@Override
	public final void computeGuides() {
		// Define variables
		final double x2 = width;
		final double y2 = height;
		final double x3, y3, x4, y4;
		final double minVal = Math.min(x2, y2);
		final double adj;
		if (adjust < 0) {
			adj = 0;
		} else if (adjust > 50000) {
			adj = 50000;
		} else {
			adj = adjust;
		}
		// With the adjustment clamped to 0..50000, a is at most half the shorter side; for a 100
		// by 100 box with the default it is 16.667. That puts the fold point at 83.333 on each
		// axis and the curve point, a fifth of a further in, at 86.667.
		final double a = ((adj * minVal) / 100000);
		final double dy2 = y2;
		final double dx2 = x2;
		final double dx3 = (a / 5);
		final double dy3 = (a / 5);

		x3 = dx2 + 0 - a;
		x4 = x3 + dx3 - 0;
		y3 = dy2 + 0 - a;
		y4 = y3 + dy3 - 0;

		// Assign guides
		foldX = x3;
		foldY = y3;
		curveX = x4;
		curveY = y4;

	}

	@Override
	public final Rect2 getBounds() {
		// The bounds stop at foldY, above the cut corner, and are truncated to int.
		return new Rect2(0, 0, (int) width, (int) foldY);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final List getPaths() {
		PathBuilder path;
		final List result = new ArrayList();

		// Flat corner rectangle
		path = new PathBuilder();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.add(new MoveTo(0, 0));
		path.add(new LineTo(width, 0));
		path.add(new LineTo(width, foldY));
		path.add(new LineTo(foldX, height));
		path.add(new LineTo(0, height));
		path.add(new ClosePath());
		result.add(path);

		// fold shadow
		path = new PathBuilder();
		path.setExtrusionOk(false);
		path.setFillMode(PathFillMode.DarkenLess);
		path.setStroke(false);
		path.add(new MoveTo(foldX, height));
		path.add(new LineTo(curveX, curveY));
		path.add(new LineTo(width, foldY));
		path.add(new ClosePath());
		result.add(path);

		// outline of the fold and the shape, not filled
		path = new PathBuilder();
		// The outline traces the fold triangle, then the outer edge, and ends back at (width,
		// foldY) without a ClosePath.
		path.setExtrusionOk(false);
		path.setFillMode(PathFillMode.None);
		path.add(new MoveTo(foldX, height));
		path.add(new LineTo(curveX, curveY));
		path.add(new LineTo(width, foldY));
		path.add(new LineTo(foldX, height));
		path.add(new LineTo(0, height));
		path.add(new LineTo(0, 0));
		path.add(new LineTo(width, 0));
		path.add(new LineTo(width, foldY));
		result.add(path);

		return result;
	}	
}

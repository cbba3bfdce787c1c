/*
 * Produces a rectangle and a second rectangle inset by a clamped adjustment, both in one path, and
 * reports the inner rectangle as the bounds. computeGuides must run after the size is known and
 * before getBounds or getPaths, since both read the inset fields it sets.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BevelGeometry2 extends ShapeGeometry {
	private double adjust = 12500;
	private double inset;
	private double insetbottomright;
	private double insetbottomYbottom;

	public BevelGeometry2() {
	}

	public BevelGeometry2(double adjust) {
		this();
		this.adjust = adjust;
	}

	@SuppressWarnings("unchecked")
	public BevelGeometry2(Map values) {
		this();
		final Object rawAdjust = values.get("adj1"); //$NON-NLS-1$
		if (rawAdjust != null) {
			// A value under "adj1" that is not a Double throws ClassCastException; a missing key
			// keeps the default of 12500.
			adjust = (Double) rawAdjust;
		}
	}

	@Override
	public final void computeGuides() {
		final double adj1;
		final double insetSize;

		// Compute Guides
		final double x2 = width;
		final double y2 = height;
		final double x3, y3;

		final double dx2 = x2;
		final double dy2 = y2;

		// Clamping to 0..50000 keeps the inset at no more than half the shorter side; for a 200 by
		// 100 box with the default it is 12.5, so the inner corners are at 12.5 and (187.5, 87.5).
		if (adjust < 0) {
			adj1 = 0;
		} else if (adjust > 50000) {
			adj1 = 50000;
		} else {
			adj1 = adjust;
		}

		final double minVal = Math.min(dx2, dy2);
		insetSize = ((adj1 * minVal) / 100000);
		final double a = insetSize;

		x3 = dx2 + 0 - a;
		y3 = dy2 + 0 - a;

		// Assign Guides
		inset = a;
		insetbottomright = x3;
		insetbottomYbottom = y3;
	}

	@Override
	public final Rect2 getBounds() {
		return new Rect2((int) inset, (int) inset, (int) insetbottomright, (int) insetbottomYbottom);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final List getPaths() {
		final PathBuilder path;
		final List result = new ArrayList();

		// Rectangle
		path = new PathBuilder();
		path.add(new MoveTo(0, 0));
		path.add(new LineTo(width, 0));
		path.add(new LineTo(width, height));
		path.add(new LineTo(0, height));
		path.add(new ClosePath());
		// Interior Rectangle
		path.add(new MoveTo(inset, inset));
		// The inner rectangle runs down first, the opposite order to the outer one.
		path.add(new LineTo(inset, insetbottomYbottom));
		path.add(new LineTo(insetbottomright, insetbottomYbottom));
		path.add(new LineTo(insetbottomright, inset));
		path.add(new ClosePath());
		result.add(path);

		return result;
	}
}

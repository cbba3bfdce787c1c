/*
 * Builds a chevron, a band with a point on the right and a matching notch on the left, from one
 * adjustment that sets the notch depth. computeGuides turns the adjustment into a pixel depth and
 * the x of the point's base, and picks a text span. It must run before getTextRect or getPaths,
 * which read the fields it sets. getPaths emits one closed six-point outline.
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

public class Chevron extends ShapeGeometry {
	/**
	 * Notch depth in 100000ths of the shorter side. computeGuides clamps it.
	 */
	private double adjustment = 50000;

	public Chevron() {
	}

	public Chevron(double adjustment) {
		this();
		this.adjustment = adjustment;
	}

	/**
	 * The value under "adj" must be a Double, or the cast throws. A missing key keeps 50000.
	 */
	public Chevron(Map adjustments) {
		this();
		Double adjRef = (Double) adjustments.get("adj");
		if (adjRef != null)
			adjustment = adjRef.doubleValue();
	}

	private double maxAdjustment;

	private double notchDepth;

	private double xRight;

	private double midX;

	private double textLeft;

	private double textRight;

	@Override
	public final void computeGuides() {
		// The upper bound lets notchDepth reach the full width, since max·min/100000 = width. For
		// 200×100 the bound is 200000.
		maxAdjustment = (100000.0 * width) / Math.min(width, height);
		double adjResolved = adjustment < 0.000000 ? 0.000000
				: adjustment > maxAdjustment ? maxAdjustment : adjustment;
		// Example, 200×100 with the default 50000: notchDepth = 50000·100/100000 = 50, xRight =
		// 150.
		notchDepth = adjResolved * Math.min(width, height) / 100000.000000;
		xRight = width + 0.000000 - notchDepth;
		midX = (1.000000 * xRight) / 2.000000;

		// The text area skips the notch only when the tip does not reach past it
		textLeft = 0.0 + xRight + 0.0 - notchDepth > 0.000000 ? notchDepth
				: 0.000000;
		// For 200×100 with the default, xRight − notchDepth = 100 > 0, so the text spans 50..150.
		// With adj 150000, notchDepth = 150 and xRight = 50, so the test fails and the text spans
		// the full 0..200.
		textRight = 0.0 + xRight + 0.0 - notchDepth > 0.000000 ? xRight : width;
	}

	@Override
	public final Rect2 getTextRect() {
		return new Rect2((int) textLeft, 0, (int) textRight, (int) height);
	}

	@Override
	public final List getPaths() {
		List paths = new ArrayList();
		PathBuilder path = new PathBuilder();
		// The outline runs clockwise: top edge, out to the point at mid-height, bottom edge, then
		// in to the notch vertex before closing.
		path.add(new MoveTo(0.000000, 0.000000));
		path.add(new LineTo(xRight, 0.000000));
		path.add(new LineTo(width, height / 2. - 0.000000));
		path.add(new LineTo(xRight, height));
		path.add(new LineTo(0.000000, height));
		path.add(new LineTo(notchDepth, height / 2. - 0.000000));
		path.add(new ClosePath());
		paths.add(path);
		return paths;
	}
}

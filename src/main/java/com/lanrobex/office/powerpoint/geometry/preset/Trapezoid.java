/*
 * Builds a four-sided outline with a full-width bottom edge and a top edge inset from the left by
 * adj1 and from the right by adj2. Both are in 1/100000 of the shorter side, with a default of
 * 25000. updateGuides clamps them and stores the vertex and text coordinates in fields, and it
 * must run before getTextRect and getPathList read them.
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

public class Trapezoid extends ShapeGeometry {
	private double adj1;

	private double adj2;

	private double maxAdjust;

	private double insetDelta;

	private double topLeftX;

	private double topRightX;

	private double centerX;

	private double leftX;

	private double midX;

	private double rightX;

	public Trapezoid() {
		this.adj1 = 25000;
		this.adj2 = 25000;
	}

	public Trapezoid(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	/**
	 * Calls this() for the 25000 defaults; each key then replaces its adjust only when present as
	 * a Double.
	 */
	public Trapezoid(final Map attributes) {
		this();
		Double adj1Value = (Double) attributes.get("adj1");
		if (adj1Value != null)
			this.adj1 = adj1Value.doubleValue();

		Double adj2Value = (Double) attributes.get("adj2");
		if (adj2Value != null)
			this.adj2 = adj2Value.doubleValue();
	}

	@Override
	public final void updateGuides() {
		// maxAdjust caps each inset at half the width, 100000 for a 200 by 100 frame. When both
		// insets reach the cap, the top vertices meet at the centre and the outline becomes a
		// triangle.
		maxAdjust = 50000.0 * this.width / Math.min(this.width, this.height);
		double clampedAdj0;
		if (this.adj1 < 0.0) {
			clampedAdj0 = 0.0;
		} else if (this.adj1 > maxAdjust) {
			clampedAdj0 = maxAdjust;
		} else {
			clampedAdj0 = this.adj1;
		}

		double clampedAdj1;
		if (this.adj2 < 0.0) {
			clampedAdj1 = 0.0;
		} else if (this.adj2 > maxAdjust) {
			clampedAdj1 = maxAdjust;
		} else {
			clampedAdj1 = this.adj2;
		}

		insetDelta = Math.min(this.width, this.height) * clampedAdj0
				/ 200000.0;
		// Worked example, 200 by 100 with the defaults: topLeftX is 25 and topRightX is 175.
		topLeftX = Math.min(this.width, this.height) * clampedAdj0 / 100000.0;
		double topRightInset = Math.min(this.width, this.height) * clampedAdj1 / 100000.0;
		topRightX = this.width + 0.0 - topRightInset;
		centerX = (this.width + topRightX) / 2.0;
		// The text rect's side insets are a third of the width scaled by each adjust over
		// maxAdjust. Its top uses the larger adjust against a third of the height. The example
		// gives about 16.67, 8.33 and 183.33, with the bottom at the full height.
		leftX = this.width / 3.0 * clampedAdj0 / maxAdjust;
		midX = Math.max(clampedAdj0, clampedAdj1) * (this.height / 3.0)
				/ maxAdjust;
		double textRightInset = this.width / 3.0 * clampedAdj1 / maxAdjust;
		rightX = 0.0 + this.width - textRightInset;
	}

	@Override
	public final Rect2 getTextRect() {
		return new Rect2((int) leftX, (int) midX, (int) rightX, (int) this.height);
	}

	@Override
	public final List getPathList() {
		final List pathList = new ArrayList();
		PathBuilder path = new PathBuilder();
		// Vertices go bottom-left, top-left, top-right, then bottom-right.
		path.add(new MoveTo(0.0, this.height));
		path.add(new LineTo(topLeftX, 0.0));
		path.add(new LineTo(topRightX, 0.0));
		path.add(new LineTo(this.width, this.height));
		path.add(new ClosePath());
		pathList.add(path);
		return pathList;
	}
}

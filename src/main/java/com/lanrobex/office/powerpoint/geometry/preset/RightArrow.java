/*
 * Builds a right-pointing arrow with a notched tail. adj1 sets the body thickness as a share of
 * the height (0..100000), and adj2 sets the head length in 1/100000 of the shorter side.
 * updateGuides clamps both and stores the body and head coordinates in fields. It must run before
 * getTextRect and getPathList, which read them.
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

public class RightArrow extends ShapeGeometry {
	private double adj1;

	private double adj2;

	private double maxAdjust;

	private double headInsetX;

	private double bodyEndX;

	private double headBaseX;

	private double bodyTopY;

	private double bodyBottomY;

	public RightArrow() {
		this.adj1 = 50000;
		this.adj2 = 50000;
	}

	public RightArrow(double adj1, double adj2) {
		this.adj1 = 50000;
		this.adj2 = 50000;
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public RightArrow(Map attributes) {
		this.adj1 = 50000;
		this.adj2 = 50000;

		Double value = (Double) attributes.get("adj1");
		if (value != null) {
			this.adj1 = value.doubleValue();
		}

		value = (Double) attributes.get("adj2");
		if (value != null) {
			this.adj2 = value.doubleValue();
		}
	}

	@Override
	public final void updateGuides() {
		// Caps adj2 so the head length never exceeds the width; the cap is 200000 for a 200 by 100
		// frame.
		maxAdjust = 100000.0 * this.width / Math.min(this.width, this.height);
		double clampedAdj0;
		if (this.adj1 < 0.0) {
			clampedAdj0 = 0.0;
		} else if (this.adj1 > 100000.0) {
			clampedAdj0 = 100000.0;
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

		// Worked example, 200 by 100 with the defaults: headLength is 50, headBaseX is 150,
		// halfBodyHeight is 25, and the body spans y 25 to 75.
		double headLength = clampedAdj1 * Math.min(this.width, this.height) / 100000.0;
		headBaseX = this.width + 0.0 - headLength;
		double halfBodyHeight = clampedAdj0 * this.height / 200000.0;
		bodyTopY = this.height / 2.0 + 0.0 - halfBodyHeight;
		bodyBottomY = this.height / 2.0 + halfBodyHeight - 0.0;
		// bodyEndX is the notch depth, equal to how far the head's slanted edge lies from the tip
		// where it crosses the body's edge. In the example it is 25 * 50 / 50 = 25, which gives a
		// text rect of 25..175 across and 25..75 down.
		bodyEndX = halfBodyHeight * headLength / (this.height / 2.0);
		headInsetX = this.width + 0.0 - bodyEndX;
	}

	@Override
	public final Rect2 getTextRect() {
		return new Rect2((int) bodyEndX, (int) bodyTopY,
				(int) headInsetX, (int) bodyBottomY);
	}

	@Override
	public final List getPathList() {
		final List pathList = new ArrayList();
		PathBuilder path = new PathBuilder();
		// Runs along the body top to the head, out to the tip at mid-height, and back along the
		// body bottom. It then goes into the tail notch at (bodyEndX, height / 2) before closing.
		path.add(new MoveTo(0.0, bodyTopY));
		path.add(new LineTo(headBaseX, bodyTopY));
		path.add(new LineTo(headBaseX, 0));
		path.add(new LineTo(this.width, this.height / 2.0));
		path.add(new LineTo(headBaseX, this.height));
		path.add(new LineTo(headBaseX, bodyBottomY));
		path.add(new LineTo(0, bodyBottomY));
		path.add(new LineTo(bodyEndX, this.height / 2.0));
		path.add(new ClosePath());
		pathList.add(path);
		return pathList;
	}
}

/*
 * Builds an eight-sided outline by cutting off each corner of the frame with a diagonal that meets
 * both sides cut units from the corner. cut comes from adj, in 1/100000 of the shorter side
 * (default 29289, clamped to 0..50000). updateGuides stores the coordinates that getTextRect and
 * getPathList read, so it must run first.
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

public class Octagon extends ShapeGeometry {
	private double adj;

	private double cut;

	private double rightX;

	private double bottomY;

	private double halfCut;

	private double rightInset;

	private double bottomInset;

	public Octagon() {
		this.adj = 29289;
	}

	public Octagon(double adj) {
		this();
		this.adj = adj;
	}

	public Octagon(final Map attributes) {
		this.adj = 29289;
		Double value = ((Double) attributes.get("adj"));
		if (value != null) {
			this.adj = value;
		}
	}

	@Override
	public final void updateGuides() {
		double clampedAdj;
		if (this.adj < 0.0) {
			clampedAdj = 0.0;
		} else {
			clampedAdj = this.adj;
			if (this.adj > 50000.0) {
				clampedAdj = 50000.0;
			}
		}
		// For a 100 by 100 frame with the default, cut is about 29.29, and rightX and bottomY are
		// about 70.71. At adj 50000 on a square, the cuts meet at the side midpoints and the
		// outline becomes a diamond.
		cut = clampedAdj * Math.min(this.width, this.height) / 100000.0;
		rightX = this.width + 0.0 - cut;
		bottomY = this.height + 0.0 - cut;
		// The text rect is inset by half the cut on every side, about 14.64 to 85.36 in the
		// example.
		halfCut = cut * 1.0 / 2.0;
		rightInset = this.width + 0.0 - halfCut;
		bottomInset = this.height + 0.0 - halfCut;
	}

	@Override
	public final Rect2 getTextRect() {
		return new Rect2((int) halfCut, (int) halfCut,
				(int) rightInset, (int) bottomInset);
	}

	@Override
	public final List getPathList() {
		List pathList = new ArrayList();
		PathBuilder path = new PathBuilder();
		// Vertices run clockwise from the left edge, two on each side of the frame.
		path.add(new MoveTo(0.0, cut));
		path.add(new LineTo(cut, 0.0));
		path.add(new LineTo(rightX, 0.0));
		path.add(new LineTo(this.width, cut));
		path.add(new LineTo(this.width, bottomY));
		path.add(new LineTo(rightX, this.height));
		path.add(new LineTo(cut, this.height));
		path.add(new LineTo(0.0, bottomY));
		path.add(new ClosePath());
		pathList.add(path);
		return pathList;
	}
}

/*
 * Builds a four-sided outline whose top edge is shifted right of its bottom edge by sideOffset,
 * taken from adj in 1/100000 of the shorter side (default 25000). updateGuides clamps adj,
 * computes the offset and a text rect inset by a ratio that grows with adj. It stores these in
 * fields that getTextRect and getPathList read, so it must run first.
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

public class Parallelogram extends ShapeGeometry {
	private double adj;

	private double maxAdjust;

	private double adjOffset;

	private double sideOffset;

	private double cutX;

	private double cutY;

	private double topRightX;

	private double bottomRightX;

	private double halfOffset;

	private double bottomY;

	private double innerX;

	private double cutRightY;

	private double cutRightX;

	private double cutBottomY;


	public Parallelogram() {
		this.adj = 25000;
	}

	public Parallelogram(double adj) {
		this();
		this.adj = adj;
	}

	public Parallelogram(Map attributes) {
		this.adj = 25000;
		Double value = (Double) attributes.get("adj");
		if (value != null)
			this.adj = value.doubleValue();
	}

	@Override
	public final void updateGuides() {
		// maxAdjust is the adj at which sideOffset equals the width, 200000 for a 200 by 100
		// frame. At that clamp both top vertices coincide at (width, 0) and bottomRightX is 0, so
		// the outline collapses to a diagonal line.
		maxAdjust = 100000.0 * this.width / Math.min(this.width, this.height);
		double clampedAdj;
		if (this.adj < 0.0) {
			clampedAdj = 0.0;
		} else if (this.adj > maxAdjust) {
			clampedAdj = maxAdjust;
		} else {
			clampedAdj = this.adj;
		}

		// With a 200 by 100 frame and the default, sideOffset is 25 and bottomRightX is 175.
		adjOffset = Math.min(this.width, this.height) * clampedAdj / 200000.0;
		sideOffset = Math.min(this.width, this.height) * clampedAdj / 100000.0;
		topRightX = this.width + 0.0 - adjOffset;
		bottomRightX = this.width + 0.0 - sideOffset;
		halfOffset = bottomRightX * 1.0 / 2.0;
		innerX = this.width + 0.0 - halfOffset;
		cutX = this.width / 2.0 * clampedAdj / maxAdjust;
		// The ratio runs from 1/12 at adj 0 to 6/12 at maxAdjust. The example gives about 0.1354,
		// so the text rect spans about 27.08..172.92 across and 13.54..86.46 down.
		double textInsetRatio = (clampedAdj * 5.0 / maxAdjust + 1.0) / 12.0;
		cutX = this.width * textInsetRatio / 1.0;
		cutRightY = this.height * textInsetRatio / 1.0;
		cutRightX = this.width + 0.0 - cutX;
		cutBottomY = this.height + 0.0 - cutRightY;
		double slopeY = this.height * (this.width / 2.0) / sideOffset;
		cutY = slopeY < 0.0
				? 0.0 : (slopeY > this.height ? this.height : slopeY);
		bottomY = this.height + 0.0 - cutY;
	}

	@Override
	public final Rect2 getTextRect() {
		return new Rect2((int) cutX, (int) cutRightY, (int) cutRightX,
				(int) cutBottomY);
	}

	@Override
	public final List getPathList() {
		List pathList = new ArrayList();
		PathBuilder path = new PathBuilder();
		// Vertices go bottom-left, then top-left shifted right by sideOffset, then top-right, then
		// bottom-right pulled in by sideOffset.
		path.add(new MoveTo(0.0, this.height));
		path.add(new LineTo(sideOffset, 0.0));
		path.add(new LineTo(this.width, 0.0));
		path.add(new LineTo(bottomRightX, this.height));
		path.add(new ClosePath());
		pathList.add(path);
		return pathList;
	}
}

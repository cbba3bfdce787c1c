/*
 * Builds a wedge of the ellipse inscribed in the frame. adj1 and adj2 are start and end angles in
 * 60000ths of a degree, and the path runs from the start point along an arc and back to the
 * centre. updateGuides clamps the angles, derives the sweep and the start point, and stores them
 * in fields that getPathList and getTextRect read, so it must run before them. The defaults 0 and
 * 16200000 give a 270-degree wedge.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geometry.ArcTo;
import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Pie extends ShapeGeometry {
	private double adj1;

	private double adj2;

	private double startAngle;

	private double sweepAngle;

	private double startX;

	private double startY;

	private double endX;

	private double endY;

	private double leftX;

	private double rightX;

	private double topY;

	private double bottomY;

	public Pie() {
		this.adj1 = 0.0;
		this.adj2 = 16200000;
	}

	public Pie(double adj1, double adj2) {
		this.adj1 = 0.0;
		this.adj2 = 16200000;
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Pie(final Map attributes) {
		this.adj1 = 0.0;
		this.adj2 = 16200000;
		Double adj1Value = (Double) attributes.get("adj1");
		if (adj1Value != null)
			this.adj1 = adj1Value.doubleValue();

		Double adj2Value = (Double) attributes.get("adj2");
		if (adj2Value != null)
			this.adj2 = adj2Value.doubleValue();
	}

	@Override
	public final void updateGuides() {
		double clampedAdj0;
		// Both angles are clamped to 0..21599999, just under a full turn of 21600000.
		if (this.adj1 < 0.0) {
			clampedAdj0 = 0.0;
		} else if (this.adj1 > 21599999.0) {
			clampedAdj0 = 21599999.0;
		} else {
			clampedAdj0 = this.adj1;
		}
		startAngle = clampedAdj0;

		double clampedAdj1;
		if (this.adj2 < 0.0) {
			clampedAdj1 = 0.0;
		} else if (this.adj2 > 21599999.0) {
			clampedAdj1 = 21599999.0;
		} else {
			clampedAdj1 = this.adj2;
		}

		// A non-positive sweep wraps by a full turn, so the arc always runs forward from start to
		// end. Start 16200000 with end 0 gives 5400000 (90 degrees), and equal angles give a full
		// 21600000.
		double sweep = 0.0 + clampedAdj1 - startAngle;
		if (!(sweep > 0.0))
			sweep = 21600000.0 + sweep - 0.0;
		sweepAngle = sweep;
		// The start point comes from atan2 of the sine scaled by half the width against the cosine
		// scaled by half the height; the point is then placed at that angle on the ellipse. With
		// width 200, height 100 and a start of 90 degrees this yields (100, 100), the bottom of
		// the ellipse, since y grows downward.
		double startSinX = this.width / 2.0 * Math.sin(Math.toRadians(startAngle / 60000.0));
		double startCosY = this.height / 2.0 * Math.cos(Math.toRadians(startAngle / 60000.0));
		double startRadiusX = this.width / 2.0;
		double startCos = Math.cos(Math.atan2(startSinX, startCosY));
		double startRadiusY = this.height / 2.0;
		double startSin = Math.sin(Math.atan2(startSinX, startCosY));
		startX = this.width / 2.0 + startRadiusX * startCos - 0.0;
		startY = startSin * startRadiusY + this.height / 2.0 - 0.0;
		double endSinX = this.width / 2.0 * Math.sin(Math.toRadians(clampedAdj1 / 60000.0));
		double endCosY = this.height / 2.0 * Math.cos(Math.toRadians(clampedAdj1 / 60000.0));
		double endRadiusX = this.width / 2.0;
		double endCos = Math.cos(Math.atan2(endSinX, endCosY));
		double endRadiusY = this.height / 2.0;
		double endSin = Math.sin(Math.atan2(endSinX, endCosY));
		endX = this.width / 2.0 + endRadiusX * endCos - 0.0;
		endY = endSin * endRadiusY + this.height / 2.0 - 0.0;
		// The text rect is the box through the 45-degree points of the ellipse. For 200 by 100 it
		// runs from about (29.29, 14.64) to (170.71, 85.36).
		double insetX = this.width / 2.0 * Math.cos(Math.toRadians(45.0));
		double insetY = this.height / 2.0 * Math.sin(Math.toRadians(45.0));
		leftX = this.width / 2.0 + 0.0 - insetX;
		rightX = insetX + this.width / 2.0 - 0.0;
		topY = this.height / 2.0 + 0.0 - insetY;
		bottomY = this.height / 2.0 + insetY - 0.0;
	}

	@Override
	public final Rect2 getTextRect() {
		return new Rect2((int) leftX, (int) topY, (int) rightX, (int) bottomY);
	}

	@Override
	public final List getPathList() {
		List pathList = new ArrayList();
		PathBuilder path = new PathBuilder();
		path.add(new MoveTo(startX, startY));

		// The arc is given half the width and half the height, with the clamped start and the
		// wrapped sweep.
		path.add(new ArcTo(this.width / 2.0, this.height / 2.0,
				startAngle, sweepAngle));

		path.add(new LineTo(this.width / 2.0, this.height / 2.0));
		path.add(new ClosePath());
		pathList.add(path);
		return pathList;
	}
}

/*
 * Builds a rectangle outline whose four corners are replaced by quarter arcs of radius thickness.
 * thickness comes from adj, in 1/100000 of the shorter side (default 16667, clamped to 0..50000).
 * updateGuides stores thickness and the text insets in fields that getPathList and getTextRect
 * read, so it must run first.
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

//圆角矩形
public class Ring extends ShapeGeometry {
	private double adj;

	private double thickness;

	private double outerRight;

	private double outerBottom;

	private double innerInset;

	private double innerLeft;

	private double innerTop;

	public Ring() {
		this.adj = 16667;
	}

	public Ring(double adj) {
		this();
		this.adj = adj;
	}

	public Ring(final Map attributes) {
		this.adj = 16667;
		Double value = (Double) attributes.get("adj");
		if (value != null) {
			this.adj = value.doubleValue();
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

		// For a 100 by 100 frame with the default, thickness is about 16.67, and innerLeft and
		// innerTop are about 83.33.
		thickness = clampedAdj * Math.min(this.width, this.height) / 100000.0;
		innerLeft = this.width + 0.0 - thickness;
		innerTop = this.height + 0.0 - thickness;
		// 70711/100000 is about cos 45 degrees, so the text rect is inset by about 11.79 on each
		// side in the example, spanning 11.79..88.21.
		innerInset = thickness * 70711.0 / 100000.0;
		outerRight = this.width + 0.0 - innerInset;
		outerBottom = this.height + 0.0 - innerInset;
	}

	@Override
	public final Rect2 getTextRect() {
		return new Rect2((int) innerInset, (int) innerInset,
				(int) outerRight, (int) outerBottom);
	}

	@Override
	public final List getPathList() {
		List pathList = new ArrayList();
		PathBuilder path = new PathBuilder();
		// Each straight edge starts and ends thickness away from a corner. Each ArcTo sweeps
		// -5400000, a 90-degree turn in 60000ths of a degree, from a start angle that steps by 90
		// degrees per corner: 90, 180, 270, then 0.
		path.add(new MoveTo(0.0, thickness));
		path.add(new ArcTo(thickness, thickness,
				5400000.0, 0 - 5400000.0));
		path.add(new LineTo(innerLeft, 0.0));
		path.add(new ArcTo(thickness, thickness,
				10800000.0, 0 - 5400000.0));
		path.add(new LineTo(this.width, innerTop));
		path.add(new ArcTo(thickness, thickness,
				16200000.0, 0 - 5400000.0));
		path.add(new LineTo(thickness, this.height));
		path.add(new ArcTo(thickness, thickness, 0.0, 0 - 5400000.0));
		path.add(new ClosePath());
		pathList.add(path);
		return pathList;
	}
}

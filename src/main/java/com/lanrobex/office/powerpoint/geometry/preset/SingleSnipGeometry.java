/*
 * Builds a rectangle whose top-right corner is cut off by a diagonal of size snipSize, a clamped
 * share of the shorter side. updateGuides derives the cut and text-box guides that getPaths and
 * getTextRect read.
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

public class SingleSnipGeometry extends ShapeGeometry{
	private double adjustment = 16667;
	private double snipX, snipY, midX, snipSize;
	public SingleSnipGeometry() {
		
	}

	public SingleSnipGeometry(Map geometryParams) {
		this();
		Double val = (Double) geometryParams.get("adj");
		if (val != null)
			adjustment = val;
	}
	
	public SingleSnipGeometry(double ___adjustment) {
		this();
		adjustment = ___adjustment;
	}
	@Override
	public final void updateGuides() {
		
		// clamp the adjustment to [0, 50000]
		double _adjustment = 50000;
		if (adjustment < 0) {
			_adjustment = 0;
		} else if (!(adjustment > 50000)) {
			_adjustment = adjustment;
		}
		snipSize = _adjustment * Math.min(width, height) / 100000;
		snipX = 0 + width - snipSize;
		// The text box starts half the cut down and ends halfway along the cut, at width -
		// snipSize / 2. Example with width 600, height 300 and the default: snipSize = 50.001,
		// snipY ≈ 25.0, snipX = 549.999 and midX ≈ 575.
		snipY = snipSize * 1/2;
		midX = (snipX + width) / 2;
	}
	
	@Override
	public final Rect2 getTextRect() {
		return new Rect2(0, (int)snipY, (int)midX, (int)height);
	}
	@Override
	public final List getPaths() {
		List list = new ArrayList();
		PathBuilder pb = new PathBuilder();
		// Five points: the top edge stops at snipX, the diagonal drops to (width, snipSize), and
		// the other three corners stay square.
		pb.add(new MoveTo(0,0));
		pb.add(new LineTo(snipX,0));
		pb.add(new LineTo(width,snipSize));
		pb.add(new LineTo(width,height));
		pb.add(new LineTo(0,height));
		pb.add(new ClosePath());
		list.add(pb);
		return list;
	}
}

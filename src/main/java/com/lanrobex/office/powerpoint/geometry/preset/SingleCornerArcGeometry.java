/*
 * Builds a rectangle with all four corners rounded by one radius, cutOffset, taken as a clamped
 * share of the shorter side from the single adjustment. updateGuides sets the radius, the
 * straight-edge end points and a text box inset by 29289/100000 of the radius. getPaths and
 * getTextRect read those fields, so updateGuides must run first.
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

public class SingleCornerArcGeometry extends ShapeGeometry{
	private double adjustment = 16667;
	private double cutOffset, arcInset, innerX, innerY, rightEdge, bottomEdge;
	public SingleCornerArcGeometry() {
		
	}
	/**
	 * This preset reads the single key adj rather than adj1.
	 */
	public SingleCornerArcGeometry(Map geometryParams) {
		this();
		Double val = (Double) geometryParams.get("adj");
		if (val != null)
			adjustment = val;
	}
	
	public SingleCornerArcGeometry(double ___adjustment) {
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
		
		cutOffset = _adjustment * Math.min(width, height) / 100000;
		rightEdge = 0 + width - cutOffset;
		bottomEdge = 0 + height - cutOffset;
		// Example with width 600, height 300 and the default: cutOffset = 50.001, arcInset ≈
		// 14.65, innerX ≈ 585.35 and innerY ≈ 285.35.
		arcInset = cutOffset*29289/100000;
		innerX = 0 + width - arcInset;
		innerY = 0 + height - arcInset;
	}
	
	@Override
	public final Rect2 getTextRect() {
		return new Rect2((int)arcInset, (int)arcInset, (int)innerX, (int)innerY);
	}
	@Override
	public final List getPaths() {
		List list = new ArrayList();
		PathBuilder pb = new PathBuilder();
		// Starts on the left edge at the lower end of the top-left arc. Each later arc starts
		// 5400000 past the previous start angle, matching the sweep, so the corners connect in
		// order.
		pb.add(new MoveTo(0, cutOffset));
		pb.add(new ArcTo(cutOffset, cutOffset, 10800000, 5400000));
		pb.add(new LineTo(rightEdge, 0));
		pb.add(new ArcTo(cutOffset, cutOffset, 16200000, 5400000));
		pb.add(new LineTo(width, bottomEdge));
		pb.add(new ArcTo(cutOffset, cutOffset, 0, 5400000));
		pb.add(new LineTo(cutOffset, height));
		pb.add(new ArcTo(cutOffset, cutOffset, 5400000, 5400000));
		pb.add(new ClosePath());
		list.add(pb);
		return list;
	}
}

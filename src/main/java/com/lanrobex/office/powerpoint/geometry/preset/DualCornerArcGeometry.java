/*
 * Builds a rectangle with rounded corners in two sizes. The top-left and bottom-right corners use
 * radius cornerX, and the top-right and bottom-left corners use radius arcOffset; each radius is a
 * clamped share of the shorter side. updateGuides computes these radii and a text-box inset taken
 * from the larger one. getPaths and getTextRect only read the results, so updateGuides must run
 * first.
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

public class DualCornerArcGeometry extends ShapeGeometry{
	private double adjustment1 = 16667;
	/**
	 * With the default 0, the top-right and bottom-left arcs have zero radius and those corners
	 * stay square.
	 */
	private double adjustment2 = 0;
	private double cornerX, innerX, arcOffset, innerY;
	private double arcInset, innerRight, innerBottom;
	
	public DualCornerArcGeometry() {
		
	}
	public DualCornerArcGeometry(Map geometryParams) {
		this();
		Double val = (Double) geometryParams.get("adj1");
		if (val != null)
			adjustment1 = val;
		val = (Double) geometryParams.get("adj2");
		if (val != null)
			adjustment2 = val;
	}
	
	public DualCornerArcGeometry(double ___adjustment1, double ___adjustment2) {
		this();
		adjustment1 = ___adjustment1;
		adjustment2 = ___adjustment2;
	}
	@Override
	public final void updateGuides() {
		// clamp both adjustments to [0, 50000]
		double _adjustment1 = 50000;
		double _adjustment2 = 50000;
		if (adjustment1 < 0) {
			_adjustment1 = 0;
		} else if (!(adjustment1 > 50000)) {
			_adjustment1 = adjustment1;
		}
		if (adjustment2 < 0) {
			_adjustment2 = 0;
		} else if (!(adjustment2 > 50000)) {
			_adjustment2 = adjustment2;
		}	
		
		cornerX = _adjustment1 * Math.min(width, height) / 100000;
		innerBottom = 0 + height - cornerX;
		
		arcOffset = _adjustment2 * Math.min(width, height) / 100000;
		innerRight = 0 + width - arcOffset;
		
		// Each corner's inset is 29289/100000 of its radius, and the larger of the two becomes
		// arcInset. Example with width = height = 600 and defaults: cornerX = 100.002, arcOffset =
		// 0, arcInset ≈ 29.29 and innerX = innerY ≈ 570.71.
		double delta = cornerX * 29289 / 100000;  
		double delta1 = arcOffset * 29289 / 100000;  
		
		arcInset = 0 + delta - delta1 > 0 ? delta : delta1;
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
		PathBuilder pa1 = new PathBuilder();
		pa1.add(new MoveTo(cornerX, 0));
		pa1.add(new LineTo(innerRight, 0));
		// Each ArcTo continues from the current point. The start angles 16200000, 0, 5400000 and
		// 10800000 each advance by the shared sweep of 5400000, so the four corner arcs join the
		// straight edges in order around the shape.
		pa1.add(new ArcTo(arcOffset, arcOffset, 16200000, 5400000));
		pa1.add(new LineTo(width, innerBottom));
		pa1.add(new ArcTo(cornerX, cornerX, 0, 5400000));
		pa1.add(new LineTo(arcOffset, height));
		pa1.add(new ArcTo(arcOffset, arcOffset, 5400000, 5400000));
		pa1.add(new LineTo(0, cornerX));
		pa1.add(new ArcTo(cornerX, cornerX, 10800000, 5400000));
		pa1.add(new ClosePath());
		list.add(pa1);
		return list;
	}
}

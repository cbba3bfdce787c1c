/*
 * Builds a rectangle whose two top corners are rounded with radius cornerX and whose two bottom
 * corners are rounded with radius cutOffset. Each radius is a clamped share of the shorter side,
 * set by adj1 and adj2. updateGuides computes the radii and a text box. getPaths and getTextRect
 * only read those fields, so updateGuides has to run once width and height are set.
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

public class DualCornerCutGeometry extends ShapeGeometry{
	private double adjustment1 = 16667;
	/**
	 * With the default 0, the bottom corners get zero-radius arcs and come out square.
	 */
	private double adjustment2 = 0;
	private double cornerX, topInnerX, cutOffset, innerY;
	private double arcInset,arcRadius, innerRight, innerBottom;
	
	public DualCornerCutGeometry() {
		
	}
	public DualCornerCutGeometry(Map geometryParams) {
		this();
		Double val = (Double) geometryParams.get("adj1");
		if (val != null)
			adjustment1 = val;
		val = (Double) geometryParams.get("adj2");
		if (val != null)
			adjustment2 = val;
	}
	
	public DualCornerCutGeometry(double ___adjustment1, double ___adjustment2) {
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
		topInnerX = 0 + width - cornerX;
		
		cutOffset = _adjustment2 * Math.min(width, height) / 100000;
		innerY = 0 + height - cutOffset;
		
		// arcRadius is 29289/100000 of the top radius and sets the text box top. arcInset takes
		// the same share of the larger radius for both sides, while innerBottom uses the bottom
		// radius alone. Example with width 800, height 400 and defaults: cornerX = 66.668,
		// arcRadius ≈ 19.53, cutOffset = 0, so arcInset ≈ 19.53, innerRight ≈ 780.47 and
		// innerBottom = 400.
		arcRadius = cornerX*29289/100000;
		
		// When the two radii are equal the test is false and the bottom radius is used, which
		// gives the same value.
		arcInset = 0 + cornerX - cutOffset > 0 ? arcRadius : cutOffset * 29289 / 100000;  
		
		innerRight = 0 + width - arcInset;
		innerBottom = 0 + height - cutOffset * 29289 / 100000;
	}
	
	@Override
	public final Rect2 getTextRect() {
		return new Rect2((int)arcInset, (int)arcRadius, (int)innerRight, (int)innerBottom);
	}
	@Override
	public final List getPaths() {
		List list = new ArrayList();
		PathBuilder pa1 = new PathBuilder();
		// The top edge runs from cornerX to width - cornerX. Arcs of radius cornerX, cutOffset,
		// cutOffset and cornerX then round the corners in turn, each joined by a straight LineTo.
		pa1.add(new MoveTo(cornerX, 0));
		pa1.add(new LineTo(topInnerX, 0));
		pa1.add(new ArcTo(cornerX, cornerX, 16200000, 5400000));
		pa1.add(new LineTo(width, innerY));
		pa1.add(new ArcTo(cutOffset, cutOffset, 0, 5400000));
		pa1.add(new LineTo(cutOffset, height));
		pa1.add(new ArcTo(cutOffset, cutOffset, 5400000, 5400000));
		pa1.add(new LineTo(0, cornerX));
		pa1.add(new ArcTo(cornerX, cornerX, 10800000, 5400000));
		pa1.add(new ClosePath());
		list.add(pa1);
		return list;
	}
}

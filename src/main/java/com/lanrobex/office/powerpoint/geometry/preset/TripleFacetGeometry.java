/*
 * Builds an elliptical shape with two small ellipses and a curve inside it. These are placed by
 * fixed fractions of width and height, plus one adjustment that moves the curve's end points and
 * middle point. updateGuides clamps the adjustment, then computes the facet positions and a text
 * box from the ellipse points. getPaths returns four paths in list order: a filled, unstroked
 * ellipse; two small ellipses in DarkenLess fill mode; the curve with no fill or stroke; and the
 * ellipse again with no fill.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geometry.ArcTo;
import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.CubicToSegment;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.PathFillMode;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TripleFacetGeometry extends ShapeGeometry{
	/**
	 * The default sits at the clamp's upper bound of 4653.
	 */
	private double adjustment = 4653;
	private double midY,leftArcX, topArcY, bottomArcY, rightArcX;
	private double facetX1,facetY1,insetX,insetY,facetX2,facetX3,facetY2,facetY3,facetX4;
	public TripleFacetGeometry() {
		
	}
	public TripleFacetGeometry(Map geometryParams) {
		this();
		Double val = (Double) geometryParams.get("adj");
		if (val != null)
			adjustment = val;
	}
	
	public TripleFacetGeometry(double ___adjustment) {
		this();
		adjustment = ___adjustment;
	}
	@Override
	public final void updateGuides() {
		
		// clamp the adjustment to [-4653, 4653]
		double _adjustment = adjustment;
		if (adjustment < -4653) {
			_adjustment = -4653;
		} else if (adjustment > 4653) {
			_adjustment = 4653;
		}
		
		facetX3 = 0 + width * 4969 / 21699;
		
		facetX1 = 0 + width * 6215 /21600;
		
		facetX2 = 0 + width * 13135 /21600;
		facetX4 = 0 + width * 16640/21600;
		facetY1 = 0 + height * 7570/21600;
		// facetY2 sets both curve end points and facetY3 its middle point, with facetY3 - facetY2
		// = 4 * adjustment * height / 100000, so a negative adjustment flips the bend. Example
		// with height 21600 and adjustment 4653: facetY2 ≈ 15509.95, midY ≈ 17520.05 and facetY3 ≈
		// 19530.14.
		facetY2 = 0 + height * 16515/21600 - _adjustment * height/100000;
		midY = height * 16515/21600 + _adjustment*height/100000 - 0;
		facetY3 = _adjustment*height/50000 + midY - 0;
		
		// points on the ellipse at 45 degrees
		double delta = width/2*Math.cos(Math.toRadians(45));
		double delta1 = height/2*Math.sin(Math.toRadians(45));
		leftArcX = 0 + width/2 - delta;
		rightArcX = 0 + width/2 + delta - 0;
		topArcY = 0 + height/2 - delta1;
		bottomArcY = 0 + height/2 + delta1 - 0;
		
		// These are the radii of the two small ellipses drawn from (facetX1, facetY1) and
		// (facetX2, facetY1).
		insetX = 0 + width * 1125/21600;
		insetY = 0 + height * 1125/21600;
	}
	
	@Override
	public final Rect2 getTextRect() {
		// Example with width 1000: leftArcX ≈ 146.45 and rightArcX ≈ 853.55, since delta ≈ 353.55.
		return new Rect2((int)leftArcX, (int)topArcY, (int)rightArcX, (int)bottomArcY);
	}
	@Override
	public final List getPaths() {
		List list = new ArrayList();
		PathBuilder pb = new PathBuilder();
		pb.setStroke(false);
		pb.setFill(true);
		// Starts at the left midpoint, with radii of half the width and half the height.
		pb.add(new MoveTo(0, height/2));
		pb.add(new ArcTo(width/2, height/2, 10800000, 21600000));
		pb.add(new ClosePath());
		list.add(pb);
		
		pb = new PathBuilder();
		pb.setStroke(false);
		pb.setFillMode(PathFillMode.DarkenLess);
		// The MoveTo between the two arcs starts a second sub-path, so both small ellipses share
		// one path and its fill mode.
		pb.add(new MoveTo(facetX1, facetY1));
		pb.add(new ArcTo(insetX, insetY, 10800000, 21600000));
		pb.add(new MoveTo(facetX2, facetY1));
		pb.add(new ArcTo(insetX, insetY, 10800000, 21600000));
		list.add(pb);
		
		pb = new PathBuilder();
		pb.setStroke(false);
		pb.setFillMode(PathFillMode.None);
		pb.add(new MoveTo(facetX3, facetY2));
		pb.add(new CubicToSegment(width/2, facetY3, facetX4, facetY2));
		list.add(pb);
		
		// This path keeps the default stroke and has no fill, repeating the first ellipse so its
		// outline comes after the facets in the list.
		pb = new PathBuilder();
		pb.setFillMode(PathFillMode.None);
		pb.add(new MoveTo(0, height/2));
		pb.add(new ArcTo(width/2,height/2, 10800000, 21600000));
		pb.add(new ClosePath());
		list.add(pb);
		return list;
	}
}

/*
 * Builds an eight-value preset whose adjustments place four points relative to the shape box. Odd
 * adjustments scale the height and even ones scale the width, both in units of 1/100000.
 * updateGuides turns the adjustments and the inherited width and height into the x1..y4 guide
 * fields. getPaths and getTextRect only read those fields, so updateGuides has to run after the
 * size is set and before either of them. getPaths returns three paths: a box that is neither
 * stroked nor filled, a path at x1, and a stroked polyline through the four points.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.PathFillMode;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EightAdjustGeometry extends ShapeGeometry{
	/**
	 * adjustment2, 4, 6 and 8 default to negative values, so with no overrides every x guide lies
	 * left of the box.
	 */
	private double adjustment1 = 18750;
	private double adjustment2 = -8333;
	private double adjustment3 = 18750;
	private double adjustment4 = -16667;
	private double adjustment5 = 100000;
	private double adjustment6 = -16667;
	private double adjustment7 = 112963;
	private double adjustment8 = -8333;
	private double x1, y1, x2,y2,x3,y3,x4,y4;
	
	public EightAdjustGeometry() {
		
	}
	/**
	 * Keys adj1 to adj8 each override one default and an absent key keeps it; a value that is not
	 * a Double fails the cast with ClassCastException.
	 */
	public EightAdjustGeometry(Map geometryParams) {
		this();
		Double val = (Double) geometryParams.get("adj1");
		if (val != null)
			adjustment1 = val;
		val = (Double) geometryParams.get("adj2");
		if (val != null)
			adjustment2 = val;
		val = (Double) geometryParams.get("adj3");
		if (val != null)
			adjustment3 = val;
		val = (Double) geometryParams.get("adj4");
		if (val != null)
			adjustment4 = val;
		val = (Double) geometryParams.get("adj5");
		if (val != null)
			adjustment5 = val;
		val = (Double) geometryParams.get("adj6");
		if (val != null)
			adjustment6 = val;
		val = (Double) geometryParams.get("adj7");
		if (val != null)
			adjustment7 = val;
		val = (Double) geometryParams.get("adj8");
		if (val != null)
			adjustment8 = val;
	}
	
	public EightAdjustGeometry(double ___adjustment1, double ___adjustment2,
			double ___adjustment3, double ___adjustment4,
			double ___adjustment5, double ___adjustment6,
			double ___adjustment7, double ___adjustment8) {
		this();
		adjustment1 = ___adjustment1;
		adjustment2 = ___adjustment2;
		adjustment3 = ___adjustment3;
		adjustment4 = ___adjustment4;
		adjustment5 = ___adjustment5;
		adjustment6 = ___adjustment6;
		adjustment7 = ___adjustment7;
		adjustment8 = ___adjustment8;
	}
	@Override
	public final void updateGuides() {
		
		y1 = 0 + height * adjustment1 /100000;
		x1 = 0 + width * adjustment2 /100000;
		
		y2 = 0 + height * adjustment3 /100000;
		x2 = 0 + width * adjustment4 /100000;
		
		y3 = 0 + height * adjustment5 /100000;
		x3 = 0 + width * adjustment6 /100000;
		
		y4 = 0 + height * adjustment7 /100000;
		x4 = 0 + width * adjustment8 /100000;
	}
	
	@Override
	public final Rect2 getTextRect() {
		// The text box is the whole shape, with width and height truncated to int.
		return new Rect2(0, 0, (int)width, (int)height);
	}
	@Override
	public final List getPaths() {
		List list = new ArrayList();
		PathBuilder pa1 = new PathBuilder();
		pa1.setStroke(false);
		pa1.setFill(false);
		pa1.add(new MoveTo(0, 0));
		pa1.add(new LineTo(width, 0));
		pa1.add(new LineTo(width, height));
		pa1.add(new LineTo(0, height));
		pa1.add(new ClosePath());
		list.add(pa1);
		
		pa1 = new PathBuilder();
		pa1.setStroke(false);
		pa1.setFillMode(PathFillMode.None);
		pa1.add(new MoveTo(x1, 0));
		pa1.add(new ClosePath());
		pa1.add(new LineTo(x1, height));
		list.add(pa1);
		
		// The only stroked path is an open line from (x1, y1) through (x2, y2) and (x3, y3) to
		// (x4, y4), with no ClosePath.
		pa1 = new PathBuilder();
		pa1.setStroke(true);
		pa1.setFillMode(PathFillMode.None);
		pa1.add(new MoveTo(x1, y1));
		pa1.add(new LineTo(x2, y2));
		pa1.add(new LineTo(x3, y3));
		pa1.add(new LineTo(x4, y4));
		list.add(pa1);
		
		return list;
	}
}

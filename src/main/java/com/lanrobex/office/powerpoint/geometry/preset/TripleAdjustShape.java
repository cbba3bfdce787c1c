/*
 * Builds the same wedge-on-one-edge outline as the two-adjustment shape, with corners rounded by
 * quarter arcs of radius r. The third adjustment sets r in hundred-thousandths of the shorter
 * side. calculateGuides fills every field: first the wedge points, then r, where the straight
 * edges end, and an inset rectangle. getPaths and getBounds both read these fields, so guides must
 * be computed first. The path starts below the top-left corner and runs clockwise; each side is an
 * arc, followed by a base point, the wedge point and a second base point.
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

/**
 * 具有三个adj的圆角形状
 */
public class TripleAdjustShape extends ShapeGeometry {
	// <a:gd name="adj1" fmla="val -20833" /> <a:gd name="adj2" fmla="val
	// 62500" />
	// <a:gd name="adj3" fmla="val 16667" />
	private double adj1 = -20833;
	private double adj2 = 62500;
	private double adj3 = 16667;

	private double r;

	// 圆角内接矩形的边距
	private double inset;

	private double insetRight;

	private double insetBottom;

	private double iwd2;

	private double iht;
	private double centerX;
	private double centerY;
	
	
	
	private double x1;

	private double y1;

	private double x2;

	private double y2;

	private double x3;

	private double x5;

	private double x6;

	private double y6;

	private double x4;

	private double y4;

	private double y5;

	private double y3;




	public TripleAdjustShape(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public TripleAdjustShape() {

	}

	/**
	 * Missing keys keep the defaults; a value that is not a Double throws ClassCastException.
	 */
	public TripleAdjustShape(Map values) {
		this();
		Double value1 = (Double) values.get("adj1");
		if (value1 != null) {
			adj1 = value1;
		}
		Double value2 = (Double) values.get("adj2");
		if (value2 != null) {
			adj2 = value2;
		}
		Double value3 = (Double) values.get("adj3");
		if (value3 != null) {
			adj3 = value3;
		}
	}

	@Override
	public final void calculateGuides() {
		double dx = width * adj1 / 100000;
		double dy = height * adj2 / 100000;
		centerX = ((double)width)/2 + dx - 0;
		
		centerY = height/2 + dy - 0;
		
		double yC1 = ((double)height) * dx /width;
		// As in the two-adjustment shape, yC2 > 0 puts the wedge on the top or bottom edge by the
		// sign of dy, and otherwise on the left or right edge by the sign of dx. Each unused edge
		// gets a middle point equal to one of its base points.
		double yC2 = Math.abs(dy) + 0 -Math.abs(yC1);
		
		//xA 7/12 xB 10/12
		double xA = dx > 0 ? ((double)7)* width/12 :((double)2)*width/12;
		double xB = dx > 0 ? ((double)10)* width/12 :((double)5)*width/12;
		x4 = xA;
		x5 = xB;
		
		double yA =  dy > 0 ? ((double)7)* height/12 :((double)2)*height/12;
		double yB =  dy > 0 ? ((double)10)* height/12 :((double)5)*height/12;
		y3 = yA;
		y4 = yB;
		
		x6 = dx > 0 ? 0 : centerX;
		if(yC2 > 0){
			x6 = 0;
		}
		
		x1 = dy > 0 ? x4 : centerX;
		if(!(yC2 > 0)){
			x1 = x4;
		}
		
		x2 = dx > 0 ? centerX : width;
		if(yC2 > 0){
			x2 = width;
		}
		
		x3 = dy > 0 ? centerX : x4;
		if(!(yC2 > 0)){
			x3 = x4;
		}
		
		y6 = dx > 0 ? y3 : centerY;
		if(yC2 > 0){
			y6 = y3;
		}
		
		y1 = dy > 0 ? 0 : centerY;
		if(!(yC2 > 0)){
			y1 = 0;
		}
		
		y2 = dx > 0 ? centerY : y3;
		if(yC2 > 0){
			y2 = y3;
		}
		
		y5 = dy > 0 ? centerY : height;
		if(!(yC2 > 0)){
			y5 = height;
		}
		
		
		// With width 1200, height 800 and adj3 16667: r ≈ 133.3, so the straight edges end at iwd2
		// ≈ 1066.7 and iht ≈ 666.7, and inset ≈ 39.05. An adj3 of 0 makes r and inset zero, so the
		// bounds become the full box.
		r = Math.min(width, height) * adj3/100000;
		iwd2 = width + 0 - r;
		iht = height + 0 - r;
		inset = r * 29289 / 100000;
		insetRight = width + 0 - inset;
		insetBottom = height + 0 - inset;

	}

	@Override
	public final Rect2 getBounds() {
		// The text area shrinks by inset on every side to keep clear of the rounded corners; the
		// int casts truncate each value.
		return new Rect2((int)inset, (int)inset, (int)insetRight , (int)insetBottom);
	}

	@Override
	public final List getPaths() {
		List paths = new ArrayList();
		// 从左侧开始，顺时针沿着整个形状
		PathBuilder pathBuilder_green = new PathBuilder();
		pathBuilder_green.add(new MoveTo(0, r));
		// Angles are given in 60000ths of a degree. This arc starts at 180 degrees and sweeps 90,
		// carrying the top-left corner from the left side to the top edge; the other three corners
		// continue in 90-degree steps.
		pathBuilder_green.add(new ArcTo(r, r, 180 * 60000.0, 90 * 60000.0));
		pathBuilder_green.add(new LineTo(x4, 0));
		pathBuilder_green.add(new LineTo(x1, y1));
		pathBuilder_green.add(new LineTo(x5, 0));
		pathBuilder_green.add(new LineTo(iwd2, 0));
		pathBuilder_green.add(new ArcTo(r, r, 270 * 60000.0, 90 * 60000.0));
		pathBuilder_green.add(new LineTo(width, y3));
		pathBuilder_green.add(new LineTo(x2, y2));
		pathBuilder_green.add(new LineTo(width, y4));
		pathBuilder_green.add(new LineTo(width, iht));
		pathBuilder_green.add(new ArcTo(r, r, 0.0 , 90 * 60000.0));
		pathBuilder_green.add(new LineTo(x5, height));
		pathBuilder_green.add(new LineTo(x3, y5));
		pathBuilder_green.add(new LineTo(x4, height));
		pathBuilder_green.add(new LineTo(r, height));
		pathBuilder_green.add(new ArcTo(r, r, 90 * 60000.0 , 90 * 60000.0));
		pathBuilder_green.add(new LineTo(0, y4));
		pathBuilder_green.add(new LineTo(x6, y6));
		pathBuilder_green.add(new LineTo(0, y3));
		
		pathBuilder_green.add(new ClosePath());
		paths.add(pathBuilder_green);
		return paths;
	}

}

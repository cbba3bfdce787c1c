/*
 * Builds a rectangle with one wedge pulled out of one of its four edges toward a tip point. The
 * two adjustments give the tip's offset from the center in hundred-thousandths of width and
 * height. calculateGuides picks the edge that carries the wedge and sets the point fields;
 * getPaths then walks all four edges clockwise from the top-left corner. On the three other edges,
 * the middle point equals one of its neighbours, so it adds a zero-length segment instead of a
 * wedge.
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

/**
 * 具有两个adj的形状
 */
public class DoubleAdjustShape extends ShapeGeometry {
	// <a:gd name="adj1" fmla="val -20833" /> <a:gd name="adj2" fmla="val
	// 62500" />

	private double adj1 = -20833;
	private double adj2 = 62500;

	private double x4;
	private double x5;
	private double x1;
	private double y1;

	private double x2;
	private double y2;
	
	private double y3;
	private double x3;
	private double y4;

	private double x6;

	private double y5;

	private double y6;

	private double centerX;

	private double centerY;

	public DoubleAdjustShape(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public DoubleAdjustShape() {

	}

	/**
	 * Missing keys keep the defaults; a value that is not a Double throws ClassCastException.
	 */
	public DoubleAdjustShape(Map values) {
		this();
		Double value1 = (Double) values.get("adj1");
		if (value1 != null) {
			adj1 = value1;
		}
		Double value2 = (Double) values.get("adj2");
		if (value2 != null) {
			adj2 = value2;
		}
	}

	@Override
	public final void calculateGuides() {
		// Example with width 1200, height 800 and the defaults: dx ≈ -250 and dy = 500 put the tip
		// near (350, 900), below the box. yC2 ≈ 333 > 0 and dy > 0 pick the bottom edge, whose
		// wedge base runs from x4 = 200 to x5 = 500.
		double dx = ((double)width) * adj1 / 100000;
		double dy = height * adj2 / 100000;
		centerX = ((double)width)/2 + dx - 0;
		
		centerY = height/2 + dy - 0;
		
		double yC1 = ((double)height) * dx /width;
		// yC2 > 0 means the vertical offset outweighs the horizontal one relative to the box's
		// proportions, so the wedge goes on the top or bottom edge by the sign of dy. Otherwise it
		// goes on the left or right edge by the sign of dx. A tie, or a zero dx, falls to the left
		// edge.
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

	}

	@Override
	public final Rect2 getBounds() {
		return new Rect2(0,0,(int)width,(int)height);
	}

	@Override
	public final List getPaths() {
		List paths = new ArrayList();
		// 从左侧开始，顺时针沿着整个形状
		PathBuilder pathBuilder_green = new PathBuilder();
		pathBuilder_green.add(new MoveTo(0, 0));
		pathBuilder_green.add(new LineTo(x4, 0));
		pathBuilder_green.add(new LineTo(x1, y1));
		pathBuilder_green.add(new LineTo(x5, 0));
		pathBuilder_green.add(new LineTo(width, 0));
		pathBuilder_green.add(new LineTo(width, y3));
		pathBuilder_green.add(new LineTo(x2, y2));
		pathBuilder_green.add(new LineTo(width, y4));
		pathBuilder_green.add(new LineTo(width, height));
		pathBuilder_green.add(new LineTo(x5, height));
		pathBuilder_green.add(new LineTo(x3, y5));
		pathBuilder_green.add(new LineTo(x4, height));
		pathBuilder_green.add(new LineTo(0, height));
		pathBuilder_green.add(new LineTo(0, y4));
		pathBuilder_green.add(new LineTo(x6, y6));
		pathBuilder_green.add(new LineTo(0, y3));
		pathBuilder_green.add(new ClosePath());
		paths.add(pathBuilder_green);
		return paths;
	}

}

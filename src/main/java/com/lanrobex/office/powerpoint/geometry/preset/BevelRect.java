/*
 * Draws a rounded-corner rectangle with one triangular pointer aimed at an adjustable point, plus
 * a text box set in from the rounded corners. onSizeChanged turns width, height and the three adj
 * values into the corner radius, the notch vertices and the insets, and stores them in fields.
 * buildCommands and createShape only read those fields, so onSizeChanged must have run for the
 * current size or they see zeros. adj1 and adj2 move the pointer tip from the centre as fractions
 * of width and height in 1/100000 units, and adj3 sets the corner radius relative to the shorter
 * side.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BevelRect extends PathBase {

	private double cornerRadius;

	private double insetX;
	private double rightInsetX;
	private double bottomInsetY;

	private double x1;
	private double x2;
	private double y2;
	private double x3;
	private double x4;
	private double y4;
	private double x5;
	private double y5;
	private double x6;
	private double y6;
	private double x7;
	private double y7;
	private double y8;
	private double y9;

	private double centerX;
	private double centerY;

	private double adj1 = -20833;
	private double adj2 = 62500;
	private double adj3 = 16667;

	public BevelRect(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public BevelRect() {
	}

	/**
	 * Keys that are absent keep the field defaults; a present value that is not a Double makes the
	 * cast throw ClassCastException.
	 */
	public BevelRect(Map adj) {
		this();

		Double adj1 = (Double) adj.get("adj1");
		if (adj1 != null)
			this.adj1 = adj1;
		Double adj2 = (Double) adj.get("adj2");
		if (adj2 != null)
			this.adj2 = adj2;
		Double adj3 = (Double) adj.get("adj3");
		if (adj3 != null)
			this.adj3 = adj3;

	}

	@Override
	public final Rect2 createShape() {
		// insetX serves as both the left and the top edge, because the corner inset is the same on
		// every side; the int casts drop any fraction.
		return new Rect2((int) insetX, (int) insetX, (int) rightInsetX, (int) bottomInsetY);
	}

	@Override
	public final List buildCommands() {
		List shapes = new ArrayList();

		 Path2 shape = new Path2();
		 shape.addCommand(new MoveTo(0, cornerRadius));
		 // Arc angles are degrees times 60000, so this start is 10,800,000 (180 degrees) and the
		 // sweep is 5,400,000 (90 degrees); every product here stays below the int limit.
		 shape.addCommand(new ArcTo(cornerRadius, cornerRadius, 60 * 60 * 180 * 1000 / 60, 60 * 60 * 90 * 1000 / 60));
		 // Each straight side runs to its notch base, out to the notch point and back to the far
		 // base; on three of the four sides onSizeChanged puts the point on a base corner, so only
		 // one pointer shows.
		 shape.addCommand(new LineTo(x1, 0));
		 shape.addCommand(new LineTo(x2, y2));
		 shape.addCommand(new LineTo(x3, 0));
		 shape.addCommand(new LineTo(x4, 0));
		 shape.addCommand(new ArcTo(cornerRadius, cornerRadius, 60 * 60 * 270 * 1000 / 60, 60 * 60 * 90 * 1000 / 60));
		 shape.addCommand(new LineTo(width, y4));
		 shape.addCommand(new LineTo(x5, y5));
		 shape.addCommand(new LineTo(width, y6));
		 shape.addCommand(new LineTo(width, y7));
		 shape.addCommand(new ArcTo(cornerRadius, cornerRadius, 0, 60 * 60 * 90 * 1000 / 60));
		 shape.addCommand(new LineTo(x3, height));
		 shape.addCommand(new LineTo(x6, y8));
		 shape.addCommand(new LineTo(x1, height));
		 shape.addCommand(new LineTo(cornerRadius, height));
		 shape.addCommand(new ArcTo(cornerRadius, cornerRadius, 60 * 60 * 90 * 1000 / 60, 60 * 60
		  * 90 * 1000 / 60)); shape.addCommand(new LineTo(0, y6));
		 shape.addCommand(new LineTo(x7, y9));
		 shape.addCommand(new LineTo(0, y4));
		 shape.addCommand(new ClosePath());
		 shapes.add(shape);
		return shapes;
	}

	@Override
	public final void onSizeChanged() {
		double adj1GapVal = (width * adj1) / 100000.0;
		double adj2GapVal = (height * adj2) / 100000.0;
		
		// Center point first.
		centerX = +width / 2.0 + adj1GapVal - 0.0;
		centerY = +height / 2.0 + adj2GapVal - 0.0;
		
		// Judge the line trend
		double center_x = centerX;
		double center_y = centerY;		
		// height1 rescales the horizontal offset by height/width, so that adjVal8 compares the two
		// offsets in the box's proportions; a positive adjVal8 means the vertical offset dominates
		// and the pointer leaves the top or bottom side.
		double height1 = (adj1GapVal * height) / width;
		double adjVal8 = +Math.abs(adj2GapVal) + 0.0 - Math.abs(height1);
					
		// The notch base spans 2/12 to 5/12 of the side, or 7/12 to 10/12 when the offset is
		// positive, so the base sits on the half nearer the tip.
		double X5_1 = adj1GapVal > 0.0 ? 7 : 2;
		double X5_2 = adj1GapVal > 0.0 ? 10 : 5;
		x1 = (X5_1 * width) / 12.0;
		x3 = (X5_2 * width) / 12.0;
		
		double Y5_1 = adj2GapVal > 0.0 ? 7 : 2;
		double Y5_2 = adj2GapVal > 0.0 ? 10 : 5;
		y4 = (Y5_1 * height) / 12.0;
		y6 = (Y5_2 * height) / 12.0;
		
		// In each pair, the first line chooses by offset sign and the second by adjVal8, which
		// snaps the notches on the non-dominant axis onto their edge: x7 goes to 0, x5 to width,
		// y9 and y5 to y4, or x2 and x6 go to x1, y2 to 0 and y8 to height.
		x7 = (adj1GapVal > 0.0 ? 0.0 : center_x);		
		x7 = (adjVal8 > 0.0 ? 0.0 : x7);
		
		x2 = (adj2GapVal > 0.0 ? x1 : center_x);		
		x2 = (adjVal8 > 0.0 ? x2 : x1);
		
		x5 = adj1GapVal > 0.0 ? center_x : width;		
		x5 = adjVal8 > 0.0 ? width : x5;
		
		// With the defaults on a 1200x1200 box, adj1GapVal is about -250, adj2GapVal is 750, the
		// centre is (350, 1350) and adjVal8 is about 500. The top notch collapses (x2 = x1 = 200,
		// y2 = 0), and the bottom notch runs from x3 = 500 out to (350, 1350), past the bottom
		// edge.
		x6 = (adj2GapVal > 0.0 ? center_x : x1);
		x6 = (adjVal8 > 0.0 ? x6 : x1);
		
		y9 = (adj1GapVal > 0.0 ? y4 : center_y);
		y9 = (adjVal8 > 0.0 ? y4 : y9);
		
		y2 = (adj2GapVal > 0.0 ? 0.0 : center_y);
		y2 = (adjVal8 > 0.0 ? y2 : 0.0);
		
		y5 = (adj1GapVal > 0.0 ? center_y : y4);
		y5 = (adjVal8 > 0.0 ? y4 : y5);
		
		y8 =(adj2GapVal > 0.0 ? center_y : height);
		y8 = (adjVal8 > 0.0 ? y8 : height);
		
		// With the default adj3 of 16667, the radius is one sixth of the shorter side, about 200
		// for a 1200 box.
		cornerRadius = (Math.min(width, height) * adj3) / 100000.0;
		x4 = +width + -cornerRadius - 0.0;
		y7 = +height + -cornerRadius - 0.0;
		// 29289/100000 is about 1 - cos 45°, so the text box corner lands on each corner arc's 45°
		// point; a radius of 200 gives an inset of about 58.6.
		insetX = (29289 * cornerRadius) / 100000.0;
		rightInsetX = +width + -insetX - 0.0;
		bottomInsetY = +height + -insetX - 0.0;
	}

}

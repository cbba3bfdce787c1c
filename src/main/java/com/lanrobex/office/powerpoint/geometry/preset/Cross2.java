/*
 * Draws a square-cornered box whose four sides each detour through a triangular notch, with one
 * notch turned into a pointer at an adjustable point. createShape returns the whole box.
 * onSizeChanged fills every vertex field from width, height, adj1 and adj2, so it must run for the
 * current size before buildCommands reads them. The outline starts at the top-left corner and runs
 * clockwise.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Cross2 extends PathBase {

	private double x1;
	private double x2;
	private double y2;
	private double x3;
	private double y1;
	private double x4;
	private double y3;
	private double y4;
	private double x5;
	private double y5;
	private double x6;
	private double y6;

	private double centerX;
	private double centerY;
	
	private double adj1 = -20833;
	private double adj2 = 62500;

	public Cross2(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Cross2() {
	}

	/**
	 * Absent keys keep the defaults; a present value that is not a Double throws
	 * ClassCastException at the cast.
	 */
	public Cross2(Map adj) {
		this();
		Double adj1 = (Double) adj.get("adj1");
		if (adj1 != null)
			this.adj1 = adj1;
		Double adj2 = (Double) adj.get("adj2");
		if (adj2 != null)
			this.adj2 = adj2;
	}

	@Override
	public final Rect2 createShape() {
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@Override
	public final List buildCommands() {
		List shapes = new ArrayList();

		Path2 cross = new Path2();
		cross.addCommand(new MoveTo(0, 0));
		// On three sides, onSizeChanged sets the notch point equal to one of its base corners, so
		// only one triangle shows. For example, with adj2 > 0 and the vertical offset dominant,
		// (x2, y2) becomes (x1, 0).
		cross.addCommand(new LineTo(x1, 0));
		cross.addCommand(new LineTo(x2, y2));
		cross.addCommand(new LineTo(x3, 0));
		cross.addCommand(new LineTo(width, 0));
		cross.addCommand(new LineTo(width, y1));
		cross.addCommand(new LineTo(x4, y3));
		cross.addCommand(new LineTo(width, y4));
		cross.addCommand(new LineTo(width, height));
		cross.addCommand(new LineTo(x3, height));
		cross.addCommand(new LineTo(x5, y5));
		cross.addCommand(new LineTo(x1, height));
		cross.addCommand(new LineTo(0, height));
		cross.addCommand(new LineTo(0, y4));
		cross.addCommand(new LineTo(x6, y6));
		cross.addCommand(new LineTo(0, y1));
		cross.addCommand(new ClosePath());

		shapes.add(cross);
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
		// adjVal8 compares the vertical offset with the horizontal offset rescaled by
		// height/width; when it is positive the pointer uses the top or bottom side, otherwise the
		// left or right side.
		double height1 = (adj1GapVal * height) / width;
		double adjVal8 = +Math.abs(adj2GapVal) + 0.0 - Math.abs(height1);
					
		double X5_1 = adj1GapVal > 0.0 ? 7 : 2;
		double X5_2 = adj1GapVal > 0.0 ? 10 : 5;
		x1 = (X5_1 * width) / 12.0;
		x3 = (X5_2 * width) / 12.0;
		
		double Y5_1 = adj2GapVal > 0.0 ? 7 : 2;
		double Y5_2 = adj2GapVal > 0.0 ? 10 : 5;
		y1 = (Y5_1 * height) / 12.0;
		y4 = (Y5_2 * height) / 12.0;
		
		// The second line of each pair overrides the first for the axis that does not dominate.
		// Example: adj1 10000 and adj2 0 on a 1200x600 box give adj1GapVal 120, adj2GapVal 0,
		// height1 60 and adjVal8 -60. The right side then runs from (1200, y1 = 100) in to (x4 =
		// 720, y3 = 300) and back to (1200, y4 = 250).
		x6 = (adj1GapVal > 0.0 ? 0.0 : center_x);		
		x6 = (adjVal8 > 0.0 ? 0.0 : x6);
		
		x2 = (adj2GapVal > 0.0 ? x1 : center_x);		
		x2 = (adjVal8 > 0.0 ? x2 : x1);
		
		x4 = adj1GapVal > 0.0 ? center_x : width;		
		x4 = adjVal8 > 0.0 ? width : x4;
		
		x5 = (adj2GapVal > 0.0 ? center_x : x1);
		x5 = (adjVal8 > 0.0 ? x5 : x1);
		
		y6 = (adj1GapVal > 0.0 ? y1 : center_y);
		y6 = (adjVal8 > 0.0 ? y1 : y6);
		
		y2 = (adj2GapVal > 0.0 ? 0.0 : center_y);
		y2 = (adjVal8 > 0.0 ? y2 : 0.0);
		
		y3 = (adj1GapVal > 0.0 ? center_y : y1);
		y3 = (adjVal8 > 0.0 ? y1 : y3);
		
		y5 =(adj2GapVal > 0.0 ? center_y : height);
		y5 = (adjVal8 > 0.0 ? y5 : height);
	}
}

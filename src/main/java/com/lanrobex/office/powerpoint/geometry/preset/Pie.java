/*
 * Draws an ellipse filling the box, with a wedge-shaped pointer to an adjustable point.
 * onSizeChanged finds the pointer point, takes the two ellipse points 11 degrees to either side of
 * its direction, and stores the start point and the arc angles. buildCommands goes from the
 * pointer to the first point, arcs round and closes back. createShape returns a text box whose
 * corners lie on the ellipse at 45°. onSizeChanged must run before the other two methods.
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

public class Pie extends PathBase {

	private double textLeft;
	private double textTop;
	private double textRight;
	private double textBottom;

	private double arcCenterX;
	private double arcCenterY;

	private double startX;
	private double startY;

	private double startAngle;
	private double sweepAngle;

	private double swingAngle;

	private double adj1 = -20833;
	private double adj2 = 62500;

	public Pie(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Pie() {
	}

	public Pie(Map adj) {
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
		return new Rect2((int) textLeft, (int) textTop, (int) textRight, (int) textBottom);
	}

	@Override
	public final List buildCommands() {
		List shapes = new ArrayList();

		Path2 pie = new Path2();
		pie.addCommand(new MoveTo(arcCenterX, arcCenterY));
		pie.addCommand(new LineTo(startX, startY));
		pie.addCommand(new ArcTo(width / 2.0, height / 2.0, startAngle, sweepAngle));
		pie.addCommand(new ClosePath());

		shapes.add(pie);
		return shapes;
	}

	@Override
	public final void onSizeChanged() {
		// adj2GapVal comes from width and adj1, and adj1GapVal from height and adj2; they are the
		// pointer's x and y offsets from the centre.
		double adj2GapVal = (width * adj1) / 100000;
		double adj1GapVal = (height * adj2) / 100000;

		arcCenterX = +(width / 2.0) + adj2GapVal - 0.0;
		arcCenterY = +(height / 2.0) + adj1GapVal - 0.0;

		// Scaling each offset by the other side gives the ellipse parameter that points toward the
		// pointer; times 60000 stores it as degrees times 60000. With defaults on a 1200x1200 box,
		// the offsets are (-250, 750) and the angle is about 108.43 degrees.
		double swingAngle1 = Math.toDegrees(Math.atan2((adj1GapVal * width) / 1.0, (adj2GapVal * height) / 1.0));
		swingAngle = 60000 * swingAngle1;
		double startAngle = +swingAngle + ((11 * 60 * 60 * 1000) / 60) - 0.0;
		// This local shadows the field; ±660000 is ±11 degrees, giving about 119.43 and 97.43
		// degrees in the example.
		double swingAngle = +this.swingAngle + 0.0 - ((11 * 60 * 60 * 1000) / 60);

		// Calculate the angle first save the angle of the start point.
		double X6 = (width / 2.0) * Math.cos(Math.toRadians(startAngle / 60000.0));
		double Y6 = (height / 2.0) * Math.sin(Math.toRadians(startAngle / 60000.0));
		startX = +(width / 2.0) + X6 - 0.0;
		startY = +(height / 2.0) + Y6 - 0.0;

		double X7 = (width / 2.0) * Math.cos(Math.toRadians(swingAngle / 60000.0));
		double Y7 = (height / 2.0) * Math.sin(Math.toRadians(swingAngle / 60000.0));
		double w6 = +width;
		double h6 = +height;

		// Calculate the angle.
		this.startAngle = 60000 * Math.toDegrees(Math.atan2(Y6, X6));
		double angle7 = 60000 * Math.toDegrees(Math.atan2(Y7, X7)) + 0.0 - this.startAngle;
		// A non-positive difference is raised by 21,600,000 (360 degrees), so the sweep lies in
		// (0, 360]. In the example, 97.43 - 119.43 = -22 becomes 338 degrees, leaving the
		// 22-degree gap for the pointer.
		sweepAngle = angle7 > 0.0 ? angle7 : angle7 + ((60 * 60 * 360 * 1000) / 60) - 0.0;

		// Calculate the coordinate of the text rect.
		X6 = (width/2.0) * Math.cos(Math.toRadians(45));
		Y6 = (height/2.0) * Math.sin(Math.toRadians(45));
		textLeft = +(width / 2.0) + 0 - X6;
		textRight = +(width / 2.0) + X6 - 0;
		textTop = +(height / 2.0) + 0.0 - Y6;
		textBottom = +(height / 2.0) + Y6 - 0;
	}

}

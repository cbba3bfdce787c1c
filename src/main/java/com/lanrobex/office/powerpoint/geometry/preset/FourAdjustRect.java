/*
 * Draws an unstroked filled rectangle covering the frame, plus one unfilled, unstroked segment
 * between two points set by four adjust values. computeGuides converts each adjust value, read as
 * 100000ths, into a coordinate: odd-numbered values scale the height and even-numbered values
 * scale the width. getPaths uses those fields, so computeGuides has to run first.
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

public class FourAdjustRect extends ShapeGeometry {

	private double adj1 = 18750;
	private double adj2 = -8333;
	private double adj3 = 112500;
	private double adj4 = -38333;

	private double x1;
	private double y1;
	private double x2;
	private double y2;

	public FourAdjustRect() {
		// intentionally empty
	}
	
	public FourAdjustRect(double adj1, double adj2, double adj3, double adj4) {
		this();
		
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}
	
	public FourAdjustRect(Map adjustValues) {
		this();
		
		Double value = (Double) adjustValues.get("adj1");
		if (value != null)
			this.adj1 = value;
		value = (Double) adjustValues.get("adj2");
		if (value != null)
			this.adj2 = value;
		value = (Double) adjustValues.get("adj3");
		if (value != null)
			this.adj3 = value;
		value = (Double) adjustValues.get("adj4");
		if (value != null)
			this.adj4 = value;
	}
	
	@Override
	public final void computeGuides() {
		// For example, adj4 -38333 with width 300 gives x2 of about -115, to the left of the
		// frame; y2 with adj3 112500 lies below it.
		y1 = height * adj1 / 100000;
		x1 = width * adj2 / 100000;
		y2 = height * adj3 / 100000;
		x2 = width * adj4 / 100000;
	}
	
	@Override
	public final Rect2 getBounds() {
		// The bounds stay at the frame size and ignore any guide point outside it.
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@Override
	public final List getPaths() {
		List list = new ArrayList();

		PathBuilder path = new PathBuilder();
		// The rectangle is filled but has no outline.
		path.setStroke(false);
		path.add(new MoveTo(0, 0));
		path.add(new LineTo(width, 0));
		path.add(new LineTo(width, height));
		path.add(new LineTo(0, height));
		path.add(new ClosePath());
		list.add(path);

		path = new PathBuilder();
		path.setStroke(false);
		// The segment path has neither fill nor stroke set.
		path.setFill(PathFillMode.None);
		path.add(new MoveTo(x1, y1));
		path.add(new LineTo(x2, y2));
		list.add(path);

		return list;
	}
}

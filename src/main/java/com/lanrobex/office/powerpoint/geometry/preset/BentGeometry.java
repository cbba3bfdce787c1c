/*
 * Builds one closed outline: a point at the middle of the left edge, a horizontal bar from x1 to
 * x2, and a full-height block from x2 to the right edge. Constructors only store adj1 to adj4.
 * onSizeChanged clamps copies of them against the current width and height and stores the
 * coordinates that buildCommands and createShape read, so it has to run after sizing and before
 * those two.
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

public class BentGeometry extends PathBase {
    private double adj1 = 25000;
    private double adj2 = 25000;
    private double adj3 = 25000;
    private double adj4 = 64977;
    private double x1;
    private double y1;
    private double maxAdj1;
    private double y2;
    private double maxAdj2;
    private double maxAdj3;
    private double x2;
    private double maxAdj4;
    private double x3;
    private double y3;
    private double y4;


	public BentGeometry(double adj1, double adj2, double adj3, double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}

	public BentGeometry() {
		super();
	}

	/**
	 * Absent keys keep their defaults; a value that is not a Double fails the cast with
	 * ClassCastException.
	 */
	public BentGeometry(Map adjvList) {
		this();
		// Set any custom adj values:
		Double d = (Double) adjvList.get("adj1");
		if(d != null)
			adj1 = d;
		
		d = (Double) adjvList.get("adj2");
		if(d != null)
			adj2 = d;
		
		d = (Double) adjvList.get("adj3");
		if(d != null)
			adj3 = d;
		
		d = (Double) adjvList.get("adj4");
		if(d != null)
			adj4 = d;
	}

	@Override
	public final Rect2 createShape() {
		return new Rect2((int)x2, 0, (int) width, (int) height);
	}

	@Override
	public final List buildCommands() {
		List pl = new ArrayList();
		Path2 p = new Path2();
		p.addCommand(new MoveTo(0, height/2));
		p.addCommand(new LineTo(x1, y2));
		p.addCommand(new LineTo(x1, y1));
		p.addCommand(new LineTo(x2, y1));
		p.addCommand(new LineTo(x2, 0));
		p.addCommand(new LineTo(width, 0));
		p.addCommand(new LineTo(width, height));
		p.addCommand(new LineTo(x2, height));
		p.addCommand(new LineTo(x2, y3));
		p.addCommand(new LineTo(x1, y3));
		p.addCommand(new LineTo(x1, y4));
		p.addCommand(new ClosePath());
		pl.add(p);
		return pl;
	}

	@Override
	public final void onSizeChanged() {
		// Order matters: maxAdj1 is twice the clamped adj2, and maxAdj4 needs the clamped adj3.
		// With width 200, height 100 and the defaults, maxAdj2 is 50000, maxAdj1 50000, maxAdj3
		// 200000 and maxAdj4 87500.
		maxAdj2 = 50000 * height / Math.min(width, height);
		double t2 = adj2;
		if(t2 < 0)
		{
			t2 = 0;
		}
		else if(t2 > maxAdj2)
		{
			t2 = maxAdj2;
		}
		maxAdj1 = t2 * 2 / 1;
		double t1 = adj1;
		if(t1 < 0)
		{
			t1 = 0;
		}
		else if(t1 > maxAdj1)
		{
			t1 = maxAdj1;
		}
		
		maxAdj3 = 100000 * width / Math.min(width, height);
		double t3 = adj3;
		if(t3 < 0)
		{
			t3 = 0;
		}
		else if(t3 > maxAdj3)
		{
			t3 = maxAdj3;
		}
		maxAdj4 = 100000 - t3 * Math.min(width, height) / width;
		double t4 = adj4;
		if(t4 < 0)
		{
			t4 = 0;
		}
		else if(t4 > maxAdj4)
		{
			t4 = maxAdj4;
		}
		// Continuing the example, t5 is 25 and t6 is 12.5, giving y2 25, y1 37.5, y3 62.5, y4 75
		// and x1 25; t7 is about 129.95, so x2 is about 70.05.
		double t5 = Math.min(width, height) * t2 / 100000;
		double t6 = Math.min(width, height) * t1 / 200000;
		y2 = height / 2 + 0 - t5;
		y1 = height / 2 + 0 - t6;
		y3 = height / 2 + t6 - 0;
		y4 = height / 2 + t5 - 0;
		x1 = Math.min(width, height) * t3 / 100000;
		double t7 = width * t4 / 100000;
		x2 = width + 0 - t7;
		x3 = (x2 + width) / 2;
	}
}

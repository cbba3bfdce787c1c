/*
 * Builds one closed outline with a point at the middle of the left edge and a bar from bl_xL to
 * the right edge, from two adjustment values. onSizeChanged clamps them and fills the bl_ fields
 * that buildCommands and createShape read, so it has to run first.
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

public class CrossGeometry extends PathBase {
	private double bl_l;
	private double bl_b;

	private double bl_yT;
	private double bl_xL;
	private double bl_xMx;
	private double adj1 = 50000;
	private double adj2 = 50000;

	public CrossGeometry(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public CrossGeometry() {
		super();
	}

	public CrossGeometry(Map adjvList) {
		this();
		// Set any custom adj values:
		Double d = (Double) adjvList.get("adj1");
		if (d != null)
			adj1 = d;

		d = (Double) adjvList.get("adj2");
		if (d != null)
			adj2 = d;
	}

	@Override
	public final Rect2 createShape() {
		return new Rect2((int) (bl_l), (int) (bl_yT), (int) (width), (int) (bl_b));
	}

	@Override
	public final List buildCommands() {
		List pl = new ArrayList();

		Path2 p = new Path2();
		p.addCommand(new MoveTo(0, height / 2));
		p.addCommand(new LineTo(bl_xL, 0));
		p.addCommand(new LineTo(bl_xL, (bl_yT)));
		p.addCommand(new LineTo(width, (bl_yT)));
		p.addCommand(new LineTo(width, (bl_b)));
		p.addCommand(new LineTo(bl_xL, (bl_b)));
		p.addCommand(new LineTo(bl_xL, height));
		p.addCommand(new ClosePath());

		pl.add(p);
		return pl;
	}

	@Override
	public final void onSizeChanged() {
		// adj1 sets the bar thickness from the height and is capped at 100000; adj2 sets the
		// point's length from min(width, height) and is capped so bl_xL cannot pass the right
		// edge.
		bl_xMx = 100000 * width/Math.min(width, height);
		double t1 = adj1;
		if (t1 < 0) {
			t1 = 0;
		} else if (t1 > 100000) {
			t1 = 100000;
		}

		double t2 = adj2;
		if (t2 < 0) {
			t2 = 0;
		} else if (t2 > bl_xMx) {
			t2 = bl_xMx;
		}

		double t3 = Math.min(width, height) * t2 / 100000;
		bl_xL = 0 + t3 - 0;
		double t5 = height * t1 / 200000;
		bl_yT = height / 2 + 0 - t5;
		bl_b = height / 2 + t5 - 0;
		// bl_l is where the slanted edge from (0, height/2) meets bl_yT: with width 200, height
		// 100 and the defaults, bl_xL is 50, bl_yT 25 and bl_l 25.
		double t8 = bl_yT * t3 / (height / 2);
		bl_l = bl_xL + 0 - t8;

	}
}

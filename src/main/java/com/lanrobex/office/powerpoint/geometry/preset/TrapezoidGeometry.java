/*
 * Builds one closed six-point outline with points at the middle of the left and right edges.
 * onSizeChanged clamps adj, uses vf for how far the flat top and bottom edges sit from the middle,
 * and derives the inset rectangle for createShape. It has to run before buildCommands and
 * createShape.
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

public class TrapezoidGeometry extends PathBase {
	private double bl_b;
	private double bl_l;
	private double bl_r;
	private double bl_t;
	private double bl_x1;
	private double bl_x2;
	private double bl_y1;
	private double bl_y2;
	private double bl_xMx;
	private double adj = 25000;
	private double vf = 115470;

	public TrapezoidGeometry(double adj, double vf) {
		this();
		this.adj = adj;
		this.vf = vf;
	}

	public TrapezoidGeometry() {
		super();
	}

	public TrapezoidGeometry(Map adjvList) {
		this();
		// Set any custom adj values:
		Double d = (Double) adjvList.get("adj");
		if (d != null)
			adj = d;

		d = (Double) adjvList.get("vf");
		if (d != null)
			vf = d;
	}

	@Override
	public final Rect2 createShape() {
		return new Rect2((int) bl_l, (int) bl_t, (int) bl_r, (int) bl_b);
	}

	@Override
	public final List buildCommands() {
		List pl = new ArrayList();

		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, height / 2));
		path.addCommand(new LineTo(bl_x1, bl_y1));
		path.addCommand(new LineTo(bl_x2, bl_y1));
		path.addCommand(new LineTo(width, height / 2));
		path.addCommand(new LineTo(bl_x2, bl_y2));
		path.addCommand(new LineTo(bl_x1, bl_y2));
		path.addCommand(new ClosePath());
		pl.add(path);

		return pl;
	}

	@Override
	public final void onSizeChanged() {

		// adj is capped so bl_x1 never exceeds half the width; t5 reuses bl_xMx below.
		bl_xMx = 50000 * width / Math.min(width, height);
		double t1 = adj;
		if (t1 < 0) {
			t1 = 0;
		} else if (t1 > bl_xMx) {
			t1 = bl_xMx;
		}

		// With width 200, height 100 and the defaults, t2 is about 57.74 and t4 about 50.0, so
		// bl_x1 is 25, bl_x2 175, bl_y1 about 0 and bl_y2 about 100.
		double t2 = height / 2.0 * vf / 100000.0;
		bl_x1 = Math.min(width, height) * t1 / 100000;
		bl_x2 = width * 1 - bl_x1;
		double t3 = Math.sin(Math.toRadians(60.0));
		double t4 = t2 * t3;
		bl_y1 = 0 + height / 2 - t4;
		bl_y2 = 0 + height / 2 + t4;

		double t5 = (-bl_xMx) / 2;
		double t6 = t1 + t5 - 0;

		// Text rectangle inset, in 24ths of the shape size
		double t7 = t6 > 0 ? 4 : 2;
		double t8 = (t1 + (t6 > 0 ? t5 : 0)) / t5;
		double t9 = t8 * (t6 > 0 ? 3 : 2) / -1;
		double t10 = t7 + t9 - 0;

		bl_l = width * t10 / 24;
		bl_t = height * t10 / 24;
		bl_r = width + 0 - bl_l;
		bl_b = height + 0 - bl_t;

	}
}

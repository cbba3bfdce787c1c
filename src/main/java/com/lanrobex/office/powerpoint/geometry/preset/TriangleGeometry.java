/*
 * Builds one closed five-point outline: a rectangle from the left edge to bl_x1 joined to a point
 * at the middle of the right edge. onSizeChanged clamps adj and sets bl_x1 and bl_r, which
 * buildCommands and createShape read, so it has to run first.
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

public class TriangleGeometry extends PathBase {
	private double bl_r;
	private double bl_hd2;
	private double bl_x1;
	private double bl_xMx;
	private double adj = 50000;

	public TriangleGeometry(double adj) {
		this();
		this.adj = adj;
	}

	public TriangleGeometry() {
		super();
	}

	public TriangleGeometry(Map adjvList) {
		this();
		// Set any custom adj values:
		Double d = (Double) adjvList.get("adj");
		if (d != null)
			adj = d;
	}

	@Override
	public final Rect2 createShape() {

		return new Rect2(0, 0, (int) bl_r, (int) height);
	}

	@Override
	public final List buildCommands() {
		List pl = new ArrayList();

		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, 0));
		path.addCommand(new LineTo(bl_x1, 0));
		path.addCommand(new LineTo(width, height / 2));
		path.addCommand(new LineTo(bl_x1, height));
		path.addCommand(new LineTo(0, height));
		path.addCommand(new ClosePath());
		pl.add(path);

		return pl;
	}

	@Override
	public final void onSizeChanged() {
		// adj is capped so the pointed part, min(width, height) * adj / 100000 wide, never exceeds
		// the width; with width 200, height 100 and adj 50000, bl_x1 is 150 and bl_r is 175.
		bl_xMx = 100000 * width / Math.min(width, height);
		double t1 = adj;
		if (t1 < 0) {
			t1 = 0;
		} else if (t1 > bl_xMx) {
			t1 = bl_xMx;
		}

		bl_x1 = width * 1 - Math.min(width, height) * t1 / 100000;
		bl_r = (bl_x1 + width) / 2;
		bl_hd2 = bl_x1 * 1 / 2;
	}
}

/*
 * Draws a filled rectangle covering the whole size plus an unfilled, open polyline of two segments
 * through three points set by the adjust values; createShape returns the full rectangle. The
 * points are computed in onSizeChanged, so buildCommands reflects the size from its last call.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TwoCornerShape extends PathBase {

	/**
	 * Odd-numbered adjust values give y as a fraction of the height and even-numbered ones give x
	 * as a fraction of the width, each scaled by 100000.
	 */
	private double adj1 = 18750;
	private double adj2 = -8333;
	private double adj3 = 18750;
	private double adj4 = -16667;
	private double adj5 = 112500;
	private double adj6 = -46667;

	private double x1;
	private double y1;
	private double x2;
	private double y2;
	private double x3;
	private double y3;

	public TwoCornerShape(double adj1, double adj2, double adj3, double adj4, double adj5, double adj6) {
		this();

		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
		this.adj5 = adj5;
		this.adj6 = adj6;
	}

	public TwoCornerShape() {

	}

	/**
	 * Only keys present in the map replace the defaults, and each value must be a Double or the
	 * cast fails.
	 */
	public TwoCornerShape(Map values) {
		this();

		Double value = null;
		if ((value = (Double) values.get("adj1")) != null) {
			this.adj1 = value;
		}
		if ((value = (Double) values.get("adj2")) != null) {
			this.adj2 = value;
		}
		if ((value = (Double) values.get("adj3")) != null) {
			this.adj3 = value;
		}
		if ((value = (Double) values.get("adj4")) != null) {
			this.adj4 = value;
		}
		if ((value = (Double) values.get("adj5")) != null) {
			this.adj5 = value;
		}
		if ((value = (Double) values.get("adj6")) != null) {
			this.adj6 = value;
		}
	}

	@Override
	public final Rect2 createShape() {
		return new Rect2(0, 0, (int) this.width, (int) this.height);
	}

	@Override
	public final List buildCommands() {
		List pathDatas = new ArrayList();
		Path2 path2 = null;

		// outer rectangle
		path2 = new Path2();
		// Extrusion is off for both paths.
		path2.setExtrusionOk(false);

		path2.addCommand(new MoveTo(0, 0));
		path2.addCommand(new LineTo(this.width, 0));
		path2.addCommand(new LineTo(this.width, this.height));
		path2.addCommand(new LineTo(0, this.height));
		path2.addCommand(new ClosePath());

		pathDatas.add(path2);

		path2 = new Path2();
		path2.setExtrusionOk(false);
		path2.setFill(FillMode.None);

		// unfilled line through three points
		path2.addCommand(new MoveTo(this.x1, this.y1));
		path2.addCommand(new LineTo(this.x2, this.y2));
		path2.addCommand(new LineTo(this.x3, this.y3));

		pathDatas.add(path2);

		return pathDatas;
	}

	@Override
	public final void onSizeChanged() {
		// Values are not clamped. With the defaults on a 1000 by 800 shape, the points are
		// (-83.33, 150), (-166.67, 150) and (-466.67, 900), so all three lie left of the rectangle
		// and the last also lies below it; before the first call every point is 0.
		this.y1 = this.height * this.adj1 / 100000;
		this.x1 = this.width * this.adj2 / 100000;
		this.y2 = this.height * this.adj3 / 100000;
		this.x2 = this.width * this.adj4 / 100000;
		this.y3 = this.height * this.adj5 / 100000;
		this.x3 = this.width * this.adj6 / 100000;
	}
}

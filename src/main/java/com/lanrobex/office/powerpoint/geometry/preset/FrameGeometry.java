/*
 * Builds a fill-only box over the whole width and height plus two stroke-only paths placed by four
 * adjustment values. onSizeChanged turns those values into x1, y1, x2 and y2 for the stroke paths,
 * while createShape always spans the whole box.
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

public class FrameGeometry extends PathBase {
	private double adj1 = 18750;
	/**
	 * Negative defaults are kept as they are, since nothing clamps them.
	 */
	private double adj2 = -8333;
	private double adj3 = 112500;
	private double adj4 = -38333;
	private double x1;
	private double y1;
	private double x2;
	private double y2;

	public FrameGeometry(double adj1, double adj2, double adj3, double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}

	public FrameGeometry() {
		super();
	}

	public FrameGeometry(Map adjvList) {
		this();
		// Set any custom adj values:
		Double d = (Double) adjvList.get("adj1");
		if (d != null)
			adj1 = d;

		d = (Double) adjvList.get("adj2");
		if (d != null)
			adj2 = d;

		d = (Double) adjvList.get("adj3");
		if (d != null)
			adj3 = d;

		d = (Double) adjvList.get("adj4");
		if (d != null)
			adj4 = d;
	}

	@Override
	public final Rect2 createShape() {
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@Override
	public final List buildCommands() {
		List pl = new ArrayList();
		{
			// Fill-only rectangle over the whole box, with no outline of its own.
			Path2 p = new Path2();
			p.setExtrusionOk(false);
			p.setStroke(false);
			p.addCommand(new MoveTo(0, 0));
			p.addCommand(new LineTo(width, 0));
			p.addCommand(new LineTo(width, height));
			p.addCommand(new LineTo(0, height));
			p.addCommand(new ClosePath());
			pl.add(p);
		}
		{
			// Stroke-only path using x1 at the top and bottom edges.
			Path2 p = new Path2();
			p.setExtrusionOk(false);
			p.setFill(FillMode.None);
			p.addCommand(new MoveTo(x1, 0));
			p.addCommand(new ClosePath());
			p.addCommand(new LineTo(x1, height));
			pl.add(p);
		}
		{
			// Stroke-only segment from (x1, y1) to (x2, y2).
			Path2 p = new Path2();
			p.setExtrusionOk(false);
			p.setFill(FillMode.None);
			p.addCommand(new MoveTo(x1, y1));
			p.addCommand(new LineTo(x2, y2));
			pl.add(p);
		}
		return pl;
	}

	@Override
	public final void onSizeChanged() {
		// Each value is an unclamped fraction of one side; with width 100 and height 200 the
		// defaults give y1 37.5, x1 about -8.33, y2 225 and x2 about -38.33, so the segment
		// reaches outside the box.
		y1 = height * adj1 / 100000;
		x1 = width * adj2 / 100000;
		y2 = height * adj3 / 100000;
		x2 = width * adj4 / 100000;
	}
}

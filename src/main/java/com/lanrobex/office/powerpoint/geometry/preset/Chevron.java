/*
 * Computes a chevron polygon: a w-by-h arrow with a point on the right and a matching notch on the
 * left, both as deep as adjust in 100000ths of the shorter side. onSizeChanged caches the depths
 * that buildCommands and createShape read, so it must run first.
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

/**
 * Chevron
 */
public class Chevron extends PathBase {

	private double adjust = 50000.0;

	public Chevron(double adjust) {
		this();
		this.adjust = adjust;
	}

	public Chevron() {
		super();
	}

	public Chevron(Map avLst) {
		this();
		Double adj;
		adj = (Double) avLst.get("adj");
		if (adj != null) {
			this.adjust = adj;
		}
	}

	@Override
	public final Rect2 createShape() {
		return new Rect2((int) textLeft, 0, (int) textRight, (int) h);
	}

	@Override
	public final List buildCommands() {
		List list = new ArrayList();

		Path2 path = new Path2();
		path.addCommand(new MoveTo(0.0, 0.0));
		path.addCommand(new LineTo(x1, 0.0));
		path.addCommand(new LineTo(w, h / 2.0));
		path.addCommand(new LineTo(x1, h));
		path.addCommand(new LineTo(0.0, h));
		path.addCommand(new LineTo(notchDepth, h / 2.0));
		path.addCommand(new ClosePath());
		list.add(path);

		return list;
	}

	private double maxAdjust;
	private double x1;
	private double halfX1;
	private double notchDepth;
	private double textLeft;
	private double textRight;

	@Override
	public final void onSizeChanged() {
		final double w = this.w;
		final double h = this.h;

		// The cap keeps notchDepth at most w: with w = 200 and h = 100 the cap is 200000, a depth
		// of 200.
		maxAdjust = 100000.0 * w / Math.min(w, h);
		double adjust;
		if (this.adjust < 0.0) {
			adjust = 0.0;
		} else if (this.adjust > maxAdjust) {
			adjust = maxAdjust;
		} else {
			adjust = this.adjust;
		}
		notchDepth = adjust * Math.min(w, h) / 100000.0;
		x1 = w + 0.0 - notchDepth;
		halfX1 = x1 * 1.0 / 2.0;
		double check = x1 + 0.0 - notchDepth;
		// With adjust 50000 on a 200 by 100 box, notchDepth is 50 and x1 is 150, so the text spans
		// 50..150. When x1 falls below notchDepth, the text box uses the full width instead.
		textLeft = check > 0.0 ? notchDepth : 0.0;
		textRight = check > 0.0 ? x1 : w;
	}
}

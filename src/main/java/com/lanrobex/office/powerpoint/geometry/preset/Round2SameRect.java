/*
 * Builds an outline with a rounded top-left corner and a diagonally cut top-right corner, plus a
 * text box, from two adjust values. onSizeChanged turns the adjusts and the inherited width and
 * height into guide fields, which buildCommands and createShape only read, so it must run before
 * either; until it runs every guide is 0.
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

public class Round2SameRect extends PathBase {
	private double adj1 = 16667.0, adj2 = 16667.0;

	public Round2SameRect(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Round2SameRect() {
	}

	/**
	 * A key that is absent or maps to null keeps its default; a value that is not a Double throws
	 * ClassCastException.
	 */
	public Round2SameRect(Map map) {
		this();
		Double result;
		if ((result = ((Double) map.get("adj1"))) != null) {
			this.adj1 = result;
		}
		if ((result = ((Double) map.get("adj2"))) != null) {
			this.adj2 = result;
		}
	}

	@Override
	public final Rect2 createShape() {
		return new Rect2((int) textLeft, (int) textLeft, (int) textRight,
				(int) height);
	}

	@Override
	public final List buildCommands() {
		final List list = new ArrayList();
		final Path2 path = new Path2();
		// Runs across the top, down the cut to (width, arcInset), down the right side, along the
		// bottom and up the left side, then adds an arc with both radii cornerRadius before
		// ClosePath joins back to the start.
		path.addCommand(new MoveTo(cornerRadius, 0));
		path.addCommand(new LineTo(rightInnerX, 0));
		path.addCommand(new LineTo(width, arcInset));
		path.addCommand(new LineTo(width, height));
		path.addCommand(new LineTo(0, height));
		path.addCommand(new LineTo(0, cornerRadius));
		path.addCommand(new ArcTo(cornerRadius, cornerRadius, 10800000,
				5400000));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}

	// guides
	private double cornerRadius;
	private double arcInset;


	private double rightInnerX;

	private double textLeft;
	private double textRight;

	@Override
	public final void onSizeChanged() {
		// Adjusts are clamped to 0..50000 and scaled by min(width, height) / 100000, so each inset
		// is at most half the shorter side; width 200, height 100 and adj 16667 give 16.667.
		double a1 = adj1 < 0 ? 0 : adj1 > 50000 ? 50000 : adj1;
		double a2 = adj2 < 0 ? 0 : adj2 > 50000 ? 50000 : adj2;
		cornerRadius = Math.min(width, height) * a1 / 100000;
		arcInset = Math.min(width, height) * a2 / 100000;
		rightInnerX = width + 0 - arcInset;
		// With cornerRadius 16.667 this is about 4.88, and textRight becomes (183.333 + 200) / 2 =
		// 191.667.
		textLeft = cornerRadius * 29289 / 100000;
		textRight = (rightInnerX + width) / 2;
	}

}

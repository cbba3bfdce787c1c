/*
 * Builds an eight-sided outline by cutting all four corners of the box with straight diagonals,
 * and a text box inside it. The top two cuts are sized from adj1 and the bottom two from adj2.
 * onSizeChanged computes the guide fields that buildCommands and createShape only read, so it must
 * run first.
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

public class Snip2DiagRect extends PathBase {
	/**
	 * adj2 defaults to 0, which puts lowerY at height and lowerRightX at width, so the bottom cuts
	 * collapse into zero-length segments.
	 */
	private double adj1 = 16667.0, adj2 = 0.0;

	public Snip2DiagRect(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Snip2DiagRect() {
	}

	/**
	 * Absent or null keys keep their defaults; a value that is not a Double throws
	 * ClassCastException.
	 */
	public Snip2DiagRect(Map map) {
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
		return new Rect2((int) textLeft, (int) textTop, (int) textRight,
				(int) textBottom);
	}

	@Override
	public final List buildCommands() {
		final List list = new ArrayList();
		final Path2 path = new Path2();
		// Starts after the top-left cut and goes clockwise: top-right cut (cornerSize),
		// bottom-right and bottom-left cuts (bottomInsetX), then back up to the top-left cut.
		path.addCommand(new MoveTo(cornerSize, 0));
		path.addCommand(new LineTo(topRightX, 0));
		path.addCommand(new LineTo(width, cornerSize));
		path.addCommand(new LineTo(width, lowerY));
		path.addCommand(new LineTo(lowerRightX, height));
		path.addCommand(new LineTo(bottomInsetX, height));
		path.addCommand(new LineTo(0, lowerY));
		path.addCommand(new LineTo(0, cornerSize));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}

	// guides
	private double cornerSize;
	private double topRightX;
	private double bottomInsetX;
	private double lowerRightX;
	private double lowerY;

	private double textLeft;
	private double textRight;
	private double textTop;
	private double textBottom;

	@Override
	public final void onSizeChanged() {
		// Both adjusts are clamped to 0..50000, so each cut is at most half the shorter side of
		// the box.
		double a1 = adj1 < 0 ? 0 : adj1 > 50000 ? 50000 : adj1;
		double a2 = adj2 < 0 ? 0 : adj2 > 50000 ? 50000 : adj2;
		cornerSize = Math.min(width, height) * a1 / 100000;
		topRightX = 0 + width - cornerSize;
		bottomInsetX = Math.min(width, height) * a2 / 100000;
		lowerRightX = width + 0 - bottomInsetX;
		lowerY = 0 + height - bottomInsetX;
		// Takes the larger cut size (bottomInsetX when they are equal) and then halves it, so the
		// text inset follows the deeper cut.
		textLeft = (cornerSize + 0 - bottomInsetX > 0) ? cornerSize
				: bottomInsetX;
		textLeft = textLeft * (1) / 2;
		textRight = width + 0 - textLeft;
		textTop = cornerSize * (1) / 2;
		// With width 200, height 100, adj1 16667 and adj2 0: cornerSize 16.667, textLeft 8.333,
		// textRight 191.667, textTop 8.333 and textBottom (100 + 100) / 2 = 100.
		textBottom = (lowerY + height) / 2;
	}
}

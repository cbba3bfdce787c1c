/*
 * Builds a four-point outline: from (0, insetY) up to (insetX, 0), along the top to the top-right
 * corner, diagonally down to the bottom-left corner, then back up. onSizeChanged derives the
 * insets and the box midpoints from one clamped adjust value, which buildCommands and createShape
 * read afterwards.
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

public class DiagonalCornerRect extends PathBase {
	private double adjust = 50000;
	private double midY;
	private double insetX;
	private double insetY;
	private double midX;
	private double halfInsetX;
	private double halfInsetY;

	public DiagonalCornerRect(double adjust) {
		this();
		this.adjust = adjust;
	}

	public DiagonalCornerRect() {
	}

	@SuppressWarnings("rawtypes")
	public DiagonalCornerRect(Map parameters) {
		this();
		Double temp;
		if ((temp = (Double) parameters.get("adj")) != null) {
			adjust = temp;
		}
	}

	@Override
	public final Rect2 createShape() {
		return new Rect2(0, 0, (int) midX, (int) midY);
	}

	@Override
	public final List buildCommands() {
		List commands = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, insetY));
		path.addCommand(new LineTo(insetX, 0));
		path.addCommand(new LineTo(width, 0));
		path.addCommand(new LineTo(0, height));
		path.addCommand(new ClosePath());
		commands.add(path);
		return commands;
	}

	@Override
	public final void onSizeChanged() {
		// Both insets are the same fraction of their side. Example: width 200, height 100, adj
		// 50000 give insetX 100, insetY 50 and a createShape box to (150, 75). At 0 the first
		// segment has zero length; at 100000 every point lies on the diagonal and the outline
		// encloses no area.
		double _adj = adjust < 0 ? 0 : (adjust > 100000 ? 100000 : adjust);
		insetX = (double) width * _adj / (double) 100000;
		halfInsetX = insetX * (double) 1 / (double) 2;
		midX = ((insetX + (double) width) / (double) 2);
		insetY = (double) height * _adj / (double) 100000;
		halfInsetY = insetY * (double) 1 / (double) 2;
		midY = ((insetY + (double) height) / (double) 2);
	}

}

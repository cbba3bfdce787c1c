/*
 * Supplies an unfilled path that is one segment from (0, 0) to (width, height), and the full box,
 * truncated to int, as its shape rectangle.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class Rectangle extends PathBase {

	public Rectangle() {
	}

	@Override
	public final Rect createShape() {
		return new Rect(0, 0, (int) width, (int) height);
	}

	@Override
	public final List buildCommands() {
		List commands = new ArrayList();
		Path2 path = new Path2();
		path.setFill(FillMode.None);
		path.addCommand(new MoveTo(0.0, 0.0));
		path.addCommand(new LineTo(width, height));

		commands.add(path);
		return commands;
	}

	/**
	 * Nothing needs caching, since both other methods read width and height directly.
	 */
	@Override
	public final void onSizeChanged() {
	}

}

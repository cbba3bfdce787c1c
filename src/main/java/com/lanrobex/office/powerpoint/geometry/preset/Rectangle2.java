/*
 * Draws a plain rectangle: one closed path around the whole box, with the box itself returned as
 * the text rectangle. Both methods read width and height directly.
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

public class Rectangle2 extends PathBase {

	@Override
	public final Rect2 createShape() {
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@Override
	public final List buildCommands() {
		List shapes = new ArrayList();

		Path2 rectangle = new Path2();
		rectangle.addCommand(new MoveTo(0, 0));
		rectangle.addCommand(new LineTo(width, 0));
		rectangle.addCommand(new LineTo(width, height));
		rectangle.addCommand(new LineTo(0, height));
		rectangle.addCommand(new ClosePath());

		shapes.add(rectangle);

		return shapes;
	}

	/**
	 * Nothing is derived here, since the other methods need only width and height.
	 */
	@Override
	public final void onSizeChanged() {

	}

}

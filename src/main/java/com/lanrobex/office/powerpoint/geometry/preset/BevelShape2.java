/*
 * Builds the geometry of a bevelled rectangle: an inner face inset on every side, four trapezoidal
 * edge faces with lighten or darken fills, and an unfilled outline. onSizeChanged derives the
 * inset from the adjustment and the current width and height, and createShape and buildCommands
 * read the results. It must therefore run after each size change and before either is used.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.model.Rect2;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 斜面效果
 */
public class BevelShape2 extends PathBase {
	/**
	 * Adjustment in hundred-thousandths of the smaller side; the default 12500 yields an inset of
	 * one eighth.
	 */
	private double adjust = 12500;
	private double radius;
	private double right;
	private double bottom;

	public BevelShape2(double adjust) {
		this();
		this.adjust = adjust;
	}

	public BevelShape2() {

	}

	public BevelShape2(final Map adjustments) {
		this();
		final Double adj;
		// A value under "adj" that is not a Double throws ClassCastException; a missing key keeps
		// the default.
		if ((adj = (Double) adjustments.get("adj")) != null) {
			adjust = adj;
		}
	}

	@Override
	public final Rect2 createShape() {
		// Inner face bounds are truncated to int: for width 200 and height 100 with the default
		// adjustment this gives (12, 12, 187, 87).
		return new Rect2((int) radius, (int) radius, (int) right, (int) bottom);
	}

	@Override
	public final List buildCommands() {
		final List list = new ArrayList();

		final Path2 path1;
		(path1 = new Path2()).setExtrusionOk(false);
		path1.setStroke(false);
		path1.addCommand(new MoveTo(radius, radius));
		path1.addCommand(new LineTo(right, radius));
		path1.addCommand(new LineTo(right, bottom));
		path1.addCommand(new LineTo(radius, bottom));
		path1.addCommand(new ClosePath());
		list.add(path1);

		final Path2 path2;
		(path2 = new Path2()).setExtrusionOk(false);
		// Top edge runs from the outer top corners down to the inner top corners.
		path2.setFill(FillMode.LightenLess);
		path2.setStroke(false);
		path2.addCommand(new MoveTo(0, 0));
		path2.addCommand(new LineTo(width, 0));
		path2.addCommand(new LineTo(right, radius));
		path2.addCommand(new LineTo(radius, radius));
		path2.addCommand(new ClosePath());
		list.add(path2);

		final Path2 path3;
		(path3 = new Path2()).setExtrusionOk(false);
		path3.setFill(FillMode.DarkenLess);
		path3.setStroke(false);
		path3.addCommand(new MoveTo(0, height));
		path3.addCommand(new LineTo(radius, bottom));
		path3.addCommand(new LineTo(right, bottom));
		path3.addCommand(new LineTo(width, height));
		path3.addCommand(new ClosePath());
		list.add(path3);

		final Path2 path4;
		(path4 = new Path2()).setExtrusionOk(false);
		// Left and right edges use Lighten and Darken, while top and bottom use LightenLess and
		// DarkenLess.
		path4.setFill(FillMode.Lighten);
		path4.setStroke(false);
		path4.addCommand(new MoveTo(0, 0));
		path4.addCommand(new LineTo(radius, radius));
		path4.addCommand(new LineTo(radius, bottom));
		path4.addCommand(new LineTo(0, height));
		path4.addCommand(new ClosePath());
		list.add(path4);

		final Path2 path5;
		(path5 = new Path2()).setExtrusionOk(false);
		path5.setFill(FillMode.Darken);
		path5.setStroke(false);
		path5.addCommand(new MoveTo(width, 0));
		path5.addCommand(new LineTo(width, height));
		path5.addCommand(new LineTo(right, bottom));
		path5.addCommand(new LineTo(right, radius));
		path5.addCommand(new ClosePath());
		list.add(path5);

		final Path2 path6;
		(path6 = new Path2()).setExtrusionOk(false);
		// Comes last in the list, after the filled faces. Its later MoveTo commands start separate
		// segments joining each outer corner to the matching inner corner.
		path6.setFill(FillMode.None);
		path6.addCommand(new MoveTo(0, 0));
		path6.addCommand(new LineTo(width, 0));
		path6.addCommand(new LineTo(width, height));
		path6.addCommand(new LineTo(0, height));
		path6.addCommand(new ClosePath());
		path6.addCommand(new MoveTo(radius, radius));
		path6.addCommand(new LineTo(right, radius));
		path6.addCommand(new LineTo(right, bottom));
		path6.addCommand(new LineTo(radius, bottom));
		path6.addCommand(new ClosePath());
		path6.addCommand(new MoveTo(0, 0));
		path6.addCommand(new LineTo(radius, radius));
		path6.addCommand(new MoveTo(0, height));
		path6.addCommand(new LineTo(radius, bottom));
		path6.addCommand(new MoveTo(width, 0));
		path6.addCommand(new LineTo(right, radius));
		path6.addCommand(new MoveTo(width, height));
		path6.addCommand(new LineTo(right, bottom));
		list.add(path6);

		return list;
	}

	@Override
	public final void onSizeChanged() {
		// The adjustment is clamped to 0..50000, so the inset ranges from none to half the smaller
		// side. For width 200, height 100 and 12500, radius is 100 × 12500 / 100000 = 12.5, right
		// is 187.5 and bottom is 87.5. At 50000 the inner face collapses to a line along the
		// longer side.
		final double adjValue = (adjust < 0.0) ? 0.0 : ((adjust > 50000.0) ? 50000.0 : adjust);
		radius = Math.min(width, height) * adjValue / 100000.0;
		right = width + 0 - radius;
		bottom = height + 0 - radius;
	}
}

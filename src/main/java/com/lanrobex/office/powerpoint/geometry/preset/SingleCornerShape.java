/*
 * Builds an outline from two quarter-turn elliptical arcs joined by a vertical line on x = 0. The
 * arcs have horizontal radius width and vertical radius adjustOffset. Constructors only store the
 * adjustment: the default 8333, or "adj" from a map. onSizeChanged clamps it and caches the values
 * that buildCommands and createShape read, so it must run after every resize before either.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ArcTo;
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

public class SingleCornerShape extends PathBase {

	private double adjust = 8333;

	private double textRight;
	private double adjustOffset;
	private double textBottom;
	private double rightOffset;
	private double maxAdjust;
	
	public SingleCornerShape(double adjustment) {
		this();
		adjust = adjustment;
	}

	public SingleCornerShape() {

	}

	public SingleCornerShape(Map<String, Double> adjv) {
		this();
		Double newCornerAdjust = adjv.get("adj");
		if (newCornerAdjust != null) {
			adjust = newCornerAdjust;
		}
	}

	@Override
	public final Rect2 createShape() {
		return new Rect2((int) textRight, (int) textBottom, (int) width, (int) rightOffset);
	}

	@Override
	public final List buildCommands() {
		List<Path2> list = new ArrayList<Path2>();
		Path2 path = new Path2();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveTo(width, height));
		path.addCommand(new ArcTo(width, adjustOffset, 5400000, 5400000));
		path.addCommand(new LineTo(0, adjustOffset));
		path.addCommand(new ArcTo(width, adjustOffset, 10800000, 5400000));
		path.addCommand(new ClosePath());
		list.add(path);

		// for line style
		path = new Path2();
		path.setFill(FillMode.None);
		path.addCommand(new MoveTo(width, height));
		path.addCommand(new ArcTo(width, adjustOffset, 5400000, 5400000));
		path.addCommand(new LineTo(0, adjustOffset));
		path.addCommand(new ArcTo(width, adjustOffset, 10800000, 5400000));
		list.add(path);
		return list;
	}

	@Override
	public final void onSizeChanged() {
		// The cap keeps adjustOffset at most half the height, since maxAdjust * min(width, height)
		// / 100000 = height / 2. For example, width 40 and height 200 give maxAdjust 250000, so
		// 8333 stays and adjustOffset = 8333 * 40 / 100000 = 3.3332.
		maxAdjust = 50000 * height / Math.min(width, height);
		double adjustSecondPoint = adjust < 0 ? 0 : (adjust > maxAdjust ? maxAdjust : adjust);
		adjustOffset = (adjustSecondPoint * Math.min(width, height)) / 100000;
		double h = height;
		double ax = adjustOffset;
		double xOffset = width * Math.cos(Math.toRadians(45));
		double yOffset = adjustOffset * Math.sin(Math.toRadians(45));
		textRight = width + 0 - xOffset;
		textBottom = adjustOffset + 0 - yOffset;
		rightOffset = height + yOffset - adjustOffset;
	}

}

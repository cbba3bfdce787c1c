/*
 * Builds a single vertical bracket outline of two quarter-ellipse corners joined by a line along
 * the left edge, plus a text box. calculateGuides clamps the adjustment and stores the radius and
 * text bounds; getPaths and getTextRect only read them, so it must run first. getPaths returns a
 * closed fill-only path and an identical open stroke-only path.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geometry.ArcTo;
import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.PathFillMode;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SingleCornerGeometry extends ShapeGeometry {
	private double maxAdjust;
	private double radius;
	private double adjustment = 8333;

	private double textLeft;
	private double textTop;
	private double textBottom;

	public SingleCornerGeometry() {
	}

	public SingleCornerGeometry(final double adj) {
		this();
		adjustment = adj;
	}

	public SingleCornerGeometry(final Map map) {
		this();

		final Double adj = (Double) map.get("adj");
		if (adj != null) {
			adjustment = adj;
		}
	}

	@Override
	public final void calculateGuides() {
		// Caps the adjustment so radius never exceeds half the height and the two corners cannot
		// overlap.
		maxAdjust = 50000 * height / Math.min(width, height);

		final double adj = (adjustment < 0) ? 0 : ((adjustment > maxAdjust) ? maxAdjust : adjustment);
		radius = adj * Math.min(width, height) / 100000;

		final double interm1 = height;
		final double interm2 = radius;
		final double x1 = width;
		final double a3 = 45;
		final double cos1 = Math.cos(Math.toRadians(a3));
		// Example for a 100 by 400 shape with the default: radius is 8.333, textLeft ≈ 29.3,
		// textTop ≈ 2.44 and textBottom ≈ 397.56.
		final double dy4 = radius * Math.sin(Math.toRadians(a3));
		textLeft = width + 0 - x1 * cos1;
		textTop = radius + 0 - dy4;
		textBottom = height + dy4 - radius;
	}

	@Override
	public final Rect2 getTextRect() {
		return new Rect2((int) textLeft, (int) textTop, (int) width, (int) textBottom);
	}

	@Override
	public final List getPaths() {
		final List list = new ArrayList();
		final PathBuilder path1 = new PathBuilder();
		// The fill path closes back to (width, height), which would stroke a line down the right
		// edge, so outlines come from path2.
		path1.setStroke(false);
		path1.setExtrusionOk(false);
		path1.addCommand(new MoveTo(width, height));
		// Angles are in 60000ths of a degree; radii width by radius take the curve from the
		// bottom-right corner to the left edge, up it, and round to the top-right corner.
		path1.addCommand(new ArcTo(width, radius, 5400000, 5400000));
		path1.addCommand(new LineTo(0, radius));
		path1.addCommand(new ArcTo(width, radius, 10800000, 5400000));
		path1.addCommand(new ClosePath());
		list.add(path1);
		final PathBuilder path2 = new PathBuilder();
		path2.setFillMode(PathFillMode.None);
		path2.addCommand(new MoveTo(width, height));
		path2.addCommand(new ArcTo(width, radius, 5400000, 5400000));
		path2.addCommand(new LineTo(0, radius));
		path2.addCommand(new ArcTo(width, radius, 10800000, 5400000));
		list.add(path2);
		return list;
	}
}

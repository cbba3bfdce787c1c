/*
 * Builds an outline of four quarter-turn elliptical arcs joined by vertical lines at x = width/2.
 * The arcs have horizontal radius width/2 and vertical radius cornerOffset. Both come from two
 * adjustments where 100000 means the full reference length. Constructors only store the
 * adjustments: the defaults 8333 and 50000, or the map keys "adj1" and "adj2". onSizeChanged
 * clamps them against the current size and caches derived lengths, which buildCommands and
 * createShape then read, so it must run after each resize and before either is used.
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

public class CornerCutShape extends PathBase {

	private double cornerAdjust = 8333;
	private double offsetAdjust = 50000;

	private double cornerOffset;
	private double rightEdge;
	private double topEdge;
	private double bottomEdge;
	private double offsetBase;
	private double maxCorner;
	private double leftOffsetY;

	public CornerCutShape(double cornerAdjust, double offsetAdjust) {
		this();
		this.cornerAdjust = cornerAdjust;
		this.offsetAdjust = offsetAdjust;
	}

	public CornerCutShape() {

	}

	public CornerCutShape(Map<String, Double> adjv) {
		this();
		Double newCornerAdjust = adjv.get("adj1");
		if (newCornerAdjust != null) {
			cornerAdjust = newCornerAdjust;
		}
		Double newOffsetAdjust = adjv.get("adj2");
		if (newOffsetAdjust != null) {
			offsetAdjust = newOffsetAdjust;
		}
	}

	@Override
	public final Rect2 createShape() {
		return new Rect2((int) rightEdge, (int) topEdge, (int) width, (int) bottomEdge);
	}

	@Override
	public final List buildCommands() {
		List<Path2> list = new ArrayList<Path2>();
		Path2 path = new Path2();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveTo(width, height));
		path.addCommand(new ArcTo(width / 2, cornerOffset, 5400000, 5400000));
		path.addCommand(new LineTo(width / 2, offsetBase + cornerOffset - 0));
		path.addCommand(new ArcTo(width / 2, cornerOffset, 0, -5400000));
		path.addCommand(new ArcTo(width / 2, cornerOffset, 5400000, -5400000));
		path.addCommand(new LineTo(width / 2, cornerOffset));
		path.addCommand(new ArcTo(width / 2, cornerOffset, 10800000, 5400000));
		path.addCommand(new ClosePath());
		list.add(path);

		// for line style
		path = new Path2();
		path.setFill(FillMode.None);
		path.addCommand(new MoveTo(width, height));
		path.addCommand(new ArcTo(width / 2, cornerOffset, 5400000, 5400000));
		path.addCommand(new LineTo(width / 2, offsetBase + cornerOffset - 0));
		path.addCommand(new ArcTo(width / 2, cornerOffset, 0, -5400000));
		path.addCommand(new ArcTo(width / 2, cornerOffset, 5400000, -5400000));
		path.addCommand(new LineTo(width / 2, cornerOffset));
		path.addCommand(new ArcTo(width / 2, cornerOffset, 10800000, 5400000));
		list.add(path);
		return list;
	}

	@Override
	public final void onSizeChanged() {
		// offsetAdjust is clamped to 0..100000 first because it caps cornerAdjust. For example,
		// width 200, height 100 and the defaults give maxCorner = min(50000, 50000) / 2 * 100 /
		// 100 = 25000, so 8333 stays, cornerOffset = 8333 * 100 / 100000 = 8.333 and offsetBase =
		// 50.
		double adjustSecondPoint = offsetAdjust < 0 ? 0 : (offsetAdjust > 100000) ? 100000 : offsetAdjust;
		maxCorner = Math.min(100000 - adjustSecondPoint, adjustSecondPoint) * 1 / 2 * height / Math.min(width, height);
		double adjustFirstPoint = cornerAdjust < 0 ? 0 : (cornerAdjust > maxCorner ? maxCorner : cornerAdjust);
		cornerOffset = (adjustFirstPoint * Math.min(width, height)) / 100000;
		offsetBase = (adjustSecondPoint * height) / 100000;
		leftOffsetY = offsetBase + cornerOffset - 0;
		// The rectangle edges that createShape returns sit at the 45-degree points of the arcs,
		// using width/2 horizontally and cornerOffset vertically as radii.
		final double xOffset = width / 2 * Math.cos(Math.toRadians(45));
		final double yOffset = cornerOffset * Math.sin(Math.toRadians(45));
		rightEdge = width + 0 - xOffset;
		topEdge = cornerOffset + 0 - yOffset;
		bottomEdge = height + yOffset - cornerOffset;
	}

}

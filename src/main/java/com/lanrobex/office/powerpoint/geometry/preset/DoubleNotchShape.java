/*
 * Builds a closed outline of a horizontal double-pointed arrow with tips at the middle of the left
 * and right edges, heads notchX wide, and a shaft whose height is set by cornerRatio. Constructors
 * only store the two adjustments: the default 50000 each, or "adj1"/"adj2" from a map.
 * onSizeChanged clamps them and caches the coordinates that buildCommands and createShape read, so
 * it must run before either.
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
 * "双箭头" shape.
 */
public class DoubleNotchShape extends PathBase {

	private double cornerRatio = 50000;

	private double notchRatio = 50000;

	private double bottomY;
	private double leftX;
	private double textTop;
	private double textRight;
	private double notchMax;
	private double topY;
	private double notchX;

	public DoubleNotchShape(double arrowSize, double arrowHeadSize) {
		this();
		this.cornerRatio = arrowSize;
		this.notchRatio = arrowHeadSize;
	}

	public DoubleNotchShape() {

	}

	public DoubleNotchShape(Map<String, Double> adjv) {
		this();
		Double newCornerAdjust = adjv.get("adj1");
		if (newCornerAdjust != null) {
			cornerRatio = newCornerAdjust;
		}
		Double newNotchAdjust = adjv.get("adj2");
		if (newNotchAdjust != null) {
			notchRatio = newNotchAdjust;
		}
	}

	@Override
	public final Rect2 createShape() {
		return new Rect2((int) textTop, (int) topY, (int) textRight, (int) bottomY);
	}

	@Override
	public final List buildCommands() {
		List<Path2> list = new ArrayList<Path2>();

		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, height / 2));
		path.addCommand(new LineTo(notchX, 0));
		path.addCommand(new LineTo(notchX, topY));
		path.addCommand(new LineTo(leftX, topY));
		path.addCommand(new LineTo(leftX, 0));
		path.addCommand(new LineTo(width, height / 2));
		path.addCommand(new LineTo(leftX, height));
		path.addCommand(new LineTo(leftX, bottomY));
		path.addCommand(new LineTo(notchX, bottomY));
		path.addCommand(new LineTo(notchX, height));
		path.addCommand(new ClosePath());
		list.add(path);

		return list;
	}

	@Override
	public final void onSizeChanged() {
		// notchMax caps notchX at width / 2, since notchMax * min(width, height) / 100000 = width
		// / 2, so the two heads never overlap. With width 200 and height 100: notchMax = 100000,
		// notchX = 50, leftX = 150 and yOffset = 25, so the shaft spans y 25..75.
		notchMax = (50000 * width) / Math.min(width, height);
		double adjustFirst = cornerRatio < 0 ? 0 : (cornerRatio > 100000 ? 100000 : cornerRatio);
		double adjustSecond = notchRatio < 0 ? 0 : (notchRatio > notchMax ? notchMax : notchRatio);
		notchX = (adjustSecond * Math.min(width, height)) / 100000;
		leftX = width + 0 - notchX;
		double yOffset = (adjustFirst * height) / 200000;
		topY = height / 2 + 0 - yOffset;
		bottomY = height / 2 + yOffset - 0;
		// xOffset2 places the rectangle's ends where each head's slanted edge crosses y = topY. In
		// the example it is 25 * 50 / 50 = 25, giving x 25..175.
		double xOffset2 = (topY * notchX / (height / 2));
		textTop = notchX + 0 - xOffset2;
		textRight = leftX + xOffset2 - 0;
	}
}

/*
 * Builds a button outline: a rectangle the full size of the shape, with a right-pointing triangle
 * and a thin vertical bar inside a centered square whose side is three quarters of the shorter
 * side. calculateGuides turns width and height into x0–x3, y0 and y1, and getPaths only reads
 * them, so guides must be recomputed after each resize and before paths are requested. getPaths
 * returns four paths in a fixed order: an unstroked base fill, a darkened fill of the triangle and
 * bar, their unfilled outlines, and the unfilled outer frame.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.PathFillMode;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有指向右侧的三角形和竖条的按钮形状
 *
 */
public class MirroredBevelShape extends ShapeGeometry {
	/**
	 * Left edge of the centered square, where the triangle's base stands; x1 is its right edge,
	 * and y0 and y1 are its top and bottom.
	 */
	private double x0;
	private double x1;
	private double x2;
	private double x3;
	private double y0;
	private double y1;

	public MirroredBevelShape() {

	}

	@Override
	public final void calculateGuides() {
		// Example with width 200 and height 100: halfSize is 37.5, so x0 = 62.5, x1 = 137.5, y0 =
		// 12.5 and y1 = 87.5; size is 75, which gives the triangle tip x2 = 118.75 and the bar's
		// left edge x3 = 128.125, both measured from x0.
		double minSide = Math.min(width, height);
		double halfSize = minSide * 3 / 8;
		x0 = width / 2 + 0 - halfSize;
		x1 = width / 2 + halfSize - 0;
		y0 = height / 2 + 0 - halfSize;
		y1 = height / 2 + halfSize - 0;
		double size = Math.min(width, height) * 3 / 4;
		double threeQuarters = size * 3 / 4;
		double sevenEighths = size * 7 / 8;
		x2 = x0 + threeQuarters - 0;
		x3 = x0 + sevenEighths - 0;
	}

	@Override
	public final Rect2 getBounds() {
		// The int casts drop any fractional part of the size.
		return new Rect2(0, 0,(int)width, (int)height);
	}

	@Override
	public final List getPaths() {
		List paths = new ArrayList();
		// 从左侧开始，顺时针沿着整个形状
		PathBuilder pathBuilder_green = new PathBuilder();
		pathBuilder_green.setExtrusionOk(false);
		pathBuilder_green.setStroke(false);
		pathBuilder_green.add(new MoveTo(0, 0));
		pathBuilder_green.add(new LineTo(width, 0));
		pathBuilder_green.add(new LineTo(width, height));
		pathBuilder_green.add(new LineTo(0, height));
		pathBuilder_green.add(new ClosePath());
		// The tip at x2 lies right of the base on x0, so the triangle points toward the bar, which
		// spans x3 to x1 with a gap after the tip.
		pathBuilder_green.add(new MoveTo(x2, height/2));
		pathBuilder_green.add(new LineTo(x0, y0));
		pathBuilder_green.add(new LineTo(x0, y1));
		pathBuilder_green.add(new ClosePath());
		pathBuilder_green.add(new MoveTo(x3, y0));
		pathBuilder_green.add(new LineTo(x1, y0));
		pathBuilder_green.add(new LineTo(x1, y1));
		pathBuilder_green.add(new LineTo(x3, y1));
		
		pathBuilder_green.add(new ClosePath());
		paths.add(pathBuilder_green);

		PathBuilder darkenPathBuilder = new PathBuilder();
		darkenPathBuilder.setExtrusionOk(false);
		darkenPathBuilder.setFillMode(PathFillMode.Darken);
		darkenPathBuilder.setStroke(false);
		darkenPathBuilder.add(new MoveTo(x2, height/2));
		darkenPathBuilder.add(new LineTo(x0, y0));
		darkenPathBuilder.add(new LineTo(x0, y1));
		darkenPathBuilder.add(new ClosePath());
		darkenPathBuilder.add(new MoveTo(x3, y0));
		darkenPathBuilder.add(new LineTo(x1, y0));
		darkenPathBuilder.add(new LineTo(x1, y1));
		darkenPathBuilder.add(new LineTo(x3, y1));
		darkenPathBuilder.add(new ClosePath());
		paths.add(darkenPathBuilder);
		
		
		PathBuilder darkenPathBuilder2 = new PathBuilder();
		darkenPathBuilder2.setExtrusionOk(false);
		darkenPathBuilder2.setFillMode(PathFillMode.None);
		darkenPathBuilder2.add(new MoveTo(x2, height/2));
		darkenPathBuilder2.add(new LineTo(x0, y1));
		darkenPathBuilder2.add(new LineTo(x0, y0));
		darkenPathBuilder2.add(new ClosePath());
		darkenPathBuilder2.add(new MoveTo(x3, y0));
		darkenPathBuilder2.add(new LineTo(x1, y0));
		darkenPathBuilder2.add(new LineTo(x1, y1));
		darkenPathBuilder2.add(new LineTo(x3, y1));
		darkenPathBuilder2.add(new ClosePath());
		paths.add(darkenPathBuilder2);
		
		PathBuilder darkenPathBuilder3 = new PathBuilder();
		darkenPathBuilder3.setFillMode(PathFillMode.None);
		darkenPathBuilder3.add(new MoveTo(0, 0));
		darkenPathBuilder3.add(new LineTo(width, 0));
		darkenPathBuilder3.add(new LineTo(width, height));
		darkenPathBuilder3.add(new LineTo(0, height));
		darkenPathBuilder3.add(new ClosePath());
		paths.add(darkenPathBuilder3);
		
		return paths;
	}
}

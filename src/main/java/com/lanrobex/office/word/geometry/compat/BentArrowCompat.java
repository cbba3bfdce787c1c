/*
 * Builds the outline and text box of a bent arrow in a fixed 21600 by 21600 unit space: a head
 * pointing right with its tip on the right edge, joined to a shaft that bends down to the
 * bottom-left corner. The two adjustment values come from the defaults, the positional constructor
 * or a map keyed "adj1" and "adj2". update derives the cached guide fields from them, and getPaths
 * and getTextRectangle only read those fields, so update has to run first or every guide reads as
 * zero.
 */
package com.lanrobex.office.word.geometry.compat;

import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.GeometryCompat;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BentArrowCompat extends GeometryCompat {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";

	public static final double ADJ1 = 15126;
	public static final double ADJ2 = 2912;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;

	private double shaftX;
	private double shaftY;
	private double headY;
	private double headX;
	private double textRight;

	public BentArrowCompat() {

	}

	public BentArrowCompat(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	/**
	 * Keys absent from the map keep their defaults; a null map throws NullPointerException.
	 */
	public BentArrowCompat(Map<String, Double> adjs) {
		this();

		Double value = null;
		value = adjs.get("adj1");
		if (value != null)
			adj1 = value;
		value = adjs.get("adj2");
		if (value != null)
			adj2 = value;
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.setWidth(21600);
		path.setHeight(21600);
		// The tip sits at y 6079, half of 12158, so the head is symmetric between its corners at
		// (shaftX, 0) and (shaftX, 12158).
		path.addCommand(new MoveToCommand(21600, 6079));
		path.addCommand(new LineToCommand(shaftX, 0));
		path.addCommand(new LineToCommand(shaftX, shaftY));
		path.addCommand(new LineToCommand(12427, shaftY));
		path.addCommand(computeEllipicalQaudrant2ArcTo(true, 12427, shaftY, 0,
				12158));
		path.addCommand(new LineToCommand(0, 21600));
		path.addCommand(new LineToCommand(headX, 21600));
		path.addCommand(new LineToCommand(headX, 12158));
		path.addCommand(computeEllipicalQaudrant2ArcTo(false, headX, 12158,
				12427, headY));
		path.addCommand(new LineToCommand(shaftX, headY));
		path.addCommand(new LineToCommand(shaftX, 12158));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) (0.575324074074074 * w),
				(int) (shaftY / 21600 * h), (int) (textRight / 21600 * w),
				(int) (headY / 21600 * h));
	}

	@Override
	protected void update() {
		// Guide formulas of the shape; values not used by the path are kept as well.
		shaftX = adj1;
		shaftY = adj2;
		headY = 12158 - adj2;
		double g3 = headY + 0 - adj2;
		// With the defaults, headY = 12158 - 2912 = 9246, g3 = 9246 - 2912 = 6334 and headX is
		// about 6474.
		headX = g3 * 32768 / 32059;
		double g5 = headX * 1 / 2;
		double g6 = 21600 - adj1;
		double g7 = g6 * adj2 / 6079;
		// With the defaults, g6 = 6474, g7 is about 3101 and textRight is about 18227.
		textRight = g7 + adj1 - 0;
	}
}

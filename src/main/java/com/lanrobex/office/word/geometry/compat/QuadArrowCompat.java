/*
 * Builds a four-headed cross arrow in a 21600-unit grid, with its heads at the four side midpoints
 * and a horizontal text band across its middle. The adjustments come from the defaults, from
 * explicit arguments or from a map. update() turns them into the coordinate fields that getPaths()
 * and getTextRectangle() read, so it must run before either. Each far-side field is 21600 minus a
 * near-side one, so the outline is symmetric about both center lines and reuses each field as both
 * x and y.
 */
package com.lanrobex.office.word.geometry.compat;

import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.GeometryCompat;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuadArrowCompat extends GeometryCompat {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final double ADJ1 = 6480.0;
	public static final double ADJ2 = 8640.0;
	public static final double ADJ3 = 4320.0;


	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;


	public QuadArrowCompat() {
		super();
	}

	public QuadArrowCompat(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}


	public QuadArrowCompat(Map<String, Double> adjs) {
		this();

		Double value = null;

		value = adjs.get(NAME_ADJ1);
		if (value != null){
			adj1 = value;
		}

		value = adjs.get(NAME_ADJ2);
		if (value != null){
			adj2 = value;
		}

		value = adjs.get(NAME_ADJ3);
		if (value != null){
			adj3 = value;
		}

	}

	/**
	 * update() fills these fields. The defaults give shaftLeft 6480, headLeft 8640, headTop 4320,
	 * shaftRight 15120, headRight 12960, headBottom 17280, textLeft 2160 and textRight 19440.
	 */
	private double shaftLeft;
	private double headLeft;
	private double headTop;
	private double shaftRight;
	private double headRight;
	private double headBottom;
	private double textLeft;
	private double textRight;



	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.setWidth(21600.0);
		path.setHeight(21600.0);




		// From the top tip (10800, 0), the path goes to the head base (adj1, adj3), then in to the
		// shaft edge adj2, then down to the inner corner (adj2, adj2). It repeats this pattern
		// through the left, bottom and right heads, in that order.
		path.addCommand(new com.lanrobex.office.word.geometry.MoveToCommand(
				10800.0,
				0
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				shaftLeft,
				headTop
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				headLeft,
				headTop
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				headLeft,
				headLeft
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				headTop,
				headLeft
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				headTop,
				shaftLeft
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				0,
				10800.0
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				headTop,
				shaftRight
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				headTop,
				headRight
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				headLeft,
				headRight
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				headLeft,
				headBottom
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				shaftLeft,
				headBottom
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				10800.0,
				21600.0
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				shaftRight,
				headBottom
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				headRight,
				headBottom
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				headRight,
				headRight
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				headBottom,
				headRight
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				headBottom,
				shaftRight
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				21600.0,
				10800.0
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				headBottom,
				shaftLeft
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				headBottom,
				headLeft
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				headRight,
				headLeft
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				headRight,
				headTop
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				shaftRight,
				headTop
				));

		path.addCommand(new com.lanrobex.office.word.geometry.CloseCommand());

		paths.add(path);

		return paths;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The x values come from textLeft and textRight, and the y values come from the shaft
		// edges adj2 and 21600 - adj2. The box is therefore the horizontal shaft, stretched into
		// both side heads.
		return new Rectangle(
				(int)(textLeft / 21600.0 * w),
				(int)(headLeft / 21600.0 * h),
				(int)(textRight / 21600.0 * w),
				(int)(headRight / 21600.0 * h)
		);
	}

	@Override
	protected void update() {
		shaftLeft = adj1;

		headLeft = adj2;

		headTop = adj3;

		shaftRight = 21600.0 - adj1;

		headRight = 21600.0 - adj2;

		headBottom = 21600.0 - adj3;

		double shaftFromCenter = adj1 + 0.0 - 10800.0;

		double headFromCenter = adj2 + 0.0 - 10800.0;

		// textLeft is where the left head's edge from (0, 10800) to (adj3, adj1) crosses y = adj2,
		// found by similar triangles. The defaults give (-2160) * 4320 / (-4320) = 2160. When adj1
		// is 10800 the divisor is zero, and the double result is infinite or NaN instead of an
		// exception.
		textLeft = (adj2 + 0.0 - 10800.0) * adj3 / (adj1 + 0.0 - 10800.0);

		// This mirrors textLeft about 10800 for the right head. With the defaults it is 21600 -
		// 2160 = 19440.
		textRight = 21600.0 - (adj2 + 0.0 - 10800.0) * adj3 / (adj1 + 0.0 - 10800.0);

	}


}

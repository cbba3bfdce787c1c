/*
 * Builds an arrow outline with two heads in a 21600-unit square grid, one tip on the top edge and
 * one on the left edge, plus a text box inside it. The three adjustments come from the defaults,
 * from explicit arguments or from a map. update() turns them into the coordinate fields, and
 * getPaths() and getTextRectangle() only read those fields, so update() must run first or every
 * point reads as 0. The outline is mirror-symmetric across the diagonal: each vertex (x, y) has a
 * partner vertex (y, x).
 */
package com.lanrobex.office.word.geometry.compat;

import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.GeometryCompat;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LeftUpArrowCompat extends GeometryCompat {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final double ADJ1 = 9257.0;
	public static final double ADJ2 = 18514.0;
	public static final double ADJ3 = 6171.0;


	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;


	public LeftUpArrowCompat() {
		super();
	}

	public LeftUpArrowCompat(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}


	/**
	 * Keys that are absent or map to null keep their defaults, so a partial map works. A null map
	 * itself throws a NullPointerException on the first get.
	 */
	public LeftUpArrowCompat(Map<String, Double> adjs) {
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

	private double shaftStart;
	private double tipOffset;
	private double shaftEdge;
	private double arrowMid;
	private double tipEdge;
	private double textScale;



	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.setWidth(21600.0);
		path.setHeight(21600.0);




		// The two tips are (arrowMid, 0) and (0, arrowMid). With the defaults, arrowMid is 9257 /
		// 2 + 10800 = 15428.5.
		path.addCommand(new com.lanrobex.office.word.geometry.MoveToCommand(
				arrowMid,
				0
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				shaftStart,
				shaftEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				tipEdge,
				shaftEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				tipEdge,
				tipEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				shaftEdge,
				tipEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				shaftEdge,
				shaftStart
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				0,
				arrowMid
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				shaftEdge,
				21600.0
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				shaftEdge,
				tipOffset
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				tipOffset,
				tipOffset
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				tipOffset,
				shaftEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				21600.0,
				shaftEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.CloseCommand());

		paths.add(path);

		return paths;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Each grid value is scaled by w / 21600 or h / 21600, and the int cast truncates it. For
		// example, tipEdge 12343 with h = 200 gives 114.29, which becomes 114.
		return new Rectangle(
				(int)(textScale / 21600.0 * w),
				(int)(tipEdge / 21600.0 * h),
				(int)(tipOffset / 21600.0 * w),
				(int)(tipOffset / 21600.0 * h)
		);
	}

	@Override
	protected void update() {
		shaftStart = adj1;

		tipOffset = adj2;

		shaftEdge = adj3;

		double halfShaft = adj1 * 1.0 / 2.0 + 0.0;

		arrowMid = adj1 * 1.0 / 2.0 + 10800.0 - 0.0;

		// With the defaults this is 21600 + 9257 - 18514 = 12343.
		tipEdge = 21600.0 + adj1 - adj2;

		double shaftSum = adj2 + adj3 - 0.0;

		double halfShaftSum = (adj2 + adj3 - 0.0) * 1.0 / 2.0 + 0.0;

		double doubleTipOffset = adj2 * 2.0 / 1.0 + 0.0;

		double tipOverflow = adj2 * 2.0 / 1.0 + 0.0 - 21600.0;

		double tipToMid = 21600.0 + adj1 - adj2 + 0.0 - (adj1 * 1.0 / 2.0 + 10800.0 - 0.0);

		double startToMid = adj1 + 0.0 - (adj1 * 1.0 / 2.0 + 10800.0 - 0.0);

		// textScale is the x at which the head edge from (0, arrowMid) to (adj3, adj1) crosses y =
		// tipEdge, found by similar triangles. The defaults give 6171 * (-3085.5) / (-6171.5),
		// about 3085. When adj1 is 21600 the divisor is zero, and the double result is infinite or
		// NaN rather than an exception.
		textScale = adj3 * (21600.0 + adj1 - adj2 + 0.0 - (adj1 * 1.0 / 2.0 + 10800.0 - 0.0)) / (adj1 + 0.0 - (adj1 * 1.0 / 2.0 + 10800.0 - 0.0));

	}


}

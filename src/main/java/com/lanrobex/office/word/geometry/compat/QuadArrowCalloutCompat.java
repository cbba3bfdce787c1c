/*
 * Builds a square callout box in a 21600-unit grid with an arrow leaving the middle of each side,
 * plus a text box matching the square. The arrow tips sit at the four side midpoints. Four
 * adjustments come from the defaults, from explicit arguments or from a map. update() derives the
 * coordinate fields and must run before getPaths() or getTextRectangle(), which only read them.
 * Because the shape is the same in all four directions, each field serves as both an x and a y
 * value, and each right or bottom field is 21600 minus another field.
 */
package com.lanrobex.office.word.geometry.compat;

import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.GeometryCompat;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuadArrowCalloutCompat extends GeometryCompat {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";
	public static final double ADJ1 = 5400.0;
	public static final double ADJ2 = 8100.0;
	public static final double ADJ3 = 2700.0;
	public static final double ADJ4 = 9450.0;


	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;


	public QuadArrowCalloutCompat() {
		super();
	}

	public QuadArrowCalloutCompat(double adj1, double adj2, double adj3, double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}


	/**
	 * Each key that is present and non-null overrides its default. The keys are read
	 * independently, so any subset of them works.
	 */
	public QuadArrowCalloutCompat(Map<String, Double> adjs) {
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

		value = adjs.get(NAME_ADJ4);
		if (value != null){
			adj4 = value;
		}

	}

	/**
	 * update() fills these fields from the adjustments. With the defaults they are 5400, 8100,
	 * 2700, 9450, 13500, 12150, 16200 and 18900, in declaration order.
	 */
	private double leftEdge;
	private double leftInner;
	private double topEdge;
	private double topInner;
	private double rightInner;
	private double rightEdge;
	private double bottomEdge;
	private double bottomInner;



	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.setWidth(21600.0);
		path.setHeight(21600.0);




		// The outline starts at the box corner (adj1, adj1) and walks 32 vertices: the top arrow,
		// then the right, bottom and left arrows. Each arrow is the previous one turned a quarter,
		// with a box corner between each pair.
		path.addCommand(new com.lanrobex.office.word.geometry.MoveToCommand(
				leftEdge,
				leftEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				topInner,
				leftEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				topInner,
				topEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				leftInner,
				topEdge
				));

		// With the defaults, the top arrow leaves the box edge at y 5400. Its shaft runs between x
		// 9450 and 12150 up to a head base at y 2700, which spans x 8100 to 13500, and ends at
		// this tip.
		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				10800.0,
				0
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				rightInner,
				topEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				rightEdge,
				topEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				rightEdge,
				leftEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				bottomEdge,
				leftEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				bottomEdge,
				topInner
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				bottomInner,
				topInner
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				bottomInner,
				leftInner
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				21600.0,
				10800.0
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				bottomInner,
				rightInner
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				bottomInner,
				rightEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				bottomEdge,
				rightEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				bottomEdge,
				bottomEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				rightEdge,
				bottomEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				rightEdge,
				bottomInner
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				rightInner,
				bottomInner
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				10800.0,
				21600.0
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				leftInner,
				bottomInner
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				topInner,
				bottomInner
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				topInner,
				bottomEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				leftEdge,
				bottomEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				leftEdge,
				rightEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				topEdge,
				rightEdge
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				topEdge,
				rightInner
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				0,
				10800.0
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				topEdge,
				leftInner
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				topEdge,
				topInner
				));

		path.addCommand(new com.lanrobex.office.word.geometry.LineToCommand(
				leftEdge,
				topInner
				));

		path.addCommand(new com.lanrobex.office.word.geometry.CloseCommand());

		paths.add(path);

		return paths;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box is the central square from adj1 to 21600 - adj1 on both axes. With the
		// defaults and w = h = 100, that is 25 to 75 on each axis.
		return new Rectangle(
				(int)(leftEdge / 21600.0 * w),
				(int)(leftEdge / 21600.0 * h),
				(int)(bottomEdge / 21600.0 * w),
				(int)(bottomEdge / 21600.0 * h)
		);
	}

	@Override
	protected void update() {
		leftEdge = adj1;

		leftInner = adj2;

		topEdge = adj3;

		topInner = adj4;

		// These four values mirror adj2, adj4, adj1 and adj3 around 10800, which keeps each arrow
		// centered on its side. For example, with adj4 = 9450 the shaft spans 9450 to 12150, each
		// 1350 from 10800.
		rightInner = 21600.0 - adj2;

		rightEdge = 21600.0 - adj4;

		double edgeSum = adj1 + 21600.0 - 0.0;

		double edgeCenter = (adj1 + 21600.0 - 0.0) * 1.0 / 2.0 + 0.0;

		bottomEdge = 21600.0 - adj1;

		bottomInner = 21600.0 - adj3;

	}


}

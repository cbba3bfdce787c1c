/*
 * Builds a four-way arrow callout as one closed outline on a 21600 by 21600 grid: a central box
 * running from adj1 to 21600 − adj1 on both axes, with an arrow going from each side of the box to
 * the midpoint of the matching edge. The four adjust values come from the defaults, from the
 * four-argument constructor, or from a map. update() turns them into the coordinate fields.
 * getPaths and getTextRectangle read only those fields, which hold 0 until update has run.
 */
package com.lanrobex.office.powerpoint.geometry.compat;

import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.GeometryCompat;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuadArrowCalloutCompat extends GeometryCompat {

	/**
	 * Keys read by the map constructor; a key that is absent or mapped to null keeps its default.
	 */
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";

	// Constants for default adjust values
	public static final double ADJ1 = 5400;
	public static final double ADJ2 = 8100;
	public static final double ADJ3 = 2700;
	public static final double ADJ4 = 9450;
	
	// Variables holding adjust value
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;

	// Perimeter points.
	private double leftShaft;
	private double topShaft;
	private double bottomShaft;
	private double rightShaft;
	private double mirroredTop;
	private double mirroredRight;
	private double mirroredLeft;
	private double mirroredBottom;

	public QuadArrowCalloutCompat() {
	}

	/**
	 * Stores all four values with no range check; the coordinate fields are derived later, in
	 * update(), not here.
	 */
	public QuadArrowCalloutCompat(double adj1, double adj2, double adj3, double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}

	public QuadArrowCalloutCompat(Map<String, Double> adjs) {
		this();

		Double value = null;

		if ((value = adjs.get(NAME_ADJ1)) != null) {
			adj1 = value;
		}

		if ((value = adjs.get(NAME_ADJ2)) != null) {
			adj2 = value;
		}
		
		if ((value = adjs.get(NAME_ADJ3)) != null) {
			adj3 = value;
		}
		
		if ((value = adjs.get(NAME_ADJ4)) != null) {
			adj4 = value;
		}
	}

	/**
	 * Walks the outline clockwise from the box's top-left corner, taking the arms in turn: top,
	 * right, bottom, left. Each arm goes along the shaft, across the arrowhead base, to the tip at
	 * an edge midpoint, and back. With the defaults the top arm is (9450,5400), (9450,2700),
	 * (8100,2700), tip (10800,0), (13500,2700), (12150,2700), (12150,5400). Each coordinate serves
	 * as x on one arm and as y on the next, which gives the four-fold symmetry.
	 */
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;
		path = new CommonPath();
		path.setWidth(21600);
		path.setHeight(21600);

		path.addCommand(new MoveToCommand(leftShaft, leftShaft));
		path.addCommand(new LineToCommand(rightShaft, leftShaft));
		path.addCommand(new LineToCommand(rightShaft, bottomShaft));
		path.addCommand(new LineToCommand(topShaft, bottomShaft));
		path.addCommand(new LineToCommand(10800, 0));
		path.addCommand(new LineToCommand(mirroredTop, bottomShaft));
		path.addCommand(new LineToCommand(mirroredRight, bottomShaft));
		path.addCommand(new LineToCommand(mirroredRight, leftShaft));
		path.addCommand(new LineToCommand(mirroredLeft, leftShaft));
		path.addCommand(new LineToCommand(mirroredLeft, rightShaft));
		path.addCommand(new LineToCommand(mirroredBottom, rightShaft));
		path.addCommand(new LineToCommand(mirroredBottom, topShaft));
		path.addCommand(new LineToCommand(21600, 10800));
		path.addCommand(new LineToCommand(mirroredBottom, mirroredTop));
		path.addCommand(new LineToCommand(mirroredBottom, mirroredRight));
		path.addCommand(new LineToCommand(mirroredLeft, mirroredRight));
		path.addCommand(new LineToCommand(mirroredLeft, mirroredLeft));
		path.addCommand(new LineToCommand(mirroredRight, mirroredLeft));
		path.addCommand(new LineToCommand(mirroredRight, mirroredBottom));
		path.addCommand(new LineToCommand(mirroredTop, mirroredBottom));
		path.addCommand(new LineToCommand(10800, 21600));
		path.addCommand(new LineToCommand(topShaft, mirroredBottom));
		path.addCommand(new LineToCommand(rightShaft, mirroredBottom));
		path.addCommand(new LineToCommand(rightShaft, mirroredLeft));
		path.addCommand(new LineToCommand(leftShaft, mirroredLeft));
		path.addCommand(new LineToCommand(leftShaft, mirroredRight));
		path.addCommand(new LineToCommand(bottomShaft, mirroredRight));
		path.addCommand(new LineToCommand(bottomShaft, mirroredTop));
		path.addCommand(new LineToCommand(0, 10800));
		path.addCommand(new LineToCommand(bottomShaft, topShaft));
		path.addCommand(new LineToCommand(bottomShaft, rightShaft));
		path.addCommand(new LineToCommand(leftShaft, rightShaft));
		path.addCommand(new CloseCommand());

		paths.add(path);

		return paths;
	}

	/**
	 * Uses the central box as the text area, scaling leftShaft and mirroredLeft from the 21600
	 * grid to this.w and this.h and truncating to int. With the defaults on a 1000-wide shape the
	 * x values are 250 and 750.
	 */
	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int)(leftShaft / 21600 * this.w),  (int)(leftShaft / 21600 * this.h), (int)(mirroredLeft / 21600 * this.w), (int)(mirroredLeft / 21600 * this.h));
	}

	@SuppressWarnings("unused")
	@Override
	protected void update() {
		// Each plain field takes one adjust value unchanged: adj1 is the box edge, adj2 the
		// arrowhead base, adj3 the arrowhead depth and adj4 the shaft edge.
		leftShaft = adj1;
		topShaft = adj2;
		bottomShaft = adj3;
		rightShaft = adj4;
		mirroredTop = 21600 - adj2;
		mirroredRight = 21600 - adj4;
		double span = adj1 + 21600 - 0;
		double halfSpan = (adj1 + 21600 - 0) * 1 / 2;
		mirroredLeft = 21600 - adj1;
		mirroredBottom = 21600 - adj3;
	}

}

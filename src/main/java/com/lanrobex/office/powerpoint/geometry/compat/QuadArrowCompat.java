/*
 * Builds a four-way arrow as one closed outline on a 21600 by 21600 grid, made of a central square
 * from adj2 to 21600 − adj2 with an arrowhead on each side. The adjust values come from the
 * defaults, the three-argument constructor or a map. update() derives the coordinate fields and
 * the horizontal text bounds from them. getPaths and getTextRectangle only read those fields,
 * which stay 0 until update has run.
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

public class QuadArrowCompat extends GeometryCompat{

	/**
	 * Keys read by the map constructor; a key that is absent or mapped to null keeps its default.
	 */
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";

	// Constants for default adjust values
	public static final double ADJ1 = 6480;
	public static final double ADJ2 = 8640;
	public static final double ADJ3 = 4320;
	
	// Variables holding adjust value
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;

	// Perimeter points.
	private double leftShaft;
	private double topShaft;
	private double bottomShaft;
	private double mirroredLeft;
	private double mirroredTop;
	private double mirroredBottom;
	// Horizontal bounds of the text rectangle
	private double textLeft;
	private double textRight;

	public QuadArrowCompat() {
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

		if ((value = adjs.get(NAME_ADJ1)) != null) {
			adj1 = value;
		}

		if ((value = adjs.get(NAME_ADJ2)) != null) {
			adj2 = value;
		}
		
		if ((value = adjs.get(NAME_ADJ3)) != null) {
			adj3 = value;
		}
	}

	/**
	 * Starts at the top tip (10800,0) and runs counter-clockwise through the top, left, bottom and
	 * right arms. With the defaults the top arm goes tip, (6480,4320), (8640,4320), then down to
	 * the square's corner at (8640,8640). adj1 sets the half-width of the head, adj2 the shaft
	 * edge and adj3 the head depth.
	 */
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;
		path = new CommonPath();
		path.setWidth(21600);
		path.setHeight(21600);
		path.addCommand(new MoveToCommand(10800, 0));
		path.addCommand(new LineToCommand(leftShaft, bottomShaft));
		path.addCommand(new LineToCommand(topShaft, bottomShaft));
		path.addCommand(new LineToCommand(topShaft, topShaft));
		path.addCommand(new LineToCommand(bottomShaft, topShaft));
		path.addCommand(new LineToCommand(bottomShaft, leftShaft));
		path.addCommand(new LineToCommand(0, 10800));
		path.addCommand(new LineToCommand(bottomShaft, mirroredLeft));
		path.addCommand(new LineToCommand(bottomShaft, mirroredTop));
		path.addCommand(new LineToCommand(topShaft, mirroredTop));
		path.addCommand(new LineToCommand(topShaft, mirroredBottom));
		path.addCommand(new LineToCommand(leftShaft, mirroredBottom));
		path.addCommand(new LineToCommand(10800, 21600));
		path.addCommand(new LineToCommand(mirroredLeft, mirroredBottom));
		path.addCommand(new LineToCommand(mirroredTop, mirroredBottom));
		path.addCommand(new LineToCommand(mirroredTop, mirroredTop));
		path.addCommand(new LineToCommand(mirroredBottom, mirroredTop));
		path.addCommand(new LineToCommand(mirroredBottom, mirroredLeft));
		path.addCommand(new LineToCommand(21600, 10800));
		path.addCommand(new LineToCommand(mirroredBottom, leftShaft));
		path.addCommand(new LineToCommand(mirroredBottom, topShaft));
		path.addCommand(new LineToCommand(mirroredTop, topShaft));
		path.addCommand(new LineToCommand(mirroredTop, bottomShaft));
		path.addCommand(new LineToCommand(mirroredLeft, bottomShaft));
		path.addCommand(new CloseCommand());

		paths.add(path);

		return paths;
	}

	/**
	 * Vertically the text sits within the horizontal shaft, from topShaft to mirroredTop.
	 * Horizontally it reaches into the side arrowheads, from textLeft to textRight. With the
	 * defaults this is 0.1 to 0.9 of the width and 0.4 to 0.6 of the height.
	 */
	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int)(textLeft / 21600 * this.w),  (int)(topShaft / 21600 * this.h), (int)(textRight / 21600 * this.w), (int)(mirroredTop / 21600 * this.h));
	}

	@SuppressWarnings("unused")
	@Override
	protected void update() {
		// Each mirrored field is 21600 minus its adjust value, for example 21600 − 6480 = 15120.
		leftShaft = adj1;
		topShaft = adj2;
		bottomShaft = adj3;
		mirroredLeft = 21600 - adj1;
		mirroredTop = 21600 - adj2;
		mirroredBottom = 21600 - adj3;

		double offsetX = adj1 + 0 - 10800;
		double offsetY = adj2 + 0 - 10800;
		// textLeft is the x where the left arrowhead's slanted edge, from (0,10800) to
		// (adj3,adj1), crosses the line y = adj2. With the defaults that is (8640 − 10800) × 4320
		// / (6480 − 10800) = 2160, and textRight mirrors it to 19440.
		textLeft = (adj2 + 0 - 10800) * adj3 / (adj1 + 0 - 10800);
		textRight = 21600 - (adj2 + 0 - 10800) * adj3 / (adj1 + 0 - 10800);
	}

}

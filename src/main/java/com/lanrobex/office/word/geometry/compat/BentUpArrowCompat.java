/*
 * Builds the outline and text box of an up arrow whose shaft bends left into a foot along the
 * bottom, in a fixed 21600 by 21600 unit space. Three adjustment values, from the defaults, the
 * positional constructor or a map keyed "adj1" to "adj3", feed update, which caches the guide
 * fields that getPaths and getTextRectangle read; until update runs those fields are zero. The
 * outline is one closed polygon of nine points.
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

public class BentUpArrowCompat extends GeometryCompat {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";

	public static final double ADJ1 = 9257;
	public static final double ADJ2 = 18514;
	public static final double ADJ3 = 7200;

	private double adj1 = ADJ1,adj2 = ADJ2,adj3 = ADJ3;
	private double arrowLeftX;
	private double shaftRightX;
	private double arrowBaseY;
	private double tipX;
	private double shaftLeftX;
	private double textTop;

	public BentUpArrowCompat() {

	}

	public BentUpArrowCompat(double adj1,double adj2,double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	/**
	 * Absent keys keep their defaults; a null map throws NullPointerException.
	 */
	public BentUpArrowCompat(Map<String, Double> adjs) {
		this();

		Double value = null;
		value = adjs.get("adj1");
		if (value != null)
			adj1 = value;
		value = adjs.get("adj2");
		if (value != null)
			adj2 = value;
		value = adjs.get("adj3");
		if (value != null)
			adj3 = value;
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.setWidth(21600);
		path.setHeight(21600);
		// With the defaults the outline runs from the tip (15428.5, 0) to the head corners at y
		// 7200, down the shaft between x 12343 and 18514, and out along the foot from y about
		// 14400 to the bottom edge.
		path.addCommand(new MoveToCommand(tipX, 0));
		path.addCommand(new LineToCommand(arrowLeftX, arrowBaseY));
		path.addCommand(new LineToCommand(shaftLeftX, arrowBaseY));
		path.addCommand(new LineToCommand(shaftLeftX, textTop));
		path.addCommand(new LineToCommand(0, textTop));
		path.addCommand(new LineToCommand(0, 21600));
		path.addCommand(new LineToCommand(shaftRightX, 21600));
		path.addCommand(new LineToCommand(shaftRightX, arrowBaseY));
		path.addCommand(new LineToCommand(21600, arrowBaseY));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		return paths;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The rectangle starts at the left edge and at the foot's top, takes the shaft's right
		// side scaled by w as its third argument and the full height h as its last; the int casts
		// truncate.
		return new Rectangle((int) (0 * w),(int) (textTop/21600*h),(int) (shaftRightX/21600*w),(int) (1* h));
	}

	@Override
	protected void update() {
		// Guide formulas of the shape; values not used by the path are kept as well.
		arrowLeftX = adj1;
		shaftRightX = adj2;
		arrowBaseY = adj3;
		double g3 = adj1 * 1 / 2;
		tipX = g3 + 10800 - 0;
		shaftLeftX = 21600 + adj1 - adj2;
		double g6 = adj2 + adj3 - 0;
		double g7 = g6 * 1 / 2;
		double g8 = adj2 * 2 / 1;
		double g9 = g8 + 0 - 21600;
		double g10 = 21600 * adj1 / adj2;
		double g11 = 21600 * tipX / adj2;
		// An adj2 of 0 makes this division give infinity or NaN rather than throw; the defaults
		// give 21600 * 12343 / 18514, about 14400.
		textTop = 21600 * shaftLeftX / adj2;
		double g13 = 21600 * g7 / adj2;
		double g14 = adj2 * 1 / 2;
		double g15 = shaftLeftX + 0 - tipX;
		double g16 = adj1 + 0 - tipX;
		double g17 = adj3 * g15 / g16;
	}
}

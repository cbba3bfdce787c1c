/*
 * Builds a trapezoid as one closed outline on a 21600 by 21600 grid. Its top edge spans the full
 * width, and its bottom edge is inset by adj1 on each side. update() derives the two bottom x
 * values that getPaths reads; they stay 0 until update has run. The text area is a fixed inset
 * that does not depend on adj1.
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

public class TrapezoidCompat extends GeometryCompat{

	/**
	 * Key read by the map constructor; an absent key or a null value keeps the default 5400.
	 */
	public static final String NAME_ADJ1 = "adj1";

	// Constants for default adjust values
	public static final double ADJ1 = 5400;
	
	// Variables holding adjust value
	private double adj1 = ADJ1;

	// Perimeter points.
	private double bottomLeft;
	private double bottomRight;
	
	public TrapezoidCompat() {
	}

	public TrapezoidCompat(double adj1) {
		this();
		this.adj1 = adj1;
	}

	public TrapezoidCompat(Map<String, Double> adjs) {
		this();

		Double value = null;

		if ((value = adjs.get(NAME_ADJ1)) != null) {
			adj1 = value;
		}
	}

	/**
	 * Runs from the top-left corner down to the bottom edge and back to the top-right corner. With
	 * the default the bottom edge is 5400 to 16200.
	 */
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;
		path = new CommonPath();
		path.setWidth(21600);
		path.setHeight(21600);

		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(bottomLeft, 21600));
		path.addCommand(new LineToCommand(bottomRight, 21600));
		path.addCommand(new LineToCommand(21600, 0));
		path.addCommand(new CloseCommand());

		paths.add(path);

		return paths;
	}

	/**
	 * Insets the text by one twelfth of the width and height, truncated to int. For a 1200 by 600
	 * shape that gives 100, 50, 1100 and 550.
	 */
	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int)(1.0/12.0 * this.w), (int)(1.0/12.0 * this.h), (int)(11.0/12.0 * this.w), (int)(11.0/12.0 * this.h));
	}

	@SuppressWarnings("unused")
	@Override
	protected void update() {
		// The two bottom x values mirror each other across 10800.
		bottomLeft = adj1;
		bottomRight = 21600 - adj1;

		double w3 = adj1*1/2;
		double rw3 = 21600 - adj1*1/2;
		double midX = (adj1 + 21600) / 2;
		double midXL = (21600 - adj1 + 0) / 2;
		double para1 = 466560000 / adj1;
		double w2 = 466560000 / adj1*1/2;
		double rw2 = 21600 - 466560000 / adj1*1/2;
		double huc = 21600 / 2;
		double idif = adj1 + 0 - 10800;
		double top = adj1 + 0 - 10800 > 0 ? 21600 - 466560000 / adj1*1/2 : 0;
		double bot = adj1 + 0 - 10800 > 0 ? 466560000 / adj1*1/2 : 21600;
	}

}

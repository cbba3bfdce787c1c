/*
 * Builds a bent-up arrow as one closed polygon in a 21600 by 21600 coordinate space, driven by
 * three adjustment values that default to ADJ1 to ADJ3 and can be set directly or by name from a
 * map. update() turns the adjustments into the guide fields, getPaths() walks those fields as move
 * and line commands, and getTextRectangle() scales two of them by w and h. Until update() has run,
 * the guide fields hold Java's default 0.0, so both getters depend on it having been called first.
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

public class BentUpArrowCompat extends GeometryCompat {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";

	public static final double ADJ1 = 9257.0;
	public static final double ADJ2 = 18514.0;
	public static final double ADJ3 = 7200.0;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;

	private double shaftWidth;
	private double shaftRightX;
	private double arrowHeadY;
	private double apexX;
	private double rightShaftX;
	private double bentBaseY;

	public BentUpArrowCompat() {
	}

	public BentUpArrowCompat(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	/**
	 * Keys missing from the map leave the matching default in place, and a null map throws
	 * NullPointerException on the first get.
	 */
	public BentUpArrowCompat(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null)
			adj1 = value;
		value = adjs.get(NAME_ADJ2);
		if (value != null)
			adj2 = value;
		value = adjs.get(NAME_ADJ3);
		if (value != null)
			adj3 = value;
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath commonPath = null;

		commonPath = new CommonPath();
		commonPath.setWidth(21600.0);
		commonPath.setHeight(21600.0);

		// With the defaults the outline runs from the apex (15428.5, 0) to the barbs at y 7200, x
		// 9257 and x 21600, takes the upright between x 12343 and 18514, turns at the bend near y
		// 14400.4 and runs along the bottom from x 0 to 18514.
		commonPath.addCommand(new MoveToCommand(apexX, 0.0));
		commonPath.addCommand(new LineToCommand(shaftWidth, arrowHeadY));
		commonPath.addCommand(new LineToCommand(rightShaftX, arrowHeadY));
		commonPath.addCommand(new LineToCommand(rightShaftX, bentBaseY));
		commonPath.addCommand(new LineToCommand(0.0, bentBaseY));
		commonPath.addCommand(new LineToCommand(0.0, 21600.0));
		commonPath.addCommand(new LineToCommand(shaftRightX, 21600.0));
		commonPath.addCommand(new LineToCommand(shaftRightX, arrowHeadY));
		commonPath.addCommand(new LineToCommand(21600.0, arrowHeadY));
		commonPath.addCommand(new CloseCommand());
		
		paths.add(commonPath);
		return paths;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The box runs from the bend down to the bottom with its left edge at 0; with the defaults
		// its top is about 0.667 of h and its width about 0.857 of w, each truncated by the int
		// cast.
		return new Rectangle((int)(0.0 * w), (int)(bentBaseY / 21600.0 * h),
				(int)(shaftRightX / 21600.0 * w), (int)(1.0 * h));
	}

	@Override
	protected void update() {
		// guide formulas in the 21600 x 21600 coordinate space
		shaftWidth = adj1;
		shaftRightX = adj2;
		arrowHeadY = adj3;
		double halfShaft = adj1 * 1.0 / 2.0;
		apexX = adj1 * 1.0 / 2.0 + 10800.0 - 0.0;
		// With the defaults 21600 + 9257 - 18514 gives 12343, and bentBaseY scales this by 21600 /
		// adj2 to about 14400.4; an adj2 of 0 makes that value infinite or NaN under double
		// division.
		rightShaftX = 21600.0 + adj1 - adj2;
		double adj2PlusAdj3 = adj2 + adj3 - 0.0;
		double halfAdj2PlusAdj3 = adj2PlusAdj3 * 1.0 / 2.0;
		double doubleAdj2 = adj2 * 2.0 / 1.0;
		double doubleAdj2MinusFull = doubleAdj2 + 0.0 - 21600.0;
		double scaledShaftWidth = 21600.0 * adj1 / adj2;
		double scaledApexX = 21600.0 * apexX / adj2;
		bentBaseY = 21600.0 * rightShaftX / adj2;
		double scaledHalfSum = 21600.0 * halfAdj2PlusAdj3 / adj2;
		double halfAdj2 = adj2 * 1.0 / 2.0;
		double rightShaftToApex = rightShaftX + 0.0 - apexX;
		double shaftToApex = adj1 + 0.0 - apexX;
		double slopeOffset = adj3 * rightShaftToApex / shaftToApex;
	}

}

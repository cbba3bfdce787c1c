/*
 * Produces a callout from two paths in a 21600-unit square: an unfilled leader line between two
 * points taken from the four adjustments, and a closed box covering the whole square. update()
 * copies adj1 to adj4 straight into the leader endpoints, so getPaths() reads 0.0 for them until
 * it has run. The text area is the full w by h extent.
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

public class BorderCallout90Compat extends GeometryCompat {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";

	public static final double ADJ1 = -1800.0;
	public static final double ADJ2 = 24300.0;
	public static final double ADJ3 = -1800.0;
	public static final double ADJ4 = 4050.0;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;

	private double calloutStartX;
	private double calloutStartY;
	private double calloutEndX;
	private double calloutEndY;

	public BorderCallout90Compat() {
	}

	public BorderCallout90Compat(double adj1, double adj2, double adj3,
			double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}

	/**
	 * Keys missing from the map keep their defaults.
	 */
	public BorderCallout90Compat(Map<String, Double> adjs) {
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
		value = adjs.get(NAME_ADJ4);
		if (value != null)
			adj4 = value;
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath commonPath = null;

		commonPath = new CommonPath();
		commonPath.setWidth(21600.0);
		commonPath.setHeight(21600.0);

		// Leader coordinates are not clamped to the square: the defaults run the line from (-1800,
		// 24300), left of and below the box, up to (-1800, 4050).
		commonPath.addCommand(new MoveToCommand(calloutStartX, calloutStartY));
		commonPath.addCommand(new LineToCommand(calloutEndX, calloutEndY));

		// Fill.None leaves the leader unfilled, and because it is added before the box it comes
		// first in the returned list.
		commonPath.setFill(CommonPath.Fill.None);
		paths.add(commonPath);

		commonPath = new CommonPath();
		commonPath.setWidth(21600.0);
		commonPath.setHeight(21600.0);

		commonPath.addCommand(new MoveToCommand(0.0, 0.0));
		commonPath.addCommand(new LineToCommand(21600.0, 0.0));
		// The third command comes from computeRLineTo2LineTo given the corner (21600, 0) and (0,
		// 21600); the path then goes to (0, 21600) and closes back to the origin.
		commonPath.addCommand(computeRLineTo2LineTo(21600, 0, 0, 21600));
		commonPath.addCommand(new LineToCommand(0, 21600));
		commonPath.addCommand(new CloseCommand());
		paths.add(commonPath);

		return paths;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The int casts truncate any fractional part of w and h.
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	protected void update() {
		calloutStartX = adj1;
		calloutStartY = adj2;
		calloutEndX = adj3;
		calloutEndY = adj4;
	}

}

/*
 * Describes a callout made of one straight leader line and an invisible rectangular text box, both
 * in a 21600 by 21600 coordinate space. The four adjustment values come from the defaults, from
 * explicit arguments or from a name-keyed map. update() copies them into the line's endpoint
 * fields, and getPaths() reads those fields, so update() has to run first. Until it does, the
 * endpoints are 0.0 and the leader collapses to a point at the origin.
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

public class Callout90Compat extends GeometryCompat {

	public static final String NAME_ADJ1 = "adj1";

	public static final String NAME_ADJ2 = "adj2";

	public static final String NAME_ADJ3 = "adj3";

	public static final String NAME_ADJ4 = "adj4";

	/**
	 * With the defaults the leader runs vertically from (-1800, 24300) to (-1800, 4050), to the
	 * left of the 0..21600 box.
	 */
	public static final double ADJ1 = -1800;

	public static final double ADJ2 = 24300;

	public static final double ADJ3 = -1800;

	public static final double ADJ4 = 4050;

	private double adj1 = ADJ1;

	private double adj2 = ADJ2;

	private double adj3 = ADJ3;

	private double adj4 = ADJ4;

	public Callout90Compat() {
	}

	public Callout90Compat(double adj1, double adj2, double adj3, double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}

	/**
	 * Keys that are missing from the map, or mapped to null, keep their default. A null map throws
	 * NullPointerException at the first get.
	 */
	public Callout90Compat(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			adj1 = value;
		}
		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			adj2 = value;
		}
		value = adjs.get(NAME_ADJ3);
		if (value != null) {
			adj3 = value;
		}
		value = adjs.get(NAME_ADJ4);
		if (value != null) {
			adj4 = value;
		}
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		// Callout 90.
		path = new CommonPath();
		path.setWidth(21600);
		path.setHeight(21600);
		path.addCommand(new MoveToCommand(moveStartX, moveStartY));
		path.addCommand(new LineToCommand(lineEndX, lineEndY));
		// Fill is switched off, so the open two-point line is only stroked.
		path.setFill(CommonPath.Fill.None);
		paths.add(path);
		// Textbox.
		path = new CommonPath();
		path.setWidth(21600);
		path.setHeight(21600);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(21600, 0));
		path.addCommand(computeRLineTo2LineTo(21600, 0, 0, 21600));
		path.addCommand(new LineToCommand(0, 21600));
		// The box outline is not stroked, so of the two paths only the leader line is drawn as a
		// line.
		path.setStroke(false);
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	private double moveStartX;

	private double moveStartY;

	private double lineEndX;

	private double lineEndY;

	@Override
	protected void update() {
		moveStartX = adj1;
		moveStartY = adj2;
		lineEndX = adj3;
		lineEndY = adj4;

	}

}

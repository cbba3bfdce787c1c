/*
 * Draws a callout made of a leader line and a box without an outline, both in a 21600 by 21600
 * coordinate space. The adjust values are the line's end points in the order x, y, x, y. update()
 * copies them into g0 to g3 for getPaths() to read, so it must run first. The constructors set
 * only the adjusts, so before update() runs the line collapses to 0,0.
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

public class AccentCallout90Compat extends GeometryCompat {
	private double adj1 = -1800;
	private double adj2 = 24300;
	private double adj3 = -1800;
	private double adj4 = 4050;

	public AccentCallout90Compat() {
	}

	public AccentCallout90Compat(double adj1, double adj2, double adj3,
			double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}

	/**
	 * Adjusts absent from the map keep the defaults, which equal ADJ1 to ADJ4. Passing a null map
	 * throws NullPointerException.
	 */
	public AccentCallout90Compat(Map<String, Double> adjs) {
		this();
		Double v = null;
		if ((v = adjs.get(NAME_ADJ1)) != null)
			adj1 = v;
		if ((v = adjs.get(NAME_ADJ2)) != null)
			adj2 = v;
		if ((v = adjs.get(NAME_ADJ3)) != null)
			adj3 = v;
		if ((v = adjs.get(NAME_ADJ4)) != null)
			adj4 = v;
	}

	public static final String NAME_ADJ1 = "adj1";

	public static final String NAME_ADJ2 = "adj2";

	public static final String NAME_ADJ3 = "adj3";

	public static final String NAME_ADJ4 = "adj4";

	public static final double ADJ1 = -1800;

	public static final double ADJ2 = 24300;

	public static final double ADJ3 = -1800;

	public static final double ADJ4 = 4050;

	private double g0, g1, g2, g3;

	@Override
	public List<CommonPath> getPaths() {

		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		// Group 3
		path = new CommonPath();
		path.setWidth(21600);
		path.setHeight(21600);
		// With the defaults this draws a vertical line at x = -1800, from y 24300 up to y 4050,
		// which lies outside the box's left edge.
		path.addCommand(new MoveToCommand(g0, g1));
		path.addCommand(new LineToCommand(g2, g3));
		path.setFill(CommonPath.Fill.None);
		paths.add(path);

		// Group 4
		path = new CommonPath();
		path.setWidth(21600);
		path.setHeight(21600);
		// The box runs clockwise from the top-left corner through the top-right corner, then adds
		// the command from the inherited computeRLineTo2LineTo, then reaches the bottom-left
		// corner before closing.
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(21600, 0));
		path.addCommand(computeRLineTo2LineTo(21600, 0, 0, 21600));
		path.addCommand(new LineToCommand(0, 21600));
		// With stroke turned off the box gets no outline, so of the two paths only the leader line
		// can show a stroke.
		path.setStroke(false);
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text area comes from the inherited w and h truncated to int, so 50.9 gives 50.
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	protected void update() {
		g0 = adj1;
		g1 = adj2;
		g2 = adj3;
		g3 = adj4;
	}
}

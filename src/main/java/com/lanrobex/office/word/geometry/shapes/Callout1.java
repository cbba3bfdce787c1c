/*
 * Describes a rectangular box with a single straight leader line between two points, each given as
 * (height, width) fractions in 1/100000 units. update() converts the four adjust values into the
 * cached points x1,y1 and x2,y2. getAdjustHandles() and getPaths() read only those cached points,
 * so update() must run after w, h or any adjust value changes. getPaths() returns a stroke-less
 * box region and an open, unfilled line segment.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Callout1 extends Geometry {

	public final static String NAME_ADJ1 = "adj1";
	public final static String NAME_ADJ2 = "adj2";
	public final static String NAME_ADJ3 = "adj3";
	public final static String NAME_ADJ4 = "adj4";

	/**
	 * ADJ1 and ADJ3 scale h, while ADJ2 and ADJ4 scale w. With the defaults, the second point lies
	 * beyond the bottom of the box (112500 is more than 100000) and to its left (negative values).
	 */
	public final static double ADJ1 = 18750;
	public final static double ADJ2 = -8333;
	public final static double ADJ3 = 112500;
	public final static double ADJ4 = -38333;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;

	/**
	 * Set by update(); both points are (0, 0) until update() first runs.
	 */
	private double x1;
	private double y1;

	private double x2;
	private double y2;

	/**
	 * Argument order is y then x for the first point, then y then x for the second.
	 */
	public Callout1(double adj1, double adj2, double adj3, double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}

	public Callout1() {
	}

	/**
	 * Absent or null entries keep their defaults and unrecognized keys are ignored. A null map
	 * throws a NullPointerException.
	 */
	public Callout1(Map<String, Double> adjs) {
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

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;

		// Each handle's refX is the width-based value and its refY is the height-based value, and
		// both axes are effectively unbounded.
		xyah = new XYAdjustHandle(x1, y1);
		xyah.setRefX(adj2);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		xyah.setRefY(adj1);
		xyah.setMinY(-Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x2, y2);
		xyah.setRefX(adj4);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		xyah.setRefY(adj3);
		xyah.setMinY(-Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		// angles are in 1/60000 of a degree
		sites.add(new ConnectionSite(0, w, h / 2));
		// Sites are at the right, bottom, left and top edge midpoints. Angles are in 1/60000
		// degree, so 5400000 is 90 degrees.
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(16200000, w / 2, 0));

		return sites;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanrobex.office.word.geometry.Geometry#getTextRectangle()
	 */
	@Override
	public Rectangle getTextRectangle() {
		// The text area is the full box, truncated to int.
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanrobex.office.word.geometry.Geometry#getPaths()
	 */
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;

		// The box is closed and has stroke turned off, so it only contributes a filled area.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(w, 0));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		paths.add(path);

		// No fill and no CloseCommand, so this path is only the segment from the first point to
		// the second.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(x1, y1));
		path.addCommand(new LineToCommand(x2, y2));
		paths.add(path);
		return paths;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanrobex.office.word.geometry.Geometry#update()
	 */
	@Override
	public void update() {
		// Example with the defaults, w=1000 and h=400: y1=75, x1 is about -83.33, y2=450 and x2 is
		// about -383.33.
		y1 = h * adj1 / 100000;
		x1 = w * adj2 / 100000;

		y2 = h * adj3 / 100000;
		x2 = w * adj4 / 100000;
	}

}

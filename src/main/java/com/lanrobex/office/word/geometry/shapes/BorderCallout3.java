/*
 * Describes a rectangular box with a three-segment leader line whose four end and bend points are
 * set by eight adjust values, each a fraction of the box height or width in 1/100000 units.
 * update() turns w, h and the adjust values into the cached coordinates x1..y4. getAdjustHandles()
 * and getPaths() only read those cached fields, so they reflect the last update() call and must
 * follow it whenever w, h or an adjust value changes. The paths are a closed box outline plus an
 * open, unfilled polyline through the four points.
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

public class BorderCallout3 extends Geometry {

	/**
	 * Keys looked up by the Map constructor; any key not listed here is ignored.
	 */
	public final static String NAME_ADJ1 = "adj1";
	public final static String NAME_ADJ2 = "adj2";
	public final static String NAME_ADJ3 = "adj3";
	public final static String NAME_ADJ4 = "adj4";
	public final static String NAME_ADJ5 = "adj5";
	public final static String NAME_ADJ6 = "adj6";
	public final static String NAME_ADJ7 = "adj7";
	public final static String NAME_ADJ8 = "adj8";

	/**
	 * Defaults in 1/100000 units: odd-numbered values scale h and even-numbered values scale w.
	 * Negative values or values above 100000 put a point outside the box, as ADJ7 and the negative
	 * x defaults do.
	 */
	public final static double ADJ1 = 18750;
	public final static double ADJ2 = -8333;
	public final static double ADJ3 = 18750;
	public final static double ADJ4 = -16667;
	public final static double ADJ5 = 100000;
	public final static double ADJ6 = -16667;
	public final static double ADJ7 = 112963;
	public final static double ADJ8 = -8333;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;
	private double adj5 = ADJ5;
	private double adj6 = ADJ6;
	private double adj7 = ADJ7;
	private double adj8 = ADJ8;

	/**
	 * Cached by update(); these stay 0 until update() runs for the first time.
	 */
	private double x1;
	private double y1;

	private double x2;
	private double y2;

	private double x3;
	private double y3;

	private double x4;
	private double y4;

	/**
	 * Arguments pair up as (y, x) for points 1 to 4, matching the order that update() reads them
	 * in.
	 */
	public BorderCallout3(double adj1, double adj2, double adj3, double adj4,
			double adj5, double adj6, double adj7, double adj8) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
		this.adj5 = adj5;
		this.adj6 = adj6;
		this.adj7 = adj7;
		this.adj8 = adj8;
	}

	public BorderCallout3() {
	}

	/**
	 * A key that is absent or maps to null keeps its default. A null map throws a
	 * NullPointerException at the first get call.
	 */
	public BorderCallout3(Map<String, Double> adjs) {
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
		value = adjs.get(NAME_ADJ5);
		if (value != null)
			adj5 = value;
		value = adjs.get(NAME_ADJ6);
		if (value != null)
			adj6 = value;
		value = adjs.get(NAME_ADJ7);
		if (value != null)
			adj7 = value;
		value = adjs.get(NAME_ADJ8);
		if (value != null)
			adj8 = value;
	}

	/**
	 * One handle per leader point, listed in path order; each ties refX to the even adj and refY
	 * to the odd adj of that point.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = null;

		xyah = new XYAdjustHandle(x1, y1);
		xyah.setRefX(adj2);
		// The range is effectively unbounded, so no handle clamps its point to the box.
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

		xyah = new XYAdjustHandle(x3, y3);
		xyah.setRefX(adj6);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		xyah.setRefY(adj5);
		xyah.setMinY(-Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x4, y4);
		xyah.setRefX(adj8);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		xyah.setRefY(adj7);
		xyah.setMinY(-Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);

		return handles;
	}

	/**
	 * Sites run right, bottom, left, top at 0, 90, 180 and 270 degrees (for example, 5400000 /
	 * 60000 = 90).
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		// angles are in 1/60000 of a degree
		sites.add(new ConnectionSite(0, w, h / 2));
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
		// Text may use the whole box; the int casts truncate any fractional w and h.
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

		// The box outline is closed. Unlike the leader, it sets no fill here.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(w, 0));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		paths.add(path);

		// The leader has no CloseCommand, so it stays an open three-segment line.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(x1, y1));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x3, y3));
		path.addCommand(new LineToCommand(x4, y4));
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
		// Example with defaults, w=1000 and h=400: point 1 is (-83.33, 75), point 2 is (-166.67,
		// 75), point 3 is (-166.67, 400) and point 4 is (-83.33, 451.85), so the line runs left of
		// the box and ends below it.
		y1 = h * adj1 / 100000;
		x1 = w * adj2 / 100000;

		y2 = h * adj3 / 100000;
		x2 = w * adj4 / 100000;

		y3 = h * adj5 / 100000;
		x3 = w * adj6 / 100000;

		y4 = h * adj7 / 100000;
		x4 = w * adj8 / 100000;
	}
}

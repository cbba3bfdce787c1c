/*
 * Defines a shape made of a filled, unstroked box from (0,0) to (w,h), an unfilled path at x1, and
 * an unfilled polyline through four points. Eight adjust values, each a fraction of w or h scaled
 * by 100000, come from the constructors. update() converts them into the coordinates x1..y4, which
 * getPaths and getAdjustHandles then read. update() must therefore run after any change to the
 * adjust values, w or h, and before those getters; otherwise every point is still 0.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccentCallout3 extends Geometry {
	/**
	 * Keys read by the map constructor; any key not found keeps that adjust at its default.
	 */
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";
	public static final String NAME_ADJ5 = "adj5";
	public static final String NAME_ADJ6 = "adj6";
	public static final String NAME_ADJ7 = "adj7";
	public static final String NAME_ADJ8 = "adj8";

	/**
	 * Defaults in units of 1/100000. Odd-numbered adjusts scale h and even-numbered ones scale w
	 * in update(). Values below 0 or above 100000 place points outside the box, e.g. ADJ7 = 112963
	 * puts y4 at 1.12963 h.
	 */
	public static final double ADJ1 = 18750;
	public static final double ADJ2 = -8333;
	public static final double ADJ3 = 18750;
	public static final double ADJ4 = -16667;
	public static final double ADJ5 = 100000;
	public static final double ADJ6 = -16667;
	public static final double ADJ7 = 112963;
	public static final double ADJ8 = -8333;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;
	private double adj5 = ADJ5;
	private double adj6 = ADJ6;
	private double adj7 = ADJ7;
	private double adj8 = ADJ8;

	/**
	 * Derived point coordinates, written only by update() and 0 before its first call.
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
	 * Parameters come in pairs per point, y first: adj1/adj2 for the first point, adj3/adj4 the
	 * second, adj5/adj6 the third, adj7/adj8 the fourth.
	 */
	public AccentCallout3(double adj1, double adj2, double adj3, double adj4,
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

	public AccentCallout3() {
	}

	/**
	 * Only keys with a non-null value override the defaults, so an empty map yields the default
	 * shape. A null map fails at the first get call.
	 */
	public AccentCallout3(final Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			this.adj1 = value;
		}
		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			this.adj2 = value;
		}
		value = adjs.get(NAME_ADJ3);
		if (value != null) {
			this.adj3 = value;
		}
		value = adjs.get(NAME_ADJ4);
		if (value != null) {
			this.adj4 = value;
		}
		value = adjs.get(NAME_ADJ5);
		if (value != null) {
			this.adj5 = value;
		}
		value = adjs.get(NAME_ADJ6);
		if (value != null) {
			this.adj6 = value;
		}
		value = adjs.get(NAME_ADJ7);
		if (value != null) {
			this.adj7 = value;
		}
		value = adjs.get(NAME_ADJ8);
		if (value != null) {
			this.adj8 = value;
		}
	}

	/**
	 * Builds four handles in point order. Each handle's x refers to the point's even-numbered
	 * adjust and its y to the odd-numbered one. Bounds of ±Integer.MAX_VALUE place no practical
	 * limit on either axis.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah;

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
	 * Sites at (w, h/2), (w/2, h), (0, h/2) and (w/2, 0), with angles in steps of 5400000. They
	 * are computed from w and h on each call and need no prior update().
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		sites.add(new ConnectionSite(0, w, h / 2.0));
		sites.add(new ConnectionSite(5400000, w / 2.0, h));
		sites.add(new ConnectionSite(10800000, 0, h / 2.0));
		sites.add(new ConnectionSite(16200000, w / 2.0, 0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Truncating casts: a w of 250.7 becomes 250.
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		// Background box, filled but not stroked.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(w, 0));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		paths.add(path);

		// Unfilled, stroked path with commands only at x = x1, at y = 0 and y = h.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(x1, 0));
		path.addCommand(new CloseCommand());
		path.addCommand(new LineToCommand(x1, h));
		paths.add(path);

		// Open, unfilled polyline from the first point through the second and third to the fourth;
		// no CloseCommand, so the ends are not joined.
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

	@Override
	public void update() {
		// Each coordinate is dimension * adjust / 100000.0. With w = 1000, h = 400 and the
		// defaults: y1 = 75, x1 = -83.33, y2 = 75, x2 = -166.67, y3 = 400, x3 = -166.67, y4 =
		// 451.85, x4 = -83.33.
		y1 = h * adj1 / 100000.0;
		x1 = w * adj2 / 100000.0;
		y2 = h * adj3 / 100000.0;
		x2 = w * adj4 / 100000.0;
		y3 = h * adj5 / 100000.0;
		x3 = w * adj6 / 100000.0;
		y4 = h * adj7 / 100000.0;
		x4 = w * adj8 / 100000.0;
	}
}

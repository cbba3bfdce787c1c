/*
 * Defines a shape built from three paths: a filled, unstroked box from (0,0) to (w,h), an unfilled
 * path at x1, and an unfilled polyline through three points. Six adjust values set the three
 * points, each value being a fraction of w or h scaled by 100000. update() turns them into the
 * coordinates x1..y3, and getPaths and getAdjustHandles read those coordinates. So update() has to
 * run after the adjust values or w and h change, and before either getter; until then every point
 * sits at 0.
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

public class AccentCallout2 extends Geometry {

	/**
	 * Keys read by the map constructor; a key missing from the map leaves that adjust at its
	 * default.
	 */
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";
	public static final String NAME_ADJ5 = "adj5";
	public static final String NAME_ADJ6 = "adj6";

	/**
	 * Defaults are in units of 1/100000. update() uses the odd-numbered ones to scale h (y values)
	 * and the even-numbered ones to scale w (x values). Values that are negative or above 100000
	 * put a point outside 0..w or 0..h, e.g. ADJ5 = 112500 gives y3 = 1.125 h.
	 */
	public static final double ADJ1 = 18750;
	public static final double ADJ2 = -8333;
	public static final double ADJ3 = 18750;
	public static final double ADJ4 = -16667;
	public static final double ADJ5 = 112500;
	public static final double ADJ6 = -46667;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;
	private double adj5 = ADJ5;
	private double adj6 = ADJ6;

	/**
	 * Point coordinates derived in update(); they stay 0 until it is first called.
	 */
	private double x1;
	private double y1;
	private double x2;
	private double y2;
	private double x3;
	private double y3;

	/**
	 * The parameters come in pairs per point, y before x: adj1/adj2 place the first point,
	 * adj3/adj4 the second, adj5/adj6 the third.
	 */
	public AccentCallout2(double adj1, double adj2, double adj3, double adj4,
			double adj5, double adj6) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
		this.adj5 = adj5;
		this.adj6 = adj6;
	}

	public AccentCallout2() {
	}

	/**
	 * Copies only keys that map to a non-null value, so a partial map keeps the defaults for the
	 * rest. adjs itself must not be null, since get is called on it directly.
	 */
	public AccentCallout2(final Map<String, Double> adjs) {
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
	}

	/**
	 * Returns a new list of three handles, one per point. Each handle links its x to that point's
	 * even-numbered adjust and its y to the odd-numbered one. The bounds of ±Integer.MAX_VALUE
	 * leave both axes effectively free.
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

		return handles;
	}

	/**
	 * Four sites at (w, h/2), (w/2, h), (0, h/2) and (w/2, 0), with angles rising in steps of
	 * 5400000. They read w and h directly, so unlike the paths they do not depend on update().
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
		// The int casts truncate, so w = 100.9 gives a width of 100.
		return new Rectangle(0, 0, (int)w, (int)h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		// Fill-only box from (0,0) to (w,h); with stroke turned off only its interior is drawn.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(w, 0));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		paths.add(path);

		// Unfilled, stroked path whose commands all sit at x = x1, at y = 0 and y = h.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);

		path.addCommand(new MoveToCommand(x1, 0));
		path.addCommand(new CloseCommand());
		path.addCommand(new LineToCommand(x1, h));
		paths.add(path);

		// Open polyline with no CloseCommand, running from the first point through the second to
		// the third, drawn without fill.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(x1, y1));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x3, y3));
		paths.add(path);
		return paths;
	}

	@Override
	public void update() {
		// Each coordinate is dimension * adjust / 100000.0. With w = 1000, h = 400 and the
		// defaults this gives y1 = 75, x1 = -83.33, y2 = 75, x2 = -166.67, y3 = 450, x3 = -466.67.
		y1 = h * adj1 / 100000.0;
		x1 = w * adj2 / 100000.0;
		y2 = h * adj3 / 100000.0;
		x2 = w * adj4 / 100000.0;
		y3 = h * adj5 / 100000.0;
		x3 = w * adj6 / 100000.0;
	}
}

/*
 * Draws a rectangular callout with a single straight leader, shaped by four adjustment values in
 * 1/100000 of the shape's size. update() converts adj1..adj4 into the points (x1,y1) and (x2,y2)
 * from the inherited w and h. getAdjustHandles() and getPaths() only read those stored points, so
 * update() has to run first or they use zeros. Of the three paths, only the box has stroking
 * turned off.
 */
package com.lanrobex.office.word.geometry.shapes;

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

public class AccentCallout1 extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";

	/**
	 * ADJ1 and ADJ3 are height fractions and ADJ2 and ADJ4 are width fractions. ADJ3 = 112500 and
	 * ADJ4 = -38333 put the leader's end below and to the left of the box.
	 */
	public static final double ADJ1 = 18750;
	public static final double ADJ2 = -8333;
	public static final double ADJ3 = 112500;
	public static final double ADJ4 = -38333;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;

	/**
	 * These points are written only by update() and stay 0 until it is first called.
	 */
	private double x1;
	private double y1;
	private double x2;
	private double y2;

	public AccentCallout1(final double adj1, final double adj2,
			final double adj3, final double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}

	public AccentCallout1() {
	}

	/**
	 * Only keys that are present and non-null override the defaults; a null map throws
	 * NullPointerException at the first get.
	 */
	public AccentCallout1(final Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			adj1 = value.doubleValue();
		}
		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			adj2 = value.doubleValue();
		}
		value = adjs.get(NAME_ADJ3);
		if (value != null) {
			adj3 = value.doubleValue();
		}
		value = adjs.get(NAME_ADJ4);
		if (value != null) {
			adj4 = value.doubleValue();
		}
	}

	public List<com.lanrobex.office.word.geometry.AdjustHandle> getAdjustHandles() {
		// These bounds span nearly the full int range, which leaves both handles in effect
		// unclamped.
		final int min = -2147483647;
		// Max Int
		final int max = 2147483647;
		List<com.lanrobex.office.word.geometry.AdjustHandle> handles = new ArrayList<com.lanrobex.office.word.geometry.AdjustHandle>();
		XYAdjustHandle xyah = null;
		// The first handle drives the leader start through adj2 (x) and adj1 (y); the second
		// drives the leader end through adj4 and adj3.
		xyah = new XYAdjustHandle(x1, y1);
		xyah.setRefX(adj2);
		xyah.setMinX(min);
		xyah.setMaxX(max);
		xyah.setRefY(adj1);
		xyah.setMinY(min);
		xyah.setMaxY(max);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x2, y2);
		xyah.setRefX(adj4);
		xyah.setMinX(min);
		xyah.setMaxX(max);
		xyah.setRefY(adj3);
		xyah.setMinY(min);
		xyah.setMaxY(max);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// The sites are the edge midpoints in the order right, bottom, left, top.
		sites.add(new ConnectionSite(0, w, h / 2.0));
		sites.add(new ConnectionSite(5400000, w / 2.0, h));
		sites.add(new ConnectionSite(5400000 * 2, 0, h / 2.0));
		sites.add(new ConnectionSite(5400000 * 3, w / 2.0, 0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The int casts truncate fractional sizes.
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<com.lanrobex.office.word.geometry.CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		path.setExtrusionOk(false);
		// The box draws no outline; the accent and leader paths below keep their stroke.
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(w, 0));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		// This path is unfilled and spans x1 from the top edge to the bottom edge.
		path.addCommand(new MoveToCommand(x1, 0));
		path.addCommand(new CloseCommand());
		path.addCommand(new LineToCommand(x1, h));
		paths.add(path);
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		// The leader is one open segment from (x1,y1) to (x2,y2).
		path.addCommand(new MoveToCommand(x1, y1));
		path.addCommand(new LineToCommand(x2, y2));
		paths.add(path);
		return paths;
	}

	@Override
	public void update() {
		// For example, h = 800 and adj3 = 112500 give y2 = 900, which lies below the bottom edge.
		y1 = h * adj1 / 100000.0;
		x1 = w * adj2 / 100000.0;
		y2 = h * adj3 / 100000.0;
		x2 = w * adj4 / 100000.0;
	}
}

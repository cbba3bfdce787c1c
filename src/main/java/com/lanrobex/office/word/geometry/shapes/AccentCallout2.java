/*
 * Draws a rectangular callout with a two-segment leader, shaped by six adjustment values in
 * 1/100000 of the shape's size. update() maps each adj pair to one of the points (x1,y1), (x2,y2)
 * and (x3,y3) using the inherited w and h. getAdjustHandles() and getPaths() read those cached
 * points, so update() must be called after any change to size or adjustments and before either
 * method; otherwise the points are zero or stale. The box path has stroking off, while the accent
 * path at x1 and the leader are unfilled.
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

public class AccentCallout2 extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";
	public static final String NAME_ADJ5 = "adj5";
	public static final String NAME_ADJ6 = "adj6";

	/**
	 * Odd-numbered defaults are height fractions and even-numbered ones are width fractions. ADJ5
	 * = 112500 and ADJ6 = -46667 place the leader's end below and left of the box.
	 */
	public static final double ADJ1 = 18750;
	public static final double ADJ2 = -8333;
	public static final double ADJ3 = 18750;
	public static final double ADJ4 = -16667;
	public static final double ADJ5 = 112500;
	public static final double ADJ6 = -46667;

	/**
	 * These values are set only at construction and read by update() and getAdjustHandles().
	 */
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;
	private double adj5 = ADJ5;
	private double adj6 = ADJ6;

	/**
	 * These points are filled in by update() and stay 0 before its first call.
	 */
	private double x1;
	private double y1;
	private double x2;
	private double y2;
	private double x3;
	private double y3;

	/**
	 * All six values are stored unchecked.
	 */
	public AccentCallout2(final double adj1, final double adj2,
			final double adj3, final double adj4, final double adj5,
			final double adj6) {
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
	 * Missing or null entries keep the defaults; unknown keys are ignored, and a null map throws
	 * NullPointerException.
	 */
	public AccentCallout2(final Map<String, Double> adjs) {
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
		value = adjs.get(NAME_ADJ5);
		if (value != null) {
			adj5 = value.doubleValue();
		}
		value = adjs.get(NAME_ADJ6);
		if (value != null) {
			adj6 = value.doubleValue();
		}
	}

	public List<com.lanrobex.office.word.geometry.AdjustHandle> getAdjustHandles() {
		// Bounds this wide leave every handle in effect free to move anywhere.
		final int min = -2147483647;
		// Max Int
		final int max = 2147483647;
		List<com.lanrobex.office.word.geometry.AdjustHandle> handles = new ArrayList<com.lanrobex.office.word.geometry.AdjustHandle>();
		XYAdjustHandle xyah = null;
		// The handles are created in leader order; each takes its X from the even adj and its Y
		// from the odd adj of its point.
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

		xyah = new XYAdjustHandle(x3, y3);
		xyah.setRefX(adj6);
		xyah.setMinX(min);
		xyah.setMaxX(max);
		xyah.setRefY(adj5);
		xyah.setMinY(min);
		xyah.setMaxY(max);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// The four sites sit at the edge midpoints: right, bottom, left, top.
		sites.add(new ConnectionSite(0, w, h / 2.0));
		sites.add(new ConnectionSite(5400000, w / 2.0, h));
		sites.add(new ConnectionSite(5400000 * 2, 0, h / 2.0));
		sites.add(new ConnectionSite(5400000 * 3, w / 2.0, 0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Text covers the whole box, with w and h truncated to int.
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<com.lanrobex.office.word.geometry.CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		path.setExtrusionOk(false);
		// Only the box path turns stroking off.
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
		// This unfilled path spans x1 from the top edge to the bottom edge.
		path.addCommand(new MoveToCommand(x1, 0));
		path.addCommand(new CloseCommand());
		path.addCommand(new LineToCommand(x1, h));
		paths.add(path);
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		// The leader is an open polyline through the three points with no closing segment.
		path.addCommand(new MoveToCommand(x1, y1));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x3, y3));
		paths.add(path);
		return paths;
	}

	@Override
	public void update() {
		// For example, h = 400 and adj5 = 112500 give y3 = 450, below the box, and w = 600 and
		// adj6 = -46667 give x3 = -280.002, left of it.
		y1 = h * adj1 / 100000.0;
		x1 = w * adj2 / 100000.0;
		y2 = h * adj3 / 100000.0;
		x2 = w * adj4 / 100000.0;
		y3 = h * adj5 / 100000.0;
		x3 = w * adj6 / 100000.0;
	}
}

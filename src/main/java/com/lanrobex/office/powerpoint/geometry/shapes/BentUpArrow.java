/*
 * Outlines an arrow whose horizontal bar runs along the bottom and turns up into a shaft that ends
 * in an upward head at the right. update clamps the three adjust values to 0..50000, scales them
 * by min(w, h) on a 100000 scale and caches every coordinate in fields. getPaths,
 * getTextRectangle, getAdjustHandles and getConnectionSites only read those fields, so update must
 * run first.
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

/**
 * OOXML中的“bentUpArrow”。
 *
 */
public class BentUpArrow extends Geometry {
	/**
	 * 箭头的宽度。
	 */
	public static final String NAME_ADJ1 = "adj1";

	/**
	 * 箭头头部的宽度。
	 */
	public static final String NAME_ADJ2 = "adj2";

	/**
	 * 箭头头部的长度。
	 */
	public static final String NAME_ADJ3 = "adj3";

	public static final double ADJ1 = 25000;

	public static final double ADJ2 = 25000;

	public static final double ADJ3 = 25000;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;

	public BentUpArrow(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public BentUpArrow() {
	}

	public BentUpArrow(Map<String, Double> adjs) {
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

	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = null;
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(50000);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj2);
		xyah.setMinX(0);
		xyah.setMaxX(50000);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefY(adj3);
		xyah.setMinY(0);
		xyah.setMaxY(50000);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		// The sites are the tip (x3, 0), the head's left corner (x1, y1), the middle of the bar's
		// left end (0, y3), the bottom edge at x0 (half of x4), the shaft's right side halfway
		// between y1 and h, and the head's right corner (w, y1).
		sites.add(new ConnectionSite(270 * 60000, x3, 0));

		sites.add(new ConnectionSite(180 * 60000, x1, y1));

		sites.add(new ConnectionSite(180 * 60000, 0, y3));

		sites.add(new ConnectionSite(90 * 60000, x0, h));

		sites.add(new ConnectionSite(0 * 60000, x4, y15));

		sites.add(new ConnectionSite(0 * 60000, w, y1));

		return sites;
	}



	@Override
	public Rectangle getTextRectangle() {
		// Built from the bar's top y2 and the shaft's right edge x4, with the values truncated to
		// int; with w=200, h=100 and the defaults they become 0, 75, 187 and 100.
		return new Rectangle(0, (int) y2, (int) x4, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {

		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		// With w=200, h=100 and the defaults, the outline runs through (0, 75), (162.5, 75),
		// (162.5, 25), (150, 25), the tip (175, 0), (200, 25), (187.5, 25), (187.5, 100) and (0,
		// 100), then closes.
		path.addCommand(new MoveToCommand(0, y2));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x2, y1));
		path.addCommand(new LineToCommand(x1, y1));
		path.addCommand(new LineToCommand(x3, 0));
		path.addCommand(new LineToCommand(w, y1));
		path.addCommand(new LineToCommand(x4, y1));
		path.addCommand(new LineToCommand(x4, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());

		paths.add(path);

		return paths;

	}

	// ===========================================================
	// Inner Calculation:
	// ===========================================================

	private double x0;
	private double x1;
	private double x2;
	private double x3;
	private double x4;
	private double y1;
	private double y2;
	private double y3;
	private double y15;

	@Override
	public void update() {
		double a1F = adj1 < 0 ? 0 : adj1 > 50000 ? 50000 : adj1;
		double a2F = adj2 < 0 ? 0 : adj2 > 50000 ? 50000 : adj2;
		double a3F = adj3 < 0 ? 0 : adj3 > 50000 ? 50000 : adj3;
		y1 = Math.min(w, h) * a3F / 100000.0;
		// dx1 is twice dx3, so the head spans from x3 - dx3 to w and is symmetric about the tip at
		// x3.
		double dx1 = Math.min(w, h) * a2F / 50000.0;
		x1 = w + 0.0 - dx1;
		double dx3 = Math.min(w, h) * a2F / 100000.0;
		x3 = w + 0.0 - dx3;
		// dx2 is half of dy2, so the shaft's width 2*dx2 equals the bar's thickness dy2, and the
		// shaft stays centred under the tip.
		double dx2 = Math.min(w, h) * a1F / 200000.0;
		x2 = x3 + 0 - dx2;
		x4 = x3 + dx2 - 0;
		double dy2 = Math.min(w, h) * a1F / 100000.0;
		y2 = h + 0 - dy2;
		x0 = x4 * 1.0 / 2;
		y3 = (y2 + h) / 2.0;
		y15 = (y1 + h) / 2.0;

	}
}

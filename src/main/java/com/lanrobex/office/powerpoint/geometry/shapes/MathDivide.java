/*
 * Builds a division sign: two round dots above and below a horizontal bar, all in one path. adj1
 * sets the bar's thickness, adj2 the gap between each dot and the bar, and adj3 the dot radius,
 * each in 100000ths of the height h. update() clamps them and derives the limits maxAdj2 and
 * maxAdj3. It also stores the coordinates that getPaths, getConnectionSites, getTextRectangle and
 * getAdjustHandles read, so it must run after construction and after each resize before those are
 * used.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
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

public class MathDivide extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	/**
	 * Defaults used when a constructor leaves a value unset. For a roughly square shape update()
	 * clamps the adj2 default down, as traced at maxAdj2.
	 */
	public static final double ADJ1 = 23520;
	public static final double ADJ2 = 5880;
	public static final double ADJ3 = 11760;
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double y3;
	private double y2;
	private double maxAdj2;
	private double x2;
	private double maxAdj3;
	private double x3;
	private double y5;
	private double x1;
	private double y1;
	private double y4;
	private double rad;

	/**
	 * Values are stored as given, and only update() clamps them.
	 */
	public MathDivide(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public MathDivide() {
	}

	/**
	 * Only keys present with a non-null value replace the defaults, and other keys are ignored. A
	 * null map throws NullPointerException at the first get.
	 */
	public MathDivide(Map<String, Double> adjs) {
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

	/**
	 * The second and third handles take their limits from maxAdj2 and maxAdj3, which are 0 until
	 * update() has run.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> lst = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj1);
		xyah.setMinY(1000);
		xyah.setMaxY(36745);
		lst.add(xyah);
		xyah = new XYAdjustHandle(w, w);
		xyah.setRefY(adj2);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj2);
		lst.add(xyah);
		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj3);
		xyah.setMinX(1000);
		xyah.setMaxX(maxAdj3);
		lst.add(xyah);
		return lst;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> lst = new ArrayList<ConnectionSite>();
		// Sites are the right and left ends of the bar at mid-height, plus the outer points of the
		// lower and upper dots, y5 and y1.
		lst.add(new ConnectionSite(0, x3, h / 2));
		lst.add(new ConnectionSite(5400000, w / 2,
				y5));
		lst
				.add(new ConnectionSite(10800000, x1,
						h / 2));
		lst.add(new ConnectionSite(16200000, w / 2, y1));
		return lst;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box is the bar itself, from (x1, y3) to (x3, y4), truncated to int.
		return new Rectangle((int) x1, (int) y3, (int) x3, (int) y4);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> pList = new ArrayList<CommonPath>();
		CommonPath p = null;
		p = new CommonPath();
		// y1 lies rad above the dot centre y2, so each dot's outline starts at its outermost
		// point: the top of the upper dot here and, at y5, the bottom of the lower one.
		p.addCommand(new MoveToCommand(w / 2, y1));
		p.addCommand(new ArcToCommand(rad, rad, 16200000, 21600000));
		p.addCommand(new CloseCommand());

		p.addCommand(new MoveToCommand(w / 2, y5));
		p.addCommand(new ArcToCommand(rad, rad, 5400000, 21600000));
		p.addCommand(new CloseCommand());

		// The bar is a rectangle from x1 to x3 and y3 to y4, added to the same path as the dots.
		p.addCommand(new MoveToCommand(x1, y3));
		p.addCommand(new LineToCommand(x3, y3));
		p.addCommand(new LineToCommand(x3, y4));
		p.addCommand(new LineToCommand(x1, y4));
		p.addCommand(new CloseCommand());
		pList.add(p);
		return pList;
	}

	@Override
	public void update() {
		// a1 is held to 1000..36745, the same range the first handle allows.
		double a1 = adj1 < 1000 ? 1000 : (adj1 > 36745 ? 36745 : adj1);
		double ma1 = 0 - a1;
		// ma3h is (73490 - a1) / 4, so 4 * a3 + a1 stays within 73490. ma3w keeps the dot
		// diameter, 2 * h * a3 / 100000, no wider than the bar width, 73490 * w / 100000.
		double ma3h = (73490 + ma1) / 4;
		double ma3w = 36745 * w / h;
		this.maxAdj3 = Math.min(ma3h, ma3w);
		double a3 = adj3 < 1000 ? 1000 : (adj3 > maxAdj3 ? maxAdj3 : adj3);
		// m4a3 works out to -4 * a3, so maxAdj2 = 73490 - 4 * a3 - a1. Example with defaults and
		// ma3w above ma3h: ma3h = 12492.5, a3 = 11760, maxAdj2 = 73490 - 47040 - 23520 = 2930, so
		// adj2 5880 becomes 2930.
		double m4a3 = -4 * a3 / (4 - 3);
		this.maxAdj2 = 73490 + m4a3 - a1;
		double a2 = adj2 < 0 ? 0 : (adj2 > maxAdj2 ? maxAdj2 : adj2);

		double dy1 = h * a1 / 200000;
		// dy2 and rw are fixed at zero, so the terms that add or subtract them leave values
		// unchanged.
		double dy2 = 0;
		double yg = h * a2 / 100000;
		double rw = 0;
		rad = h * a3 / 100000;
		double dx1 = w * 73490 / 200000;
		y3 = h / 2 + dy2 - dy1;
		y4 = h / 2 + dy1 - dy2;
		// Subtracting yOffset from the bar top y3 puts the dot centre y2 yg + rad above it, which
		// leaves a clear gap of yg between dot and bar.
		double yOffset = yg + rad - dy2;
		y2 = y3 + dy2 - yOffset;
		y1 = y2 + dy2 - rad;
		// y5 = h - y1 mirrors the upper dot's top to the lower dot's bottom. With h = 100000 and
		// the traced values, y3 = 38240, y2 = 23550, y1 = 11790 and y5 = 88210.
		y5 = h + dy2 - y1;
		x1 = w / 2 + rw - dx1;
		x3 = w / 2 + dx1 - rw;
		// x2 is the dots' left edge, rad left of centre, and it is given to the third handle.
		x2 = w / 2 + rw - rad;
	}
}

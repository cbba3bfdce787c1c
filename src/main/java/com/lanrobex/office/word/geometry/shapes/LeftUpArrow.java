/*
 * Builds an arrow with one head pointing left and one pointing up, whose shafts meet near the
 * lower right, from three clamped adjust values and the size w and h from Geometry. update derives
 * every coordinate field and the other methods only read them, so it must run first. The closed
 * path goes from the left tip (0, y4) up to the up tip (x4, 0), then back along the shaft edges at
 * x5 and y5.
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

public class LeftUpArrow extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";

	public static final double ADJ1 = 25000d;
	public static final double ADJ2 = 25000d;
	public static final double ADJ3 = 25000d;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	
	private double x3;
	private double y3;
	private double maxAdj1;
	private double x2;
	private double x1;
	private double maxAdj3;
	private double x4;
	private double y2;
	private double y4;
	private double cx1;
	private double y5;
	private double x5;
	private double cy1;
	private double il;
	public LeftUpArrow(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public LeftUpArrow() {
	}

	public LeftUpArrow(Map<String, Double> adjs) {
		this();
		Double value = null;
		if ((value = adjs.get(NAME_ADJ1)) != null)
			this.adj1 = value;
		if ((value = adjs.get(NAME_ADJ2)) != null)
			this.adj2 = value;
		if ((value = adjs.get(NAME_ADJ3)) != null)
			this.adj3 = value;
	}

	/**
	 * The first and third maxima come from update. The fixed 50000 matches the clamp on adj2.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = null;
		xyah = new XYAdjustHandle(x3, x3);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj1);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj2);
		xyah.setMinX(0);
		xyah.setMaxX(50000d);
		handles.add(xyah);

		xyah = new XYAdjustHandle(w, x1);
		xyah.setRefY(adj3);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj3);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000d, x4, 0d));
		// x1 is used here as a y value, as it is in the path: it is both the up head's depth below
		// the top and the left head's length.
		sites.add(new ConnectionSite(10800000d, x2, x1));
		sites.add(new ConnectionSite(16200000d, x1, y2));
		sites.add(new ConnectionSite(10800000d, 0, y4));
		sites.add(new ConnectionSite(5400000d, x1, h));
		sites.add(new ConnectionSite(5400000d, cx1, y5));
		// cy1 averages x1 and y5. In the update example that is (25 + 87.5)/2 = 56.25.
		sites.add(new ConnectionSite(0d, x5, cy1));
		sites.add(new ConnectionSite(0d, w, x1));

		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The right edge is x4, the shaft's centre line, not x5. The int casts truncate.
		return new Rectangle((int) il, (int) y3, (int) x4, (int) y5);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		{
			// x1, y2 and x2 mark the head bases; x3, x5, y3 and y5 mark the shaft sides.
			path = new CommonPath();

			path.addCommand(new MoveToCommand(0d, y4));
			path.addCommand(new LineToCommand(x1, y2));
			path.addCommand(new LineToCommand(x1, y3));
			path.addCommand(new LineToCommand(x3, y3));
			path.addCommand(new LineToCommand(x3, x1));
			path.addCommand(new LineToCommand(x2, x1));
			path.addCommand(new LineToCommand(x4, 0d));
			path.addCommand(new LineToCommand(w, x1));
			path.addCommand(new LineToCommand(x5, x1));
			path.addCommand(new LineToCommand(x5, y5));
			path.addCommand(new LineToCommand(x1, y5));
			path.addCommand(new LineToCommand(x1, h));
			path.addCommand(new CloseCommand());
			paths.add(path);
		}
		return paths;
	}

	@Override
	public void update() {
		// adj2 is limited to [0, 50000], adj1 up to 2*a2, and adj3 up to 100000 - maxAdj1. Example
		// with w=200, h=100 and the defaults: x1=25, dx2=50, x2=150, y2=50, dx4=25, x4=175, y4=75,
		// dx3=12.5, x3=162.5, x5=187.5, y3=62.5, y5=87.5, il=12.5, cx1=106.25.
		double a2 = adj2 < 0 ? 0 : (adj2 > 50000 ? 50000 : adj2);
		maxAdj1 = a2 * 2d / 1d;
		double a1 = adj1 < 0 ? 0 : (adj1 > maxAdj1 ? maxAdj1 : adj1);
		maxAdj3 = 100000d - maxAdj1;
		double a3 = adj3 < 0 ? 0 : (adj3 > maxAdj3 ? maxAdj3 : adj3);
		x1 = Math.min(w, h) * a3 / 100000d;
		// dx2 is twice dx4, so x2 and y2 lie twice as far from the right and bottom edges as x4
		// and y4.
		double dx2 = Math.min(w, h) * a2 / 50000;
		x2 = 0 + w - dx2;
		y2 = 0 + h - dx2;
		double dx4 = Math.min(w, h) * a2 / 100000d;
		x4 = 0 + w - dx4;
		y4 = 0 + h - dx4;
		double dx3 = Math.min(w, h) * a1 / 200000d;
		x3 = 0 + x4 - dx3;
		x5 = 0 + x4 + dx3 - 0;
		y3 = 0 + y4 - dx3;
		y5 = 0 + y4 + dx3 - 0;
		// With adj2 clamped to 0, both dx3 and dx4 are 0 and il becomes NaN, which the int cast
		// turns into 0.
		il = dx3 * x1 / dx4;
		cx1 = (x1 + x5) / 2d;
		cy1 = (x1 + y5) / 2d;
	}
}

/*
 * Builds an arrow with heads pointing left, right and up, from three clamped adjust values and the
 * size w and h inherited from Geometry. update derives all coordinate fields and the other methods
 * only read them, so it must run first; before that they are 0. The single closed path starts at
 * the left tip, goes around the up head and the right head, and returns along the bottom of the
 * horizontal shaft.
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

public class LeftRightUpArrow extends Geometry {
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
	private double x1;
	private double maxAdj1;
	private double x2;
	private double maxAdj3;
	private double y4;
	private double y5;
	private double il;
	private double y3;
	private double ir;
	private double y2;
	private double x5;
	private double x4;
	private double x6;

	public LeftRightUpArrow(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public LeftRightUpArrow() {
	}

	public LeftRightUpArrow(Map<String, Double> adjs) {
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
		xyah.setRefX(adj1);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj1);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj2);
		xyah.setMinX(0);
		xyah.setMaxX(50000d);
		handles.add(xyah);

		xyah = new XYAdjustHandle(w, w);
		xyah.setRefY(adj3);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj3);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// The sites are the three head tips, plus the bottom of the shaft at (w/2, y5).
		sites.add(new ConnectionSite(16200000d, w / 2d, 0d));
		sites.add(new ConnectionSite(10800000d, 0, y4));
		sites.add(new ConnectionSite(5400000d, w / 2d, y5));
		sites.add(new ConnectionSite(0d, w, y4));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// il is dx3*x1/dx2 from update and ir mirrors it across w. The int casts truncate
		// fractions.
		return new Rectangle((int) il, (int) y3, (int) ir, (int) y5);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();

		path.addCommand(new MoveToCommand(0d, y4));
		path.addCommand(new LineToCommand(x1, y2));
		path.addCommand(new LineToCommand(x1, y3));
		path.addCommand(new LineToCommand(x3, y3));
		// Here x1 serves as a y value: the up head's base sits x1 below the top, the same length
		// the side heads take along x.
		path.addCommand(new LineToCommand(x3, x1));
		path.addCommand(new LineToCommand(x2, x1));
		path.addCommand(new LineToCommand(w / 2d, 0d));
		path.addCommand(new LineToCommand(x5, x1));
		path.addCommand(new LineToCommand(x4, x1));
		path.addCommand(new LineToCommand(x4, y3));
		path.addCommand(new LineToCommand(x6, y3));
		path.addCommand(new LineToCommand(x6, y2));
		path.addCommand(new LineToCommand(w, y4));
		path.addCommand(new LineToCommand(x6, h));
		path.addCommand(new LineToCommand(x6, y5));
		path.addCommand(new LineToCommand(x1, y5));
		path.addCommand(new LineToCommand(x1, h));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// Each bound depends on the one before: adj2 in [0, 50000], adj1 up to 2*a2, adj3 up to
		// (100000 - maxAdj1)/2. Example with w=200, h=100 and the defaults: x1=25, dx2=25, x2=75,
		// x5=125, dx3=12.5, x3=87.5, x4=112.5, x6=175, y2=50, y4=75, y3=62.5, y5=87.5, il=12.5,
		// ir=187.5.
		double a2 = adj2 < 0 ? 0 : (adj2 > 50000 ? 50000 : adj2);
		maxAdj1 = a2 * 2d / 1d;
		double a1 = adj1 < 0 ? 0 : (adj1 > maxAdj1 ? maxAdj1 : adj1);
		double q1 = 100000d - maxAdj1;
		maxAdj3 = q1 * 1d / 2d;
		double a3 = adj3 < 0 ? 0 : (adj3 > maxAdj3 ? maxAdj3 : adj3);
		x1 = Math.min(w, h) * a3 / 100000d;
		double dx2 = Math.min(w, h) * a2 / 100000d;
		x2 = 0 + w / 2d - dx2;
		x5 = 0 + w / 2d + dx2 - 0;
		double dx3 = Math.min(w, h) * a1 / 200000d;
		x3 = 0 + w / 2d - dx3;
		x4 = 0 + w / 2d + dx3 - 0;
		x6 = 0 + w - x1;
		double dy2 = Math.min(w, h) * a2 / 50000d;
		y2 = 0 + h - dy2;
		y4 = 0 + h - dx2;
		y3 = 0 + y4 - dx3;
		y5 = 0 + y4 + dx3 - 0;
		// When adj2 clamps to 0, dx2 and dx3 are both 0, so il is NaN. The int cast in
		// getTextRectangle turns NaN into 0.
		il = dx3 * x1 / dx2;
		ir = 0 + w - il;
	}
}

/*
 * Draws an arrow whose shaft rises from the bottom left, turns through a rounded bend and runs
 * right to a triangular head. Four adjust values, each in 100000ths of the shorter side, size the
 * shaft thickness, the head half-width, the head length and the outer bend radius. update clamps
 * them in dependency order and stores the resulting sizes and stops in fields. getPaths,
 * getConnectionSites and getAdjustHandles read those fields, so update must run before them.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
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

/**
 * Part of drawing, which presents &lt;a:prstGeom&gt; element.
 * 
 */
public class BentArrow extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";

	public static final double ADJ1 = 25000.0;
	public static final double ADJ2 = 25000.0;
	public static final double ADJ3 = 25000.0;
	public static final double ADJ4 = 43750.0;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;

	// Internal values.
	private double th;
	private double aw2;
	private double th2;
	private double dh2;
	/**
	 * These are the upper limits update finds for adj1 and adj4, which getAdjustHandles reuses as
	 * the handle maxima.
	 */
	private double maxAdj1;
	private double maxAdj4;
	private double bd;
	private double bd2;
	private double x3;
	private double x4;
	private double y3;
	private double y4;
	private double y5;

	public BentArrow(double adj1, double adj2, double adj3, double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}

	public BentArrow() {
	}

	public BentArrow(Map<String, Double> adjs) {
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

		value = adjs.get(NAME_ADJ4);
		if (value != null) {
			adj4 = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ret = new ArrayList<AdjustHandle>();

		XYAdjustHandle r0 = new XYAdjustHandle(th, th);
		r0.setRefX(adj1);
		r0.setMinX(0.0);
		r0.setMaxX(maxAdj1);
		ret.add(r0);

		r0 = new XYAdjustHandle(w, w);
		r0.setRefY(adj2);
		r0.setMinY(0.0);
		r0.setMaxY(ADJ2 * 2.0);
		ret.add(r0);

		r0 = new XYAdjustHandle(x4, x4);
		r0.setRefX(adj3);
		r0.setMinX(0.0);
		r0.setMaxX(ADJ3 * 2.0);
		ret.add(r0);

		r0 = new XYAdjustHandle(bd, bd);
		r0.setRefX(adj4);
		r0.setMinX(0.0);
		r0.setMaxX(maxAdj4);
		ret.add(r0);

		return ret;
	}

	/**
	 * The sites are the head's top and bottom corners at x4, the middle of the shaft's foot, and
	 * the tip.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> ret = new ArrayList<ConnectionSite>();
		ret.add(new ConnectionSite(270 * 60000, x4, 0.0)); // Top
		ret.add(new ConnectionSite(90 * 60000, x4, y4)); // Bottom
		ret.add(new ConnectionSite(90 * 60000, th2, h)); // Bottom left
		ret.add(new ConnectionSite(0.0, w, aw2)); // Right

		return ret;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> ret = new ArrayList<CommonPath>();

		CommonPath r0 = null;

		// Arrow outline.
		r0 = new CommonPath();
		r0.addCommand(new MoveToCommand(0.0, h));
		r0.addCommand(new LineToCommand(0.0, y5));
		// The outer bend is a quarter arc of radius bd from the left side up to the top of the
		// shaft; the later inner arc of radius bd2 runs the other way and ends at x3 - bd2 = th.
		r0.addCommand(new ArcToCommand(bd, bd, 180 * 60000, 90 * 60000));
		r0.addCommand(new LineToCommand(x4, dh2));
		r0.addCommand(new LineToCommand(x4, 0.0));
		r0.addCommand(new LineToCommand(w, aw2));
		r0.addCommand(new LineToCommand(x4, y4));
		r0.addCommand(new LineToCommand(x4, y3));
		r0.addCommand(new LineToCommand(x3, y3));
		r0.addCommand(new ArcToCommand(bd2, bd2, 270 * 60000, -90 * 60000));
		r0.addCommand(new LineToCommand(th, h));
		r0.addCommand(new CloseCommand());
		ret.add(r0);

		return ret;
	}

	@Override
	public void update() {
		// Clamp the adjust values.
		double a2 = adj2 < 0.0 ? 0.0 : adj2 > 50000.0 ? 50000.0 : adj2;
		// adj2 is clamped first because the limit on adj1 depends on it; the limit of 2 * a2 keeps
		// th no greater than the head's full width 2 * aw2.
		maxAdj1 = a2 * 2.0 / 1.0;
		double a1 = adj1 < 0.0 ? 0.0 : adj1 > maxAdj1 ? maxAdj1 : adj1;
		double a3 = adj3 < 0.0 ? 0.0 : adj3 > 50000.0 ? 50000.0 : adj3;

		// With w = 400, h = 200 and the defaults, th = 50, aw2 = 50, th2 = 25 and dh2 = 25, the
		// gap above the shaft.
		th = Math.min(w, h) * a1 / 100000.0;
		aw2 = Math.min(w, h) * a2 / 100000.0;
		th2 = th / 2.0;
		dh2 = aw2 - th2;

		// maxAdj4 keeps the bend radius inside both the room left of the head and the height below
		// the shaft's top; here ah = 50, bs = min(350, 175) = 175, maxAdj4 = 87500, and the
		// default gives bd = 87.5.
		double ah = Math.min(w, h) * a3 / 100000.0;
		double bw = w - ah;
		double bh = h - dh2;
		double bs = Math.min(bw, bh);
		maxAdj4 = 100000.0 * bs / Math.min(w, h);
		double a4 = adj4 < 0.0 ? 0.0 : adj4 > maxAdj4 ? maxAdj4 : adj4;

		bd = Math.min(w, h) * a4 / 100000.0;
		// The inner radius is floored at 0 when th is larger than bd.
		bd2 = Math.max(bd - th, 0.0);

		// In the example, x3 = 87.5, x4 = 350, y3 = 75, y4 = 100 and y5 = 112.5; the head spans y
		// 0 to y4 = 2 * aw2.
		x3 = th + bd2;
		x4 = w - ah;
		y3 = dh2 + th;
		y4 = y3 + dh2;
		y5 = dh2 + bd;
		double y6 = y3 + bd2;
	}

}

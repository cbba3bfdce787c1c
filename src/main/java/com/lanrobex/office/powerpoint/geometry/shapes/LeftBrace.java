/*
 * Builds a left curly brace: a vertical stroke joined by arcs to both right-hand ends and to a
 * point on the left at height y3. adj1 sets the arc height relative to min(w,h), and adj2 places
 * the point as a share of h. update clamps both and derives y1, y3, y4 and the text inset fields
 * read by the paths, text rectangle, handles and sites, so it must run first. getPaths returns two
 * copies of the outline: a closed, filled one with stroke and extrusion off, and an open, unfilled
 * one that draws the line.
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

public class LeftBrace extends Geometry {

	public static final double ADJ1 = 8333;

	public static final double ADJ2 = 50000;

	public static final String NAME_ADJ1 = "adj1";

	public static final String NAME_ADJ2 = "adj2";

	private double adj1 = ADJ1;

	private double adj2 = ADJ2;

	private double maxAdj1;

	private double il;
	private double it;
	private double ib;
	private double y1;
	private double y3;
	private double y4;

	public LeftBrace(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public LeftBrace() {
	}

	public LeftBrace(Map<String, Double> adjs) {
		this();
		Double v = null;
		v = adjs.get(NAME_ADJ1);
		if (v != null) {
			this.adj1 = v;
		}
		v = adjs.get(NAME_ADJ2);
		if (v != null) {
			this.adj2 = v;
		}
	}

	/**
	 * The first handle's y range is 0..maxAdj1 and the second's 0..100000, matching update's
	 * clamps.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> adjs = new ArrayList<AdjustHandle>();
		XYAdjustHandle ah = new XYAdjustHandle(w / 2, y1);
		ah.setRefY(adj1);
		ah.setMinY(0);
		ah.setMaxY(maxAdj1);
		adjs.add(ah);
		ah = new XYAdjustHandle(0, 0);
		ah.setRefY(adj2);
		ah.setMinY(0);
		ah.setMaxY(100000);
		adjs.add(ah);
		return adjs;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// Sites lie at the two brace ends on the right edge and at the point on the left edge.
		sites.add(new ConnectionSite(0.25 * 21600000, w, 0));
		sites.add(new ConnectionSite(0.50 * 21600000, 0, y3));
		sites.add(new ConnectionSite(0.75 * 21600000, w, h));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The int casts truncate, so 64.645 becomes 64.
		return new Rectangle((int) il, (int) it, (int) w, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath p = null;
		{
			p = new CommonPath();
			// This copy supplies only the fill. The Fill.None copy below supplies the stroke and
			// has no close command, so the drawn line stays open on the right.
			p.setExtrusionOk(false);
			p.setStroke(false);
			p.addCommand(new MoveToCommand(w, h));
			p.addCommand(new ArcToCommand(w / 2, y1, 0.25 * 21600000, 0.25 * 21600000));
			p.addCommand(new LineToCommand(w / 2, y4));
			p.addCommand(new ArcToCommand(w / 2, y1, 0.00 * 21600000, -0.25 * 21600000));
			p.addCommand(new ArcToCommand(w / 2, y1, 0.25 * 21600000, -0.25 * 21600000));
			p.addCommand(new LineToCommand(w / 2, y1));
			p.addCommand(new ArcToCommand(w / 2, y1, 0.50 * 21600000, 0.25 * 21600000));
			p.addCommand(new CloseCommand());
			paths.add(p);
		}
		{
			p = new CommonPath();
			p.setFill(CommonPath.Fill.None);
			p.addCommand(new MoveToCommand(w, h));
			p.addCommand(new ArcToCommand(w / 2, y1, 0.25 * 21600000, 0.25 * 21600000));
			p.addCommand(new LineToCommand(w / 2, y4));
			p.addCommand(new ArcToCommand(w / 2, y1, 0.00 * 21600000, -0.25 * 21600000));
			p.addCommand(new ArcToCommand(w / 2, y1, 0.25 * 21600000, -0.25 * 21600000));
			p.addCommand(new LineToCommand(w / 2, y1));
			p.addCommand(new ArcToCommand(w / 2, y1, 0.50 * 21600000, 0.25 * 21600000));
			paths.add(p);
		}
		return paths;
	}

	@Override
	public void update() {
		// q2 is the distance from the point to the nearer end, in units of h, and q3 is half of it
		// because each half holds two arcs of height y1. w=100, h=200, adj2=50000 give q3=25000
		// and maxAdj1 = 25000·200/100 = 50000, which limits y1 to 50.
		double _adj2 = adj2 < 0.0 ? 0.0 : (adj2 > 100000 ? 100000.0 : adj2);
		double q1 = 100000 - _adj2;
		double q2 = Math.min(q1, _adj2);
		double q3 = q2 * 1 / (1 + 1);
		maxAdj1 = q3 * h / Math.min(w, h);
		// adj1 is clamped only after maxAdj1 exists, because its limit depends on the clamped
		// adj2.
		double _adj1 = adj1 < 0.0 ? 0.0 : (adj1 > maxAdj1 ? maxAdj1 : adj1);
		y1 = Math.min(w, h) * _adj1 / 100000;
		y3 = 0 + h * _adj2 / 100000;
		// y4 lies y1 below the point, where the lower straight stroke meets the arc into the
		// point.
		y4 = y3 + y1 - 0;
		// A 45-degree point on an ellipse with radii w/2 and y1 sets the text inset. With w=100,
		// h=200 and the defaults, dx1≈35.355 and dy1≈5.893, so il≈64.645, it≈2.44 and ib≈197.56.
		double dx1 = w / 2 * Math.cos(Math.toRadians(45));
		double dy1 = y1 * Math.sin(Math.toRadians(45));
		il = w + 0 - dx1;
		it = y1 + 0 - dy1;
		ib = h + dy1 - y1;
	}

}

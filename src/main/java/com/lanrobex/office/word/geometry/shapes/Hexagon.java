/*
 * Draws a six-sided outline whose left and right points sit at half the height, shaped by two
 * values: adj sets how far the slanted corners are inset from each side, and vf scales how far the
 * top and bottom edges lie from the middle. update() turns the inherited w and h plus adj and vf
 * into every coordinate field. The handle, connection-site, text-rectangle and path getters only
 * read those fields, so update() must run after any change to size or values and before the
 * getters.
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

public class Hexagon extends Geometry {
	public static final String NAME_ADJ = "adj";
	public static final String NAME_VF = "vf";
	public static final double ADJ = 25000;
	public static final double VF = 115470;
	private double adj = ADJ;
	private double vf = VF;
	private double x1;
	private double maxAdj;
	private double x2;
	private double y2;
	private double y1;
	private double il;
	private double it;
	private double ir;
	private double ib;

	public Hexagon(double adj, double vf) {
		this();
		this.adj = adj;
		this.vf = vf;
	}

	public Hexagon() {
		super();
	}

	/**
	 * Reads the literal keys "adj" and "vf"; a missing or null entry keeps the default, and a null
	 * map throws NullPointerException.
	 */
	public Hexagon(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get("adj");
		if (value != null) {
			adj = value;
		}
		value = adjs.get("vf");
		if (value != null) {
			vf = value;
		}
	}

	/**
	 * The single handle sits at the top-left corner (x1, y1) and reports the raw adj, not the
	 * clamped a, against the 0 to maxAdj range left by the last update().
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah;

		// Adjust Value
		xyah = new XYAdjustHandle(x1, y1);
		xyah.setRefX(adj);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(0, w, h / 2.0));
		sites.add(new ConnectionSite(5400000, x2, y2));
		sites.add(new ConnectionSite(5400000, x1, y2));
		sites.add(new ConnectionSite(10800000, 0, h / 2.0));
		sites.add(new ConnectionSite(16200000, x1, y1));
		sites.add(new ConnectionSite(16200000, x2, y1));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) il, (int) it, (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, h / 2.0));
		path.addCommand(new LineToCommand(x1, y1));
		path.addCommand(new LineToCommand(x2, y1));
		path.addCommand(new LineToCommand(w, h / 2.0));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x1, y2));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		double g;
		double adj2;
		double a;
		double shd2;
		double dx1;
		double dx2;
		double dy1;
		double dy2;
		double q1;
		double q2;
		double q3;
		double q4;
		double q5;
		double q6;
		double q7;
		double q8;

		g = 0;

		// This bound lets a clamped a reach dx1 = w/2 whatever the aspect; for w=200 and h=100,
		// maxAdj is 100000 and dx1 is 100.
		maxAdj = 50000 * w / Math.min(w, h);

		adj2 = adj;
		a = adj2 < 0 ? 0 : adj2 > maxAdj ? maxAdj : adj2;
		shd2 = h / 2.0 * vf / 100000.0;
		dx1 = Math.min(w, h) * a / 100000.0;
		x1 = g + dx1;
		dx2 = w - dx1 + g;
		x2 = dx2;
		// With the default vf on a square of side 100, shd2 is about 57.735 and dy1 about 50, so
		// y1 is near 0 and y2 near 100.
		dy1 = shd2 * Math.sin(Math.toRadians(60));
		dy2 = h / 2.0 - dy1 + g;
		y1 = dy2;
		dy2 = h / 2.0 + dy1 - g;
		y2 = dy2;
		// The q steps pick the text inset. For w=h=100 and adj=25000: q1=-25000 and q2=0, which is
		// not above zero, so q3=q4=2 and q5=0; then q6=-1, q7=2, q8=4, il=it≈16.67 and
		// ir=ib≈83.33.
		q1 = maxAdj * -1.0 / 2.0;
		q2 = (a + q1 - g);
		q3 = q2 > 0 ? 4.0 : 2.0;
		q4 = q2 > 0 ? 3.0 : 2.0;
		q5 = q2 > 0 ? q1 : g;
		q6 = ((a + q5) / q1);
		q7 = q6 * q4 / -1;
		q8 = (q3 + q7 - g);
		il = (w * q8 / 24.0);
		it = (h * q8 / 24.0);
		ir = g + w - il;
		ib = g + h - it;

	}

}

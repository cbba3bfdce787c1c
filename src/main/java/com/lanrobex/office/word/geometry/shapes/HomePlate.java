/*
 * Draws a five-sided shape: a rectangle whose right end narrows to a point at (w, h/2), with adj
 * setting the length of that point. update() turns w, h and adj into x1, x2, ir and maxAdj. The
 * getters only read these fields, so update() has to run after any change to size or adj and
 * before any getter.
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

public class HomePlate extends Geometry {
	public static final String NAME_ADJ = "adj";
	public static final double ADJ = 50000;
	private double adj = ADJ;
	private double x1;
	private double maxAdj;
	private double x2;
	private double ir;

	public HomePlate(double adj) {
		this();
		this.adj = adj;
	}

	public HomePlate() {
		super();
	}

	public HomePlate(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get("adj");
		if (value != null) {
			adj = value;
		}
	}

	/**
	 * The handle sits at (x1, 0), where the point begins, and reports the raw adj against the
	 * range 0 to maxAdj.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah;

		// Adjust Value
		xyah = new XYAdjustHandle(x1, 0);
		xyah.setRefX(adj);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000, x2, 0));
		sites.add(new ConnectionSite(10800000, 0, h / 2.0));
		sites.add(new ConnectionSite(5400000, x1, h));
		sites.add(new ConnectionSite(0, w, h / 2.0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box keeps the full height and stops at ir, halfway along the point.
		return new Rectangle(0, 0, (int) ir, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(x1, 0));
		path.addCommand(new LineToCommand(w, h / 2.0));
		path.addCommand(new LineToCommand(x1, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		double g;
		double adj2;
		double a;
		double dx1;

		g = 0;

		// At a = maxAdj, dx1 equals w and x1 becomes 0, so the shape turns into a triangle.
		maxAdj = 100000 * w / Math.min(w, h);

		adj2 = adj;
		a = adj2 < 0 ? 0 : adj2 > maxAdj ? maxAdj : adj2;
		// Example with w=200, h=100 and adj=50000: maxAdj=200000, a=50000, dx1=50, x1=150, ir=175
		// and x2=75.
		dx1 = Math.min(w, h) * a / 100000.0;
		x1 = g + w - dx1;
		double dx2 = ((x1 + w) / 2.0);
		ir = dx2;
		double dx3 = (x1 * 1.0 / 2.0);
		x2 = dx3;

	}

}

/*
 * Builds a rectangle outline whose top-right corner is cut diagonally by one adjust value and
 * whose top-left corner is rounded by the other, both scaled from the smaller of the inherited w
 * and h. update() clamps the stored values and computes the fields that getPaths, getAdjustHandles
 * and getTextRectangle read. It must therefore run after w and h are set and before those getters.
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

public class SnipRoundRect extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	
	public static final double ADJ1 = 16667.0;
	public static final double ADJ2 = 16667.0;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	
	public SnipRoundRect(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}
	
	public SnipRoundRect() {
		super();
	}
	
	/**
	 * Missing keys keep the 16667 defaults; a null map throws NullPointerException.
	 */
	public SnipRoundRect(Map<String, Double> adjs) {
		this();
		Double value = null;
		
		value = adjs.get(NAME_ADJ1);
		if (value != null)
			adj1 = value;
		
		value = adjs.get(NAME_ADJ2);
		if (value != null)
			adj2 = value;
	}
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah;
		
		xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj1);
		xyah.setMinX(0.0);
		xyah.setMaxX(50000.0);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj2);
		xyah.setMinX(0.0);
		xyah.setMaxX(50000.0);
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite> ();
		
		sites.add(new ConnectionSite(0.0, w, h/2.0));
		sites.add(new ConnectionSite(5400000, w/2.0, h));
		sites.add(new ConnectionSite(10800000, 0.0, h/2.0));
		sites.add(new ConnectionSite(16200000, w/2.0, 0.0));
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Both leading values come from il, and the last is the full height h rather than a value
		// computed in update().
		return new Rectangle((int)il, (int)il, (int)ir, (int)h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		// path 0
		path = new CommonPath();
		path.addCommand(new MoveToCommand(x1, 0.0));
		path.addCommand(new LineToCommand(x2, 0.0));
		path.addCommand(new LineToCommand(w, dx2));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(0.0, h));
		path.addCommand(new LineToCommand(0.0, x1));
		// The left edge stops x1 below the top. The ArcToCommand built from x1 then rounds the
		// remaining corner before the path closes at its start (x1, 0).
		path.addCommand(new ArcToCommand(x1, x1, 10800000, 5400000));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		double a1 = (adj1 < 0.0) ? 0.0 : (adj1 > 50000.0) ? 50000.0 : adj1;
		double a2 = (adj2 < 0.0) ? 0.0 : (adj2 > 50000.0) ? 50000.0 : adj2;
		
		// Example with w 300, h 200 and the defaults: min(w, h) is 200, so x1 and dx2 are 33.334,
		// x2 is 266.666, il is 9.763 and ir is (266.666 + 300) / 2 = 283.333. Values below 0 or
		// above 50000 are clamped first.
		x1 = 0.0 + Math.min(w, h) * a1 / 100000;
		dx2 = 0.0 + Math.min(w, h) * a2 / 100000;
		x2 = w + 0.0 - dx2;
		il = 1.0 * x1 * 29289.000000 / 100000;
		ir = 1.0 * (x2 + w) * 1.000000 / 2;
	}

	private double x1;
	private double x2;
	private double il;
	private double ir;
	private double dx2;
}

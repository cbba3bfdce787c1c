/*
 * Builds an eight-sided outline whose two top corners are cut by one amount and whose two bottom
 * corners are cut by another, each amount scaled from the smaller of the inherited w and h. The
 * constructors store the adjust values raw. update() clamps them and fills the coordinate fields
 * that getPaths, getAdjustHandles and getTextRectangle read. It must therefore run after w and h
 * are set and before those getters, or they see zeros.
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

public class Snip2SameRect extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	
	public static final double ADJ1 = 16667.0;
	public static final double ADJ2 = 0.0;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	
	public Snip2SameRect(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}
	
	public Snip2SameRect() {
		super();
	}
	
	/**
	 * Keys missing from the map keep the defaults; a null map throws NullPointerException from
	 * adjs.get.
	 */
	public Snip2SameRect(Map<String, Double> adjs) {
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
		
		// Each handle carries the raw adjust value, not the clamped one, together with the 0 to
		// 50000 range that update() also enforces.
		xyah = new XYAdjustHandle(tx2, tx2);
		xyah.setRefX(adj1);
		xyah.setMinX(0.0);
		xyah.setMaxX(50000.0);
		handles.add(xyah);

		xyah = new XYAdjustHandle(bx1, bx1);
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
		return new Rectangle((int)il, (int)it, (int)ir, (int)ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		// path 0
		path = new CommonPath();
		path.addCommand(new MoveToCommand(tx1, 0.0));
		path.addCommand(new LineToCommand(tx2, 0.0));
		// The top cut reuses tx1 as a y offset, so each top snip is the same length along both
		// edges; the bottom cut does the same through bx1 and by1.
		path.addCommand(new LineToCommand(w, tx1));
		path.addCommand(new LineToCommand(w, by1));
		path.addCommand(new LineToCommand(bx2, h));
		path.addCommand(new LineToCommand(bx1, h));
		path.addCommand(new LineToCommand(0.0, by1));
		path.addCommand(new LineToCommand(0.0, tx1));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		// Out-of-range values are clamped, not rejected: an adj1 of 70000 gives an a1 of 50000, so
		// each top cut becomes half of min(w, h).
		double a1 = (adj1 < 0.0) ? 0.0 : (adj1 > 50000.0) ? 50000.0 : adj1;
		double a2 = (adj2 < 0.0) ? 0.0 : (adj2 > 50000.0) ? 50000.0 : adj2;
		
		tx1 = 0.0 + Math.min(w, h) * a1 / 100000;
		tx2 = w + 0.0 - tx1;
		bx1 = 0.0 + Math.min(w, h) * a2 / 100000;
		bx2 = w + 0.0 - bx1;
		by1 = h + 0.0 - bx1;
		double d = tx1 + 0.0 - bx1;
		// The side inset follows whichever corner cut is larger. With w 200, h 100 and the
		// defaults, tx1 is 16.667 and bx1 is 0, so il is 8.333, ir is 191.667, it is 8.333 and ib
		// is (100 + 100) / 2 = 100.
		double dx = (d > 0) ? tx1 : bx1;
		il = 1 * dx * 1.0 / 2;
		ir = w + 0.0 - il;
		it = 1.0 * tx1 * 1.0 / 2;
		ib = (by1 + h) * 1.0 / 2;
	}

	private double tx1;
	private double tx2;
	private double bx1;
	private double by1;
	private double bx2;
	private double il;
	private double ir;
	private double it;
	private double ib;
}

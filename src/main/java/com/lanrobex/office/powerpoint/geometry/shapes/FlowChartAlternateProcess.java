/*
 * Describes a rectangle with four rounded corners of radius r = min(w, h) / 6, with a connection
 * site at each edge midpoint and an inset text box. update() stores the edge end points x2 and y2
 * and the text insets il, ir and ib. getPaths and getTextRectangle read these, so update() has to
 * run first. No adjust handles are offered.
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
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class FlowChartAlternateProcess extends Geometry {

	/**
	 * Set by update() and 0.0 until then.
	 */
	private double il;
	private double ir;
	private double ib;
	private double x2;
	private double y2;
	
	
	/**
	 * Returns a new empty list on each call.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		sites.add(new ConnectionSite(16200000.0, w / 2.0, 0.0));
		sites.add(new ConnectionSite(10800000.0, 0.0, h / 2.0));
		sites.add(new ConnectionSite(5400000.0, w / 2.0, h));
		sites.add(new ConnectionSite(0.0, w, h / 2.0));
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The same il is passed as the first two arguments, and each value is truncated to int.
		return new Rectangle((int) il, (int) il, (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		// Starts at (0, r) and alternates arcs of radius r with lines to (x2, 0), (w, y2) and (r,
		// h). Arc start values step by 5400000 from 10800000, and each sweeps 5400000.
		path = new CommonPath();
		
		// 00
		path.addCommand(new MoveToCommand(0.0, Math.min(w, h) / 6.0));
		
		// 01
		path.addCommand(new ArcToCommand(Math.min(w, h) / 6.0, Math.min(w, h) / 6.0, 10800000.0, 5400000.0));
		
		// 02
		path.addCommand(new LineToCommand(x2, 0.0));
		
		// 03
		path.addCommand(new ArcToCommand(Math.min(w, h) / 6.0, Math.min(w, h) / 6.0, 16200000.0, 5400000.0));
		
		// 04
		path.addCommand(new LineToCommand(w, y2));
		
		// 05
		path.addCommand(new ArcToCommand(Math.min(w, h) / 6.0, Math.min(w, h) / 6.0, 0.0, 5400000.0));
		
		// 06
		path.addCommand(new LineToCommand(Math.min(w, h) / 6.0, h));

		// 07
		path.addCommand(new ArcToCommand(Math.min(w, h) / 6.0, Math.min(w, h) / 6.0, 5400000.0, 5400000.0));
		
		path.addCommand(new CloseCommand());
		
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		// For w = 600 and h = 1200: r = 100, x2 = 500 and y2 = 1100. il = 100 · 29289 / 100000 =
		// 29.289, which gives ir = 570.711 and ib = 1170.711.
		x2 = w + 0.0 - Math.min(w, h) / 6.0;		
		y2 = h + 0.0 - Math.min(w, h) / 6.0;
		
		il = Math.min(w, h) / 6.0 * 29289.0 / 100000.0;
		ir = w + 0.0 - il;
		ib = h + 0.0 - il;
	}

}

/*
 * Describes an ellipse filling the w-by-h box, built from four arcs of radii w/2 and h/2 that
 * start at the left edge midpoint. update() computes il, ir, it and ib, the coordinates of the
 * ellipse points (w/2 ± (w/2)·cos 45°, h/2 ± (h/2)·sin 45°). getConnectionSites and
 * getTextRectangle read these, so update() must run first.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class FlowChartConnector extends Geometry {

	/**
	 * Set by update() and 0.0 until then.
	 */
	private double il;
	private double it;
	private double ib;
	private double ir;

	/**
	 * Returns a new empty list on each call.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		// Eight sites, going from the top through the left, bottom and right: the four edge
		// midpoints alternate with the four diagonal points on the ellipse.
		sites.add(new ConnectionSite(16200000.0, w / 2.0, 0.0));
		sites.add(new ConnectionSite(16200000.0, il, it));
		sites.add(new ConnectionSite(10800000.0, 0.0, h / 2.0));
		sites.add(new ConnectionSite(5400000.0, il, ib));
		sites.add(new ConnectionSite(5400000.0, w / 2.0, h));
		sites.add(new ConnectionSite(5400000.0, ir, ib));
		sites.add(new ConnectionSite(0.0, w, h / 2.0));
		sites.add(new ConnectionSite(16200000.0, ir, it));
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box is the rectangle through the four diagonal points, with each value
		// truncated to int.
		return new Rectangle((int) il, (int) it, (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		
		// 00
		path.addCommand(new MoveToCommand(0.0, h / 2.0));
		
		// 01
		path.addCommand(new ArcToCommand(w / 2.0, h / 2.0, 10800000.0, 5400000.0));
		
		// 02
		path.addCommand(new ArcToCommand(w / 2.0, h / 2.0, 16200000.0, 5400000.0));
		
		// 03
		path.addCommand(new ArcToCommand(w / 2.0, h / 2.0, 0.0, 5400000.0));
		
		// 04
		path.addCommand(new ArcToCommand(w / 2.0, h / 2.0, 5400000.0, 5400000.0));
		
		
		path.addCommand(new CloseCommand());
		
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		// For w = 200 and h = 100: idx ≈ 70.71 and idy ≈ 35.36, so il ≈ 29.29, ir ≈ 170.71, it ≈
		// 14.64 and ib ≈ 85.36.
		double idx = w / 2.0 * Math.cos(Math.toRadians(45.0));
		double idy = h / 2.0 * Math.sin(Math.toRadians(45.0));
		il = w / 2.0 + 0.0 - idx;
		ir = w / 2.0 + idx - 0.0;
		it = h / 2.0 + 0.0 - idy;
		ib = h / 2.0 + idy - 0.0;
	}

}

/*
 * Describes a shape with a straight left edge, a top edge running to w/2, an arc of radii w/2 and
 * h/2, and a line to the bottom-left corner. There are connection sites at the four edge
 * midpoints. update() computes ir, it and ib for the text box, so it must run before
 * getTextRectangle.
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

public class FlowChartDelay extends Geometry {

	/**
	 * Set by update() and 0.0 until then.
	 */
	private double it;
	private double ir;
	private double ib;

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
		// The left edge is fixed at 0, while top, right and bottom come from update() and are
		// truncated to int.
		return new Rectangle(0, (int) it, (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		
		// 00
		path.addCommand(new MoveToCommand(0.0, 0.0));
		
		// 01
		path.addCommand(new LineToCommand(w / 2.0, 0.0));
		
		// 02
		path.addCommand(new ArcToCommand(w / 2.0, h / 2.0, 16200000.0, 10800000.0));
		
		// 03
		path.addCommand(new LineToCommand(0.0, h));
		
		path.addCommand(new CloseCommand());
		
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		// The 45-degree offsets give the right, top and bottom text edges: for w = 200 and h =
		// 100, ir ≈ 170.71, it ≈ 14.64 and ib ≈ 85.36.
		double idx = w / 2.0 * Math.cos(Math.toRadians(45.0));
		double idy = h / 2.0 * Math.sin(Math.toRadians(45.0));
		ir = w / 2.0 + idx - 0.0;
		it = h / 2.0 + 0.0 - idy;
		ib = h / 2.0 + idy - 0.0;
	}

}

/*
 * Describes a diamond whose corners are the edge midpoints, drawn in a 2-by-2 path space. There is
 * a connection site at each corner, and the text box covers the middle half of each axis. update()
 * computes only the far edges of the text box, so it must run before getTextRectangle; the path
 * and the sites use w, h or fixed values directly.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class FlowChartDecision extends Geometry {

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
		// For w = 800 and h = 600 this passes 200, 150, 600 and 450, each truncated to int.
		return new Rectangle((int) (w / 4.0), (int) (h / 4.0), (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		// The coordinates below stay within 0 to 2 to match. The four points are the left, top,
		// right and bottom midpoints of that box, joined in that order.
		path.setWidth(2.0);
		path.setHeight(2.0);
		
		// 00
		path.addCommand(new MoveToCommand(0.0, 1.0));
		
		// 01
		path.addCommand(new LineToCommand(1.0, 0.0));
		
		// 02
		path.addCommand(new LineToCommand(2.0, 1.0));
		
		// 03
		path.addCommand(new LineToCommand(1.0, 2.0));
		
		
		path.addCommand(new CloseCommand());
		
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		ir = w * 3.0 / 4.0;
		ib = h * 3.0 / 4.0;
	}

}

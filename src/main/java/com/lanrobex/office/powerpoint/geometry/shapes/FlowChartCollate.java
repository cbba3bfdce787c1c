/*
 * Describes two triangles joined at the centre point, drawn in a 2-by-2 path space. Three
 * connection sites lie on the vertical centre line, and the text box covers the middle half of
 * each axis. update() computes only the far edges of the text box, so it must run before
 * getTextRectangle.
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

public class FlowChartCollate extends Geometry {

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
		// The centre site reuses the top site's first argument.
		sites.add(new ConnectionSite(16200000.0, w / 2.0, h / 2.0));
		sites.add(new ConnectionSite(5400000.0, w / 2.0, h));
				
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// With w = 400 and h = 200 this passes 100, 50, 300 and 150, each truncated to int.
		return new Rectangle((int) (w / 4.0), (int) (h / 4.0), (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		// The commands below use coordinates from 0 to 2 to match this width and height, so the
		// path ignores w, h and update().
		path.setWidth(2.0);
		path.setHeight(2.0);
		
		// 00
		path.addCommand(new MoveToCommand(0.0, 0.0));
		
		// 01
		path.addCommand(new LineToCommand(2.0, 0.0));
		
		// 02
		path.addCommand(new LineToCommand(1.0, 1.0));
		
		// 03
		path.addCommand(new LineToCommand(2.0, 2.0));
		
		// 04
		path.addCommand(new LineToCommand(0.0, 2.0));
		
		// 05
		path.addCommand(new LineToCommand(1.0, 1.0));
		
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

/*
 * Builds a flowchart extract shape, an upward triangle in a 2 by 2 path space, with four
 * connection sites and a text box in its lower half. update() sets rightEdge to 3w/4 from the
 * inherited width. Both getConnectionSites and getTextRectangle read it, so update must have run
 * for the current w.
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

/**
 * Extract
 */
public class FlowChartExtract extends Geometry {

	private double rightEdge;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000.00, w / 2.0, 0.0));
		// The side sites lie on the midpoints of the slanted edges (x 0.5 and 1.5 of 2, at half
		// height), not on the sides of the box.
		sites.add(new ConnectionSite(10800000.00, w / 4.0, h / 2.0));
		sites.add(new ConnectionSite(5400000.00, w / 2.0, h));
		sites.add(new ConnectionSite(0.00, rightEdge, h / 2.0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Text fills the lower half between the slanted edges' midpoints: w = 100, h = 60 gives
		// 25, 30, 75, 60.
		return new Rectangle((int) (w / 4.0), (int) (h / 2.0),
				(int) rightEdge, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.setWidth(2.0);
		path.setHeight(2.0);
		// The path goes from the bottom-left corner to the apex at top centre and on to the
		// bottom-right corner, then closes along the base.
		path.addCommand(new MoveToCommand(0.0, 2.0));
		path.addCommand(new LineToCommand(1.0, 0.0));
		path.addCommand(new LineToCommand(2.0, 2.0));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// right edge
		rightEdge = (w * 3.0) / 4.0;
	}
}

/*
 * Builds a flowchart document shape: a rectangle whose bottom edge is one cubic curve, drawn in a
 * 21600 by 21600 path space. update() rescales two y values of that curve to the height h, and
 * getTextRectangle and getConnectionSites read them. Those values hold 0.0 until update runs and
 * go stale if h changes without another call. Connection site angles use 60000 units per degree.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.CubicBezToCommand;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;

/**
 * Document
 */
public class FlowChartDocument extends Geometry {

	private double bottomSiteY;
	private double textBottom;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000.00, w / 2.0, 0.0));
		sites.add(new ConnectionSite(10800000.00, 0.0, h / 2.0));
		// The bottom site sits at bottomSiteY rather than h, which is the y of the curve's left
		// end (20172 of 21600).
		sites.add(new ConnectionSite(5400000.00, w / 2.0, bottomSiteY));
		sites.add(new ConnectionSite(0.00, w, h / 2.0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Text stops at textBottom, the y where the right side meets the curve, which keeps text
		// above the wave; h = 216 gives 173.22, truncated to 173.
		return new Rectangle(0, 0, (int) w, (int) textBottom);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.setWidth(21600.0);
		path.setHeight(21600.0);
		// The outline runs clockwise from the top-left: top edge, then the right side down to
		// 17322, then the curve back to (0,20172), and close runs up the left side. The second
		// control point's y of 23922 lies below the 21600 path box.
		path.addCommand(new MoveToCommand(0.0, 0.0));
		path.addCommand(new LineToCommand(21600.0, 0.0));
		path.addCommand(new LineToCommand(21600.0, 17322.0));
		path.addCommand(new CubicBezToCommand(10800.0, 17322.0, 10800.0, 23922.0,
				0.0, 20172.0));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// text bottom
		textBottom = (h * 17322.0) / 21600.0;

		// bottom connection site y
		bottomSiteY = (h * 20172.0) / 21600.0;
	}
}

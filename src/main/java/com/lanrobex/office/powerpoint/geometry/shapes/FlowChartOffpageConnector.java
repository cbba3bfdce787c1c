/*
 * Describes a pentagon shaped like a square with a pointed bottom, drawn from one closed path in a
 * 10-by-10 space, with four connection sites at the top, left, bottom and right. update stores y1
 * from h, and getTextRectangle reads it, so update must run after h changes; otherwise the text
 * height stays 0.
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

public class FlowChartOffpageConnector extends Geometry {
	private double y1;

	public FlowChartOffpageConnector() {
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<>();
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		// The bottom site at (w/2, h) is the tip (5,10) of the point.
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(0, w, h / 2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, 0, (int) w, (int) y1);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<>();
		CommonPath path = null;

		// Shape 1
		path = new CommonPath();
		path.setWidth(10);
		path.setHeight(10);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(10, 0));
		path.addCommand(new LineToCommand(10, 8));
		path.addCommand(new LineToCommand(5, 10));
		path.addCommand(new LineToCommand(0, 8));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// 4h/5 is y=8 of 10, where the sides start to slope inward, so the text area keeps to the
		// square part; with h=50, y1 is 40.
		y1 = h * 4 / 5;
	}
}

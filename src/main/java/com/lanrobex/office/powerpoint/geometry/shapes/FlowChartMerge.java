/*
 * Describes a downward-pointing triangle with its connection sites and text area, drawn from a
 * 2-by-2 path that getPaths builds new on each call. update stores x2 from w, and the right
 * connection site and the text rectangle read it, so update must run after w changes.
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

public class FlowChartMerge extends Geometry {
	private double x2;

	public FlowChartMerge() {
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<>();
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		// The left side runs from (0,0) to (1,2), so at half height it lies at x=0.5 of 2, a
		// quarter of the width; x2 = 3w/4 is the same point on the right side.
		sites.add(new ConnectionSite(10800000, w / 4, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(0, x2, h / 2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) (w / 4), 0, (int) x2, (int) (h / 2));
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<>();
		CommonPath path = null;

		// Shape 1
		path = new CommonPath();
		path.setWidth(2);
		path.setHeight(2);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(2, 0));
		path.addCommand(new LineToCommand(1, 2));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		x2 = w * 3 / 4;
	}
}

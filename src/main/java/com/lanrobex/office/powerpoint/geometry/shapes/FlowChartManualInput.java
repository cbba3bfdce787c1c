/*
 * Describes a four-sided outline whose top edge slopes up from left to right, along with its
 * connection sites and text area, all computed straight from the inherited w and h. getPaths
 * builds one closed path in a 5-by-5 coordinate space, new on each call, and update has nothing to
 * precompute, so these methods can be called in any order.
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

public class FlowChartManualInput extends Geometry {
	public FlowChartManualInput() {
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<>();
		// The top edge runs from (0,1) to (5,0) in path units, so at mid-width x=2.5 it sits at
		// y=0.5, one tenth of 5; that is why this site uses h/10 rather than 0.
		sites.add(new ConnectionSite(16200000, w / 2, h / 10));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(0, w, h / 2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, (int) (h / 5), (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<>();
		CommonPath path = null;

		// Shape 1
		path = new CommonPath();
		path.setWidth(5);
		path.setHeight(5);
		path.addCommand(new MoveToCommand(0, 1));
		path.addCommand(new LineToCommand(5, 0));
		path.addCommand(new LineToCommand(5, 5));
		path.addCommand(new LineToCommand(0, 5));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
	}
}

/*
 * Describes a shape with a straight top and bottom joined by curved ends, built from one closed
 * 6-by-6 path of lines and arcs. update stores x2 = 5w/6, which the right connection site and the
 * text rectangle read, so it must run after w changes; until then x2 is 0.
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

public class FlowChartOnlineStorage extends Geometry {
	private double x2;

	public FlowChartOnlineStorage() {
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<>();
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(0, x2, h / 2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// w/6 and x2 correspond to path x=1, where the top edge starts, and x=5, one unit in from
		// the right end at 6; with w=120 they are 20 and 100.
		return new Rectangle((int) (w / 6), 0, (int) x2, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<>();
		CommonPath path = null;

		// Shape 1
		path = new CommonPath();
		path.setWidth(6);
		path.setHeight(6);
		// The outline starts one unit in from the left, at the top end of the left arc, and the
		// closing segment joins the second arc's end back to this point.
		path.addCommand(new MoveToCommand(1, 0));
		path.addCommand(new LineToCommand(6, 0));
		path.addCommand(new ArcToCommand(1, 3, 16200000, -10800000));
		path.addCommand(new LineToCommand(1, 6));
		path.addCommand(new ArcToCommand(1, 3, 5400000, 10800000));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		x2 = w * 5 / 6;
	}
}

/*
 * Builds a flowchart input/output parallelogram in a 5 by 5 path space, its top edge shifted one
 * unit right of its bottom edge, with six connection sites and a text box. update() turns fixed
 * fractions of the inherited width w into x values that getConnectionSites and getTextRectangle
 * read, so it must run after w changes. The top and bottom edges each carry two sites with the
 * same angle.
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
 * Input/Output
 */
public class FlowChartInputOutput extends Geometry {

	private double topRightX;
	private double bottomSiteX;
	private double sideSiteX;
	private double textRight;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// The top edge runs from x 1 to 5, so topRightX (3 of 5) is its midpoint, and w/2 lies on
		// it as well. Likewise the bottom edge runs from 0 to 4, with bottomSiteX (2 of 5) as its
		// midpoint.
		sites.add(new ConnectionSite(16200000.00, topRightX, 0.0));
		sites.add(new ConnectionSite(16200000.00, w / 2.0, 0.0));
		// At half height the left slant is at x 0.5 of 5, which is w/10, and the right slant is at
		// 4.5, which is sideSiteX.
		sites.add(new ConnectionSite(10800000.00, w / 10.0, h / 2.0));
		sites.add(new ConnectionSite(5400000.00, bottomSiteX, h));
		sites.add(new ConnectionSite(5400000.00, w / 2.0, h));
		sites.add(new ConnectionSite(0.00, sideSiteX, h / 2.0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Text spans x from w/5, the top-left corner, to textRight, the bottom-right corner, so w
		// = 100 gives 20 to 80.
		return new Rectangle((int) (w / 5.0), 0, (int) textRight, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.setWidth(5.0);
		path.setHeight(5.0);
		path.addCommand(new MoveToCommand(0.0, 5.0));
		path.addCommand(new LineToCommand(1.0, 0.0));
		path.addCommand(new LineToCommand(5.0, 0.0));
		path.addCommand(new LineToCommand(4.0, 5.0));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// bottom site x
		bottomSiteX = (w * 2.0) / 5.0;

		// top right x
		topRightX = (w * 3.0) / 5.0;

		// text right
		textRight = (w * 4.0) / 5.0;

		// side site x
		sideSiteX = (w * 9.0) / 10.0;
	}
}

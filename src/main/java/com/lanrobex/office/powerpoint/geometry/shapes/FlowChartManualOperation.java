/*
 * Describes a trapezoid that narrows toward the bottom, with its connection sites and text area.
 * update derives x3 and x4 from w, and getConnectionSites and getTextRectangle read those fields,
 * so update must run after w changes; until its first call both fields stay 0.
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

public class FlowChartManualOperation extends Geometry {
	private double x3;
	private double x4;

	public FlowChartManualOperation() {
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<>();
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		// The left edge runs from (0,0) to (1,5) in the 5-unit path, so at half height it lies at
		// x=0.5, one tenth of the width.
		sites.add(new ConnectionSite(10800000, w / 10, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(0, x4, h / 2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) (w / 5), 0, (int) x3, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<>();
		CommonPath path = null;

		// Shape 1
		path = new CommonPath();
		path.setWidth(5);
		path.setHeight(5);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(5, 0));
		path.addCommand(new LineToCommand(4, 5));
		path.addCommand(new LineToCommand(1, 5));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// x3 = 4w/5 and x4 = 9w/10 match the bottom-right corner (4,5) and the right edge at half
		// height (4.5 of 5); with w=200 they are 160 and 180.
		x3 = w * 4 / 5;
		x4 = w * 9 / 10;
	}
}

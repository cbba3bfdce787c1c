/*
 * Describes a diamond whose corners touch the edge midpoints of the box, split by a horizontal
 * line through its middle. getPaths builds three layers in a 2 by 2 space: an unstroked filled
 * diamond, then the unfilled middle line, then an unfilled diamond outline drawn last over both.
 * update stores ir and ib as three quarters of w and h for getTextRectangle, so it must run before
 * the text box is read.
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

public class FlowChartSort extends Geometry {

	private double ir;
	private double ib;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> adjustHandles = new ArrayList<AdjustHandle>();

		return adjustHandles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> connectionSites = new ArrayList<ConnectionSite>();
		connectionSites.add(new ConnectionSite(16200000, w / 2, 0));
		connectionSites.add(new ConnectionSite(10800000, 0, h / 2));
		connectionSites.add(new ConnectionSite(5400000, w / 2, h));
		connectionSites.add(new ConnectionSite(0, w, h / 2));
		return connectionSites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box is the rectangle inscribed in the diamond, from a quarter to three quarters
		// of each side. For w 80 and h 40 it gives 20, 10, 60 and 30.
		return new Rectangle((int) (w / 4), (int) (h / 4), (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setWidth(2);
		path.setHeight(2);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0, 1));
		path.addCommand(new LineToCommand(1, 0));
		path.addCommand(new LineToCommand(2, 1));
		path.addCommand(new LineToCommand(1, 2));
		path.addCommand(new CloseCommand());
		paths.add(path);

		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.setWidth(2);
		path.setHeight(2);
		path.addCommand(new MoveToCommand(0, 1));
		path.addCommand(new LineToCommand(2, 1));
		paths.add(path);

		path = new CommonPath();
		path.setFill(CommonPath.Fill.None);
		path.setWidth(2);
		path.setHeight(2);
		path.addCommand(new MoveToCommand(0, 1));
		path.addCommand(new LineToCommand(1, 0));
		path.addCommand(new LineToCommand(2, 1));
		path.addCommand(new LineToCommand(1, 2));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		ir = ((3 * w) / 4);
		ib = ((3 * h) / 4);
	}
}

/*
 * Describes a shape whose top and bottom edges are waves, drawn as one filled and stroked path.
 * update stores y2, nine tenths of h, for the bottom connection site, and ib, four fifths of h,
 * for the bottom of the text box. Both stay zero until update runs; for h 100 they are 90 and 80.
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

public class FlowChartPunchedTape extends Geometry {

	private double y2;
	private double ib;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> adjustHandles = new ArrayList<AdjustHandle>();
		return adjustHandles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> connectionSites = new ArrayList<ConnectionSite>();
		// The top and bottom sites sit at h/10 and y2, where the wavy edges cross the center line,
		// at y 2 and 18 in the 20 by 20 path space.
		connectionSites.add(new ConnectionSite(16200000, w / 2, h / 10));
		connectionSites.add(new ConnectionSite(10800000, 0, h / 2));
		connectionSites.add(new ConnectionSite(5400000, w / 2, y2));
		connectionSites.add(new ConnectionSite(0, w, h / 2));
		return connectionSites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, (int) (h / 5), (int) w, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.setWidth(20);
		path.setHeight(20);
		path.addCommand(new MoveToCommand(0, 2));
		// Each arc has radii 5 and 2 and sweeps 180°, so it moves 10 units across and two arcs
		// span the full width of 20. The bottom pair starts at 0° and runs back to x 0.
		path.addCommand(new ArcToCommand(5, 2, 10800000, -10800000));
		path.addCommand(new ArcToCommand(5, 2, 10800000, 10800000));
		path.addCommand(new LineToCommand(20, 18));
		path.addCommand(new ArcToCommand(5, 2, 0, -10800000));
		path.addCommand(new ArcToCommand(5, 2, 0, 10800000));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		y2 = ((9 * h) / 10);
		ib = ((4 * h) / 5);
	}
}

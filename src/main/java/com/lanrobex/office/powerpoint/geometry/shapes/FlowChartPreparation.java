/*
 * Describes a six-sided flowchart symbol whose left and right sides come to points at mid-height,
 * drawn as one filled and stroked path. update stores x2 as four fifths of w for the right edge of
 * the text box, so it must run before getTextRectangle. The path and the connection sites need
 * only w and h.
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

public class FlowChartPreparation extends Geometry {

	private double x2;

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
		return new Rectangle((int) (w / 5), 0, (int) x2, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		// Coordinates are in a 10 by 10 space. The slanted sides span x 0 to 2 and 8 to 10, so for
		// w 100 the flat top runs from 20 to 80, matching the text box edges w/5 and x2.
		path.setWidth(10);
		path.setHeight(10);
		path.addCommand(new MoveToCommand(0, 5));
		path.addCommand(new LineToCommand(2, 0));
		path.addCommand(new LineToCommand(8, 0));
		path.addCommand(new LineToCommand(10, 5));
		path.addCommand(new LineToCommand(8, 10));
		path.addCommand(new LineToCommand(2, 10));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		x2 = ((w * 4) / 5);
	}
}

/*
 * Describes a rectangle with its top-left corner cut off diagonally, drawn as one filled and
 * stroked path. Nothing is derived in update, so every method reads only the inherited w and h.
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

public class FlowChartPunchedCard extends Geometry {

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
		// The text box starts below the cut corner, at h/5. For h 50 its top is 10, and the int
		// cast truncates any fraction.
		return new Rectangle(0, (int) (h / 5), (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		// In this 5 by 5 space the cut runs from (0,1) to (1,0), which removes one fifth of the
		// width and one fifth of the height at the corner.
		path.setWidth(5);
		path.setHeight(5);
		path.addCommand(new MoveToCommand(0, 1));
		path.addCommand(new LineToCommand(1, 0));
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

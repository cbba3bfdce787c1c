/*
 * Describes a rectangle with an extra vertical line inside each side, one eighth of the width in
 * from that side. update stores the right text edge x2 as seven eighths of w, and getTextRectangle
 * pairs it with a left edge of w/8, so update has to run before the text box is read. getPaths
 * layers an unstroked fill, then the two inner lines, then an unfilled outline on top.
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

public class FlowChartPredefinedProcess extends Geometry {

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
		// For w 160 the text spans x 20 to 140, the same positions as the inner lines. The int
		// casts truncate any fraction.
		return new Rectangle((int) (w / 8), 0, (int) x2, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setWidth(1);
		path.setHeight(1);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(1, 0));
		path.addCommand(new LineToCommand(1, 1));
		path.addCommand(new LineToCommand(0, 1));
		path.addCommand(new CloseCommand());
		paths.add(path);

		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		// In this 8 by 8 path space the lines at x 1 and x 7 fall at w/8 and 7w/8 once mapped onto
		// the shape box.
		path.setWidth(8);
		path.setHeight(8);
		path.addCommand(new MoveToCommand(1, 0));
		path.addCommand(new LineToCommand(1, 8));
		path.addCommand(new MoveToCommand(7, 0));
		path.addCommand(new LineToCommand(7, 8));
		paths.add(path);

		path = new CommonPath();
		path.setFill(CommonPath.Fill.None);
		path.setWidth(1);
		path.setHeight(1);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(1, 0));
		path.addCommand(new LineToCommand(1, 1));
		path.addCommand(new LineToCommand(0, 1));
		path.addCommand(new CloseCommand());

		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		x2 = ((w * 7) / 8);
	}
}

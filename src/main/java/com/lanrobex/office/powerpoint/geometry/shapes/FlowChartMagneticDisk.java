/*
 * Builds a flowchart magnetic disk, an upright cylinder, in a 6 by 6 path space from half ellipses
 * of radii 3 and 1. It returns three paths: a filled body with no stroke, an open arc for the
 * front edge of the lid, and an unfilled outline that repeats the body's commands. update() only
 * derives textBottom from h, which getTextRectangle reads; every other value comes directly from w
 * and h.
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

/**
 * Magnetic Disk
 */
public class FlowChartMagneticDisk extends Geometry {

	private double textBottom;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// Top site at h/3 (y 2 of 6), the lowest point of the inner arc at the front of the lid.
		sites.add(new ConnectionSite(16200000.00, w / 2.0, h / 3.0));
		sites.add(new ConnectionSite(10800000.00, 0.0, h / 2.0));
		sites.add(new ConnectionSite(5400000.00, w / 2.0, h));
		sites.add(new ConnectionSite(0.00, w, h / 2.0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Text runs from the lid's lowest point (h/3) down to textBottom, which keeps it clear of
		// both curves; h = 60 gives 20 to 50.
		return new Rectangle(0, (int) (h / 3.0), (int) w, (int) textBottom);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		// filled body without stroke
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setWidth(6.0);
		path.setHeight(6.0);
		path.setStroke(false);
		// From (0,1) the first arc starts at 180° and sweeps 180° over the top of an ellipse
		// centred on (3,1) to (6,1). The right side goes down to (6,5), the second arc sweeps from
		// 0° through the bottom to (0,5), and close returns up the left side.
		path.addCommand(new MoveToCommand(0.0, 1.0));
		path.addCommand(new ArcToCommand(3.0, 1.0, 10800000.00, 10800000.00));

		path.addCommand(new LineToCommand(6.0, 5.0));
		path.addCommand(new ArcToCommand(3.0, 1.0, 0.00, 10800000.00));

		path.addCommand(new CloseCommand());
		paths.add(path);

		// inner arc of the top ellipse
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.setWidth(6.0);
		path.setHeight(6.0);
		// The arc starts at the right end of the lid and sweeps from 0° through the lid's lower
		// half to (0,1), reaching y 2 at the middle. With no close, the path stays open.
		path.addCommand(new MoveToCommand(6.0, 1.0));
		path.addCommand(new ArcToCommand(3.0, 1.0, 0.00, 10800000.00));

		paths.add(path);

		// outline - NoFill
		path = new CommonPath();
		// These repeat the body's commands so that the stroked border matches the filled area.
		path.setFill(CommonPath.Fill.None);
		path.setWidth(6.0);
		path.setHeight(6.0);
		path.addCommand(new MoveToCommand(0.0, 1.0));
		path.addCommand(new ArcToCommand(3.0, 1.0, 10800000.00, 10800000.00));

		path.addCommand(new LineToCommand(6.0, 5.0));
		path.addCommand(new ArcToCommand(3.0, 1.0, 0.00, 10800000.00));

		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// text bottom
		textBottom = (h * 5.0) / 6.0;
	}
}

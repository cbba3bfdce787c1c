/*
 * Describes an ellipse filling the w by h box, crossed by a vertical and a horizontal line through
 * its center. update derives il, it, ir and ib from the inherited w and h, and getConnectionSites
 * and getTextRectangle read them, so update must run after each size change and before those
 * calls. getPaths returns three layers: an unstroked fill, then the unfilled cross, then the
 * unfilled outline drawn over both.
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

public class FlowChartOr extends Geometry {

	private double il;
	private double it;
	private double ib;
	private double ir;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> adjustHandles = new ArrayList<AdjustHandle>();
		return adjustHandles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> connectionSites = new ArrayList<ConnectionSite>();
		// Angles are in 60000ths of a degree, so 16200000 is 270°, 10800000 is 180° and 5400000 is
		// 90°. Besides the four edge midpoints, four sites sit on the ellipse at the il/ir and
		// it/ib corners.
		connectionSites.add(new ConnectionSite(16200000, w / 2, 0));
		connectionSites.add(new ConnectionSite(16200000, il, it));
		connectionSites.add(new ConnectionSite(10800000, 0, h / 2));
		connectionSites.add(new ConnectionSite(5400000, il, ib));
		connectionSites.add(new ConnectionSite(5400000, w / 2, h));
		connectionSites.add(new ConnectionSite(5400000, ir, ib));
		connectionSites.add(new ConnectionSite(0, w, h / 2));
		connectionSites.add(new ConnectionSite(16200000, ir, it));
		return connectionSites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) il, (int) it, (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		// From the left midpoint, four 90° arcs of radii w/2 and h/2 start at 180°, 270°, 0° and
		// 90° in turn, which closes a full ellipse.
		path.addCommand(new MoveToCommand(0, h / 2));
		path.addCommand(new ArcToCommand(w / 2, h / 2, 10800000, 5400000));
		path.addCommand(new ArcToCommand(w / 2, h / 2, 16200000, 5400000));
		path.addCommand(new ArcToCommand(w / 2, h / 2, 0, 5400000));
		path.addCommand(new ArcToCommand(w / 2, h / 2, 5400000, 5400000));
		path.addCommand(new CloseCommand());
		paths.add(path);

		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(w / 2, 0));
		path.addCommand(new LineToCommand(w / 2, h));
		path.addCommand(new MoveToCommand(0, h / 2));
		path.addCommand(new LineToCommand(w, h / 2));
		paths.add(path);

		path = new CommonPath();
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(0, h / 2));
		path.addCommand(new ArcToCommand(w / 2, h / 2, 10800000, 5400000));
		path.addCommand(new ArcToCommand(w / 2, h / 2, 16200000, 5400000));
		path.addCommand(new ArcToCommand(w / 2, h / 2, 0, 5400000));
		path.addCommand(new ArcToCommand(w / 2, h / 2, 5400000, 5400000));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {

		// idx and idy offset the center to the ellipse's 45° point. For w 200 and h 100 they are
		// about 70.71 and 35.36, giving il 29.29, ir 170.71, it 14.64 and ib 85.36.
		double idx = w / 2 * Math.cos(Math.toRadians(45));
		double idy = h / 2 * Math.sin(Math.toRadians(45));

		// left
		il = (w / 2) + 0 - idx;

		// right
		ir = (w / 2) + idx - 0;

		// top
		it = (h / 2) + 0 - idy;

		// bottom
		ib = (h / 2) + idy - 0;
	}

}

/*
 * Describes an ellipse filling the box, crossed by an X whose arms run between opposite 45° points
 * on the ellipse. update turns the inherited w and h into those points' coordinates il, ir, it and
 * ib. getConnectionSites, getTextRectangle and the X path all read those values, so update must
 * run after each size change and before any of them. getPaths layers an unstroked fill, then the
 * unfilled X, then the unfilled outline on top.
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

public class FlowChartSummingJunction extends Geometry {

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
		// The two strokes join top-left to bottom-right and top-right to bottom-left. For w 200
		// and h 100 they run from (29.29, 14.64) to (170.71, 85.36) and from (170.71, 14.64) to
		// (29.29, 85.36).
		path.addCommand(new MoveToCommand(il, it));
		path.addCommand(new LineToCommand(ir, ib));
		path.addCommand(new MoveToCommand(ir, it));
		path.addCommand(new LineToCommand(il, ib));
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

		// cos and sin of 45° are equal, about 0.7071, so idx and idy scale half of w and half of h
		// by the same factor. For h 100, idy is about 35.36.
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

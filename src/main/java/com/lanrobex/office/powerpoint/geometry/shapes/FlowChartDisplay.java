/*
 * Builds a flowchart display outline, with a pointed left side and a rounded right side, plus four
 * connection sites and a text box. update() derives rightEdge from the inherited width w, and
 * getTextRectangle reads it, so update must run after w changes; until then the field holds 0.0.
 * Angles use 60000 units per degree, so 16200000 is 270° and 5400000 is 90°.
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
 * Display
 */
public class FlowChartDisplay extends Geometry {

	private double rightEdge;

	/**
	 * The shape has no adjustable values, so each call returns a fresh empty list.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// Sites sit at the midpoints of the bounding box sides, each with its outward angle: top
		// 270°, left 180°, bottom 90° and right 0°.
		sites.add(new ConnectionSite(16200000.00, w / 2.0, 0.0));
		sites.add(new ConnectionSite(10800000.00, 0.0, h / 2.0));
		sites.add(new ConnectionSite(5400000.00, w / 2.0, h));
		sites.add(new ConnectionSite(0.00, w, h / 2.0));
		return sites;
	}

	/**
	 * Text spans x from w/6 to rightEdge over the full height; the int casts truncate, so w = 100
	 * gives left 16 and right 83.
	 */
	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) (w / 6.0), 0, (int) rightEdge, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.setWidth(6.0);
		path.setHeight(6.0);
		// In a 6 by 6 path space the outline goes from the left point (0,3) up to (1,0) and across
		// to (5,0). A half ellipse of radii 1 and 3 then starts at its top and sweeps 180° down to
		// (5,6), a line runs back to (1,6), and close returns to (0,3).
		path.addCommand(new MoveToCommand(0.0, 3.0));
		path.addCommand(new LineToCommand(1.0, 0.0));
		path.addCommand(new LineToCommand(5.0, 0.0));
		path.addCommand(new ArcToCommand(1.0, 3.0, 16200000.00, 10800000.00));

		path.addCommand(new LineToCommand(1.0, 6.0));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// right edge
		rightEdge = (w * 5.0) / 6.0;
	}
}

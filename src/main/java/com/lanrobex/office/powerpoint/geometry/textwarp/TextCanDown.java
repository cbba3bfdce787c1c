/*
 * Describes two open elliptical arcs of the same shape, each with radii w/2 and dy, starting at
 * 180 degrees and sweeping minus half a turn. One starts at the top-left corner and one at (0,
 * y1). update() clamps adj and derives dy, y0, y1 and ncd2 from the inherited h. getPaths() and
 * getAdjustHandles() read those fields, so update() must run first.
 */
package com.lanrobex.office.powerpoint.geometry.textwarp;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TextCanDown extends Geometry {
	public static final String NAME_ADJ = "adj";
	public static final double ADJ = 14286.0D;

	private double adj = ADJ;

	public TextCanDown(double adj) {
		this();
		this.adj = adj;
	}

	public TextCanDown() {
	}

	public TextCanDown(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			adj = value.doubleValue();
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		// The handle sits at (w/2, y0) from the last update(), and its range 0..33333 matches the
		// clamp in update().
		XYAdjustHandle xyah = new XYAdjustHandle(w / 2.0, y0);
		xyah.setRefY(adj);
		xyah.setMinY(0.0);
		xyah.setMaxY(33333.0);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		Rectangle r = null;
		return r;
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0.0, 0.0));
		path.addCommand(new ArcToCommand(w / 2.0, dy, 10800000.0, ncd2));
		paths.add(path);
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0.0, y1));
		path.addCommand(new ArcToCommand(w / 2.0, dy, 10800000.0, ncd2));
		paths.add(path);
		return paths;
	}

	private double dy;
	private double y0;
	private double y1;
	private double ncd2;

	@Override
	public void update() {
		// Example with the default 14286 and h = 100: dy = y0 = 14.286 and y1 = 85.714. adj 0
		// gives dy 0, so both arcs have zero vertical radius.
		double a = adj;
		if (a < 0) {
			a = 0;
		}
		if (a > 33333.0) {
			a = 33333.0;
		}
		dy = ((a) * (h)) / (100000.0D);
		y0 = (0.0D) + (dy) - (0.0D);
		y1 = (h) + (0.0D) - (dy);
		ncd2 = -10800000.0D;
	}
}

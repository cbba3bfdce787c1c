/*
 * Describes two open elliptical arcs of the same shape, each with radii w/2 and dy, starting at
 * 180 degrees and sweeping plus half a turn. One starts at (0, y1) and one at the bottom-left
 * corner (0, h). update() clamps adj and derives dy, y0 and y1 from the inherited h. getPaths()
 * and getAdjustHandles() read those fields, so update() must run first.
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

public class TextCanUp extends Geometry {
	public static final String NAME_ADJ = "adj";
	public static final double ADJ = 85714.0D;

	private double adj = ADJ;

	public TextCanUp(double adj) {
		this();
		this.adj = adj;
	}

	public TextCanUp() {
	}

	public TextCanUp(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			adj = value.doubleValue();
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		// The handle sits at (w/2, y0 = a·h/100000), and its range 66667..100000 matches the
		// clamp.
		XYAdjustHandle xyah = new XYAdjustHandle(w / 2.0, y0);
		xyah.setRefY(adj);
		xyah.setMinY(66667.0);
		xyah.setMaxY(100000.0);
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
		path.addCommand(new MoveToCommand(0.0, y1));
		path.addCommand(new ArcToCommand(w / 2.0, dy, 10800000.0, 10800000.0));
		paths.add(path);
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0.0, h));
		path.addCommand(new ArcToCommand(w / 2.0, dy, 10800000.0, 10800000.0));
		paths.add(path);
		return paths;
	}

	private double y0;
	private double y1;
	private double dy;

	@Override
	public void update() {
		// Both tests read adj and cannot both hold, so a ends clamped to 66667..100000.
		double a = adj;
		if (adj < 66667.0) {
			a = 66667.0;
		}
		if (adj > 100000.0) {
			a = 100000.0;
		}
		// Example with the default 85714 and h = 100: xdy = y0 = 85.714 and dy = y1 = 14.286. At
		// 100000, dy is 0 and both arcs flatten.
		double xdy = ((a) * (h)) / (100000.0D);
		dy = (h) + (0.0D) - (xdy);
		y0 = (0.0D) + (xdy) - (0.0D);
		y1 = (0.0D) + (dy) - (0.0D);
	}
}

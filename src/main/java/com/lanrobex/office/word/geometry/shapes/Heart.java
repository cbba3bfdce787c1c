/*
 * Outlines a heart from two cubic Béziers between the top dip (w/2, h/4) and the bottom point
 * (w/2, h). update() places the control points outside the box, above it at y = -h/3 and beyond
 * each side, which makes the lobes bulge. The shape has no adjust values, so its handle list is
 * always empty.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.CubicBezToCommand;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class Heart extends Geometry {

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000, w / 2, h / 4));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) il, (int) (h / 4), (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		// moveTo: w/2, h/4
		path.addCommand(new MoveToCommand(w / 2, h / 4));
		// curveTo: p1, p2, p3
		path.addCommand(new CubicBezToCommand(x3, y1, x4, h / 4, w / 2, h));
		// curveTo: p1, p2, p3
		path.addCommand(new CubicBezToCommand(x1, h / 4, x2, y1, w / 2, h / 4));
		path.addCommand(new CloseCommand());

		paths.add(path);
		return paths;
	}

	private double x1;
	private double x2;
	private double x3;
	private double x4;
	private double y1;
	private double il;
	private double ir;
	private double ib;

	@Override
	public void update() {
		// With w = 48: x1 = -25, x2 = 14, x3 = 34 and x4 = 73, so the outer control points lie
		// beyond both edges.
		double dx1 = w * 49 / 48.0;
		double dx2 = w * 10 / 48.0;
		x1 = w / 2.0 + 0 - dx1;
		x2 = w / 2.0 + 0 - dx2;
		x3 = w / 2.0 + dx2 - 0;
		x4 = w / 2.0 + dx1 - 0;
		y1 = 0 - h / 3;
		// The text area covers the middle two thirds across and runs from h/4 to 2h/3 down.
		il = w * 1 / 6.0;
		ir = w * 5 / 6.0;
		ib = h * 2 / 3.0;
	}
}

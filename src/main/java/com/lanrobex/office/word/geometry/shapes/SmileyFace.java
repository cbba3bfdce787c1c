/*
 * Draws a smiley face inside the w by h box as four paths: a filled face ellipse with stroke off,
 * two eye ellipses with a DarkenLess fill, an unfilled mouth curve, and a second, unfilled copy of
 * the face ellipse. One adjustment bends the mouth. update() clamps it and caches the coordinates
 * that getPaths(), getConnectionSites() and getTextRectangle() read, so it must run after any size
 * or adjustment change and before those calls.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.QuadBezToCommand;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SmileyFace extends Geometry {

	public static final String NAME_ADJ = "adj";

	public static final double ADJ = 4653;

	private double adj = ADJ;

	public SmileyFace(double adj) {
		this();
		this.adj = adj;
	}

	public SmileyFace() {
	}

	/**
	 * A missing "adj" key keeps the default 4653, and a null map throws NullPointerException at
	 * the lookup.
	 */
	public SmileyFace(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			adj = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(w / 2, w / 2);
		xyah.setRefY(adj);
		// The handle reports the raw adj, with limits equal to the clamp range in update().
		xyah.setMinY(-4653);
		xyah.setMaxY(4653);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		sites.add(new ConnectionSite(16200000, il, it));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(5400000, il, ib));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(5400000, ir, ib));
		sites.add(new ConnectionSite(0, w, h / 2));
		sites.add(new ConnectionSite(16200000, ir, it));
		return sites;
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
		path.addCommand(new ArcToCommand(w / 2, h / 2, 10800000, 21600000));
		path.addCommand(new CloseCommand());
		paths.add(path);

		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.DarkenLess);
		path.addCommand(new MoveToCommand(x2, y1));
		path.addCommand(new ArcToCommand(wR, hR, 10800000, 21600000));
		// The second MoveTo starts a separate eye subpath at x3 on the same row y1, with no line
		// drawn from the first eye.
		path.addCommand(new MoveToCommand(x3, y1));
		path.addCommand(new ArcToCommand(wR, hR, 10800000, 21600000));
		paths.add(path);

		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(x1, y2));
		// The control point sits at y5, on the opposite side of y3 from the end points at y2. The
		// sign of the clamped adjustment therefore decides which way the mouth bends, and zero
		// makes it a straight line.
		path.addCommand(new QuadBezToCommand(w / 2, y5, x4, y2));
		paths.add(path);

		path = new CommonPath();
		path.setFill(CommonPath.Fill.None);

		path.addCommand(new MoveToCommand(0, h / 2));
		path.addCommand(new ArcToCommand(w / 2, h / 2, 10800000, 21600000));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	private double y4;
	private double il;
	private double it;
	private double ib;
	private double ir;
	private double x2;
	private double y1;
	private double wR;
	private double hR;
	private double x3;
	private double x1;
	private double y2;
	private double y5;
	private double x4;

	@Override
	public void update() {
		double clamped;
		if (adj < -4653) {
			clamped = -4653;
		} else if (adj > 4653) {
			clamped = 4653;
		} else {
			clamped = adj;
		}
		x1 = w * 4969 / 21699;
		x2 = w * 6215 / 21600;
		x3 = w * 13135 / 21600;
		x4 = w * 16640 / 21600;
		y1 = h * 7570 / 21600;
		double y3 = h * 16515 / 21600;
		// Example: h 21600 and adj 4653 give an offset of 1005.048, so y2 is 15509.952, y4 is
		// 17520.048 and y5 is 17520.048 + 2010.096 = 19530.144, three offsets past y3.
		y2 = y3 + 0 - h * clamped / 100000;
		y4 = y3 + h * clamped / 100000 - 0;
		y5 = y4 + h * clamped / 50000 - 0;
		// il, ir, it and ib are where the box's diagonals cross the face ellipse. They give the
		// text box and four of the connection sites.
		double idx = w / 2 * Math.cos(Math.toRadians(45));
		double idy = h / 2 * Math.sin(Math.toRadians(45));
		il = w / 2 + 0 - idx;
		ir = w / 2 + idx - 0;
		it = h / 2 + 0 - idy;
		ib = h / 2 + idy - 0;
		wR = w * 1125 / 21600;
		hR = h * 1125 / 21600;
	}
}

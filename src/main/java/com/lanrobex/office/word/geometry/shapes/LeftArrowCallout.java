/*
 * Builds a callout: a rectangular box on the right with a left-pointing arrow attached to its left
 * side. The four adjust values set the shaft width, the head width, the head length and the box
 * width. update() clamps them in a fixed order, because each later bound depends on an earlier
 * clamped value. It then derives the x and y stops that getPaths(), the text rectangle, the
 * handles and the connection sites read.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Left Arrow Callout
 */
public class LeftArrowCallout extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final double ADJ1 = 25000.0;
	public static final String NAME_ADJ2 = "adj2";
	public static final double ADJ2 = 25000.0;
	public static final String NAME_ADJ3 = "adj3";
	public static final double ADJ3 = 25000.0;
	public static final String NAME_ADJ4 = "adj4";
	public static final double ADJ4 = 64977.0;

	/** 箭身宽度 [0, maxAdj1] */
	private double adj1 = ADJ1;
	/** 箭头宽度 [0, maxAdj2] */
	private double adj2 = ADJ2;
	/** 箭头长度 [0, maxAdj3] */
	private double adj3 = ADJ3;
	/** 文本框宽度 [0, maxAdj4] */
	private double adj4 = ADJ4;

	/**
	 * Bounds for the four handles, written only by update(). Each one keeps one part of the shape
	 * inside another, as traced in update().
	 */
	private double maxAdj1;
	private double maxAdj2;
	private double maxAdj3;
	private double maxAdj4;

	private double x1, x2, x3;
	private double y1, y2, y3, y4;

	public LeftArrowCallout(double adj1, double adj2, double adj3,
			double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}

	public LeftArrowCallout() {

	}

	public LeftArrowCallout(Map<String, Double> adjs) {
		this();

		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			this.adj1 = value;
		}
		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			this.adj2 = value;
		}
		value = adjs.get(NAME_ADJ3);
		if (value != null) {
			this.adj3 = value;
		}
		value = adjs.get(NAME_ADJ4);
		if (value != null) {
			this.adj4 = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = null;
		xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefY(adj1);
		xyah.setMinY(0.0);
		xyah.setMaxY(maxAdj1);
		handles.add(xyah);

		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj2);
		xyah.setMinY(0.0);
		xyah.setMaxY(maxAdj2);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj3);
		xyah.setMinX(0.0);
		xyah.setMaxX(maxAdj3);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj4);
		xyah.setMinX(0.0);
		xyah.setMaxX(maxAdj4);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(1.62E07, x3, 0));
		sites.add(new ConnectionSite(1.08E07, 0, h / 2));
		sites.add(new ConnectionSite(5.4E06, x3, h));
		sites.add(new ConnectionSite(0, w, h / 2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text area is the box alone, from x2 to w over the full height, so the arrow never
		// holds text.
		return new Rectangle((int) x2, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {

		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		// The outline starts at the tip and runs through the upper head and shaft edges to the
		// box. It goes around the box's three outer sides, then back along the lower shaft and
		// head edges before closing at the tip.
		path.addCommand(new MoveToCommand(0, h / 2));
		path.addCommand(new LineToCommand(x1, y1));
		path.addCommand(new LineToCommand(x1, y2));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x2, 0));
		path.addCommand(new LineToCommand(w, 0));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(x2, h));
		path.addCommand(new LineToCommand(x2, y3));
		path.addCommand(new LineToCommand(x1, y3));
		path.addCommand(new LineToCommand(x1, y4));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {

		// maxAdj2 keeps the head half-height q10 at or below h/2, so y1 >= 0 and y4 <= h.
		this.maxAdj2 = 50000 * h / Math.min(w, h);
		double a2 = adj2 < 0 ? 0 : (adj2 > this.maxAdj2 ? this.maxAdj2 : adj2);
		// Capping a1 at twice a2 keeps the shaft half-height q11 = min(w, h) * a1 / 200000 no
		// larger than the head half-height q10 = min(w, h) * a2 / 100000, so the shaft never
		// sticks out past the head.
		this.maxAdj1 = 2 * a2 / 1.0;
		double a1 = adj1 < 0 ? 0 : (adj1 > this.maxAdj1 ? this.maxAdj1 : adj1);
		this.maxAdj3 = 100000.0 * w / Math.min(w, h);
		double a3 = adj3 < 0 ? 0 : (adj3 > this.maxAdj3 ? this.maxAdj3 : adj3);
		double q2 = a3 * Math.min(w, h) / w;
		// q2 is the head length x1 expressed in 100000ths of w. Limiting a4 to 100000 - q2 keeps
		// x2 >= x1, so the box can only widen until its left edge meets the head's base.
		this.maxAdj4 = 100000 - q2;
		double a4 = adj4 < 0 ? 0 : (adj4 > this.maxAdj4 ? this.maxAdj4 : adj4);

		// With w = 200, h = 100 and the default adjusts, the clamps give maxAdj2 = 50000, maxAdj1
		// = 50000, maxAdj3 = 200000, q2 = 12500 and maxAdj4 = 87500. That yields q10 = 25 and q11
		// = 12.5, so y1 to y4 are 25, 37.5, 62.5 and 75, x1 = 25, x2 ≈ 70.05 and x3 ≈ 135.02.
		double q10 = Math.min(w, h) * a2 / 100000;
		double q11 = Math.min(w, h) * a1 / (2 * 100000);
		y1 = h / 2 + 0 - q10;
		y2 = h / 2 + 0 - q11;
		y3 = h / 2 + q11 - 0;
		y4 = h / 2 + q10 - 0;

		x1 = Math.min(w, h) * a3 / 100000;

		double q12 = w * a4 / 100000;
		x2 = w + 0 - q12;
		// x3 is the horizontal middle of the box and is used for its top and bottom connection
		// sites.
		x3 = (x2 + w) / 2;
	}
}

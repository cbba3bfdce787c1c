/*
 * Builds a rectangular callout box with a right-pointing arrow attached to its right side.
 * update() clamps the four adjust values in order, because each upper limit depends on an earlier
 * clamped value. It then derives the box edge x2, the arrow base x3 and the shaft and head
 * heights. The other methods only read these results, together with the stored maxAdj limits the
 * handles use.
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

public class RightArrowCallout extends Geometry {

	public static final String NAME_ADJ1 = "adj1";

	public static final String NAME_ADJ2 = "adj2";

	public static final String NAME_ADJ3 = "adj3";

	public static final String NAME_ADJ4 = "adj4";

	public static final double ADJ1 = 25000.0;

	public static final double ADJ2 = 25000.0;

	public static final double ADJ3 = 25000.0;

	public static final double ADJ4 = 64977.0;

	private double adj1 = ADJ1;

	private double adj2 = ADJ2;

	private double adj3 = ADJ3;

	private double adj4 = ADJ4;

	private double maxAdj1;

	private double maxAdj2;

	private double maxAdj3;

	private double maxAdj4;

	/**
	 * The values are stored unclamped; only update() limits them.
	 */
	public RightArrowCallout(double adj1, double adj2, double adj3, double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}

	public RightArrowCallout() {
	}

	public RightArrowCallout(Map<String, Double> adjs) {
		this();
		Double value = null;
		if ((value = adjs.get(NAME_ADJ1)) != null) {
			this.adj1 = value;
		}
		if ((value = adjs.get(NAME_ADJ2)) != null) {
			this.adj2 = value;
		}
		if ((value = adjs.get(NAME_ADJ3)) != null) {
			this.adj3 = value;
		}
		if ((value = adjs.get(NAME_ADJ4)) != null) {
			this.adj4 = value;
		}
	}

	/**
	 * Each handle's maximum comes from the maxAdj fields, which are zero until update() runs.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(x3, x3);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj1);
		handles.add(xyah);
		xyah = new XYAdjustHandle(w, w);
		xyah.setRefY(adj2);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj2);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x3, x3);
		xyah.setRefX(adj3);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj3);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj4);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj4);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000, x1, 0));
		sites.add(new ConnectionSite(10800000, 0, h / 2.0));
		sites.add(new ConnectionSite(5400000, x1, h));
		sites.add(new ConnectionSite(0, w, h / 2.0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text area covers only the box part, from 0 to x2, and leaves out the arrow.
		return new Rectangle(0, 0, (int) x2, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		// The path traces the box top to x2, steps in to the shaft at y2, runs out to x3, widens
		// to the head at y1, reaches the tip at (w, h/2), and returns the mirrored way along the
		// bottom.
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(x2, 0));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x3, y2));
		path.addCommand(new LineToCommand(x3, y1));
		path.addCommand(new LineToCommand(w, h / 2.0));
		path.addCommand(new LineToCommand(x3, y4));
		path.addCommand(new LineToCommand(x3, y3));
		path.addCommand(new LineToCommand(x2, y3));
		path.addCommand(new LineToCommand(x2, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	private double x1;

	private double x2;

	private double x3;

	private double y2;

	private double y1;

	private double y3;

	private double y4;

	@Override
	public void update() {
		// For example, with w = 200 and h = 100: maxAdj2 = 50000, a2 = 25000, maxAdj1 = 50000 and
		// a1 = 25000.
		double maxAdj2 = 50000.0 * h / Math.min(w, h);
		this.maxAdj2 = maxAdj2;
		double a2 = adj2 < 0 ? 0.0 : adj2 > maxAdj2 ? maxAdj2 : adj2;
		// Capping a1 at 2 * a2 makes dy2 no larger than dy1, so the shaft never grows taller than
		// the head, and y1 <= y2 holds.
		double maxAdj1 = a2 * 2.0 / 1;
		this.maxAdj1 = maxAdj1;
		double a1 = adj1 < 0 ? 0.0 : adj1 > maxAdj1 ? maxAdj1 : adj1;
		double maxAdj3 = 100000.0 * w / Math.min(w, h);
		this.maxAdj3 = maxAdj3;
		double a3 = adj3 < 0 ? 0.0 : adj3 > maxAdj3 ? maxAdj3 : adj3;
		// Continuing the example: maxAdj3 = 200000, a3 = 25000, q2 = -12500 and maxAdj4 = 87500.
		// This cap keeps x2 = w * a4 / 100000 no greater than x3, so the box does not overlap the
		// arrow.
		double q2 = -a3 * Math.min(w, h) / w;
		double maxAdj4 = 100000 + q2;
		this.maxAdj4 = maxAdj4;
		double a4 = adj4 < 0 ? 0.0 : adj4 > maxAdj4 ? maxAdj4 : adj4;
		// With the example values: dy1 = 25, dy2 = 12.5, y1 = 25, y2 = 37.5, y3 = 62.5, y4 = 75,
		// x3 = 175 and x2 = 129.954.
		double dy1 = Math.min(w, h) * a2 / 100000.0;
		double dy2 = Math.min(w, h) * a1 / 100000.0 / 2;
		y1 = h / 2.0 - dy1;
		y2 = h / 2.0 - dy2;
		y3 = h / 2.0 + dy2;
		y4 = h / 2.0 + dy1;
		double dx3 = Math.min(w, h) * a3 / 100000.0;
		x3 = w - dx3;
		x2 = w * a4 / 100000.0;
		// x1, half of x2, centres the top and bottom connection sites over the box.
		x1 = x2 * (1.0 / 2);
	}
}

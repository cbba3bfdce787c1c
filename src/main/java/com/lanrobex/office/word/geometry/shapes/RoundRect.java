/*
 * Draws a rectangle with four rounded corners of one shared radius, set by a single adjustment
 * value. The constructors only store that value. update() clamps it and caches the radius x1, the
 * edge end points x2 and y2, and the text insets, all from the inherited w and h. The handle, path
 * and text-rectangle methods read those caches, so update() must run after every size or
 * adjustment change and before them, or they see zeros.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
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

public class RoundRect extends Geometry {

	public static final String NAME_ADJ = "adj";

	public static final double ADJ = 16667;

	private double adj = ADJ;

	public RoundRect(double adj) {
		this();
		this.adj = adj;
	}

	public RoundRect() {
	}

	/**
	 * A missing "adj" key keeps the default 16667, and a null map throws NullPointerException at
	 * the lookup.
	 */
	public RoundRect(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			adj = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(x1, x1);
		// The handle carries the raw, unclamped adj, while its limits match the range update()
		// clamps to.
		xyah.setRefX(adj);
		xyah.setMinX(0);
		xyah.setMaxX(50000);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(0, w, h / 2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) il, (int) il, (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;

		path = new CommonPath();

		path.addCommand(new MoveToCommand(0, x1));
		path.addCommand(new ArcToCommand(x1, x1, 10800000, 5400000));
		path.addCommand(new LineToCommand(x2, 0));
		path.addCommand(new ArcToCommand(x1, x1, 16200000, 5400000));
		path.addCommand(new LineToCommand(w, y2));
		path.addCommand(new ArcToCommand(x1, x1, 0, 5400000));
		path.addCommand(new LineToCommand(x1, h));
		path.addCommand(new ArcToCommand(x1, x1, 5400000, 5400000));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	private double x1;
	private double il;
	private double ir;
	private double ib;
	private double x2;
	private double y2;

	@Override
	public void update() {
		double clamped;
		if (adj < 0) {
			clamped = 0;
		} else if (adj > 50000) {
			clamped = 50000;
		} else {
			clamped = adj;
		}
		// Example: w 200, h 100 and adj 16667 give x1 16.667, x2 183.333 and y2 83.333. The 50000
		// cap keeps x1 at most half the shorter side.
		x1 = Math.min(w, h) * clamped / 100000;
		x2 = w + 0 - x1;
		y2 = h + 0 - x1;
		// For x1 16.667, il is about 4.882, so ir is 195.118 and ib is 95.118.
		il = x1 * 29289 / 100000;
		ir = w + 0 - il;
		ib = h + 0 - il;
	}

}

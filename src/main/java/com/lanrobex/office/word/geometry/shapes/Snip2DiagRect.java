/*
 * Draws a rectangle whose diagonal corner pairs are snipped by two independent adjustments: adj1
 * sizes the top-left and bottom-right cuts, and adj2 sizes the top-right and bottom-left ones.
 * update() clamps both and caches the cut sizes lx1 and rx1, their far-edge positions and a square
 * text inset. The handle, path and text-rectangle methods read those caches, so update() must run
 * after any change and before them.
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

public class Snip2DiagRect extends Geometry {

	public static final String NAME_ADJ1 = "adj1";

	public static final String NAME_ADJ2 = "adj2";

	public static final double ADJ1 = 0;

	public static final double ADJ2 = 16667;

	private double adj1 = ADJ1;

	private double adj2 = ADJ2;

	public Snip2DiagRect(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Snip2DiagRect() {
	}

	/**
	 * Each key is looked up separately, so either adjustment can be given alone and the other
	 * keeps its default. A null map throws NullPointerException.
	 */
	public Snip2DiagRect(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			adj1 = value;
		}
		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			adj2 = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(lx1, lx1);
		xyah.setRefX(adj1);
		xyah.setMinX(0);
		xyah.setMaxX(50000);
		handles.add(xyah);
		xyah = new XYAdjustHandle(rx2, rx2);
		xyah.setRefX(adj2);
		xyah.setMinX(0);
		xyah.setMaxX(50000);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(0, w, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(16200000, w / 2, 0));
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

		// Going around from the top edge, each corner pair's cut size appears on both sides of its
		// corners. A zero adjustment collapses those two cuts to single points and leaves square
		// corners.
		path.addCommand(new MoveToCommand(lx1, 0));
		path.addCommand(new LineToCommand(rx2, 0));
		path.addCommand(new LineToCommand(w, rx1));
		path.addCommand(new LineToCommand(w, ly1));
		path.addCommand(new LineToCommand(lx2, h));
		path.addCommand(new LineToCommand(rx1, h));
		path.addCommand(new LineToCommand(0, ry1));
		path.addCommand(new LineToCommand(0, lx1));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	private double lx1;
	private double rx2;
	private double il;
	private double ir;
	private double ib;
	private double rx1;
	private double ly1;
	private double lx2;
	private double ry1;

	@Override
	public void update() {
		double clamped1;
		if (adj1 < 0) {
			clamped1 = 0;
		} else if (adj1 > 50000) {
			clamped1 = 50000;
		} else {
			clamped1 = adj1;
		}

		double clamped2;
		if (adj2 < 0) {
			clamped2 = 0;
		} else if (adj2 > 50000) {
			clamped2 = 50000;
		} else {
			clamped2 = adj2;
		}

		lx1 = Math.min(w, h) * clamped1 / 100000;
		lx2 = w + 0 - lx1;
		ly1 = h + 0 - lx1;
		rx1 = Math.min(w, h) * clamped2 / 100000;
		rx2 = w + 0 - rx1;
		ry1 = h + 0 - rx1;
		// dx is the larger cut, and a tie picks rx1, which has the same value. The text inset
		// therefore clears the deeper snip on every side.
		double dx = lx1 + 0 - rx1 > 0 ? (lx1) : (rx1);
		il = dx * 1 / 2;
		ir = w + 0 - il;
		// Example: w = h = 100 with the defaults gives lx1 0, rx1 16.667, il 8.3335, and ir and ib
		// 91.6665.
		ib = h + 0 - il;
	}
}

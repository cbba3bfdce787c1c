/*
 * Draws a rectangle whose two top corners share one snip size from adj1 and whose two bottom
 * corners share another from adj2. update() clamps both, caches the cut sizes tx1 and bx1 and the
 * positions derived from them, and sets text insets that clear the cuts. The handle, path and
 * text-rectangle methods read these caches, so update() must run after any size or adjustment
 * change and before them.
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

public class Snip2SameRect extends Geometry {

	public static final String NAME_ADJ1 = "adj1";

	public static final String NAME_ADJ2 = "adj2";

	public static final double ADJ1 = 16667;

	public static final double ADJ2 = 0;

	private double adj1 = ADJ1;

	private double adj2 = ADJ2;

	public Snip2SameRect(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Snip2SameRect() {
	}

	/**
	 * Each key is looked up separately, and a missing one keeps its default. A null map throws
	 * NullPointerException.
	 */
	public Snip2SameRect(Map<String, Double> adjs) {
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
		XYAdjustHandle xyah = new XYAdjustHandle(tx2, tx2);
		xyah.setRefX(adj1);
		xyah.setMinX(0);
		xyah.setMaxX(50000);
		handles.add(xyah);
		xyah = new XYAdjustHandle(bx1, bx1);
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
		return new Rectangle((int) il, (int) it, (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;

		path = new CommonPath();

		path.addCommand(new MoveToCommand(tx1, 0));
		path.addCommand(new LineToCommand(tx2, 0));
		// The top cut length tx1 appears at both top corners and bx1 at both bottom ones. With the
		// default adj2 of 0, the bottom cuts shrink to points.
		path.addCommand(new LineToCommand(w, tx1));
		path.addCommand(new LineToCommand(w, by1));
		path.addCommand(new LineToCommand(bx2, h));
		path.addCommand(new LineToCommand(bx1, h));
		path.addCommand(new LineToCommand(0, by1));
		path.addCommand(new LineToCommand(0, tx1));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	private double tx2;
	private double bx1;
	private double il;
	private double it;
	private double ir;
	private double ib;
	private double tx1;
	private double by1;
	private double bx2;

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
		tx1 = Math.min(w, h) * clamped1 / 100000;
		tx2 = w + 0 - tx1;
		bx1 = Math.min(w, h) * clamped2 / 100000;
		bx2 = w + 0 - bx1;
		by1 = h + 0 - bx1;
		// Left and right use the larger cut, and a tie takes bx1, which has the same value. The
		// top and bottom only clear their own cuts by halving tx1 and bx1.
		double dx = tx1 + 0 - bx1 > 0 ? (tx1) : (bx1);
		il = dx * 1 / 2;
		ir = w + 0 - il;
		it = tx1 * 1 / 2;
		// Example: w 200 and h 100 with the defaults give tx1 16.667, bx1 0, il and it 8.3335, ir
		// 191.6665 and ib 100.
		ib = (by1 + h) / 2;
	}
}
